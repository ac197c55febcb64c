/*
 * Produces the shared RoomServiceViewModel through Koin for a fragment whenever invoked. Each call
 * takes the store owner from ownerProducer, settles on creation extras, and resolves the model in
 * the fragment's Koin scope.
 */
package com.torbezo.dowhatuser_roomservice.p2_cart

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.torbezo.dowhatuser_roomservice.p0_main.presentation.RoomServiceViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
internal class DFragmentRoomServiceCartMainViewModelProvider(
 private val fragment: Fragment,
 private val qualifier: Qualifier?,
 private val ownerProducer: () -> ViewModelStoreOwner,
 private val extrasProducer: (() -> androidx.lifecycle.viewmodel.CreationExtras)?,
 private val parameters: (() -> ParametersHolder)?
 ) : () -> ViewModel {
 override fun invoke(): RoomServiceViewModel {
 val viewModelStore: ViewModelStore = ownerProducer().viewModelStore
 val producedExtras: CreationExtras? = extrasProducer?.invoke()
 val extras: androidx.lifecycle.viewmodel.CreationExtras
 // Extras from extrasProducer are used when they exist; otherwise the fragment's default creation
 // extras are used.
 if (producedExtras != null) {
  extras = producedExtras
 } else {
  extras = fragment.defaultViewModelCreationExtras
 }

 // The key argument is null, while qualifier and parameters pass through as given.
 return resolveViewModel(
  RoomServiceViewModel::class,
  viewModelStore,
  null,
  extras,
  qualifier,
  fragment.getKoinScope(),
  parameters
 )
 }
}
