/*
 * Forwards events from a SocketManager to the SocketClient held by its SubscriptionList. The kind
 * set at construction selects the handler: 0 runs open handling, 1 passes the first argument to
 * packet handling as a Packet, and any other value closes the client.
 */
package com.payu.socketverification.socketclient.client;

import com.payu.socketverification.socketclient.emitter.Listener;
import com.payu.socketverification.socketclient.parser.Packet;

import java.util.logging.Logger;

public final class SocketEventListener implements Listener {
    public final int kind;
    public final SubscriptionList owner;

    public SocketEventListener(SubscriptionList owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void call(Object... args) {
        int i = this.kind;
        SubscriptionList subscriptionList = this.owner;
        switch (i) {
            case 0:
                SocketClient.onOpen(subscriptionList.client);
                return;
            case 1:
                // The first argument must be a Packet, or this cast throws ClassCastException.
                SocketClient.onPacket(subscriptionList.client, (Packet) args[0]);
                return;
            default:
                SocketClient socket = subscriptionList.client;
                // An event fired with no arguments closes the client with a null reason; a
                // non-String first argument throws ClassCastException.
                String reason = args.length > 0 ? (String) args[0] : null;
                Logger logger = SocketClient.logger;
                socket.onClose(reason);
                return;
        }
    }
}
