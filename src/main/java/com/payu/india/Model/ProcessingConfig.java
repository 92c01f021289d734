/*
 * Plain holder of start and end times, a currency, a SKU array, and lists of offer keys and bank
 * codes, with no behaviour of its own.
 */
package com.payu.india.Model;

import java.util.List;

import org.json.JSONArray;

public final class ProcessingConfig {
    public long startTime;
    public long endTime;
    public String currency;
    public JSONArray skus;
    public List offerKeys;
    public List bankCodes;
}
