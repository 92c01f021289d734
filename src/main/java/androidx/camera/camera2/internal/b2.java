package androidx.camera.camera2.internal;

import com.lanrano.aiimsgeneric.MyOrders.MyOrder;
import com.lanrano.aiimsgeneric.Teleconsultency.model.DepartmentInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

/**
 * The app's list orderings, which the optimizer merged under this library-looking name (CameraX
 * has no such public class). Type 3: orders newest first by their date ("dd-MMM-yyyy HH:mm:ss",
 * as TransactionsResponseListener writes it; an unreadable date counts as the epoch). Type 4:
 * departments by name.
 */
public final class b2 implements Comparator<Object> {
    public final int a;

    public b2(int type) {
        this.a = type;
    }

    private static Date orderDate(MyOrder order) {
        try {
            return new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.ENGLISH).parse(order.dateTime);
        } catch (ParseException | NullPointerException e) {
            return new Date(0);
        }
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (a) {
            case 3:
                return orderDate((MyOrder) second).compareTo(orderDate((MyOrder) first));
            case 4:
            default:
                return ((DepartmentInfo) first).deptName.compareToIgnoreCase(((DepartmentInfo) second).deptName);
        }
    }
}
