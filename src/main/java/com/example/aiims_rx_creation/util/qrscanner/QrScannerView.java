/*
 * Decodes barcodes from camera preview frames for the ResultHandler that is set. Each frame is
 * rotated to the screen when the orientation check passes, cropped to the framing rectangle and
 * given to the shared MultiFormatReader, first as is and then with inverted luminance. A hit is
 * posted to the main thread, and a miss re-arms the one-shot preview callback so the next frame is
 * tried. The reader must exist before frames arrive, built either by setFormats or as
 * SimpleScannerActivity does.
 */
package com.example.aiims_rx_creation.util.qrscanner;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import me.dm7.barcodescanner.core.DisplayUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.InvertedLuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;

public final class QrScannerView extends me.dm7.barcodescanner.core.BarcodeScannerView {
    /**
     * Fallback list used by getFormats while formats is null; the static block below fills it
     * once.
     */
    public static final ArrayList<BarcodeFormat> SUPPORTED_FORMATS;

    static {
        ArrayList<BarcodeFormat> arrayList = new ArrayList<>();
        SUPPORTED_FORMATS = arrayList;
        arrayList.add(BarcodeFormat.AZTEC);
        arrayList.add(BarcodeFormat.CODABAR);
        arrayList.add(BarcodeFormat.CODE_39);
        arrayList.add(BarcodeFormat.CODE_93);
        arrayList.add(BarcodeFormat.CODE_128);
        arrayList.add(BarcodeFormat.DATA_MATRIX);
        arrayList.add(BarcodeFormat.EAN_8);
        arrayList.add(BarcodeFormat.EAN_13);
        arrayList.add(BarcodeFormat.ITF);
        arrayList.add(BarcodeFormat.MAXICODE);
        arrayList.add(BarcodeFormat.PDF_417);
        arrayList.add(BarcodeFormat.QR_CODE);
        arrayList.add(BarcodeFormat.RSS_14);
        arrayList.add(BarcodeFormat.RSS_EXPANDED);
        arrayList.add(BarcodeFormat.UPC_A);
        arrayList.add(BarcodeFormat.UPC_E);
        arrayList.add(BarcodeFormat.UPC_EAN_EXTENSION);
    }

    public List<BarcodeFormat> formats;
    /**
     * Shared by every frame and reset after each decode attempt, including before a rethrow, so
     * state from one attempt does not carry into the next.
     */
    public MultiFormatReader reader;
    public ResultHandler resultHandler;

    public QrScannerView(Context context) {
        super(context);
    }

    @Override
    public final void onPreviewFrame(byte[] data, Camera camera) {
        byte[] frameData;
        Result result;
        // With no handler the frame is dropped, and this method registers no further one-shot
        // callback.
        if (this.resultHandler != null) {
            try {
                Camera.Size previewSize = camera.getParameters().getPreviewSize();
                int width = previewSize.width;
                int height = previewSize.height;
                // Width and height are swapped for a rotation of 1 or 3 so they match the frame
                // returned by getRotatedData(); the unrotated data is used otherwise.
                if (DisplayUtils.getScreenOrientation(getContext()) == 1) {
                    int rotationCount = getRotationCount();
                    if (rotationCount == 1 || rotationCount == 3) {
                        int swap = width;
                        width = height;
                        height = swap;
                    }
                    frameData = getRotatedData(data, camera);
                } else {
                    frameData = data;
                }
                // The sizes here are those of frameData: for example, a 1920x1080 preview with a
                // rotation count of 1 is cropped as 1080x1920.
                Rect rect = getFramingRectInPreview(width, height);
                PlanarYUVLuminanceSource source = null;
                if (rect != null) {
                    try {
                        // PlanarYUVLuminanceSource throws IllegalArgumentException if the
                        // rectangle does not fit inside width x height; source then stays null and
                        // the frame counts as a miss.
                        source = new PlanarYUVLuminanceSource(frameData, width, height, rect.left, rect.top, rect.width(), rect.height(), false);
                    } catch (Exception e) {
                        // the frame could not be cropped; nothing is decoded
                    }
                }
                result = null;
                if (source != null) {
                    com.google.zxing.BinaryBitmap bitmap = new com.google.zxing.BinaryBitmap(new HybridBinarizer(source));
                    try {
                        result = this.reader.decodeWithState(bitmap);
                    } catch (ReaderException | NullPointerException | ArrayIndexOutOfBoundsException e) {
                        // no code found in the frame
                    } catch (Throwable throwable) {
                        this.reader.reset();
                        throw throwable;
                    }
                    this.reader.reset();
                    if (result == null) {
                        // retry with inverted colours
                        com.google.zxing.BinaryBitmap invertedBitmap = new com.google.zxing.BinaryBitmap(new HybridBinarizer(new InvertedLuminanceSource(source)));
                        try {
                            // Unlike the first attempt, only NotFoundException is absorbed here;
                            // other runtime errors are rethrown after the reset and reach the
                            // outer catch.
                            result = this.reader.decodeWithState(invertedBitmap);
                        } catch (NotFoundException e) {
                            // no code found in the inverted frame
                        } catch (Throwable throwable) {
                            this.reader.reset();
                            throw throwable;
                        }
                        this.reader.reset();
                    }
                }
                if (result != null) {
                    // The result is posted to the main looper so delivery runs on the UI thread;
                    // returning here leaves the one-shot callback unarmed after a hit.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new androidx.appcompat.widget.k(13, this, result));
                    return;
                }
                // A one-shot callback fires only once, so it is registered again after each miss
                // to keep frames coming.
                camera.setOneShotPreviewCallback(this);
            } catch (RuntimeException e) {
                // Any RuntimeException, whether from the camera calls or rethrown by decoding,
                // ends this frame without re-arming the callback.
                e.toString();
            }
        }
    }

    /**
     * Stores the list and rebuilds the reader with it as the POSSIBLE_FORMATS hint; a null list is
     * stored as null, and the hint then falls back to SUPPORTED_FORMATS through getFormats.
     */
    public final void setFormats(List<BarcodeFormat> list) {
        this.formats = list;
        EnumMap enumMap = new EnumMap(DecodeHintType.class);
        enumMap.put(DecodeHintType.POSSIBLE_FORMATS, getFormats());
        this.reader = new MultiFormatReader();
        this.reader.setHints(enumMap);
    }

    public final void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    /**
     * Returns the stored list itself, not a copy, or SUPPORTED_FORMATS when none is stored, so the
     * result is never null.
     */
    public final Collection<BarcodeFormat> getFormats() {
        List<BarcodeFormat> list = this.formats;
        if (list == null) {
            return SUPPORTED_FORMATS;
        }
        return list;
    }
}
