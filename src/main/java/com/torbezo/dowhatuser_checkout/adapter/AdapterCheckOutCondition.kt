/*
 * Shows check-out conditions as rows where the user marks each one OK or not OK, attaches photos
 * and types details. ListAdapter diffs the items with CheckOutConditionDiff, and onBindViewHolder
 * hands each one to the inner view holder. The adapter never changes an item's state; taps go back
 * through onClickItem with true for OK and false for not OK. Photo grids keep their contents
 * across binds through mAdapterImages.
 */
package com.torbezo.dowhatuser_checkout.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.a13_checkout_core.diff.CheckOutConditionDiff
import com.torbezo.mars.a13_checkout_core.entity.CheckOutCondition
import com.torbezo.mars.dowhat2020.databinding.AdapterCheckoutConditionBinding
import com.torbezo.mars.nsdefaultprojectsettings.callback.AbstractTextWatcher
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController.Companion.showError
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController.Companion.showMessage
import mars.nomad.com.l3_imageloader_m.presentation.ImageSelectionPresenterNav

/**
 * fragment supplies the Context and is handed to the image picker; requireContext throws if the
 * fragment is detached, and bind's catch reports that through showError.
 */
class AdapterCheckOutCondition(
    private val fragment: Fragment,
    private val mImageHelper:ImageSelectionPresenterNav,
    private val onClickItem: (Boolean, CheckOutCondition) -> Unit
) : ListAdapter<CheckOutCondition, AdapterCheckOutCondition.AdapterCheckOutConditionViewHolder>(
    CheckOutConditionDiff()
) {

    /**
     * Holds the image adapter of whichever row was bound last, not one per row.
     */
    private var mAdapterImage : AdapterCheckoutConditionImage? = null
    // One image adapter per condition (item_seq), so its chosen photos outlive a rebind of the row.
    private val mAdapterImages = HashMap<Int?, AdapterCheckoutConditionImage>()

    /**
     * A position outside currentList is reported through showError instead of crashing the list.
     */
    override fun onBindViewHolder(holder: AdapterCheckOutConditionViewHolder, position: Int) {
        try{
            val item = currentList[position]
            holder.bind(item)
        }catch (e:Exception){
            e.showError()
        }
    }

    /**
     * Inflates without attaching to parent, because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterCheckOutConditionViewHolder {
        val inflate = AdapterCheckoutConditionBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return AdapterCheckOutConditionViewHolder(inflate)
    }

    inner class AdapterCheckOutConditionViewHolder(private val binding : AdapterCheckoutConditionBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CheckOutCondition) {
            try {
                binding.textViewCondition1.text = item.item
                // A null state selects neither icon, so an unanswered condition shows no choice.
                binding.imageViewConditionOk.isSelected = item.state == true
                binding.imageViewConditionNotOk.isSelected = item.state == false
                // The detail panel is visible only while state is false.
                binding.linearLayoutNotOk.visible(binding.imageViewConditionNotOk.isSelected)

                // Grid of three photos per row, set again on every bind.
                binding.recyclerViewPicture.layoutManager =
                    GridLayoutManager(fragment.requireContext(), 3)
                // A condition's image adapter is built on its first bind, starting from a one-entry
                // list, and kept for later binds.
                var rowAdapterImage: AdapterCheckoutConditionImage? = null
                // getOrPut keys on item_seq, so conditions with the same or a null item_seq share
                // one image adapter and its photos.
                mAdapterImage = mAdapterImages.getOrPut(item.item_seq) { AdapterCheckoutConditionImage(
                    fragment.requireContext(),
                    mutableListOf(""),
                    onClickAdd = {
                        mImageHelper.showSelectionBottomSheet(
                            fragment,
                            10
                        ) {
                            // Paths go to the image adapter kept for this condition.
                            rowAdapterImage?.addAllNotifyAll(it.map { it.fullPath })
                        }
                    }
                ) }
                binding.recyclerViewPicture.adapter = mAdapterImage
                // Assigned after getOrPut returns. This is still in time because the onClickAdd
                // closure reads it only when the user taps add, after this bind has finished.
                rowAdapterImage = mAdapterImage
                // Each bind replaces these listeners, so a tap reports the item bound last to this
                // holder.
                binding.imageViewConditionOk.setSafeOnClickListener {
                    onClickItem.invoke(true, item)
                }
                binding.imageViewConditionNotOk.setSafeOnClickListener {
                    onClickItem.invoke(false, item)
                }
                binding.editTextDetails.addTextChangedListener(object:AbstractTextWatcher(){
                    override fun onTextChanged(
                        csq: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        try{
                            showMessage("[220518] onTextChanged count:${count}")
                            // Uses the full text length rather than count, so pastes and
                            // multi-character deletes still give the right total. For example, 30
                            // typed characters put 70 in place of the "!@" marker.
                            val currentT = binding.editTextDetails.text.toString().length
                            // Shows how many of the 100 characters remain
                            binding.textViewTextLength.text = LanguagePack.getText("myhotel_11_floating_03_selfcheckout_05","!@자")
                                .replace("!@", "${100-currentT}",false)
                        }catch (e:Exception){
                            e.showError()
                        }

                    }
                })
            }catch (e:Exception){
                // A failure here skips the remaining steps, so the row can be left partly bound.
                e.showError()
            }
        }
    }

}
