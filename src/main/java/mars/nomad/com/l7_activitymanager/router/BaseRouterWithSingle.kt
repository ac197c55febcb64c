/*
 * Navigation contract passing one extra value of generic type T.
 */
package mars.nomad.com.l7_activitymanager.router

import android.app.Activity
import androidx.fragment.app.Fragment

interface BaseRouterWithSingle<T> {
    fun navigate(activity : Activity, targetFrag : Fragment?, value : T)
}
