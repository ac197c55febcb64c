/*
 * Persists a company, hotel and auth-code record through LitePal and can also be serialized.
 */
package mars.nomad.com.dowhatuser_common.entity

import org.litepal.crud.DataSupport
import java.io.Serializable

data class KeyShareData(
    val companySeq: String,
    val hotelSeq: String,
    val authCode: String,
    val memo: String
) : DataSupport(), Serializable {
    companion object {
        /**
         * Reads the first stored row, or null when none exists.
         */
        fun loadData(): KeyShareData? = DataSupport.findFirst(KeyShareData::class.java)
    }

}
