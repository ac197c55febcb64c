/*
 * Produces UserSharedViewModel through Koin for a fragment whenever invoked. Each call fetches the
 * store from ownerProducer, decides on creation extras, and resolves the model within the
 * fragment's Koin scope.
 */
package com.torbezo.dowhatuser_roomservice.p2_cart

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import mars.nomad.com.dowhatuser_common.presentation.UserSharedViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
internal class DFragmentRoomServiceCartUserViewModelProvider(
 private val fragment: Fragment,
 private val qualifier: Qualifier?,
 private val ownerProducer: () -> ViewModelStoreOwner,
 private val extrasProducer: (() -> androidx.lifecycle.viewmodel.CreationExtras)?,
 private val parameters: (() -> ParametersHolder)?
 ) : () -> ViewModel {
 override fun invoke(): UserSharedViewModel {
 val viewModelStore: ViewModelStore = ownerProducer().viewModelStore
 val producedExtras: CreationExtras? = extrasProducer?.invoke()
 val extras: androidx.lifecycle.viewmodel.CreationExtras
 // Extras produced by extrasProducer are preferred; if none are produced, the fragment's defaults
 // are used.
 if (producedExtras != null) {
  extras = producedExtras
 } else {
  extras = fragment.defaultViewModelCreationExtras
 }

 // The key is left null, and qualifier and parameters are passed on as received.
 return resolveViewModel(
  UserSharedViewModel::class,
  viewModelStore,
  null,
  extras,
  qualifier,
  fragment.getKoinScope(),
  parameters
 )
 }
}
