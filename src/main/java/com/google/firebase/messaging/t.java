package com.google.firebase.messaging;

/**
 * The desk profile screen's view binding, which the optimizer merged under this Firebase-looking
 * name (Firebase Messaging has no such public class): b_2 the root layout, c_2 the "About us"
 * card, d_3 the logout card, e the user-name text. a is the type code (13).
 */
public final class t {
    public final int a;
    public final Object b_2;
    public final Object c_2;
    public final Object d_3;
    public final Object e;

    public t(Object root, Object aboutUs, Object logout, Object userName, int type) {
        this.a = type;
        this.b_2 = root;
        this.c_2 = aboutUs;
        this.d_3 = logout;
        this.e = userName;
    }
}
