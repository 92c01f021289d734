package androidx.appcompat.widget;

import android.app.Activity;
import android.content.Intent;

import com.example.aiims_rx_creation.util.qrscanner.QrScannerView;
import com.google.zxing.Result;

/**
 * The app's main-thread tasks, which the optimizer merged under this library-looking name
 * (appcompat has no such public class). Type 13: the QR scanner's hit goes back to the screen that
 * opened the scanner as the extra "scanResult" (the text its result callbacks read), and the
 * scanner closes.
 */
public final class k implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public k(int type, Object owner, Object value) {
        this.a = type;
        this.b = owner;
        this.c = value;
    }

    @Override
    public final void run() {
        switch (a) {
            case 13: {
                QrScannerView view = (QrScannerView) b;
                Activity scanner = (Activity) view.resultHandler;
                scanner.setResult(Activity.RESULT_OK, new Intent().putExtra("scanResult", ((Result) c).getText()));
                scanner.finish();
                return;
            }
            default:
                return;
        }
    }
}
