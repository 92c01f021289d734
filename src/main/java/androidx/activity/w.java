/*
 * Holds a lock object, a list and a flag; host is ignored.
 */
package androidx.activity;

import java.util.ArrayList;

public final class w {

    public final Object a = new Object();

    public final ArrayList c = new ArrayList();

    public boolean b;

    public w(r host) {
    }
}
