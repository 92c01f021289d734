/*
 * Produces sequential string ids of the form prefix/number. Integer.MIN_VALUE serves as a sentinel
 * both for no prefix and for no id generated yet.
 */
package com.example.aiims_rx_creation.model;

public final class IdGenerator {
    public String prefix;
    public int current;
    public int start;
    public int step;
    public Object id;

    public IdGenerator(int prefix, int start, int step) {
        this.prefix = prefix != Integer.MIN_VALUE ? prefix + "/" : "";
        this.start = start;
        this.step = step;
        this.current = Integer.MIN_VALUE;
        this.id = "";
    }

    public final void generateNewId2() {
        int lastId = this.current;
        // The first call yields start and later calls add step. Prefix 7, start 10 and step 5 give
        // "7/10", then "7/15"; without a prefix they give "10", then "15".
        this.current = lastId == Integer.MIN_VALUE ? this.start : lastId + this.step;
        this.id = this.prefix + this.current;
    }

    public final String getId() {
        checkGenerated();
        return (String) this.id;
    }

    public final void checkGenerated() {
        if (this.current == Integer.MIN_VALUE) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
    }


    public IdGenerator(int start, int step) {
        this(Integer.MIN_VALUE, start, step);
    }

    public IdGenerator() {
    }
}
