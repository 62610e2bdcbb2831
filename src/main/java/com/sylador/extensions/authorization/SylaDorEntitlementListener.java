package com.sylador.extensions.authorization;

import java.util.Map;

/**
 * This class allows the authorization of client publishes as well as subject authorization for subscriptions.
 * A decision is taken by calling {@link SylaDorPublishRequest#setAllowed(boolean)}
 * or {@link SylaDorSubscribeRequest#setAllowed(String, boolean)}.
 */
public interface SylaDorEntitlementListener {
    /**
     * The decision goes back through the request itself: call setAllowed, then sendResponse.
     */
    void onPublish(SylaDorPublishRequest request);

    /**
     * Call setAllowed for every subject returned by getSubjects before the single sendResponse.
     */
    void onSubscribe(SylaDorSubscribeRequest request);

    /**
     * Shared by publish and subscribe requests. getToken returns null when the client sent none.
     */
    interface ClientCredentials {
        /**
         * The token provided by the client for authentication.
         * @return The token or <code>null</code> if client provides none.
         */
        String getToken();

        /**
         * The ip address from where the client initiated the connection.
         * @return the client ip address.
         */
        String getClientAddress();

        /**
         * Implementor defined additional info.
         * @return A map of additional information.
         */
        Map<String, Object> getAdditionalInfo();
    }
}
