/*
 * Koin definition creating UseCaseGetOrderCount, whose repository argument is resolved by its
 * declared parameter type.
 */
package mars.nomad.com.dowhatuser_common.di

import mars.nomad.com.dowhatuser_common.usecase.UseCaseGetOrderCount
import org.koin.core.definition.Definition

internal val UseCaseGetOrderCountDefinition: Definition<UseCaseGetOrderCount> = {
    UseCaseGetOrderCount(
        repository = get()
    )
}
