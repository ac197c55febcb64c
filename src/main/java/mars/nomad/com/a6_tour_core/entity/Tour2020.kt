/*
 * Models one tour record that is serialized and stored in a local LitePal table, with name, intro
 * and address getters that prefer the language entry picked from langList over the base fields.
 * Distance to the user's hotel uses a CachedUserInfo injected lazily through Koin. Cached rows are
 * keyed by tour_seq plus langCode: saveData writes under the current API code, getCachedData reads
 * by category under that code, and getCopiedList makes per-language copies.
 */
package mars.nomad.com.a6_tour_core.entity

import android.location.Location
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import java.io.Serializable
import java.util.Locale
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.litepal.crud.DataSupport

data class Tour2020(
    val tour_seq:Int? = null,
    val company_seq:Int? = null,
    val hotel_seq:Int? = null,
    val tour_category_seq:Int? = null,
    val in_charge_department:Int? = null,
    val tour_name:String? = null,
    val tour_intro:String? = null,
    val tour_contact:String? = null,
    val tour_rest:String? = null,
    val business_hour:String? = null,
    val tour_time:String? = null,
    val tour_latitude:String? = null,
    val tour_longitude:String? = null,
    val tour_address:String? = null,
    val tour_pickup:String? = null,
    val tour_include:String? = null,
    val tour_warning:String? = null,
    val price_adult:Int? = null,
    val price_child:Int? = null,
    val price_infant:Int? = null,
    val tour_min:Int? = null,
    val price_unit:String? = null,
    val pay_method:String? = null,
    val reg_date:String? = null,
    val mod_date:String? = null,
    val tour_status:Int? = null,
    val order_num:Int? = null,

    // 화면용
    var file_path_list: String? = null,
    var file_full_path: String? = null,
    // 나의 이용일 경우 1 아닐경우 0
    var is_mytrip: Int? = 0,
    var thumb_path_list: String? = "",
    var target_type: String? = "HTML",
    var url: String? = "",
    var langCode: String? = "",
    var ad_id: String? = ""

) : DataSupport(), Serializable, KoinComponent {

    // 범용언어팩
    var langList: MutableList<TourLang2020> = mutableListOf()

    /**
     * 상세 주소
     */
    val address:String?
        get() {
            // If no language entry is picked, or its address is null, the base tour_address is
            // used.
            val data = LanguagePack.getHitObject<TourLang2020>(langList)
            return data?.tour_address ?: tour_address
        }

    /**
     * 호텔과의 거리
     */
    val distance:String
        get() {
            return try {
                // A missing hotel or coordinate becomes 0.0, so the distance is then measured from
                // latitude 0, longitude 0.
                val myLocationLatitude = (myInfo.hotelInfo?.latAsLong) ?: 0.0
                val myLocationLongitude = (myInfo.hotelInfo?.lonAsLong) ?: 0.0
                val targetLatitude = tour_latitude?.toDoubleOrNull() ?: 0.0
                val targetLongitude = tour_longitude?.toDoubleOrNull() ?: 0.0

                val results = FloatArray(2)
                Location.distanceBetween(myLocationLatitude, myLocationLongitude, targetLatitude, targetLongitude, results)
                // results[0] holds meters, so 12345 m gives 12.345 km and is shown as "12.35km" in
                // the default locale; 10000 km or more yields an empty string.
                val km = results[0] * 0.001
                if(km >= 10000){
                    ""
                }
                else {
                    "${String.format("%.2f", km)}km"
                }
            }catch(ex:Exception){
                // Any exception is reported and the getter returns an empty string instead of
                // throwing.
                ErrorController.showError(ex)
                ""
            }
        }

    val latAsLong:Double
        get() = tour_latitude?.toDoubleOrNull() ?: 0.0
    val lonAsLong:Double
        get() = tour_longitude?.toDoubleOrNull() ?: 0.0

    val tour:String?
        get() {
            val data = LanguagePack.getHitObject<TourLang2020>(langList)
            return data?.tour_intro ?: tour_intro
        }

    val tourName:String?
        get() {
            val data = LanguagePack.getHitObject<TourLang2020>(langList)
            return data?.tour_name ?: tour_name
        }

    /**
     * Resolved from Koin on first access, so a CachedUserInfo definition must be registered before
     * distance is read.
     */
    val myInfo:CachedUserInfo by inject()

    val validUrl:String?
        get(){
            return if(url != null && url?.startsWith("http") != true) {
                // http(s) 프로토콜 접두사가 없는 경우 , 붙여줌
                url = "http://$url"
                url
            } else{
                url
            }
        }

    fun isHtml() = target_type?.toUpperCase(Locale.getDefault()) == "HTML"

    fun saveData(){
        // Updates rows matching tour_seq and the current language code, or inserts a new row if
        // none match.
        saveOrUpdate("tour_seq = ? and langCode = ?", tour_seq.toString(), LanguagePack.currentCodeForApi)
    }


    companion object{

        fun getCachedData(categorySeq: Int):MutableList<Tour2020>{
            // A null result from find becomes an empty list, so callers get a mutable list.
            return DataSupport.where("tour_category_seq = ? and langCode = ?", categorySeq.toString(), LanguagePack.currentCodeForApi).find(
                Tour2020::class.java) ?: mutableListOf()
        }

        fun getCopiedList(original: MutableList<Tour2020>, code: String): MutableList<Tour2020> {
            return try {
                // copy() leaves langList empty because it is a body property, so it is reattached
                // from the first original with the same tour_seq, sharing that list.
                original.map { it.copy() }.map {
                    it.langCode = code
                    it.langList = original.find { f-> f.tour_seq == it.tour_seq }?.langList ?: mutableListOf()
                    it
                }.toMutableList()
            }catch(ex: Exception){
                ErrorController.showError(ex)
                // On failure the originals come back in a new list with their langCode unchanged.
                original.toMutableList()
            }
        }
    }

}
