package com.sylador.extensions.authorization;

import java.util.List;

/**
 * This class is representation of a subscribe request. Before a subscription is served, a decision must be made by calling in order:
 * <ul>
 *     <li>{@link #getClientCredentials()} to identify the client making the request</li>
 *     <li>{@link #getSubjects()} to find out the subject or subjects they seek to subscribe to</li>
 *     <li>{@link #setAllowed(String, boolean)} to allow or deny the subscription after one or both inspections</li>
 *     <li>{@link #sendResponse()} to notify the client the result</li>
 * </ul>
 */
public interface SylaDorSubscribeRequest {
    /**
     * Provides the information about the client making the subscribe request.
     * @return the {@link com.sylador.extensions.authorization.SylaDorEntitlementListener.ClientCredentials}.
     */
    SylaDorEntitlementListener.ClientCredentials getClientCredentials();

    /**
     * Provides the information about the subjects the client makes the request.
     * @return the list of subject in string format.
     */
    List<String> getSubjects();

    /**
     * Allows or denies one of the subjects in the list to be subscribed to.
     * @param subject The subject to allow or deny.
     * @param allow The decision to allow or deny.
     */
    void setAllowed(String subject, boolean allow);

    /**
     * Once the {@link #setAllowed(String, boolean)} has been called for all subjects, invoking this method will
     * trigger the response to the client with the subscribe status: either allowed or denied.
     */
    void sendResponse();
}
