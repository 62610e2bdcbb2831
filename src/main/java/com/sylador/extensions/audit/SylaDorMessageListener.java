package com.sylador.extensions.audit;

import com.sylador.extensions.stats.SylaDorSubjectStatsListener;

/**
 * This class allows the audit of any message that comes in and out, counted per subject through
 * {@link SylaDorSubjectStatsListener#inOutMessagesFromLast5Seconds(java.util.Map)}.
 */
public interface SylaDorMessageListener extends SylaDorSubjectStatsListener {
}
