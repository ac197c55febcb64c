/*
 * Holds one manual entry of a category, and validUrl adds an http scheme to a bare url before it
 * is used. equals compares all ten properties.
 */
package mars.nomad.com.a3_manual_core.entity

import java.io.Serializable

/**
 * 매뉴얼 상세
 */
data class ManualDetail2020(
    var company_seq: Int? = null,
    var file_full_path: String? = null,
    var hotel_seq: Int? = null,
    var manual: String? = null,
    var manual_name: String? = null,
    var manual_path: String? = null,
    var manual_seq: Int? =null,
    var order_num: String? = null,
    var target_type: String? = null,
    var url: String? = null,
) : Serializable {

    val validUrl: String?
        get() {
            if (this.url?.startsWith("http") == false) {
                this.url = "http://${this.url}"
            }

            return this.url
        }

    /**
     * Because validUrl can rewrite url, an entry may stop being equal to a copy once the property
     * has been read.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ManualDetail2020) return false

        if (company_seq != other.company_seq) return false
        if (file_full_path != other.file_full_path) return false
        if (hotel_seq != other.hotel_seq) return false
        if (manual != other.manual) return false
        if (manual_name != other.manual_name) return false
        if (manual_path != other.manual_path) return false
        if (manual_seq != other.manual_seq) return false
        if (order_num != other.order_num) return false
        if (target_type != other.target_type) return false
        if (url != other.url) return false

        return true
    }
}
