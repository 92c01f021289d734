package com.google.android.gms.measurement.internal;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

/**
 * The app's QR code writer (kind 28) and a plain lock object (kind 29), which the optimizer placed
 * under this library-looking name (the measurement library has no such public class).
 */
public final class a0 {

    public final int kind;

    public a0(int kind) {
        this.kind = kind;
    }

    /**
     * Encodes the text as a barcode of the given format and size.
     */
    public BitMatrix d(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        return new MultiFormatWriter().encode(contents, format, width, height, hints);
    }
}
