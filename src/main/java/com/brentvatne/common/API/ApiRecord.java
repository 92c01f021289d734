/*
 * Plain mutable record of three strings, an enabled flag and a count.
 */
package com.brentvatne.common.API;

public final class ApiRecord {
    public String label;
    public String detail;
    public String note;
    public boolean enabled;
    public int count;
}
