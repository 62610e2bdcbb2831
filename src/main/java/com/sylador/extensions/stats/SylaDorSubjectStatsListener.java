/*
 * Callback contract that receives a map from string keys to subject statistics objects.
 */
package com.sylador.extensions.stats;

import java.util.Map;

public interface SylaDorSubjectStatsListener {

    void inOutMessagesFromLast5Seconds(Map<String, SylaDorSubjectStats> statsMap);
}
