/*
 * Camera dialog that previews the back camera and feeds its frames to QrCodeAnalyzer on a
 * dedicated single thread. A decoded result is posted to the UI thread. There onCode lets only the
 * first code through, passes it to onScan and dismisses. The camera is bound to the view
 * lifecycle, and the executor is shut down when the view is destroyed.
 */
package mars.nomad.com.dowhatuser_common.dialog

import android.os.Bundle
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.dowhat2020.databinding.FragmentQrCameraBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.dowhatuser_common.helper.QrCodeAnalyzer
import mars.nomad.com.l4_dialog.base.BindingDialogFragment
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Scans one QR code with the back camera and hands its text to onScan, then closes. type 1 scans
 * a check-in code, type 2 a room service location code; it only changes the guide text.
 */
class DFragmentQrCamera(private val type: Int, private val onScan: (String) -> Unit) : BindingDialogFragment<FragmentQrCameraBinding>(FragmentQrCameraBinding::inflate) {

    /**
     * Created in startCamera and shut down in onDestroyView. It stays null if the camera never
     * started.
     */
    private var cameraExecutor: ExecutorService? = null
    /**
     * Set by the first decoded code. Later results, which can still arrive before the dialog
     * closes, are then ignored.
     */
    private var scanned = false

    override fun onDestroyView() {
        super.onDestroyView()
        // shutdown stops the analysis thread from taking new frames once the view is gone. A frame
        // already being analysed may still finish.
        cameraExecutor?.shutdown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            initView()
            setEvent()
            // Started only after the views exist, because the preview needs binding.viewFinder's
            // surface provider.
            startCamera()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun initView() {
        try {
            // Any type other than 2 shows the check-in text.
            if (type == 2) {
                binding.textViewOverlay1.text = LanguagePack.getText("qr_camera_location_01", "위치 QR코드를")
            } else {
                binding.textViewOverlay1.text = LanguagePack.getText("qr_camera_checkin_01", "체크인 QR코드를")
            }
            binding.textViewOverlay2.text = LanguagePack.getText("qr_camera_guide_02", "화면 안에 맞춰주세요.")
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun setEvent() {
        try {
            binding.frameLayoutClose.setSafeOnClickListener { dismiss() }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    private fun startCamera() {
        // A single thread analyses frames one at a time.
        val executor = Executors.newSingleThreadExecutor()
        cameraExecutor = executor
        val providerFuture = ProcessCameraProvider.getInstance(requireContext())
        // The listener runs on the main executor, because binding camera use cases and touching
        // views must happen on the main thread.
        providerFuture.addListener({
            try {
                val provider = providerFuture.get()
                val preview = Preview.Builder().build().also {
                    it.setSurfaceProvider(binding.viewFinder.surfaceProvider)
                }
                // KEEP_ONLY_LATEST drops frames that arrive while one is being analysed, so a slow
                // decode never builds a backlog.
                val analysis = ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()
                    .also {
                        // The analyzer calls back on the camera thread. runOnUiThread moves the
                        // result to the main thread, where scanned is read and written. The result
                        // is skipped when the fragment no longer has an activity.
                        it.setAnalyzer(executor, QrCodeAnalyzer { result ->
                            activity?.runOnUiThread { onCode(result.text) }
                        })
                    }
                // Unbinding first frees any use cases bound earlier before the preview and the
                // analysis are bound.
                provider.unbindAll()
                // Bound to viewLifecycleOwner, so the camera stops when the dialog's view is
                // destroyed.
                provider.bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun onCode(code: String) {
        if (scanned) return
        scanned = true
        try {
            // An exception from the caller's handler is reported, and the dialog still closes
            // afterwards.
            onScan.invoke(code)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
        dismiss()
    }
}
