/*
 * Pairs a SocketClient with a shared boolean array and a position in it, fixed at construction.
 */
package com.payu.socketverification.socketclient.client;

public final class ClientState {
    public final SocketClient client;
    public final boolean[] flags;
    public final int index;

    public ClientState(boolean[] flags, int index, SocketClient client) {
        this.index = index;
        this.flags = flags;
        this.client = client;
    }
}
