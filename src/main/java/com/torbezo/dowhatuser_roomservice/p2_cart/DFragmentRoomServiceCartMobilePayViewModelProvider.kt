/*
 * Resolves MobilePayViewModel through Koin for a fragment each time it is invoked. A call reads
 * the current store from ownerProducer, picks creation extras, and hands both to resolveViewModel
 * in the fragment's Koin scope.
 */
package com.torbezo.dowhatuser_roomservice.p2_cart

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import mars.nomad.com.dowhatuser_order.p2_payment.presentation.MobilePayViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
internal class DFragmentRoomServiceCartMobilePayViewModelProvider(
 private val fragment: Fragment,
 private val qualifier: Qualifier?,
 private val ownerProducer: () -> ViewModelStoreOwner,
 private val extrasProducer: (() -> androidx.lifecycle.viewmodel.CreationExtras)?,
 private val parameters: (() -> ParametersHolder)?
 ) : () -> ViewModel {
 override fun invoke(): MobilePayViewModel {
 val viewModelStore: ViewModelStore = ownerProducer().viewModelStore
 val producedExtras: CreationExtras? = extrasProducer?.invoke()
 val extras: androidx.lifecycle.viewmodel.CreationExtras
 // A non-null result from extrasProducer wins; otherwise the fragment's default creation extras
 // apply.
 if (producedExtras != null) {
  extras = producedExtras
 } else {
  extras = fragment.defaultViewModelCreationExtras
 }

 // No key is supplied here, and the optional qualifier and parameters go through untouched.
 return resolveViewModel(
  MobilePayViewModel::class,
  viewModelStore,
  null,
  extras,
  qualifier,
  fragment.getKoinScope(),
  parameters
 )
 }
}
