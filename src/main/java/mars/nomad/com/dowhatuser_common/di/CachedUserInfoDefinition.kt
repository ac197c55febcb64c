/*
 * Koin definition that builds a new CachedUserInfo with its no-argument constructor whenever
 * invoked.
 */
package mars.nomad.com.dowhatuser_common.di

import mars.nomad.com.dowhatuser_common.info.CachedUserInfo
import org.koin.core.definition.Definition

internal val CachedUserInfoDefinition: Definition<CachedUserInfo> = {
    CachedUserInfo()
}
