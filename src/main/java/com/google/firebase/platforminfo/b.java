/*
 * Builds a space-separated "name/version" string from a fixed set of entries at construction, and
 * on each a() call appends the entries held in the registrar's set, reading that set while holding
 * its monitor.
 */
package com.google.firebase.platforminfo;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class b {
    public final String a;
    public final c b;

    public b(Set set, c registrar) {
        a = b(set);
        b = registrar;
    }

    /**
     * Each entry becomes its a_3 field, a slash, then its b_2 field, with a space only between
     * entries: ("x","1") and ("y","2") give "x/1 y/2", and an empty set gives "".
     */
    public static String b(Set set) {
        StringBuilder result = new StringBuilder();
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            a_2 library = (a_2) iterator.next();
            result.append(library.a_3);
            result.append('/');
            result.append(library.b_2);
            if (iterator.hasNext()) {
                result.append(' ');
            }
        }
        return result.toString();
    }

    public final String a() {
        c registrar = b;
        Set unmodifiableSet;
        synchronized ((Set) registrar.b) {
            unmodifiableSet = Collections.unmodifiableSet((Set) registrar.b);
        }
        boolean empty = unmodifiableSet.isEmpty();
        String userAgentBase = this.a;
        // With nothing registered the base string is returned alone, so no trailing space is
        // added.
        if (empty) {
            return userAgentBase;
        }
        StringBuilder builder = new StringBuilder().append(userAgentBase).append(' ');
        Set registeredLibraries;
        synchronized ((Set) registrar.b) {
            registeredLibraries = Collections.unmodifiableSet((Set) registrar.b);
        }
        return builder.append(b(registeredLibraries)).toString();
    }
}
