package mars.nomad.com.l4_dialog.datamodel

import android.app.Dialog
import androidx.fragment.app.DialogFragment

/**
 * One open dialog that DialogController tracks: type 0 is a Dialog, type 1 a DialogFragment.
 */
data class DialogWrapper(
    val type: Int,
    val dialog: Dialog? = null,
    val dialogFragment: DialogFragment? = null,
    val uniqueKey: String
)
