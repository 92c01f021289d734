package app.common.text.util;

/**
 * Appends URL pieces to a builder in the order given; buildUrl returns the builder's text.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static void appendParams(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }

    public static String buildUrl(StringBuilder builder, String a, String b, String c) {
        return builder.append(a).append(b).append(c).toString();
    }
}
