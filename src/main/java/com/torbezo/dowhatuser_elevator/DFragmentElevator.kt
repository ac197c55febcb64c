/*
 * Shows the QR from ElevatorViewModel. After building the view it starts collecting the view
 * model's QR text and countdown, then asks for the first code. Both collectors run only while the
 * dialog is resumed, and each new text is drawn as a square QR bitmap.
 */
package com.torbezo.dowhatuser_elevator

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.dowhatuser_elevator.presentation.ElevatorViewModel
import com.torbezo.mars.dowhat2020.databinding.FragmentElevatorBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController.Companion.showError
import com.torbezo.mars.nsdefaultprojectsettings.util.SizeUtil
import mars.nomad.com.l4_dialog.base.BindingDialogFragment
import org.koin.android.ext.android.inject

/**
 * Elevator access dialog: shows the room's elevator QR code with its remaining time; once it has
 * expired the reset button makes a new one.
 */
class DFragmentElevator : BindingDialogFragment<FragmentElevatorBinding>(FragmentElevatorBinding::inflate) {
    /**
     * Injected by Koin; its myInfo also gives the room's floor name.
     */
    private val mViewModel: ElevatorViewModel by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            initView()
            setEvent()
            initLiveData()
            // Collectors are set up first, but StateFlow hands them the latest value whenever they
            // start.
            mViewModel.createQrCode()
        } catch (e: Exception) {
            showError(e)
        }
    }

    override fun initView() {
        try {
            binding.layoutTopBar.setTitle(LanguagePack.getText("elevator_01_title", "엘리베이터"))
            // Without room info, the floor name stays empty.
            binding.textViewFloorName.text = mViewModel.myInfo.roomInfo?.room_floor_name ?: ""
            binding.texViewQrText.text = LanguagePack.getText("elevator_01_qr", "QR 코드를 엘리베이터 리더기에 대주세요.")
            binding.textViewInfo.text = LanguagePack.getText("elevator_01_info", "시간이 지나면 새로고침을 눌러주세요.")
        } catch (e: Exception) {
            showError(e)
        }
    }

    override fun setEvent() {
        try {
            binding.layoutTopBar.setOnBackClickListener { dismiss() }
            // Each tap makes a new code and restarts the countdown; the view model cancels the
            // previous countdown.
            binding.imageViewReset.setSafeOnClickListener { mViewModel.createQrCode() }
        } catch (e: Exception) {
            showError(e)
        }
    }

    private fun initLiveData() {
        // launchWhenResumed suspends collection while the dialog is not resumed, and the coroutine
        // ends when the fragment is destroyed.
        lifecycleScope.launchWhenResumed {
            mViewModel.mQrText.collect { text ->
                if (text.isEmpty()) return@collect
                try {
                    // Both sides are 200dp in pixels, so the matrix and the bitmap are square.
                    val size = SizeUtil.getDpToPixel(requireContext(), 200)
                    val matrix = MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
                    binding.imageViewQrCode.setImageBitmap(BarcodeEncoder().createBitmap(matrix))
                } catch (e: Exception) {
                    showError(e)
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            mViewModel.mRemainSecond.collect { second ->
                binding.textViewTime.text = String.format("%02d:%02d", second / 60, second % 60)
                // The expiry overlay shows only at 0, which the countdown reaches after the valid
                // seconds.
                binding.frameLayoutExpiration.visible(second == 0)
            }
        }
    }
}
