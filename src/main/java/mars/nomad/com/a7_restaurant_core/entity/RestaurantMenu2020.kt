/*
 * Holds one restaurant menu item as a LitePal row that is also Serializable, with its ids, price,
 * status, order and comma-separated image paths. Rows are cached per restaurant and language:
 * getCachedData reads them by restaurant_seq and LanguagePack.currentCodeForApi, and saveData
 * writes keyed by the same code. getMenuName and getMenuIntro prefer a RestaurantMenuLang2020
 * entry picked from langList by LanguagePack.getHitObject and fall back to this row's own text.
 */
package mars.nomad.com.a7_restaurant_core.entity

import com.torbezo.al4_languagepack.value.LanguagePack
import org.litepal.crud.DataSupport
import java.io.Serializable

data class RestaurantMenu2020(
    var restaurant_menu_seq: Int,
    var company_seq: Int,
    var hotel_seq: Int,
    var restaurant_seq: Int,
    var menu_name: String?,
    var menu_intro: String?,
    var price: Int,
    var reg_date: String?,
    var mod_date: String?,
    var menu_status: Int,
    var order_num: Int,
    var file_path_list: String?,
    var isSelect: Boolean = false,
    var thumb_path_list: String? = "",
    var langCode: String = "") : DataSupport(), Serializable{

    companion object{
        /**
         * Returns stored rows whose restaurant_seq column equals categorySeq and whose langCode
         * equals the current API language code; the elvis turns a null result into an empty list.
         */
        fun getCachedData(categorySeq : Int): List<RestaurantMenu2020>{
            return DataSupport.where("restaurant_seq = ? and langCode = ?", categorySeq.toString(), LanguagePack.currentCodeForApi).find(RestaurantMenu2020::class.java) ?: ArrayList()
        }
    }

    /**
     * Declared in the body rather than the constructor, so it is left out of the data-class copy,
     * toString and component functions and out of the hand-written equals and hashCode.
     */
    private var langList : List<RestaurantMenuLang2020> = ArrayList()

    /**
     * Splits on commas without trimming, so "a.jpg,b.jpg" gives [a.jpg, b.jpg], "a.jpg," gives
     * [a.jpg, ""], and a null or empty value gives an empty list; exceptions are swallowed.
     */
    fun getFileListAsArray(): List<String>{
        val result = ArrayList<String>()
        try{
            if(!file_path_list.isNullOrEmpty()){
                val splitList = file_path_list?.split(",")
                for(file in splitList!!){
                    result.add(file)
                }
            }
        }catch(e : Exception){

        }
        return result
    }

    /**
     * Returns the text before the first comma, so "a.jpg,b.jpg" gives a.jpg and a value with no
     * comma comes back whole; null or empty file_path_list gives null.
     */
    fun getSingleFile(): String? {
        try {
            if (!file_path_list.isNullOrEmpty()) {
                val splitList = file_path_list?.split(",")
                if (splitList?.isNotEmpty() == true) {
                    return splitList[0]
                }
            }
        } catch (e: Exception) {

        }
        return null
    }

    /**
     * Uses the entry's menu_name only when both the picked entry and its name are non-null,
     * otherwise this row's menu_name; getMenuIntro applies the same fallback to menu_intro.
     */
    fun getMenuName() : String?{
        val menuNameObj  = LanguagePack.getHitObject(langList) as RestaurantMenuLang2020?
        if(menuNameObj != null && menuNameObj.menu_name != null){
            return menuNameObj.menu_name
        }
        return menu_name
    }

    fun getMenuIntro() : String?{
        val menuIntroObj  = LanguagePack.getHitObject(langList) as RestaurantMenuLang2020?
        if(menuIntroObj != null && menuIntroObj.menu_intro != null){
            return menuIntroObj.menu_intro
        }
        return menu_intro
    }

    /**
     * LitePal's saveOrUpdate updates rows matching this restaurant_menu_seq and the current API
     * language code, or inserts this row when none match.
     */
    fun saveData(){
        this.saveOrUpdate("restaurant_menu_seq = ? and langCode = ?", this.restaurant_menu_seq.toString(), LanguagePack.currentCodeForApi)
    }

    /**
     * Folds every constructor field with the multiply-by-31 scheme, null strings counting 0 and
     * isSelect 1 or 0, over the same fields equals compares.
     */
    override fun hashCode(): Int {
        var result = restaurant_menu_seq.hashCode()
        result = 31 * result + company_seq.hashCode()
        result = 31 * result + hotel_seq.hashCode()
        result = 31 * result + restaurant_seq.hashCode()
        result = 31 * result + (menu_name?.hashCode() ?: 0)
        result = 31 * result + (menu_intro?.hashCode() ?: 0)
        result = 31 * result + price.hashCode()
        result = 31 * result + (reg_date?.hashCode() ?: 0)
        result = 31 * result + (mod_date?.hashCode() ?: 0)
        result = 31 * result + menu_status.hashCode()
        result = 31 * result + order_num.hashCode()
        result = 31 * result + (file_path_list?.hashCode() ?: 0)
        result = 31 * result + (if (isSelect) 1 else 0)
        result = 31 * result + (thumb_path_list?.hashCode() ?: 0)
        result = 31 * result + langCode.hashCode()
        return result
    }

    /**
     * Compares all fifteen constructor fields, two nulls counting as equal; since isSelect is
     * included, selected and unselected copies of one item are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is RestaurantMenu2020) {
            return false

        }
        val compareItem = other
        if (restaurant_menu_seq != compareItem.restaurant_menu_seq) {
            return false
        }
        if (company_seq != compareItem.company_seq) {
            return false
        }
        if (hotel_seq != compareItem.hotel_seq) {
            return false
        }
        if (restaurant_seq != compareItem.restaurant_seq) {
            return false
        }
        if (if (menu_name != null) menu_name != compareItem.menu_name else compareItem.menu_name != null) {
            return false
        }
        if (if (menu_intro != null) menu_intro != compareItem.menu_intro else compareItem.menu_intro != null) {
            return false
        }
        if (price != compareItem.price) {
            return false
        }
        if (if (reg_date != null) reg_date != compareItem.reg_date else compareItem.reg_date != null) {
            return false
        }
        if (if (mod_date != null) mod_date != compareItem.mod_date else compareItem.mod_date != null) {
            return false
        }
        if (menu_status != compareItem.menu_status) {
            return false
        }
        if (order_num != compareItem.order_num) {
            return false
        }
        if (if (file_path_list != null) file_path_list != compareItem.file_path_list else compareItem.file_path_list != null) {
            return false
        }
        if (isSelect != compareItem.isSelect) {
            return false
        }
        if (if (thumb_path_list != null) thumb_path_list != compareItem.thumb_path_list else compareItem.thumb_path_list != null) {
            return false
        }
        return langCode == compareItem.langCode
    }

}
