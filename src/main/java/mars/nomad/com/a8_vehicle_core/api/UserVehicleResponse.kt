/*
 * Holds the traffic data that getVehicle returns, adding to BaseResponseModel two lists and one
 * optional Traffic2020 entry.
 */
package mars.nomad.com.a8_vehicle_core.api

import com.torbezo.mars.c1_http.BaseResponseModel
import java.util.ArrayList
import mars.nomad.com.a8_vehicle_core.entity.Traffic2020
import mars.nomad.com.a8_vehicle_core.entity.TrafficItem2020

class UserVehicleResponse(
) : BaseResponseModel() {

    var trafficList : List<Traffic2020> = ArrayList()
    var trafficItemList : List<TrafficItem2020> = ArrayList()
    /**
     * Stays null unless set; the two lists instead start empty, never null.
     */
    var trafficData : Traffic2020? = null

    override fun toString(): String {
        return "Traffic2020Response(traffic=$trafficList, trafficItemList=$trafficItemList,trafficData=$trafficData)"
    }
}
