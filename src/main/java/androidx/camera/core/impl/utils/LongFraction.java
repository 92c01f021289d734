/*
 * Mutable numerator and denominator pair whose constructors each set a kind that decides whether
 * toString prints a fraction. Only the two-long constructor rejects a zero denominator; the int
 * constructor leaves both parts at zero.
 */
package androidx.camera.core.impl.utils;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

/**
 * A mutable pair of Long numbers representing a fraction
 */
public final class LongFraction {
    /**
     * Selects the string form; only kind 0 prints as a fraction.
     */
    public int kind;
    public long numerator;
    public long denominator;

    public LongFraction(long numerator, long denominator) {
        // kind is set before the zero check, and 4 makes toString fall back to Object's form.
        kind = 4;
        if (denominator == 0) {
            throw new IllegalArgumentException("Given Long is zero");
        }

        this.numerator = numerator;
        this.denominator = denominator;
    }

    public LongFraction(int kind) {
        this.kind = kind;
        this.numerator = 0;
        this.denominator = 0;
    }

    public LongFraction() {
        // Defaults: 60 and the default minimum fetch interval.
        this.kind = 5;
        this.numerator = 60L;
        this.denominator = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
    }

    public LongFraction(LongFraction src) {
        // Copies both parts but always sets kind 6 rather than taking the source's kind.
        this.kind = 6;
        this.numerator = src.numerator;
        this.denominator = src.denominator;
    }

    /**
     * marker is ignored, so this gives the same result as the copy constructor.
     */
    public LongFraction(LongFraction src, int marker) {
        this(src);
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                return numerator + "/" + denominator;
            default:
                return super.toString();
        }
    }
}
