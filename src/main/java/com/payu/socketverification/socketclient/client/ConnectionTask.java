/*
 * Runs one of two actions on a SocketClient when executed, chosen by the mode given at
 * construction. Mode 0 starts a connection: it creates the client's SubscriptionList on first use,
 * schedules a task on the EventThread and announces "connecting". Any other mode tears down: it
 * sends a Packet built with 1 on the client's namespace, destroys the client and then closes it.
 * Both branches read and write the client's connected flag and manager.
 */
package com.payu.socketverification.socketclient.client;

import com.google.android.gms.measurement.internal.h2;
import com.payu.socketverification.socketclient.parser.Packet;
import com.payu.socketverification.socketclient.thread.EventThread;

public final class ConnectionTask implements Runnable {
    public final int mode;
    public final SocketClient client;

    public ConnectionTask(SocketClient client, int mode) {
        this.mode = mode;
        this.client = client;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Already connected clients are left untouched, so running this mode twice does
                // nothing the second time.
                if (!this.client.connected) {
                    if (this.client.subscriptions == null) {
                        // Created once and kept, so repeated connect attempts do not register
                        // duplicate listeners on the manager.
                        this.client.subscriptions = new SubscriptionList(this.client, this.client.manager);
                    }
                    SocketManager manager = this.client.manager;
                    EventThread.exec(new h2(manager, null, 20));
                    // If the manager's readyState is already OPEN, open handling runs now,
                    // directly.
                    if (ReadyState.OPEN == this.client.manager.readyState) {
                        SocketClient.onOpen(this.client);
                    }
                    this.client.emit("connecting");
                    return;
                }
                return;
            default:
                // The packet is sent only while connected; an unconnected client is still
                // destroyed below.
                if (this.client.connected) {
                    SocketClient.logger.fine(String.format("performing disconnect (%s)", this.client.namespace));
                    Packet packet = new Packet(1);
                    packet.namespace = this.client.namespace;
                    this.client.manager.sendPacket(packet);
                }
                // destroy runs before the connected check below, so onClose fires only if
                // connected is still true after destroy.
                this.client.destroy();
                if (this.client.connected) {
                    this.client.onClose("io client disconnect");
                    return;
                }
                return;
        }
    }
}
