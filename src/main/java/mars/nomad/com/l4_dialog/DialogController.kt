/*
 * Keeps a registry of open Dialog and DialogFragment instances keyed by a caller-supplied uuid, so
 * they can all be closed at once. Callers report each open and each dismiss. An open adds a
 * DialogWrapper with type 0 for a Dialog or 1 for a DialogFragment, and a dismiss removes every
 * wrapper with that uuid, whatever its kind. forceCloseDialogs dismisses everything still
 * registered. Every access synchronizes on the list itself, and each method logs and swallows its
 * own exceptions.
 */
package mars.nomad.com.l4_dialog

import android.app.Dialog
import androidx.fragment.app.DialogFragment
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.string.StringChecker
import mars.nomad.com.l4_dialog.datamodel.DialogWrapper

class DialogController {

    /**
     * Opening the same uuid twice stores two wrappers, and one later dismiss removes both.
     */
    private val mDialogList: MutableList<DialogWrapper> = ArrayList()

    /**
     * The dialog argument only feeds the log lines. Removal matches by uuid alone, and an unknown
     * uuid just logs dismissed = false.
     */
    fun dialogDismissed(dialog: Dialog, uuid: String) {
        try {
            synchronized (mDialogList) {
                ErrorController.showMessage("[DialogController][D] dismiss : ${StringChecker.getLastFromClass(dialog::class.java.name)}, $uuid")
                val isDismissed = mDialogList.removeAll { it.uniqueKey == uuid }
                ErrorController.showMessage("[DialogController][D] dismiss : ${StringChecker.getLastFromClass(dialog::class.java.name)}, dismissed = $isDismissed")
            }

        } catch (e: Exception) {
            ErrorController.showError(e)
        }

    }

    fun dialogOpened(dialog: Dialog, uuid: String) {
        try {
            synchronized (this.mDialogList) {
                val dialogWrapper = DialogWrapper(
                    type = 0,
                    dialog = dialog,
                    uniqueKey = uuid
                )
                ErrorController.showMessage("[DialogController][D] opened : ${StringChecker.getLastFromClass(dialog::class.java.name)}, $uuid")
                mDialogList.add(dialogWrapper)
            }

        } catch (e: Exception) {
            ErrorController.showError(e)
        }

    }

    fun dialogDismissed(dialog: DialogFragment, uuid: String) {
        try {
            synchronized (mDialogList) {
                ErrorController.showMessage("[DialogController][DF] dismiss : ${StringChecker.getLastFromClass(dialog::class.java.name)}, $uuid")
                val isDismissed = mDialogList.removeAll { it.uniqueKey == uuid }
                ErrorController.showMessage("[DialogController][DF] dismiss : ${StringChecker.getLastFromClass(dialog::class.java.name)}, dismissed = $isDismissed")
            }

        } catch (e: Exception) {
            ErrorController.showError(e)
        }

    }

    fun dialogOpened(dialogFragment: DialogFragment, uuid: String) {
        try {
            synchronized (this.mDialogList) {
                val dialogWrapper = DialogWrapper(
                    type = 1,
                    dialogFragment = dialogFragment,
                    uniqueKey = uuid
                )
                ErrorController.showMessage("[DialogController][DF] opened : ${StringChecker.getLastFromClass(dialogFragment::class.java.name)}, $uuid")
                mDialogList.add(dialogWrapper)
            }

        } catch (e: Exception) {
            ErrorController.showError(e)
        }

    }

    fun forceCloseDialogs() {
        try {
            var dialogList: List<DialogWrapper?>

            // copy under the lock so dismiss callbacks can modify mDialogList safely
            synchronized(mDialogList) {
                // The snapshot holds new wrappers that point at the same dialog objects, so
                // dismissing them closes the real dialogs.
                dialogList = mDialogList.map {
                    DialogWrapper(
                        type = it.type,
                        dialog = it.dialog,
                        dialogFragment = it.dialogFragment,
                        uniqueKey = it.uniqueKey
                    )
                }
            }

            ErrorController.showMessage("[DialogController] forceCloseDialogs " + dialogList.size)
            // Each dismiss has its own try, so one failing dialog does not stop the rest. The list
            // is not cleared here; entries leave only through the dismiss calls.
            for (dw in dialogList) {
                try {
                    dw?.dialog?.dismiss()
                    dw?.dialogFragment?.dismiss()
                } catch (e: Exception) {
                    ErrorController.showError(e)
                }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }

    }
}
