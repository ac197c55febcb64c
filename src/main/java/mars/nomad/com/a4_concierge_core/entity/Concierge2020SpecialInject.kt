/*
 * Resolves a CachedUserInfo each time it is invoked, so it can be used as a lazy provider. A
 * component that has its own Koin scope is served from that scope; any other component is served
 * from the scope that KoinScopes.getRootScope2 returns. The qualifier and parameters pass through
 * unchanged.
 */
package mars.nomad.com.a4_concierge_core.entity

import com.torbezo.dowhatuser_checkout.fragment.KoinScopes

import mars.nomad.com.dowhatuser_common.info.CachedUserInfo

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class Concierge2020SpecialInject(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> CachedUserInfo {
    override fun invoke(): CachedUserInfo {
        // The type check decides the lookup path, and the cast on the next line depends on it.
        val isV2Activity = component is KoinScopeComponent
        return if (isV2Activity) (component as KoinScopeComponent).scope.get(
            CachedUserInfo::class,
            qualifier,
            parameters
        ) else KoinScopes.getRootScope2(component).get(
            CachedUserInfo::class,
            qualifier,
            parameters
        )
    }
}
