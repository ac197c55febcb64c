package com.torbezo.mars.nsdefaultprojectsettings.util

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

object SizeUtil {

    fun getDpToPixel(context: Context?, dp: Int): Int {
        var ret = 0f
        try {
            //  Without a context the metrics are null; the failure is logged and 0 is returned
            val px = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(),
                context?.resources?.displayMetrics
            )
            ret = px
        } catch (ex: Exception) {
            ErrorController.showError(ex)
        }
        return ret.toInt()
    }

    fun getHeightForWrapContent(activity: Activity, view: View): Int {
        var ret = 0
        try {
            val displayMetrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            val mlp: ViewGroup.MarginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            val width: Int = displayMetrics.widthPixels - mlp.rightMargin - mlp.leftMargin
            val height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), height)

            ret = view.measuredHeight
            ErrorController.showMessage("""[getHeightForWrapContent] : $ret""")
        } catch (ex: Exception) {
            ErrorController.showError(ex)
        }

        return ret
    }

}
