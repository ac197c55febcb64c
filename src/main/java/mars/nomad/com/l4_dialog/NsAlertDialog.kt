/*
 * Shows the app's alert, confirm, three-button and text-input dialogs from one stateless object,
 * either through the custom DialogAlert and DialogAlertChoice classes or through the AndroidX
 * AlertDialog.Builder. Each method wraps building and showing in a try block and sends any
 * exception to ErrorController.showError, so a failure never reaches the caller. Most methods that
 * take a nullable Context return silently when it is null. Callbacks take a Unit argument, so
 * callers pass lambdas of the form { _ -> ... }.
 */
package mars.nomad.com.l4_dialog

import android.content.Context
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.nsdefaultprojectsettings.crypto.Nks
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import mars.nomad.com.dowhatuser_common.dialog.DialogAlert
import mars.nomad.com.dowhatuser_common.dialog.DialogAlertChoice

object NsAlertDialog {
    /**
     * The dismiss listener also runs clickListener, so it fires on every dismissal and not only on
     * a button press. The listener's exceptions are caught and reported rather than thrown.
     */
    fun showSimpleAlertDialog(context: Context, message: String, clickListener: (Unit) -> Unit) {
        try{
            val dialog = DialogAlert(context,message,null,{clickListener.invoke(Unit)})
            dialog.setOnDismissListener {
                try{
                    clickListener.invoke(Unit)
                }catch (e: Exception){
                    ErrorController.showError(e)
                }
            }
            dialog.show()
        }catch (e: Exception){
            ErrorController.showError(e)
        }
    }

    /**
     * Unlike the three-argument overload, this one runs backButton on every dismissal.
     * clickListener is only handed to the DialogAlert constructor.
     */
    fun showSimpleAlertDialog(context: Context, message: String, clickListener: (Unit) -> Unit, backButton: (Unit) -> Unit) {
       try{
           val dialog = DialogAlert(context,message,null,{clickListener.invoke(Unit)})
           dialog.setOnDismissListener {
               try{
                   backButton.invoke(Unit)
               }catch (e: Exception){
                   ErrorController.showError(e)
               }
           }
           dialog.show()
       }catch (e: Exception){
           ErrorController.showError(e)
       }
    }

    /**
     * The default button labels are looked up through LanguagePack each time a caller leaves them
     * out. The cancel callback slot gets null, so this overload has no cancel action.
     */
    fun showTwoChoiceDialog(
            context: Context?,
            message: String,
            confirmTxt: String = LanguagePack.getText("common_ok_01"),
            cancelTxt: String = LanguagePack.getText("common_no_01"),
            confirmClickListener: (Unit) -> Unit
    ) {
        try{
            if (context == null)
                return
            // The lambda forwards into confirmClickListener. It is invoked later, outside this try
            // block, so its exceptions are not caught here.
            val dialog = DialogAlertChoice(context,message,{confirmClickListener.invoke(Unit)},null,confirmTxt,cancelTxt)
            dialog.show()
        }catch (e: Exception){
            ErrorController.showError(e)
        }
    }

    fun showTwoChoiceDialog(
            context: Context?,
            message: String,
            confirmTxt: String,
            cancelTxt: String,
            confirmClickListener: (Unit) -> Unit,
            cancelClickListener: (Unit) -> Unit
    ) {
        try{
            if (context == null)
                return
            val dialog = DialogAlertChoice(context,message,{confirmClickListener.invoke(Unit)},
                    {cancelClickListener.invoke(Unit)},confirmTxt,cancelTxt)
            dialog.show()
        }catch (e: Exception){
            ErrorController.showError(e)
        }
    }

