/*
 * Keeps company records as a LitePal table through DataSupport, with a companion wipe that deletes
 * every stored row at once.
 */
package mars.nomad.com.dowhatuser_common.db

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import java.io.Serializable
import org.litepal.crud.DataSupport

/**
 * Every field has a default, so the class can be built with no arguments; string fields are
 * nullable and start empty, the Int fields start at 0.
 */
data class CompanyData2020 (
    var company_address : String? = "",
    var company_logo : String? = "",
    var company_name : String? = "",
    var company_seq : Int = 0,
    var company_status : Int = 0,
    var director_email : String? = "",
    var director_mobile : String? = "",
    var director_name : String? = "",
    var director_tel : String? = "",
    var in_charge_email : String? = "",
    var in_charge_mobile : String? = "",
    var in_charge_name : String? = "",
    var in_charge_tel : String? = "",
    var logo_full_path : String? = "",
    var mod_date : String? = "",
    var post_code : String? = "",
    var reg_date : String? = ""
) : DataSupport(), Serializable{
    companion object {
        /**
         * Any exception from the delete goes to ErrorController.showError instead of propagating,
         * so callers never see it thrown.
         */
        fun wipe() = try{
            DataSupport.deleteAll(CompanyData2020::class.java)
        }catch (e:Exception){
            ErrorController.showError(e)
        }
    }
}
