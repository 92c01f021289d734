/*
 * Attaches three SocketEventListener instances to a SocketManager for "open", "packet" and
 * "close". It records each registration as an EventSubscription in this list, so the owner can
 * later find exactly what was attached.
 */
package com.payu.socketverification.socketclient.client;

import com.payu.socketverification.socketclient.emitter.Listener;

import java.util.LinkedList;

public final class SubscriptionList extends LinkedList<EventSubscription> {
    public final SocketClient client;

    public SubscriptionList(SocketClient client, SocketManager transport) {
        this.client = client;
        // Kinds 0, 1 and 2 select the open, packet and close branches of SocketEventListener.call.
        Listener onOpenListener = new SocketEventListener(this, 0);
        transport.on("open", onOpenListener);
        add(new EventSubscription(transport, "open", onOpenListener));
        Listener onPacketListener = new SocketEventListener(this, 1);
        transport.on("packet", onPacketListener);
        add(new EventSubscription(transport, "packet", onPacketListener));
        Listener onCloseListener = new SocketEventListener(this, 2);
        transport.on("close", onCloseListener);
        add(new EventSubscription(transport, "close", onCloseListener));
    }
}
