/*
 * Holds one traffic item row with its per-language names. It is stored through LitePal's
 * DataSupport and is Serializable so it can be passed whole. Its hash is built from every
 * constructor property.
 */
package mars.nomad.com.a8_vehicle_core.entity

import org.litepal.crud.DataSupport
import java.io.Serializable

/**
 * 교통수단 에 대한 거래처 데이터
 */
data class TrafficItem2020(
        var traffic_item_seq: Int
        ,var company_seq: Int
        ,var hotel_seq: Int
        ,var traffic_seq: Int
        ,var item_name: String?
        ,var item_icon: String?
        ,var reg_date: String?
        ,var mod_date: String?
        ,var item_status: Int
        ,var order_num: Int
        ,var orderCount: Int = 0
        ,var langList: ArrayList<TrafficItemLang2020> = ArrayList()
) : DataSupport(), Serializable {

    /**
     * Folds each constructor property into the hash by multiplying the running value by 31 and
     * adding the next one, with null strings adding 0. Because every field is var, changing one
     * after the item is put in a hash set or map changes its hash and strands the entry.
     */
    override fun hashCode(): Int {
        var result = traffic_item_seq.hashCode()
        result = 31 * result + company_seq
        result = 31 * result + hotel_seq
        result = 31 * result + traffic_seq
        result = 31 * result + (item_name?.hashCode() ?: 0)
        result = 31 * result + (item_icon?.hashCode() ?: 0)
        result = 31 * result + (reg_date?.hashCode() ?: 0)
        result = 31 * result + (mod_date?.hashCode() ?: 0)
        result = 31 * result + item_status
        result = 31 * result + order_num
        result = 31 * result + orderCount
        // The list hash comes from each TrafficItemLang2020 element's data-class hash, so adding
        // or editing a language entry also changes the result.
        result = 31 * result + langList.hashCode()
        return result
    }
}
