/*
 * Returns the root scope from the component's Koin scope registry.
 */
package com.torbezo.dowhatuser_checkout.fragment;

import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;

public abstract class KoinScopes {
    public static Scope getRootScope2(KoinComponent it) {
        return it.getKoin().getScopeRegistry().getRootScope();
    }
}
