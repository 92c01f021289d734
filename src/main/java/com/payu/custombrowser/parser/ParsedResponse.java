/*
 * Holds a mutable response body and an enabled flag that starts as true.
 */
package com.payu.custombrowser.parser;

import java.util.HashMap;

public final class ParsedResponse {
    public String body;

    public boolean enabled = true;

    public ParsedResponse(HashMap hashMap) {
    }
}
