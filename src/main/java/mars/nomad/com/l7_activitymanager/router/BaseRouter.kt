/*
 * Contract for navigating from an Activity, with an optional target Fragment.
 */
package mars.nomad.com.l7_activitymanager.router

import android.app.Activity
import androidx.fragment.app.Fragment

interface BaseRouter {
    fun navigate(activity : Activity, targetFrag : Fragment?)
}