    /**
     * The dialog cannot be cancelled, so it stays open until a button is pressed. Pressing a
     * button ends it, which makes onInput or onCancel run once.
     */
    fun showInputDialog(
            activity: Context,
            title: String,
            subTitle: String,
            onInput: (String) -> Unit,
            onCancel: (Unit) -> Unit
    ) {
        try {
            val dialogLayout =
                    View.inflate(activity, R.layout.dialog_common_input, null) as LinearLayout

            // The !! throws if the inflated layout lacks the expected view ids. The outer catch
            // reports that, and no dialog is shown.
            dialogLayout.findViewById<TextView>(R.id.textViewSubTitle)!!.text = subTitle
            val edText = dialogLayout.findViewById<EditText>(R.id.edTxtImportCertPasswd)!!
            // The length filter caps typed text at 30 characters, so onInput never receives a
            // longer string from typing.
            edText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(30))
            AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setView(dialogLayout)
                    .setCancelable(false)
                    .setPositiveButton(Nks.decrypt("rlyBe7gYLsjeDWHnIhZUHA==")) { _, _ ->
                        try {
                            val input = edText.text.toString()
                            onInput.invoke(input)
                        } catch (e: Exception) {
                            ErrorController.showError(e)
                        }
                    }
                    .setNegativeButton(Nks.decrypt("dOjfA9RHJ4NxSoNFdSXYSQ==")) { _, _ ->
                        try {
                            onCancel.invoke(Unit)
                        } catch (e: Exception) {
                            ErrorController.showError(e)
                        }
                    }
                    .show()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * The cancel button only dismisses and invokes no callback. Because the dialog is not
     * cancelable, back presses and outside touches do not close it. The confirm and neutral
     * lambdas run after this try block has exited, so their exceptions are not reported through
     * ErrorController.
     */
    fun showThreeChoiceDialog(
            context: Context?,
            message: String,
            confirmTxt: String,
            neutralTxt: String,
            cancelTxt: String,
            confirmClickListener: (Unit) -> Unit,
            neutralClickListener: (Unit) -> Unit
    ) {
        try {
            if (context == null)
                return
            AlertDialog.Builder(context)
                    .setMessage(message)
                    .setPositiveButton(confirmTxt) { _, _ ->
                        confirmClickListener.invoke(Unit)
                    }
                    .setNegativeButton(cancelTxt) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setNeutralButton(neutralTxt) { _, _ ->
                        neutralClickListener.invoke(Unit)
                    }
                    .setCancelable(false)
                    .show()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * A null negative listener still closes the dialog through the default AlertDialog behaviour.
     * The dialog stays cancelable, so the back key also closes it without calling
     * confirmClickListener.
     */
    fun showTwoChoiceBasicDialog(
            context: Context?,
            message: String,
            confirmTxt: String,
            cancelTxt: String,
            confirmClickListener: (Unit) -> Unit
    ) {
        try {
            if (context == null)
                return
            AlertDialog.Builder(context).setMessage(message)
                    .setPositiveButton(confirmTxt) { _, _ ->
                        confirmClickListener.invoke(Unit)
                    }
                    .setNegativeButton(cancelTxt, null)
                    .show()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * The title goes in the message position of DialogAlertChoice, with message passed as the
     * extra last argument. The cancel label is an empty string and the cancel handler is null.
     * confirmClickListener defaults to a no-op.
     */
    fun showTwoChoiceDialogNoCancel(
            context: Context?,
            title: String,
            message: String,
            confirmTxt: String = LanguagePack.getText("common_ok_01"),
            confirmClickListener: (Unit) -> Unit = {}
    ) {
        try {
            if (context == null)
                return
            val dialog = DialogAlertChoice(context,title,{confirmClickListener.invoke(Unit)},null,
                    confirmTxt,"",message)
            dialog.show()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    fun showTwoChoiceDialogWithTitle(
            context: Context?,
            title: String,
            message: String,
            confirmTxt: String,
            cancelTxt: String,
            confirmClickListener: (Unit) -> Unit,
            cancelClickListener: (Unit) -> Unit
    ) {
        try {
            if (context == null)
                return
            AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(confirmTxt) { dialog, _ ->
                        dialog.dismiss()
                        confirmClickListener.invoke(Unit)
                    }
                    .setNegativeButton(cancelTxt) { dialog, _ ->
                        dialog.dismiss()
                        cancelClickListener.invoke(Unit)
                    }.show()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

}
