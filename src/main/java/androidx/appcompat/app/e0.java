package androidx.appcompat.app;

import java.time.format.DateTimeFormatter;

/**
 * The app's date formats, which the optimizer placed under this library-looking name (appcompat
 * has no such public class).
 */
public final class e0 {

    private e0() {
    }

    /**
     * Dates as the desk sends them, e.g. 2025-01-31.
     */
    public static DateTimeFormatter D() {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd");
    }

    /**
     * Dates as the desk shows them, e.g. 31-01-2025.
     */
    public static DateTimeFormatter n() {
        return DateTimeFormatter.ofPattern("dd-MM-yyyy");
    }

    /**
     * The start date of a prescribed drug, sent as D() sends dates.
     */
    public static DateTimeFormatter C() {
        return D();
    }
}
