package androidx.camera.core.impl.utils;

/**
 * A mutable Double holder.
 * To be used as a return param instead of creating a new Object every time
 */
public final class DoubleHolder {
    public double value = 0;

    public DoubleHolder() {
    }

    /**
     * Kind is ignored; value starts at 0, as with the no-arg constructor.
     */
    public DoubleHolder(int kind) {
    }
}
