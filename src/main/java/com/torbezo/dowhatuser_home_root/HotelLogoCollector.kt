/*
 * On each hotel emission, logs the hotel's file_path_list through ErrorController and passes that
 * list to UserImageLoader to fill the logo image view.
 */
package com.torbezo.dowhatuser_home_root

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.dowhatuser_common.db.HotelData2020
import mars.nomad.com.dowhatuser_common.image.UserImageLoader

class HotelLogoCollector(
    private val home: FragmentHomeUser
) : FlowCollector<HotelData2020?> {

    /*** FLOW ***/
    override suspend fun emit(value: HotelData2020?) {
        // A null hotel is ignored, so the logo already on screen stays as it is and nothing is
        // logged or cleared.
        value?.let { hotel ->
            ErrorController.showMessage("[220526] mHotel :" + hotel.file_path_list + " ")
            // The logo is drawn from the first entry of the hotel's file_path_list.
            UserImageLoader.setSingleImageFromList(
                imageView = home.binding.imageViewLogo,
                file_path_list = hotel.file_path_list
            )
        }
    }
    /*** FLOW ***/
}
