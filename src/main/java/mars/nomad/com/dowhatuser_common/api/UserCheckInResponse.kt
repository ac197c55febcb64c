/*
 * Response of a check-in request: the BaseResponseModel fields plus company, hotel, room and
 * customer records, the tab menu list and the green card list. The fields are vals initialised to
 * null, so Kotlin code never assigns them and only reflective deserialization can fill them.
 */
package mars.nomad.com.dowhatuser_common.api

import com.torbezo.mars.c1_http.BaseResponseModel
import mars.nomad.com.dowhatuser_common.db.CompanyData2020
import mars.nomad.com.dowhatuser_common.db.CustomerData2020
import mars.nomad.com.dowhatuser_common.db.DoWhatMenu
import mars.nomad.com.dowhatuser_common.db.GreenCardMy2020
import mars.nomad.com.dowhatuser_common.db.HotelData2020
import mars.nomad.com.dowhatuser_common.db.RoomData2020

/**
 * Each section is null when the server leaves it out.
 */
class UserCheckInResponse : BaseResponseModel()
{
    val companyData: CompanyData2020? = null
    val hotelData: HotelData2020? = null
    val roomData: RoomData2020? = null
    val customerData: CustomerData2020? = null
    val tabList: List<DoWhatMenu>? = null
    val greenCardList: List<GreenCardMy2020>? = null

    /**
     * Lists every section and then appends the base model's own text, so one log line shows the
     * whole response.
     */
    override fun toString(): String {
        return "UserCheckInResponse(companyData=${companyData}, hotelData=${hotelData}, roomData=${roomData}, customerData=${customerData}, tabList=${tabList}, greenCardList=${greenCardList}) ${super.toString()}"
    }
}
