package app.util.text.format;

/**
 * Appends URL pieces to a builder in the order given; the ...Result and appendTwo forms return the
 * builder's text.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static void append(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }

    public static String appendTwo(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    public static void appendThree(StringBuilder builder, String a, String b, String c) {
        builder.append(a).append(b).append(c);
    }

    public static String appendThreeResult(StringBuilder builder, String a, String b, String c) {
        return builder.append(a).append(b).append(c).toString();
    }
}
