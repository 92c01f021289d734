package app.util.text;

import java.io.IOException;

/**
 * I/O exception; the int constructor with code 7 reports that a write into a flat byte array ran
 * out of space.
 */
public final class FlatBufferOverflowException extends IOException {
  /**
   * Every constructor here leaves the message as given or empty; only the int constructor supplies
   * fixed text.
   */
  public FlatBufferOverflowException() {
    super();
  }

  public FlatBufferOverflowException(final String message) {
    super(message);
  }

  public FlatBufferOverflowException(final Throwable cause) {
    super(cause);
  }

  // Code 7 carries the out-of-space message; any other code leaves the message empty.
  public FlatBufferOverflowException(final int OOM) {
    super(OOM != 7? null: "CodedOutputStream was writing to a flat byte array and ran out of space.");
  }
}
