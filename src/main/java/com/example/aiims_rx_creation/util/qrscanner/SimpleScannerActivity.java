/*
 * Places a QrScannerView in the content frame and builds its reader with the default format hints.
 * The camera follows the activity lifecycle: onResume sets this activity as the result handler and
 * starts the camera, and onPause stops it. The handler is set on every resume, so onPreviewFrame
 * always finds one once the camera has started.
 */
package com.example.aiims_rx_creation.util.qrscanner;

import android.os.Bundle;
import android.view.ViewGroup;

import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.ViewIds;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;

import java.util.EnumMap;

public class SimpleScannerActivity extends BaseScannerActivity implements ResultHandler {
    public QrScannerView scanner;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds.activity_simple_scanner);
        ViewGroup viewGroup = (ViewGroup) findViewById(ViewIds.content_frame);
        QrScannerView qrScannerView = new QrScannerView(this);
        // This repeats setFormats but leaves formats null, so the hint resolves to
        // SUPPORTED_FORMATS and a reader is ready before the first frame.
        EnumMap enumMap = new EnumMap(DecodeHintType.class);
        enumMap.put(DecodeHintType.POSSIBLE_FORMATS, qrScannerView.getFormats());
        qrScannerView.reader = new MultiFormatReader();
        qrScannerView.reader.setHints(enumMap);
        this.scanner = qrScannerView;
        viewGroup.addView(qrScannerView);
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.scanner.stopCamera();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.scanner.setResultHandler(this);
        this.scanner.startCamera();
    }
}
