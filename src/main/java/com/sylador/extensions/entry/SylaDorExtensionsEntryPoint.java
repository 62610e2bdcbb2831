package com.sylador.extensions.entry;

import com.sylador.extensions.audit.SylaDorAccessListener;
import com.sylador.extensions.audit.SylaDorCacheListener;
import com.sylador.extensions.audit.SylaDorMessageListener;
import com.sylador.extensions.audit.SylaDorStatsListener;
import com.sylador.extensions.authorization.v2.SylaDorAuthorizationListener;
import com.sylador.extensions.presence.SylaDorPresenceListener;

/**
 * This class represents the bean holding all the listeners to all the audit, authorization and presence API.
 * <ul>
 *     <li>For access to client token authentication see {@link SylaDorAccessListener}</li>
 *     <li>For the cache update notifier see {@link SylaDorCacheListener}</li>
 *     <li>For any message that comes in and out see {@link SylaDorMessageListener}</li>
 *     <li>For system statistics see {@link SylaDorStatsListener}</li>
 *     <li>For publishes and subscription authorization see {@link com.sylador.extensions.authorization.v2.SylaDorAuthorizationListener}</li>
 *     <li>For presence on the cluster see {@link SylaDorPresenceListener}</li>
 * </ul>
 */
public interface SylaDorExtensionsEntryPoint {
    /**
     * There is one getter per extension area. The class comment maps each returned listener to its
     * API.
     */
    SylaDorAccessListener getSylaDorAccessListener();

    SylaDorCacheListener getSylaDorCacheListener();

    SylaDorMessageListener getSylaDorMessageListener();

    SylaDorStatsListener getSylaDorStatsListener();

    /**
     * Authorization is typed as the v2 SylaDorAuthorizationListener, not as the
     * SylaDorEntitlementListener from the authorization package. Changing this type changes
     * which listener implementors must provide.
     */
    SylaDorAuthorizationListener getSylaDorAuthorizationListener();

    SylaDorPresenceListener getSylaDorPresenceListener();

}
