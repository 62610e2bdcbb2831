package com.sylador.extensions.audit;

import java.util.Map;

/**
 * This class allows the audit of various server statistics. The fields it audits are:
 *  <ul>
 *      <li>{@link StatsEvent#getTotalConnectionCount()}</li>
 *      <li>{@link StatsEvent#getWebConnectionCount()}</li>
 *      <li>{@link StatsEvent#getMobileConnectionCount()}</li>
 *      <li>{@link StatsEvent#getDesktopConnectionCount()}</li>
 *      <li>{@link StatsEvent#getConnectionRate()}</li>
 *      <li>{@link StatsEvent#getDisconnectionRate()}</li>
 *      <li>{@link StatsEvent#getIncomingMessageRate()}</li>
 *      <li>{@link StatsEvent#getIncomingClientMessageRate()}</li>
 *      <li>{@link StatsEvent#getOutgoingMessageRate()}</li>
 *      <li>{@link StatsEvent#getIncomingByteRate()}</li>
 *      <li>{@link StatsEvent#getOutgoingByteRate()}</li>
 *      <li>{@link StatsEvent#getConnectRateRecoverySuccess()}</li>
 *      <li>{@link StatsEvent#getConnectRateRecoveryFail()}</li>
 *      <li>{@link StatsEvent#getClientPublishFailed()}</li>
 *  </ul>
 */
public interface SylaDorStatsListener {

    /**
     * Receives one StatsEvent per call. Its getters carry the fields listed in the class comment:
     * client counts come back as long values and rates as double values.
     */
    void onStats(StatsEvent event);

    /**
     * Extends Event, so an implementation must also supply the Event members. The web, mobile and
     * desktop counts are separate getters from the total, and nothing here requires them to add up
     * to it. Values outside the fixed getters travel in getAdditionalInfo.
     */
    interface StatsEvent extends Event {
        /**
         * The total number of clients connected to the cluster
         * @return The total connections
         */
        long getTotalConnectionCount();

        /**
         * The total number of web clients connected to the cluster.
         * @return The number of connected web clients
         */
        long getWebConnectionCount();

        /**
         * The total number of mobile clients connected to the cluster.
         * @return The number of connected mobile clients.
         */
        long getMobileConnectionCount();

        /**
         * The total number of desktop clients connected to the cluster.
         * @return The number of connected desktop clients.
         */
        long getDesktopConnectionCount();

        /**
         * The rate of connects.
         * @return The rate of connects.
         */
        double getConnectionRate();

        /**
         * The rate of disconnects.
         * @return The rate of disconnects.
         */
        double getDisconnectionRate();

        /**
         * The rate of incoming messages.
         * @return The rate of incoming message.
         */
        double getIncomingMessageRate();

        /**
         * The rate of incoming client messages.
         * @return The rate of incoming client message.
         */
        double getIncomingClientMessageRate();

        /**
         * The rate of outgoing messages.
         * @return The rate of outgoing messages.
         */
        double getOutgoingMessageRate();

        /**
         * The rate of incoming bytes.
         * @return The rate of incoming bytes.
         */
        double getIncomingByteRate();

        /**
         * The rate of outgoing bytes.
         * @return The rate of outgoing bytes.
         */
        double getOutgoingByteRate();

        /**
         * The rate of recovered connects in the cluster.
         * @return The rate of recovered connects.
         */
        double getConnectRateRecoverySuccess();

        /**
         * The rate of connects that requested recovery but were not recovered.
         * @return The rate of not recovered connects.
         */
        double getConnectRateRecoveryFail();

        /**
         * The rate of failed client publishes.
         * @return The rate of failed publishes.
         */
        double getClientPublishFailed();

        /**
         * Additional information related to the event.
         * @return The additional info.
         */
        Map<String, Object> getAdditionalInfo();
    }

}
