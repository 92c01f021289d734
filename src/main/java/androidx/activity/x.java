/*
 * Base type with an enabled flag a set by the constructor, a copy-on-write list b, and an action
 * a() that each subclass supplies.
 */
package androidx.activity;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class x {

    public final CopyOnWriteArrayList b;

    public boolean a;

    public kotlin.jvm.functions.a_2 c;

    public x(boolean enabled) {
        this.a = enabled;
        CopyOnWriteArrayList copyOnWriteArrayList = new CopyOnWriteArrayList();
        this.b = copyOnWriteArrayList;
    }

    public abstract void a();
}
