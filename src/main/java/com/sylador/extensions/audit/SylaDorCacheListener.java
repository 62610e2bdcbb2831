package com.sylador.extensions.audit;

/**
 * This class allows the audit of cache updates. The fields it audits are:
 *  <ul>
 *      <li>{@link CacheEvent#getSubject()}</li>
 *      <li>{@link CacheEvent#getContent()}</li>
 *  </ul>
 */
public interface SylaDorCacheListener {

    /**
     * Receives one CacheEvent per cache update.
     * @param event the cache update event.
     */
    void onCacheUpdate(CacheEvent event);

    /**
     * A cache update with a subject and a binary body. Extends Event, so it also carries getAdditionalInfo.
     */
    interface CacheEvent extends Event {
        /**
         * The cache update subject.
         * @return the subject in string.
         */
        String getSubject();

        /**
         * The binary array of data
         * @return the byte array.
         */
        byte[] getContent();
    }
}
