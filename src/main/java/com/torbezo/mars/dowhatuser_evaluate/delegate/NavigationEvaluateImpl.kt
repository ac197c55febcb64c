/*
 * Gives the navigation layer the evaluation screens. One method wraps the onFinished callback in a
 * DFragmentEvaluate. The other builds a DialogAlert confirming that a survey was sent, choosing
 * its message by the DoWhatUserConstants.isMatie flag.
 */
package com.torbezo.mars.dowhatuser_evaluate.delegate

import android.content.Context
import androidx.fragment.app.DialogFragment
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.dowhatuser_evaluate.DFragmentEvaluate
import mars.nomad.com.dowhatuser_common.dialog.DialogAlert
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants
import mars.nomad.com.dowhatuser_navigation.INavigationEvaluate
import mars.nomad.com.l4_dialog.base.BaseNsFullScreenDialog

class NavigationEvaluateImpl : INavigationEvaluate {
    override fun getEvaluateDialogFragment(onFinished: (() -> Unit)): DialogFragment {
        return DFragmentEvaluate(onFinished)
    }

    override fun getEvaluateSubmitDialog(context: Context): BaseNsFullScreenDialog {
        // Each branch asks LanguagePack for a different text key and passes a Korean default text
        // with it. The two defaults differ only in naming a hotel or a resort.
        val text = if (DoWhatUserConstants.isMatie) {
            LanguagePack.getText("myhotel_08_evaluation_02_complete_01"
                ,"설문지가 전송되었습니다.\n소중한 의견 감사드립니다.\n항상 최선을 다하는 호텔이 되도록 노력하겠습니다.")
        } else {
            LanguagePack.getText("hanwha_resort_evaluate_02"
                ,"설문지가 전송되었습니다.\n소중한 의견 감사드립니다.\n항상 최선을 다하는 리조트가 되도록 노력하겠습니다.")
        }
        return DialogAlert(context, text)
    }
}
