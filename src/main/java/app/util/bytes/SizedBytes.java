/*
 * Pairs a value type with a byte payload, accepted only when the declared length equals the
 * payload's size.
 */
package app.util.bytes;

import app.util.bytes.model.ValueType;

public final class SizedBytes {
  public final ValueType type;
  public final byte[] payload;

  public SizedBytes(ValueType type, int length, byte[] payload) {
    // The length is only checked, never stored.
    if (length != payload.length) {
      throw new IllegalArgumentException("length != bytes.length");
    } else {
      this.type = type;
      this.payload = payload;
    }
  }
}
