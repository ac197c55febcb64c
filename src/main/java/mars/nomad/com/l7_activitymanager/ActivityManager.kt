/*
 * Moves a NavController to app screens by building deep-link URIs on one shared scheme and calling
 * navigate, with NavOptions where a method accepts them. Arguments go into the URI as path
 * segments, such as a boolean or a "key=value" segment, or as encoded query parameters for the web
 * view. Every method catches any exception from parsing or navigation and hands it to
 * ErrorController, so a failed navigation does not crash the caller. goActivityWebView takes its
 * animations from the private slide-left builder.
 */
package mars.nomad.com.l7_activitymanager

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import java.net.URLEncoder
import kotlin.text.Charsets

/**
 * Stateless singleton; each method depends only on its arguments and the two private builders.
 */
object ActivityManager {
    private const val PREFIX = "dowhatuser"

    fun goActivityCheckIn(navController: NavController, checkinRequired: Boolean) {
        try {
            val uri = Uri.parse("${PREFIX}://fragmentCheckIn/$checkinRequired")
            navController.navigate(uri)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    fun goActivityCheckinRoot(navController: NavController, navOptions: NavOptions? = null, type: Int = 0) {
        try {
            val uri = Uri.parse("${PREFIX}://fragment_checkin_root/type=$type")
            navController.navigate(uri, navOptions)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    fun goActivityCheckout(navController: NavController, navOptions: NavOptions? = null) {
        try {
            val uri = Uri.parse("${PREFIX}://fragment_checkout")
            navController.navigate(uri, navOptions)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    fun goActivityDownload(navController: NavController, navOptions: NavOptions? = null) {
        try {
            val uri = Uri.parse("${PREFIX}://fragment_download")
            navController.navigate(uri, navOptions)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    fun goActivityIntro(navController: NavController, navOptions: NavOptions? = null) {
        try {
            val uri = Uri.parse("${PREFIX}://fragment_intro")
            navController.navigate(uri, navOptions)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    fun goActivityIot(navController: NavController, navOptions: NavOptions? = null) {
        try {
            val uri = Uri.parse("${PREFIX}://fragment_iot")
            navController.navigate(uri, navOptions)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * Unlike most siblings, navOptions has no default here, so callers must pass it explicitly,
     * even if only as null.
     */
    fun goActivityLogin(navController: NavController, navOptions: NavOptions?) {
        try {
            val uri = Uri.parse("${PREFIX}://fragmentLogin")
            navController.navigate(uri, navOptions)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    fun goActivityMainHome(navController: NavController, checkinRequired: Boolean, openType: Int = 0) {
        try {
            val uri = Uri.parse("${PREFIX}://fragmentHomeUser/$checkinRequired/$openType")
            navController.navigate(uri)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    fun goActivityManual(navController: NavController, navOptions: NavOptions? = null) {
        try {
            val uri = Uri.parse("${PREFIX}://fragment_manual")
            navController.navigate(uri, navOptions)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * Uses the controller's default navigation with no NavOptions argument.
     */
    fun goActivityMyPageMain(navController: NavController) {
        try {
            val uri = Uri.parse("${PREFIX}://fragmentMore")
            navController.navigate(uri)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    fun goActivityPreviewMain(navController: NavController, navOptions: NavOptions? = null) {
        try {
            val uri = Uri.parse("${PREFIX}://fragmentPreview")
            navController.navigate(uri, navOptions)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    fun goActivityPromotionMain(navController: NavController) {
        try {
            val uri = Uri.parse("${PREFIX}://fragmentPromotion")
            navController.navigate(uri)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    fun goActivityRestaurant(navController: NavController, navOptions: NavOptions? = null) {
        try {
            val uri = Uri.parse("${PREFIX}://fragment_restaurant")
            navController.navigate(uri, navOptions)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    fun goActivityRoomService(navController: NavController, navOptions: NavOptions? = null) {
        try {
            val uri = Uri.parse("${PREFIX}://fragmentRoomService")
            navController.navigate(uri, navOptions)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    fun goActivitySmartOrder(navController: NavController, navOptions: NavOptions? = null) {
        try {
            val uri = Uri.parse("${PREFIX}://fragment_smart_order")
            navController.navigate(uri, navOptions)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    fun goActivityTour(navController: NavController, navOptions: NavOptions? = null) {
        try {
            val uri = Uri.parse("${PREFIX}://fragment_tour")
            navController.navigate(uri, navOptions)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    fun goActivityUserAlarm(navController: NavController) {
        try {
            val uri = Uri.parse("${PREFIX}://fragmentUserAlarm")
            navController.navigate(uri)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    fun goActivityVehicle(navController: NavController, navOptions: NavOptions? = null) {
        try {
            val uri = Uri.parse("${PREFIX}://fragment_vehicle")
            navController.navigate(uri, navOptions)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    fun goActivityWaitKeyShare(navController: NavController, navOptions: NavOptions? = null, name: String) {
        try {
            val uri = Uri.parse("${PREFIX}://fragment_key_share/name=$name")
            navController.navigate(uri, navOptions)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    fun goActivityWeb(navController: NavController, navOptions: NavOptions? = null) {
        try {
            val uri = Uri.parse("${PREFIX}://fragment_web")
            navController.navigate(uri, navOptions)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    fun goActivityWebView(fragment: Fragment, title: String, url: String) {
        try {
            // The builder is shared across calls, and build() below creates a fresh NavOptions for
            // each navigation.
            val baseNavOptions = slideLeftNavOptionsBuilder

            fragment.findNavController().navigate(
                    Uri.parse("${PREFIX}://fragment_web_view?title=${Uri.encode(title)}&url=${URLEncoder.encode(url, Charsets.UTF_8.name())}"),
                    baseNavOptions.build())
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    fun goActivityWindam(navController: NavController, navOptions: NavOptions? = null) {
        try {
            val uri = Uri.parse("${PREFIX}://fragment_windam")
            navController.navigate(uri, navOptions)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    //Navigation Controller Settings
    private val slideLeftNavOptionsBuilder = NavOptions.Builder().setEnterAnim(R.anim.slide_from_left)
            .setEnterAnim(R.anim.stay)
            .setExitAnim(R.anim.stay)
            .setPopEnterAnim(R.anim.stay)
            .setPopExitAnim(R.anim.slide_out_left)

    /**
     * Enters with a slide up and pops with a slide down, while the screen underneath stays in
     * place in both directions.
     */
    private val slideTopNavOptionBuilder = NavOptions.Builder().setEnterAnim(R.anim.slide_up)
            .setExitAnim(R.anim.stay)
            .setPopEnterAnim(R.anim.stay)
            .setPopExitAnim(R.anim.slide_down)

}
