package mars.nomad.com.dowhatuser_common.di

import mars.nomad.com.dowhatuser_common.presentation.UserSharedViewModel
import org.koin.core.definition.Definition

/**
 * Every parameter is resolved by type from Koin, in constructor order, so each navigation interface, use case, cached
 * user info and splash action must be registered, or building this view model throws at runtime.
 */
internal val UserSharedViewModelDefinition: Definition<UserSharedViewModel> =
    { UserSharedViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
