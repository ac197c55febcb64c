/*
 * Caches deep-link values as a LitePal row in which all five string columns carry LitePal's AES
 * @Encrypt annotation and ignore does not; loadData reads the first stored row.
 */
package mars.nomad.com.dowhatuser_common.db

import java.io.Serializable
import org.litepal.annotation.Encrypt
import org.litepal.crud.DataSupport

data class DeepLinkCache(
        @Encrypt(algorithm = "AES") var name: String? = "",
        @Encrypt(algorithm = "AES") var resvcode: String? = "",
        @Encrypt(algorithm = "AES") var authcode: String? = "",
        @Encrypt(algorithm = "AES") var companySeq: String? = "",
        @Encrypt(algorithm = "AES") var hotelSeq: String? = "",
        var ignore: Int? = 0
): DataSupport(), Serializable {
    companion object {
        fun loadData(): DeepLinkCache? {
            // Returns null when the table holds no row.
            return DataSupport.findFirst(DeepLinkCache::class.java)
        }
    }
}
