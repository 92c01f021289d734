/*
 * Holds a detail and a label plus a kind code that picks the toString format. The no-argument
 * constructor gives kind 3 and empty strings.
 */
package com.example.aiims_rx_creation.model;

public final class ValueItem {
    public int kind;
    public String detail;
    public String label;

    public ValueItem(int kind) {
        this.kind = kind;
    }

    public ValueItem(String detail, String label) {
        this(detail, label, 1);
        this.kind = 1;
    }

    public ValueItem(String detail, String label,int kind) {
        this.kind = kind;
        this.detail = detail;
        this.label = label;
    }

    public ValueItem() {
        this.kind = 3;
        this.detail = "";
        this.label = "";
    }

    @Override
    public final String toString() {
        // Kind 1 with detail "A" and label "B" gives "A(B)", and kind 2 gives "A, B". Any other
        // kind falls back to Object.toString.
        switch (this.kind) {
            case 1:
                return this.detail + "(" + this.label + ")";
            case 2:
                return this.detail + ", " + this.label;
            default:
                return super.toString();
        }
    }
}
