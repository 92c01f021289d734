/*
 * Holds one bill's fields as immutable strings, each set once by the constructor in parameter
 * order.
 */
package com.lanrano.aiimsgeneric.Billings.billing;

/**
 * One unpaid bill of the patient's bill list (OPD or IPD).
 */
public final class BillItem {
    public final String requestNo;
    public final String requestDate;
    public final String serviceType;
    public final String deptName;
    public final String totalAmount;
    public final String categoryName;
    public final String hiddenValue;

    /**
     * Arguments are stored as given with no checks, so null values stay null. All seven are
     * Strings, so swapped arguments still compile.
     */
    public BillItem(String requestNo, String requestDate, String serviceType, String deptName,
                    String totalAmount, String categoryName, String hiddenValue) {
        this.requestNo = requestNo;
        this.requestDate = requestDate;
        this.serviceType = serviceType;
        this.deptName = deptName;
        this.totalAmount = totalAmount;
        this.categoryName = categoryName;
        this.hiddenValue = hiddenValue;
    }
}
