/*
 * Unchecked exception whose constructors build messages from codes, sizes, builder errors,
 * pool-cap figures or executor failures.
 */
package app.util.text;

public class ProcessingException extends RuntimeException {
    public ProcessingException() {
    }

    public ProcessingException(final String message, final Throwable cause) {
        super(message, cause);
    }

    // Picks a fixed message by code; unknown codes fall back to the closed-bytebuf message.
    public ProcessingException(int a) {
        super(a == 7? "Null shared reference":
            a == 11? "OutputStream no longer valid": a == 16? "Failed to bind to the service.":
                "Invalid bytebuf. Already closed");
    }

    public ProcessingException(Throwable cause) {
        super(cause);
    }

    /**
     * Request must be non-null; 42 yields "Invalid size: 42".
     */
    public ProcessingException(Integer request) {
        super("Invalid size: " + request.toString());
    }

    public ProcessingException(final String message, int a) {
        super(message);
    }

    public ProcessingException(String msg) {
        // The given text is appended after a fixed prefix, so "x" becomes "Invalid request
        // builder: x".
        super("Invalid request builder: ".concat(msg));
    }

    /**
     * Arguments are hard cap, used, free and request sizes in that order: 10, 4, 6, 8 gives "Pool
     * hard cap violation? Hard cap = 10 Used size = 4 Free size = 6 Request size = 8".
     */
    public ProcessingException(int a, int b, int c, int d) {
        super(Strings.builderIntStringIntString("Pool hard cap violation? Hard cap = ",
            a, " Used size = ", b, " Free size = ").append(c).append(" Request size = ").append(d).
            toString());
    }

    public ProcessingException(Exception exception) {
        // The message is fixed, and the given exception is kept as the cause.
        super("An exception was thrown by an Executor", exception);
    }
}
