/*
 * Mutable holder of a value type and length; type must be set before printing.
 */
package app.util.bytes;

import app.util.bytes.model.ValueType;

public final class SizedValue {
  public int length;
  public ValueType type;

  @Override
  public final String toString() {
    return type.toString() + " length: " + length;
  }
}
