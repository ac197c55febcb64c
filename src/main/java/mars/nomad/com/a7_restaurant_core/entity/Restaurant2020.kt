/*
 * Restaurant entity stored locally through LitePal's DataSupport, with each row addressed by
 * restaurant_seq together with a language code. The localized getters ask
 * LanguagePack.getHitObject for an entry in langList and fall back to the base column when there
 * is no hit or the hit's field is null. saveData and getCachedData both filter on
 * LanguagePack.currentCodeForApi, so the code in effect when rows are saved decides which rows a
 * later read returns. getCopiedList clones a list under a new language code and carries each
 * restaurant's translations across to the clone.
 */
package mars.nomad.com.a7_restaurant_core.entity

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import org.litepal.crud.DataSupport
import java.io.Serializable

data class Restaurant2020(
    var restaurant_seq: Int = 0,
    var company_seq: Int = 0,
    var hotel_seq: Int = 0,
    var restaurant_category_seq: Int = 0,
    var restaurant_name: String? = "",
    var restaurant_intro: String? = "",
    var price: String? = "",
    var restaurant_genre: String? = "",
    var restaurant_contact: String? = "",
    var business_hour: String? = "",
    var restaurant_rest: String? = "",
    var restaurant_latitude: String? = "",
    var restaurant_longitude: String? = "",
    var restaurant_address: String? = "",
    var restaurant_addition: String? = "",
    var restaurant_homepage: String? = "",
    var restaurant_include: String? = "",
    var restaurant_warning: String? = "",
    var price_unit: String? = "",
    var pay_method: String? = "",
    var reg_date: String? = "",
    var mod_date: String? = "",
    var restaurant_status: Int = 0,
    var order_num: Int = 0,
    var file_path_list: String? = "",
    var file_full_path: String? = "",
    var is_mytrip: Int? = 0,
    var thumb_path_list: String? = "",
    var pdf_file_path_list: String? = "",
    var pdf_thumb_path_list: String? = "",
    var langCode: String? = "",
    var ad_id: String? = "",
) : DataSupport(), Serializable {
	/**
	 * Declared outside the constructor, so the generated copy() does not carry it: every copy
	 * starts with a fresh empty list. The overridden equals and hashCode also ignore it.
	 */
	var langList: List<RestaurantLang2020> = ArrayList()

	/**
	 * Folds each constructor field in declaration order with the multiplier 31, counting a null
	 * string as 0. It must cover the same fields as equals so that equal objects hash alike. Int
	 * overflow simply wraps, which is harmless for a hash.
	 */
	override fun hashCode(): Int {
		var result = restaurant_seq
		result = 31 * result + company_seq
		result = 31 * result + hotel_seq
		result = 31 * result + restaurant_category_seq
		result = 31 * result + (restaurant_name?.hashCode() ?: 0)
		result = 31 * result + (restaurant_intro?.hashCode() ?: 0)
		result = 31 * result + (price?.hashCode() ?: 0)
		result = 31 * result + (restaurant_genre?.hashCode() ?: 0)
		result = 31 * result + (restaurant_contact?.hashCode() ?: 0)
		result = 31 * result + (business_hour?.hashCode() ?: 0)
		result = 31 * result + (restaurant_rest?.hashCode() ?: 0)
		result = 31 * result + (restaurant_latitude?.hashCode() ?: 0)
		result = 31 * result + (restaurant_longitude?.hashCode() ?: 0)
		result = 31 * result + (restaurant_address?.hashCode() ?: 0)
		result = 31 * result + (restaurant_addition?.hashCode() ?: 0)
		result = 31 * result + (restaurant_homepage?.hashCode() ?: 0)
		result = 31 * result + (restaurant_include?.hashCode() ?: 0)
		result = 31 * result + (restaurant_warning?.hashCode() ?: 0)
		result = 31 * result + (price_unit?.hashCode() ?: 0)
		result = 31 * result + (pay_method?.hashCode() ?: 0)
		result = 31 * result + (reg_date?.hashCode() ?: 0)
		result = 31 * result + (mod_date?.hashCode() ?: 0)
		result = 31 * result + restaurant_status
		result = 31 * result + order_num
		result = 31 * result + (file_path_list?.hashCode() ?: 0)
		result = 31 * result + (file_full_path?.hashCode() ?: 0)
		result = 31 * result + (is_mytrip?.hashCode() ?: 0)
		result = 31 * result + (thumb_path_list?.hashCode() ?: 0)
		result = 31 * result + (pdf_file_path_list?.hashCode() ?: 0)
		result = 31 * result + (pdf_thumb_path_list?.hashCode() ?: 0)
		result = 31 * result + (langCode?.hashCode() ?: 0)
		result = 31 * result + (ad_id?.hashCode() ?: 0)
		return result
	}

	/**
	 * Compares field by field in the same order as hashCode. Two restaurants that differ only in
	 * langList compare equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Restaurant2020) return false
		if (restaurant_seq != other.restaurant_seq) return false
		if (company_seq != other.company_seq) return false
		if (hotel_seq != other.hotel_seq) return false
		if (restaurant_category_seq != other.restaurant_category_seq) return false
		if (restaurant_name != other.restaurant_name) return false
		if (restaurant_intro != other.restaurant_intro) return false
		if (price != other.price) return false
		if (restaurant_genre != other.restaurant_genre) return false
		if (restaurant_contact != other.restaurant_contact) return false
		if (business_hour != other.business_hour) return false
		if (restaurant_rest != other.restaurant_rest) return false
		if (restaurant_latitude != other.restaurant_latitude) return false
		if (restaurant_longitude != other.restaurant_longitude) return false
		if (restaurant_address != other.restaurant_address) return false
		if (restaurant_addition != other.restaurant_addition) return false
		if (restaurant_homepage != other.restaurant_homepage) return false
		if (restaurant_include != other.restaurant_include) return false
		if (restaurant_warning != other.restaurant_warning) return false
		if (price_unit != other.price_unit) return false
		if (pay_method != other.pay_method) return false
		if (reg_date != other.reg_date) return false
		if (mod_date != other.mod_date) return false
		if (restaurant_status != other.restaurant_status) return false
		if (order_num != other.order_num) return false
		if (file_path_list != other.file_path_list) return false
		if (file_full_path != other.file_full_path) return false
		if (is_mytrip != other.is_mytrip) return false
		if (thumb_path_list != other.thumb_path_list) return false
		if (pdf_file_path_list != other.pdf_file_path_list) return false
		if (pdf_thumb_path_list != other.pdf_thumb_path_list) return false
		if (langCode != other.langCode) return false
		if (ad_id != other.ad_id) return false
		return true
	}

	/**
	 * The matching rule lives in LanguagePack. When there is no hit, or the hit's
	 * restaurant_address is null, the base restaurant_address is returned instead.
	 */
	fun getAddress(): String? {
		val hit = LanguagePack.getHitObject(langList) as RestaurantLang2020?
		return hit?.restaurant_address ?: restaurant_address
	}

	/**
	 * Uses the same hit-then-fallback pattern as getAddress, applied to business_hour.
	 */
	fun getBusinessHour(): String? {
		val hit = LanguagePack.getHitObject(langList) as RestaurantLang2020?
		return hit?.business_hour ?: business_hour
	}

	/**
	 * Splits the comma-joined path string, and a null or empty string gives an empty list. For
	 * example, "a.jpg,b.jpg" gives ["a.jpg", "b.jpg"]. A trailing comma in "a.jpg," adds an empty
	 * second entry, because split keeps it.
	 */
	fun getFileListAsArray(): List<String> {
		val imgList = ArrayList<String>()
		try {
			if (!file_path_list.isNullOrEmpty()) {
				imgList.addAll(file_path_list!!.split(","))
			}
		} catch (e: Exception) {
		}

		return imgList
	}

	/**
	 * Returns the hit's restaurant_intro, or the base restaurant_intro when there is no hit or
	 * that field is null.
	 */
	fun getRestaurantIntro(): String? {
		val hit = LanguagePack.getHitObject(langList) as RestaurantLang2020?
		return hit?.restaurant_intro ?: restaurant_intro
	}

	/**
	 * Returns the hit's restaurant_name, or the base restaurant_name when there is no hit or that
	 * field is null.
	 */
	fun getRestaurantName(): String? {
		val hit = LanguagePack.getHitObject(langList) as RestaurantLang2020?
		return hit?.restaurant_name ?: restaurant_name
	}

	/**
	 * Updates the rows that match this restaurant_seq and the current API language code, and
	 * inserts a new row when none match. As a result, the same restaurant can be kept once per
	 * language.
	 */
	fun saveData() {
		saveOrUpdate(
			"restaurant_seq = ? and langCode = ?",
			restaurant_seq.toString(),
			LanguagePack.currentCodeForApi
		)
	}

	companion object {
		/***
		 * 식당 리스트 데이터 가져오기
		 *
		 */
		fun getCachedData(
			categorySeq: Int
		): List<Restaurant2020> {
			// Reads only rows for this category whose langCode equals the current API code. Rows
			// saved under another language are not returned.
			val list = where(
				"restaurant_category_seq = ? and langCode = ?",
				categorySeq.toString(),
				LanguagePack.currentCodeForApi
			).find(Restaurant2020::class.java)

			// Falls back to an empty list so that callers never receive null.
			return list ?: ArrayList()
		}

        /**
         * Returns copies relabeled with code. If anything throws, the error goes to
         * ErrorController and the caller gets the original items, unrelabeled, in a new mutable
         * list.
         */
        fun getCopiedList(
            original: List<Restaurant2020>,
            code: String
        ): List<Restaurant2020> {
            try {
                val copied = original.map {
                    // This is a shallow data-class copy. The string fields are shared with the
                    // original, and langList is reset to empty.
                    it.copy()
                }.toMutableList()

                copied.forEach {
                    it.langCode = code
                    // Finds the original by restaurant_seq, because copy() dropped langList. When
                    // sequences are duplicated, every copy with that sequence takes the first
                    // original's list.
                    val matching = original.firstOrNull { org ->
                        org.restaurant_seq == it.restaurant_seq
                    }
                    // Assigns the same list instance the original holds rather than a copy of it.
                    it.langList = matching?.langList ?: ArrayList()
                }

                return copied

            } catch (e: Exception) {
                ErrorController.showError(e)
                return original.toMutableList()
            }
        }
    }
}
