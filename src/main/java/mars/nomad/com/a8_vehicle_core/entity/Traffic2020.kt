/*
 * Holds one traffic record as a mutable data class that extends LitePal's DataSupport and
 * implements Serializable. Every constructor parameter has a default, so Kotlin also emits a
 * no-argument constructor. equals and hashCode are written out by hand and replace the data-class
 * versions. Both cover the same 24 constructor fields, and nothing inherited from DataSupport.
 * TrafficDiff relies on equals to detect changed rows and on traffic_seq alone to match rows.
 */
package mars.nomad.com.a8_vehicle_core.entity

import com.torbezo.mars.a13_checkout_core.entity.HashCombiner
import org.litepal.crud.DataSupport
import java.io.Serializable

/**
 * The String fields are nullable but default to a non-null value. Both methods below therefore
 * treat null as a normal value, not an error.
 */
data class Traffic2020(
        var traffic_seq: Int = 0,
        var company_seq: Int = 0,
        var hotel_seq: Int = 0,
        var traffic_name: String? = "",
        var traffic_contents: String? = "",
        var traffic_icon: String? = "",
        var in_charge_department: Int = 0,
        var price: Int = 0,
        var perPrice: String? = "",
        var waiting_period: String? = "",
        var delay_period: String? = "",
        var complete_period: String? = "",
        var price_unit: String? = "",
        var order_start: String? = "",
        var order_end: String? = "",
        var reg_date: String? = "",
        var mod_date: String? = "",
        var traffic_status: Int = 0,
        var order_num: Int = 0,
        var file_path_list: String? = "",
        var icon_full_path: String? = "",
        var file_full_path: String? = "",
        var thumb_full_path: String? = "",
        var langCode: String?=""
) : DataSupport(), Serializable {
    /**
     * Folds the fields into one Int in declaration order. Each String step adds the field's hash
     * to the running seed and then multiplies by 31. The Int steps go through
     * HashCombiner.combineHash with the same factor. Int overflow wraps silently, which is
     * harmless for a hash. A new field must be added here and in equals, or equal objects could
     * hash differently.
     */
    override fun hashCode(): Int {
        // An Int's hashCode is its own value, so traffic_seq = 5 starts the seed at 155.
        var startSeed = traffic_seq.hashCode() * 31
        startSeed = HashCombiner.combineHash(company_seq, startSeed, 31)
        startSeed = HashCombiner.combineHash(hotel_seq, startSeed, 31)
        // A null String contributes 0 instead of throwing. The multiplication still happens, so
        // field position keeps affecting the result.
        startSeed = (startSeed + (traffic_name?.hashCode() ?: 0)) * 31
        startSeed = (startSeed + (traffic_contents?.hashCode() ?: 0)) * 31
        startSeed = (startSeed + (traffic_icon?.hashCode() ?: 0)) * 31
        startSeed = HashCombiner.combineHash(in_charge_department, startSeed, 31)
        startSeed = HashCombiner.combineHash(price, startSeed, 31)
        startSeed = (startSeed + (perPrice?.hashCode() ?: 0)) * 31
        startSeed = (startSeed + (waiting_period?.hashCode() ?: 0)) * 31
        startSeed = (startSeed + (delay_period?.hashCode() ?: 0)) * 31
        startSeed = (startSeed + (complete_period?.hashCode() ?: 0)) * 31
        startSeed = (startSeed + (price_unit?.hashCode() ?: 0)) * 31
        startSeed = (startSeed + (order_start?.hashCode() ?: 0)) * 31
        startSeed = (startSeed + (order_end?.hashCode() ?: 0)) * 31
        startSeed = (startSeed + (reg_date?.hashCode() ?: 0)) * 31
        startSeed = (startSeed + (mod_date?.hashCode() ?: 0)) * 31
        startSeed = HashCombiner.combineHash(traffic_status, startSeed, 31)
        startSeed = HashCombiner.combineHash(order_num, startSeed, 31)
        startSeed = (startSeed + (file_path_list?.hashCode() ?: 0)) * 31
        startSeed = (startSeed + (icon_full_path?.hashCode() ?: 0)) * 31
        startSeed = (startSeed + (file_full_path?.hashCode() ?: 0)) * 31
        startSeed = (startSeed + (thumb_full_path?.hashCode() ?: 0)) * 31
        // The last field is added without the trailing multiply, ending the fold.
        return startSeed + (langCode?.hashCode() ?: 0)
    }

    /**
     * Compares the same fields that hashCode uses, returning false at the first mismatch. This
     * keeps equal objects hashing alike, as HashMap and DiffUtil-based lists expect.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Traffic2020) return false

        if (traffic_seq != other.traffic_seq) return false
        if (company_seq != other.company_seq) return false
        if (hotel_seq != other.hotel_seq) return false
        // Kotlin's != on String? is null-safe: two nulls are equal, and a null never equals a
        // non-null.
        if (traffic_name != other.traffic_name) return false
        if (traffic_contents != other.traffic_contents) return false
        if (traffic_icon != other.traffic_icon) return false
        if (in_charge_department != other.in_charge_department) return false
        if (price != other.price) return false
        if (perPrice != other.perPrice) return false
        if (waiting_period != other.waiting_period) return false
        if (delay_period != other.delay_period) return false
        if (complete_period != other.complete_period) return false
        if (price_unit != other.price_unit) return false
        if (order_start != other.order_start) return false
        if (order_end != other.order_end) return false
        if (reg_date != other.reg_date) return false
        if (mod_date != other.mod_date) return false
        if (traffic_status != other.traffic_status) return false
        if (order_num != other.order_num) return false
        if (file_path_list != other.file_path_list) return false
        if (icon_full_path != other.icon_full_path) return false
        if (file_full_path != other.file_full_path) return false
        if (thumb_full_path != other.thumb_full_path) return false
        if (langCode != other.langCode) return false

        return true
    }
}
