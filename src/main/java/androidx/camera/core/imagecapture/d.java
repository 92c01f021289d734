/*
 * Immutable value holder that groups two edges from the processing package with an input format
 * and an output format. Equality, hashing and the text form are all derived from these same four
 * fields.
 */
package androidx.camera.core.imagecapture;

public final class d {

  public final androidx.camera.core.processing.j edge;
  public final androidx.camera.core.processing.j postviewEdge;
  public final int inputFormat;
  public final int outputFormat;

  /**
   * Arguments are stored without null checks, so a null edge or postviewEdge makes equals and
   * hashCode throw NullPointerException.
   */
  public d(androidx.camera.core.processing.j edge, androidx.camera.core.processing.j postviewEdge, int inputFormat,
    int outputFormat) {
    this.edge = edge;
    this.postviewEdge = postviewEdge;
    this.inputFormat = inputFormat;
    this.outputFormat = outputFormat;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof d)) {
      return false;
    }
    d that = (d) o;
    return this.edge.equals(that.edge) && this.postviewEdge.equals(that.postviewEdge)
      && this.inputFormat == that.inputFormat && this.outputFormat == that.outputFormat;
  }

  @Override
  public int hashCode() {
    // Mixes the same four fields that equals compares, in the same order, multiplying by 1000003
    // before each XOR, so equal objects hash equal; int overflow simply wraps.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.edge.hashCode();
    h$ *= 1000003;
    h$ ^= this.postviewEdge.hashCode();
    h$ *= 1000003;
    h$ ^= inputFormat;
    h$ *= 1000003;
    h$ ^= outputFormat;
    return h$;
  }

  @Override
  public String toString() {
    // The text form is labelled In{...}, not with the class name.
    return "In{" + "edge=" + edge + ", postviewEdge=" + postviewEdge
      + ", inputFormat=" + inputFormat + ", outputFormat=" + outputFormat + "}";
  }
}
