/*
 * Plain mutable holder for five independent int values, with no checks.
 */
package com.brentvatne.common.API;

public final class IntQuintet {
    public int valueA;
    public int valueB;
    public int valueC;
    public int valueD;
    public int valueE;
}
