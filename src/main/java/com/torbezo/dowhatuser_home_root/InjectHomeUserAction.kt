package com.torbezo.dowhatuser_home_root

import com.torbezo.dowhatuser_checkout.fragment.KoinScopes
import com.torbezo.dowhatuser_home_root.action.IHomeUserAction
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// RO: Rezolva IHomeUserAction din scope-ul componentei sau, altfel, din scope-ul radacina.
// EN: Resolves IHomeUserAction from the component's scope, or from the root scope otherwise.
class InjectHomeUserAction(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> IHomeUserAction {
    override fun invoke(): IHomeUserAction {
        // A KoinScopeComponent resolves from its own scope so scoped definitions win over root
        // ones.
        if (component is KoinScopeComponent) {
            return component.scope.get<IHomeUserAction>(qualifier, parameters)
        }
        // Other components fall back to the root scope; resolution throws if no matching
        // definition exists there.
        return KoinScopes.getRootScope2(component).get<IHomeUserAction>(qualifier, parameters)
    }
}
