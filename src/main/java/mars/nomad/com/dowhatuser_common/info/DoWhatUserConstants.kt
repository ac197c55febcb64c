/*
 * Maps location codes to fixed sequence numbers, tells which hotel group the cached user's hotel
 * sequence (or a given one) belongs to, and builds web URLs from the server address. The is*
 * properties read the cached user's hotelSeq each time they are accessed, while the functions with
 * the same names test a string passed in. The type property chains the property checks into one
 * label. UserApi and CachedUserInfo come from Koin, so both must be registered before these
 * members are used.
 */
package mars.nomad.com.dowhatuser_common.info

import com.torbezo.al4_languagepack.value.LanguagePack
import mars.nomad.com.dowhatuser_common.http.UserApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object DoWhatUserConstants: KoinComponent {

    /**
     * These custom getters resolve from Koin on every access, not once, so each read returns
     * whatever instance Koin gives at that moment.
     */
    private val mApi: UserApi get() = get()
    private val myInfo: CachedUserInfo get() = get()

    const val CONTENT_TYPE_GREEN_CARD = "GREENCARD"

    /**
     * Any code not listed falls through to 112, and "1001" and "1002" give the same result.
     */
    fun getCompanySeq(locCode: String): Int {
        return when (locCode) {
            "1001" -> 125
            "1002" -> 125
            "1601" -> 133
            "0801" -> 127
            "2601" -> 108
            "0101" -> 109
            else -> 112
        }
    }
    /**
     * This uses the same code set as getCompanySeq, and unlisted codes give 1014.
     */
    fun getHotelSeq(locCode: String): Int {
        return when (locCode) {
            "1001" -> 1025
            "1002" -> 1025
            "1601" -> 1033
            "0801" -> 1027
            "2601" -> 1010
            "0101" -> 1011
            else -> 1014
        }
    }

    /**
     * Each of these sets also holds "2", so a hotelSeq of "2" makes this check and several sibling
     * checks true at the same time.
     */
    val isGujae: Boolean
        get() = setOf("1029", 2.toString()).contains(myInfo.hotelSeq)
    val isJeju: Boolean
        get() = setOf("1036", 2.toString()).contains(myInfo.hotelSeq)
    val isOws: Boolean
        get() = setOf("1014", 2.toString()).contains(myInfo.hotelSeq)
    val isMatie: Boolean
        get() = false
    val isMatie2: Boolean
        get() = setOf("1010").contains(myInfo.hotelSeq)
    val isHanwhaHeundae: Boolean
        get() = setOf("1027", 2.toString(), ).contains(myInfo.hotelSeq)
    val isHanwharesorts: Boolean
        get() = true
    val isHanwhaGyeongju: Boolean
        get() = false
    val isYeosu: Boolean
        get() = setOf("1037", 2.toString()).contains(myInfo.hotelSeq)

    val type: String
        get() {
            // The first match wins: with hotelSeq "2", isOws is already true, so the result is
            // "OPERA". A seq found in no set yields "SORANO".
            return if (isOws) "OPERA" else if (isHanwhaHeundae) "HEUNDEA" else if (isJeju) "JEJU" else if (isYeosu) "YEOSU" else if (isMatie2) "MATIE" else if (isGujae) "GUJAE" else "SORANO"
        }

    /**
     * This is built once, when the object is first touched, so UserApi must already resolve then,
     * and later server changes are not reflected.
     */
    val WEB_URL_DOOR_LOCK_KEY_SHARE: String = mApi.serverInfo.was + "/m/para_resort"

    fun isGujae(hotelSeq: String): Boolean {
        return setOf("1029", 2.toString()).contains(hotelSeq)
    }

    fun useElevator(hotelSeq: String, checkLeciel: Boolean): Boolean {
        // For example, "1037" gives true whatever checkLeciel is, while "1029" gives true only
        // when checkLeciel is true.
        return isYeosu(hotelSeq) || (isGujae(hotelSeq) && checkLeciel)
    }

    fun isSanjeong(hotelSeq: String): Boolean {
        return setOf("1038", 2.toString()).contains(hotelSeq)
    }

    fun isJeju(hotelSeq: String): Boolean {
        return setOf("1036", 2.toString()).contains(hotelSeq)
    }

    fun isYeosu(hotelSeq: String): Boolean {
        return setOf("1037", 2.toString()).contains(hotelSeq)
    }

    /**
     * Each term URL is rebuilt on every call, so it carries the language code current at that
     * moment.
     */
    fun webUrlTermUse(): String { return "${mApi.serverInfo.was}/m/terms_use?langType=${LanguagePack.currentCodeForApi}" }
    fun webUrlTermPrivate(): String { return "${mApi.serverInfo.was}/m/terms_private?langType=${LanguagePack.currentCodeForApi}" }
    fun webUrlTermTeen(): String { return "${mApi.serverInfo.was}/m/terms_teens?langType=${LanguagePack.currentCodeForApi}" }
    fun webUrlTermLocation(): String { return "${mApi.serverInfo.was}/m/terms_location?langType=${LanguagePack.currentCodeForApi}" }
    fun webUrlTermMarketPrivacy(): String { return "${mApi.serverInfo.was}/m/terms_market?langType=${LanguagePack.currentCodeForApi}" }
    fun webUrlTermCheckOut(): String { return "${mApi.serverInfo.was}/m/terms_use?langType=${LanguagePack.currentCodeForApi}" }
    fun webUrlTermMarket(): String { return "${mApi.serverInfo.was}/m/terms_market?langType=${LanguagePack.currentCodeForApi}" }

    val CONTRACT_US_NUMBER :String = "0212345678"

    val RESORT_VERSION = "2.2.6"
    val MATIE_VERSION = "2.2.7"
}
