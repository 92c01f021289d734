package app.common.text.builder;

/**
 * Appends URL pieces to a builder in the order given; concat returns the builder's text.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    public static void appendAll(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }
}
