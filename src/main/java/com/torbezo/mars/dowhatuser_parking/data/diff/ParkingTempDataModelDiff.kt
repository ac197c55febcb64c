/*
 * DiffUtil callback that lets the list adapter match ParkingTempDataModel rows between two list
 * versions.
 */
package com.torbezo.mars.dowhatuser_parking.data.diff

import androidx.recyclerview.widget.DiffUtil
import com.torbezo.mars.dowhatuser_parking.data.entity.ParkingTempDataModel

class ParkingTempDataModelDiff: DiffUtil.ItemCallback<ParkingTempDataModel>() {

    override fun areItemsTheSame(oldItem: ParkingTempDataModel, newItem: ParkingTempDataModel): Boolean {
        // Identity is seq alone, so rows with the default seq 0 all count as the same item.
        return oldItem.seq == newItem.seq
    }

    override fun areContentsTheSame(oldItem: ParkingTempDataModel, newItem: ParkingTempDataModel): Boolean {
        // Data class equality compares type and seq, so a row whose type changes is updated in
        // place.
        return oldItem == newItem
    }
}
