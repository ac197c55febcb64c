/*
 * Fills the checkout screen from a loaded item response, setting the greeting, the header text,
 * the stored term and the checklist.
 */
package com.torbezo.dowhatuser_checkout.fragment

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.a13_checkout_core.api.CheckOutItemListResponse
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import kotlinx.coroutines.flow.FlowCollector

internal class LoadCheckoutCollector(val fragment:DFragmentCheckout) : FlowCollector<CheckOutItemListResponse> {
    override suspend fun emit(value: CheckOutItemListResponse){
        // The "!@" placeholder in the localized text is replaced by the user's valid name.
        fragment.binding.textViewName.text = LanguagePack.getText("myhotel_17_selfcheckout_23", "!@ 님")
                .replace("!@", fragment.mViewModel.myInfo.validUserName, false)
        fragment.binding.textViewContents.text = value.selfCheckOutHeader?.header
        // A missing header or term stores an empty string.
        fragment.mViewModel.mCheckoutTerm = value.selfCheckOutHeader?.term?:""

        // An empty list hides the checklist without clearing the adapter's list.
        if(value.selfCheckOutItemList.isNotEmpty()) {
            fragment.binding.linearLayoutCheckList.visible(true)
            fragment.mAdapter?.submitList(value.selfCheckOutItemList)
        }else
            fragment.binding.linearLayoutCheckList.visible(false)
    }

}
