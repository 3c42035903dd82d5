/*
 * Carries a single connected-or-not flag, fixed at construction, for subscribers that react to
 * network status changes.
 */
package com.rentavel.hunterwallet.event.system;

public class NetworkStatusChangeEvent {
    private boolean isConnect;

    public NetworkStatusChangeEvent(boolean isConnect) {
        this.isConnect = isConnect;
    }

    public boolean isConnect() {
        return isConnect;
    }
}
