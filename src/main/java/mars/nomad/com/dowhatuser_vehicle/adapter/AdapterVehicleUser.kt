/*
 * Shows a list of Traffic2020 entries, each row with traffic_name as its title and
 * traffic_contents as its phone number. Tapping a row opens the dialer with that number filled in.
 * ListAdapter keeps the current list and uses TrafficDiff to work out changes. onCreateViewHolder
 * inflates one binding per row, and onBindViewHolder passes the item at that position to the
 * holder's bind.
 */
package mars.nomad.com.dowhatuser_vehicle.adapter

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torbezo.mars.dowhat2020.databinding.AdapterVehicleUserBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.a8_vehicle_core.diff.TrafficDiff
import mars.nomad.com.a8_vehicle_core.entity.Traffic2020

class AdapterVehicleUser : ListAdapter<Traffic2020, AdapterVehicleUser.AdapterVehicleUserViewHolder >(TrafficDiff()) {
    override fun onBindViewHolder(holder: AdapterVehicleUserViewHolder, position: Int) {
        // Any exception from reading the item or binding it goes to ErrorController rather than
        // being thrown out of the RecyclerView layout pass.
        try {
            val item = getItem(position)
            holder.bind(item)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterVehicleUserViewHolder =
        AdapterVehicleUserViewHolder(
            AdapterVehicleUserBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    inner class AdapterVehicleUserViewHolder(private val binding: AdapterVehicleUserBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Traffic2020) {
            try {
                binding.textViewTitle.text =item.traffic_name
                binding.textViewPhoneNumber.text = item.traffic_contents

                // A recycled holder gets a new listener on each bind, so a tap dials the number of
                // the item most recently bound to that row.
                binding.frameLayoutCell.setSafeOnClickListener {
                    try {
                        // traffic_contents goes into the tel: URI unchanged. ACTION_DIAL only
                        // shows the number in the dialer and does not place the call.
                        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${item.traffic_contents}"))
                         it.context.startActivity(intent)
                    } catch (e: Exception) {
                        ErrorController.showError(e)
                    }
                }
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        }
    }
}
