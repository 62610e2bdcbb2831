package com.sylador.extensions.authorization;

/**
 * This class is a representation of a publish request. Before a publish is distributed to the cluster, a decision must be made
 * by calling in order:
 * <ul>
 *     <li>{@link #getClientCredentials()} to identify the client making the request</li>
 *     <li>{@link #getSubject()} to find out the subject they seek to publish to</li>
 *     <li>{@link #setAllowed(boolean)} to allow or deny the publish after one or both inspections</li>
 *     <li>{@link #sendResponse()} to notify the client the result</li>
 * </ul>
 */
public interface SylaDorPublishRequest {
    /**
     * Provides the information about the client making the publish request.
     * @return the {@link com.sylador.extensions.authorization.SylaDorEntitlementListener.ClientCredentials}.
     */
    SylaDorEntitlementListener.ClientCredentials getClientCredentials();

    /**
     * Provides the information about the subject the client makes the request.
     * @return the subject in string.
     */
    String getSubject();

    /**
     * Allows or denies the publish on the subject.
     * @param allow The decision to allow or deny.
     */
    void setAllowed(boolean allow);

    /**
     * Once the {@link #setAllowed(boolean)} has been called, invoking this method sends the decision.
     */
    void sendResponse();
}
