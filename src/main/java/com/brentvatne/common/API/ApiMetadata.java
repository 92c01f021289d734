/*
 * Plain mutable holder for two indices, a total count and a token.
 */
package com.brentvatne.common.API;

public final class ApiMetadata {
    public int startIndex;
    public int endIndex;
    public int totalCount;
    public String token;
}
