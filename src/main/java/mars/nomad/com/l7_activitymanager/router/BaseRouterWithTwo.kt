/*
 * Navigation contract passing two extra values, typed separately by T and J.
 */
package mars.nomad.com.l7_activitymanager.router

import android.app.Activity
import androidx.fragment.app.Fragment

interface BaseRouterWithTwo<T, J> {
    fun navigate(activity : Activity, targetFrag : Fragment?, value : T, value1: J)
}
