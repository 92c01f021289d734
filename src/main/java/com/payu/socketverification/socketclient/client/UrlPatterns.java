/*
 * Holds two regular expressions used to test URL schemes.
 */
package com.payu.socketverification.socketclient.client;

import java.util.regex.Pattern;

public abstract class UrlPatterns {
    public static final Pattern secureUrlPattern = Pattern.compile("^(http|ws)s$");
    public static final Pattern urlPattern = Pattern.compile("^http|ws$");
}
