/*
 * Mutable holder for a report's name, tag, description, timestamp and details object; all of them
 * stay null until assigned.
 */
package com.payu.crashlogger.request;

public final class ReportMeta {
    public com.google.android.material.floatingactionbutton.c details;
    public String name;
    public Long timestamp;
    public String tag;
    public String description;

}
