package com.sylador.extensions.authorization.v2;

import com.sylador.extensions.authorization.SylaDorEntitlementListener;

/**
 * This class allows the authorization of client publishes as well as subject authorization for subscriptions,
 * through the members of {@link SylaDorEntitlementListener}.
 */
public interface SylaDorAuthorizationListener extends SylaDorEntitlementListener {
}
