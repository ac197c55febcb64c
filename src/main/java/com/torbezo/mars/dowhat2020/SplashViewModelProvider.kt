/*
 * When invoked, resolves SplashViewModel through Koin, bound to the given activity's
 * ViewModelStore and Koin scope. The optional qualifier, extras producer and parameters are passed
 * through to the resolver as given.
 */
package com.torbezo.mars.dowhat2020

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import mars.nomad.com.a1_init.p0_splash.presentation.SplashViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class SplashViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier? = null,
    private val extrasProducer: (() -> CreationExtras?)? = null,
    private val parameters: (() -> ParametersHolder)? = null
) : () -> ViewModel {
    override operator fun invoke(): ViewModel {
        val viewModelStore = activity.viewModelStore
        // Uses the activity's default creation extras when the producer is null or returns null.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()
        // The key is null and the store is the activity's. Repeated calls on the same activity
        // therefore get back the instance that store holds.
        val splashViewModel = resolveViewModel(
            SplashViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            scope,
            parameters
        )
        return splashViewModel
    }
}
