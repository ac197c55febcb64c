/*
 * Function object that resolves a UserSharedViewModel through Koin each time it is invoked. It
 * takes the ViewModelStore from the owner supplier and uses the given extras or the fragment's
 * defaults. It resolves in the fragment's Koin scope, with the optional qualifier and parameters.
 */
package com.torbezo.dowhatuser_checkout.fragment

import androidx.fragment.app.Fragment
import org.koin.core.annotation.KoinInternalApi
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import mars.nomad.com.dowhatuser_common.presentation.UserSharedViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
public class UserSharedViewModelProvider(
  private val fragment: Fragment,
  private val qualifier: Qualifier?,
  private val owner: () -> ViewModelStoreOwner,
  private val extrasProducer: (() -> CreationExtras)?,
  private val parameters: (() -> ParametersHolder)?,
) : () -> UserSharedViewModel {
  override fun invoke(): UserSharedViewModel {
    // The owner supplier chooses which store holds the model, so components using the same owner
    // get the same instance.
    val storeOwner = owner()
    // A null extras producer falls back to the fragment's default creation extras.
    val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
    return resolveViewModel(UserSharedViewModel::class, storeOwner.viewModelStore,
        extras = extras, qualifier = qualifier, scope = fragment.getKoinScope(), parameters = parameters)
  }
}
