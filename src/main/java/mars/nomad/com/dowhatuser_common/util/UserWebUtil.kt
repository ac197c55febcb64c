/*
 * Builds the localized titles and server URLs for the term pages and opens each page, or a fixed
 * review page, in a DFragmentWebView dialog through the caller's FragmentManager. Every show
 * method catches any exception from creating or showing the dialog and reports it through
 * ErrorController.showError instead of rethrowing.
 */
package mars.nomad.com.dowhatuser_common.util

import androidx.fragment.app.FragmentManager

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.c1_http.ServerInfo
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import mars.nomad.com.dowhatuser_common.dialog.DFragmentWebView

object UserWebUtil {

    /**
     * These titles and URLs are evaluated once, when the object is first accessed, so they keep
     * the language and server base of that moment; the show methods below instead fetch their
     * titles again on each call.
     */
    val WEB_URL_TERM_PRIVATE_TITLE = LanguagePack.getText("myhotel_00_start_02_term_10", "개인정보 수집 및 이용 동의")
    val WEB_URL_TERM_USE_TITLE = LanguagePack.getText("myhotel_00_start_02_term_09", "서비스 이용약관")
    val WEB_URL_TERM_LOCATION_TITLE = LanguagePack.getText("myhotel_00_start_02_term_16", "위치정보 사용동의")
    val WEB_URL_TERM_TEEN_TITLE =  LanguagePack.getText("myhotel_00_start_02_term_14", "청소년 보호 정책 항목")
    /**
     * Each URL is the base from ServerInfo.was() plus a page path, with the current API language
     * code as the langType query value.
     */
    val WEB_URL_TERM_USE = ServerInfo.was() + "/m/terms_use?langType=${LanguagePack.currentCodeForApi}"
    val WEB_URL_TERM_PRIVATE = ServerInfo.was() +"/m/terms_private?langType=${LanguagePack.currentCodeForApi}"
    val WEB_URL_TERM_MARKET = ServerInfo.was() +"/m/terms_market?langType=${LanguagePack.currentCodeForApi}"
    val WEB_URL_TERM_ALARM = ServerInfo.was() +"/m/terms_alarm?langType=${LanguagePack.currentCodeForApi}"
    val WEB_URL_TERM_LOCATION = ServerInfo.was() +"/m/terms_location?langType=${LanguagePack.currentCodeForApi}"
    val WEB_URL_TERM_TEENAGER = ServerInfo.was() +"/m/terms_teens?langType=${LanguagePack.currentCodeForApi}"

    const val WEB_URL_BLOG_REVIEW = "https://blog.example/review"

    /**
     * Opens the dialog titled with the check-in text but loads WEB_URL_TERM_USE, the same page
     * that showTermUse opens.
     */
    fun showTermCheckInApply(fragmentManager: FragmentManager) {
        try {
            // The null tag shows the dialog without a tag, so FragmentManager cannot find it later
            // by tag.
            DFragmentWebView(LanguagePack.getText("paraspara_member_card_03", "체크인 신청"), WEB_URL_TERM_USE) .show(fragmentManager, null)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    fun showTermPrivate(fragmentManager: FragmentManager) {
        try {
            DFragmentWebView(LanguagePack.getText("myhotel_00_start_02_term_10", "개인정보 수집 및 이용 동의"), WEB_URL_TERM_PRIVATE) .show(fragmentManager, null)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    fun showTermUse(fragmentManager: FragmentManager) {
        try {
            DFragmentWebView(LanguagePack.getText("myhotel_00_start_02_term_09", "서비스 이용약관"), WEB_URL_TERM_USE) .show(fragmentManager, null)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    fun showTermLocation(fragmentManager: FragmentManager) {
        try {
            DFragmentWebView(LanguagePack.getText("myhotel_00_start_02_term_16", "위치정보 사용동의"), WEB_URL_TERM_LOCATION) .show(fragmentManager, null)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    fun showTermTeenager(fragmentManager: FragmentManager) {
        try {
            DFragmentWebView(LanguagePack.getText("myhotel_00_start_02_term_14", "청소년 보호 정책 항목"), WEB_URL_TERM_TEENAGER) .show(fragmentManager, null)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * The title is null, so unlike the term dialogs no localized heading is passed, and the URL is
     * the fixed constant rather than one built from the server base and language.
     */
    fun showBlogReview(fragmentManager: FragmentManager) {
        try {
            DFragmentWebView(null, WEB_URL_BLOG_REVIEW) .show(fragmentManager, null)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

}
