/*
 * Provides a single static Hashtable, created during class initialization and shared by all
 * callers.
 */
package com.minomex;

import java.util.Hashtable;

public abstract class LookupCache
{
    public static final Hashtable entries;
    
    static {
        entries = new Hashtable();
    }
}
