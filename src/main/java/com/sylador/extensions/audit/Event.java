package com.sylador.extensions.audit;

import java.util.Map;

/**
 * This class is the base of the audit events. The field every event carries is:
 *  <ul>
 *      <li>{@link #getAdditionalInfo()}</li>
 *  </ul>
 */
public interface Event {
    /**
     * Additional information related to the event.
     * @return The additional info.
     */
    Map<String, Object> getAdditionalInfo();
}
