/*
 * A plain Dialog whose window is made transparent and stretched to the screen, so that only the
 * inflated loading layout shows over the current screen.
 */
package mars.nomad.com.l2_baseview.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.torbezo.mars.dowhat2020.databinding.DialogLoadingBinding

/**
 * The full-screen loading dialog that BaseActivity.startLoading shows; it cannot be cancelled by
 * the user, only dismissed by stopLoading.
 */
class DialogDefaultLoading(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(DialogLoadingBinding.inflate(LayoutInflater.from(context)).root)
        setCancelable(false)
        // The transparent background removes the default dialog frame, and the layout call after
        // it widens the window past the default dialog size.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
