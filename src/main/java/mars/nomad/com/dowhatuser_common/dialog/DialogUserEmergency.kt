/*
 * Shows a full-screen alert dialog that cannot be cancelled: it displays the given message, pulses
 * the background between two orange shades and plays an alert sound. onCreate inflates the binding
 * first, then runs setWindow, initView, setEvent and startAnimation in that order. Tapping the
 * confirm card cancels the animation and dismisses the dialog. Detaching from the window also
 * cancels the animation and clears the binding. Each step catches its own exceptions and reports
 * them through ErrorController.
 */
package mars.nomad.com.dowhatuser_common.dialog

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.dowhat2020.databinding.DialogUserEmergencyBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.l4_dialog.base.BaseNsFullScreenDialog

class DialogUserEmergency(
    context: Context,
    private val contents: String?
) : BaseNsFullScreenDialog(context) {

    /**
     * Throws before onCreate and after onDetachedFromWindow, because _binding is null then; the
     * try blocks around each use catch this.
     */
    private val binding: DialogUserEmergencyBinding
        get() = _binding!!
    private var _binding: DialogUserEmergencyBinding? = null
    private var colorAnimation: ValueAnimator? = null

    private fun playMusic() {
        try {
            // MediaPlayer.create returns null if the resource cannot be prepared; calling start
            // then throws, and the error is reported below.
            MediaPlayer.create(context, R.raw.alert_colision).start()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    private fun startAnimation() {
        try {
            val colorFrom = Color.parseColor("#ff6e00")
            val colorTo = Color.parseColor("#ff5500")


            // ArgbEvaluator blends each colour channel separately, so the colours in between stay
            // in the orange range.
            colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo)
            colorAnimation?.addUpdateListener { animator ->
                try {
                    binding.imageViewBg.setBackgroundColor(animator.animatedValue as Int)
                } catch (e: Exception) {
                    ErrorController.showError(e)
                }
            }
            colorAnimation?.duration = 1000 // milliseconds
            // With infinite repeats in REVERSE mode, the colour runs from the first shade to the
            // second in 1000 ms, then back, and keeps pulsing until cancel is called.
            colorAnimation?.repeatCount = ValueAnimator.INFINITE
            colorAnimation?.repeatMode = ValueAnimator.REVERSE
            colorAnimation?.start()

            //alert sound
            playMusic()

        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    private fun stopAnimation() {
        try {
            // Cancelling stops all further update callbacks, so the listener no longer touches the
            // binding.
            colorAnimation?.cancel()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
        // Cleared so the detached view tree is not retained; the animator is cancelled first so
        // no further updates read it.
        _binding = null
    }

    override fun setEvent() {
        try {
            binding.cardViewConfirm.setSafeOnClickListener {
                stopAnimation()
                dismiss()
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun initView() {
        try {
            binding.textViewMsg.text = contents
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = DialogUserEmergencyBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        setWindow()

        initView()

        setEvent()

        // Back presses and touches outside the dialog do not close it, so the confirm card is the
        // only way to dismiss it.
        setCancelable(false)

        startAnimation()
    }

}
