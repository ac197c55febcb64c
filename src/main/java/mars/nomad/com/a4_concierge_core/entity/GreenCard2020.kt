/*
 * Holds one green card record, stored through LitePal's DataSupport, passed around as Serializable
 * and fed to a list differ. The differ identifies a card by greencard_seq alone, while equals and
 * hashCode compare every field. So a diff can match two cards by key and still see them as
 * changed.
 */
package mars.nomad.com.a4_concierge_core.entity

import com.torbezo.mars.nsdefaultprojectsettings.diff.NsListDiffer
import java.io.Serializable
import org.litepal.crud.DataSupport

//#################################################
/**
 * 그린카드 정보 엔티티
 */
data class GreenCard2020(
    var greencard_seq:Int,
    var company_seq:Int,
    var hotel_seq:Int,
    var greencard_title:String?,
    var greencard_setup:String,
    var greencard_icon:String?,
    var greencard_status:Int,
    var reg_date:String?,
    var mod_date:String?,
    var order_num:Int,
    var isSelected:Boolean = false,
    var icon_full_path:String? = ""
) : DataSupport(),Serializable,NsListDiffer {

    /**
     * True only when greencard_setup is exactly "YES", case-sensitive; it reads the stored setting
     * and ignores the isSelected flag.
     */
    fun isSelect():Boolean {
        return greencard_setup.equals("YES")
    }

    override fun getNsObjectDiffKey(): Int {
        return this.greencard_seq
    }

    /**
     * Folds each field in with multiplier 31, using 0 for null strings and 1 or 0 for isSelected,
     * matching what equals checks. Since the fields are var, changing one after putting a card in
     * a hash set or map makes it unfindable there.
     */
    override fun hashCode(): Int {
        var result = greencard_seq.hashCode()
        result = result * 31 + company_seq.hashCode()
        result = result * 31 + hotel_seq.hashCode()
        result = result * 31 + (greencard_title?.hashCode() ?: 0)
        result = result * 31 + (greencard_setup.hashCode())
        result = result * 31 + (greencard_icon?.hashCode() ?: 0)
        result = result * 31 + greencard_status.hashCode()
        result = result * 31 + (reg_date?.hashCode() ?: 0)
        result = result * 31 + (mod_date?.hashCode() ?: 0)
        result = result * 31 + order_num.hashCode()
        result = result * 31 + (if (isSelected) 1 else 0)
        result = result * 31 + (icon_full_path?.hashCode() ?: 0)

        return result
    }

    /**
     * Cards that differ only in isSelected or icon_full_path are unequal even though they share a
     * diff key.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GreenCard2020) return false

        if (this.greencard_seq != other.greencard_seq) return false
        if (this.company_seq != other.company_seq) return false
        if (this.hotel_seq != other.hotel_seq) return false
        if (this.greencard_title != other.greencard_title) return false
        if (this.greencard_setup != other.greencard_setup) return false
        if (this.greencard_icon != other.greencard_icon) return false
        if (this.greencard_status != other.greencard_status) return false
        if (this.reg_date != other.reg_date) return false
        if (this.mod_date != other.mod_date) return false
        if (this.order_num != other.order_num) return false
        if (this.isSelected != other.isSelected) return false
        if (this.icon_full_path != other.icon_full_path) return false

        return true
    }
}
