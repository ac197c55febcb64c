/*
 * Resolves the cart screen's RoomServiceCartViewModel through Koin each time it is invoked,
 * serving as a producer function for a fragment. Each call reads the store from ownerProducer,
 * chooses creation extras, then calls resolveViewModel within the fragment's Koin scope.
 */
package com.torbezo.dowhatuser_roomservice.p2_cart

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.torbezo.dowhatuser_roomservice.p2_cart.presentation.RoomServiceCartViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
internal class DFragmentRoomServiceCartCartViewModelProvider(
 private val fragment: Fragment,
 private val qualifier: Qualifier?,
 private val ownerProducer: () -> ViewModelStoreOwner,
 private val extrasProducer: (() -> androidx.lifecycle.viewmodel.CreationExtras)?,
 private val parameters: (() -> ParametersHolder)?
 ) : () -> ViewModel {
 override fun invoke(): RoomServiceCartViewModel {
 val viewModelStore: ViewModelStore = ownerProducer().viewModelStore
 val producedExtras: CreationExtras? = extrasProducer?.invoke()
 val extras: androidx.lifecycle.viewmodel.CreationExtras
 // Extras from extrasProducer take precedence; with no producer, or when it returns null, the
 // fragment's default creation extras are used.
 if (producedExtras != null) {
  extras = producedExtras
 } else {
  extras = fragment.defaultViewModelCreationExtras
 }

 // No explicit key is passed, and qualifier and parameters are forwarded unchanged.
 return resolveViewModel(
  RoomServiceCartViewModel::class,
  viewModelStore,
  null,
  extras,
  qualifier,
  fragment.getKoinScope(),
  parameters
 )
 }
}
