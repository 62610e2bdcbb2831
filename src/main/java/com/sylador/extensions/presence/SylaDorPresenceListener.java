package com.sylador.extensions.presence;

import java.util.List;
import java.util.Map;

/**
 * This class allows the info retrieval for client connected to the cluster as well as enables cluster communication.
 */
public interface SylaDorPresenceListener {

    /**
     * Receives the presence of clients connected to the cluster.
     * The fields received are:
     *  <ul>
     *      <li>{@link User#getExternalToken()}</li>
     *      <li>{@link User#getSessionId()}</li>
     *      <li>{@link User#getSubjects()}</li>
     *      <li>{@link User#isOffline()}</li>
     *  </ul>
     * @param user the user presence info.
     */
    void onUserPresence(User user);

    /**
     * Receives messages sent within the cluster.
     * @param message the cluster message.
     */
    void onClusterMessage(Message message);

    /**
     * The presence callback for each user, the fields received are:
     *  <ul>
     *      <li>{@link #getExternalToken()}</li>
     *      <li>{@link #getSessionId()}</li>
     *      <li>{@link #getSubjects()}</li>
     *      <li>{@link #isOffline()}</li>
     *  </ul>
     */
    interface User {
        /**
         * For a logged in client will receive the token used for authentication, for anonymous clients the token will be empty.
         * @return the token.
         */
        String getExternalToken(); //empty for anonymous client

        /**
         * Session ID created for each client.
         * @return the session id.
         */
        long getSessionId();

        /**
         * The subjects of the session.
         * @return the list of session subjects.
         */
        List<String> getSubjects();

        /**
         * Whether the client is offline.
         * @return true if the client is offline or false otherwise.
         */
        boolean isOffline();

        /**
         * Implementor defined additional info.
         * @return A map of additional information.
         */
        Map<String, Object> getAdditionalInfo();
    }

    /**
     * A cluster message with a subject and a binary body.
     *  <ul>
     *      <li>{@link #getSubject()}</li>
     *      <li>{@link #getContent()}</li>
     *      <li>{@link #getAdditionalInfo()}</li>
     *  </ul>
     */
    interface Message {
        /**
         * The cluster message subject.
         * @return the subject in string.
         */
        String getSubject();

        /**
         * The binary array of data
         * @return the byte array.
         */
        byte[] getContent();

        /**
         * Implementor defined additional info.
         * @return A map of additional information.
         */
        Map<String, Object> getAdditionalInfo();
    }
}
