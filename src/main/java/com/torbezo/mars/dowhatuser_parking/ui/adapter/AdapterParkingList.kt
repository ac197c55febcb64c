/*
 * Shows the parking list in a RecyclerView, using ParkingTempDataModelDiff to work out which rows
 * changed when a new list is submitted. Each row is laid out from one item's type string: the
 * value "ADD" turns on the add frame and the value "INFO" turns on the car-info frame. Tapping the
 * add card calls the onClickAdd callback given by the owner.
 */
package com.torbezo.mars.dowhatuser_parking.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torbezo.mars.dowhat2020.databinding.AdapterParkingListBinding
import com.torbezo.mars.dowhatuser_parking.data.diff.ParkingTempDataModelDiff
import com.torbezo.mars.dowhatuser_parking.data.entity.ParkingTempDataModel
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

/**
 * The callback takes a Unit, and the adapter always passes Unit, so it works only as a plain tap
 * signal.
 */
class AdapterParkingList(
    private val onClickAdd: (v: Unit) -> Unit
) : ListAdapter<ParkingTempDataModel, AdapterParkingList.AdapterParkingListViewHolder>(ParkingTempDataModelDiff()) {
    /**
     * Any exception from getItem or bind is caught and passed to ErrorController.showError instead
     * of leaving this method.
     */
    override fun onBindViewHolder(holder: AdapterParkingListViewHolder, position: Int) {
        try {
            val data = getItem(position)
            holder.bind(data)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * The last argument is false because RecyclerView attaches the row view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AdapterParkingListViewHolder(
            AdapterParkingListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    inner class AdapterParkingListViewHolder(val binding: AdapterParkingListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ParkingTempDataModel) {

            try {

                // Both visible calls get false when type is neither "ADD" nor "INFO".
                visible(binding.frameLayoutAdd, item.type == "ADD")

                visible(binding.frameLayoutCarInfo, item.type == "INFO")

                // The listener is set on every bind, whatever the item's type, and each bind
                // replaces the earlier one.
                binding.cardViewAdd.setSafeOnClickListener {
                    onClickAdd(Unit)
                }
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        }
    }
}
