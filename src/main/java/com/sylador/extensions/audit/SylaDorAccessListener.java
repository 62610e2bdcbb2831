package com.sylador.extensions.audit;

/**
 * This class allows the audit of client token authentication. The fields it audits are:
 *  <ul>
 *      <li>{@link AccessEvent#getToken()}</li>
 *      <li>{@link AccessEvent#getClientAddress()}</li>
 *  </ul>
 */
public interface SylaDorAccessListener {

    /**
     * Receives one AccessEvent per client access.
     * @param event the access event.
     */
    void onAccess(AccessEvent event);

    /**
     * The access of a client to token authentication. Extends Event, so it also carries getAdditionalInfo.
     */
    interface AccessEvent extends Event {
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
    }
}
