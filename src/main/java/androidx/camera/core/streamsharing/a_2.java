package androidx.camera.core.streamsharing;

import com.example.aiims_rx_creation.model.FourTextRecord;

import java.util.Comparator;

/**
 * The desk's investigation ordering, which the optimizer placed under this library-looking name
 * (CameraX has no such public class). Type 1 orders the reports by their date, newest first when
 * b is true and oldest first otherwise; the dates (each record's second text) begin "yyyy-MM-dd" as the lab service sends
 * them, which orders as text. a is the screen that sorts.
 */
public final class a_2 implements Comparator<Object> {
    public final Object a;
    public final boolean b;
    public final int c;

    public a_2(Object owner, boolean newestFirst, int type) {
        this.a = owner;
        this.b = newestFirst;
        this.c = type;
    }

    @Override
    public final int compare(Object first, Object second) {
        int order = ((FourTextRecord) first).second.compareTo(((FourTextRecord) second).second);
        return b ? -order : order;
    }
}
