/*
 * Function object that yields the fragment's CheckoutViewModel through Koin. Each invoke asks the
 * owner supplier for a ViewModelStore and chooses creation extras. It then resolves the model in
 * that store, using the fragment's Koin scope and the optional qualifier and parameters.
 */
package com.torbezo.dowhatuser_checkout.fragment

import androidx.fragment.app.Fragment
import org.koin.core.annotation.KoinInternalApi
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.torbezo.dowhatuser_checkout.presentation.CheckoutViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
public class CheckoutViewModelProvider(
  private val fragment: Fragment,
  private val qualifier: Qualifier?,
  private val owner: () -> ViewModelStoreOwner,
  private val extrasProducer: (() -> CreationExtras)?,
  private val parameters: (() -> ParametersHolder)?,
) : () -> CheckoutViewModel {
  override fun invoke(): CheckoutViewModel {
    // The owner is asked on each call rather than at construction, so it is only reached once the
    // model is actually needed.
    val storeOwner = owner()
    // When no extras producer is given, the fragment's default creation extras are used.
    val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
    // The store decides reuse: if a CheckoutViewModel already lives in it, that instance comes
    // back instead of a new one.
    return resolveViewModel(CheckoutViewModel::class, storeOwner.viewModelStore,
        extras = extras, qualifier = qualifier, scope = fragment.getKoinScope(), parameters = parameters)
  }
}
