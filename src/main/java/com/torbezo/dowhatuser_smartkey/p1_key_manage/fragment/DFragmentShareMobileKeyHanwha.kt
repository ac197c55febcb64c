/*
 * Shows a QR code that shares a mobile key with the person named in the constructor, inside a
 * dialog that expires after a countdown. On view creation, createQr asks the shared view model for
 * a share result. Each emitted result builds a share link from the view model's account and
 * reservation fields, has the view model draw it into the QR image, and restarts a roughly
 * three-minute Timer. The Timer thread updates the countdown text and, at zero, shows an
 * expiration overlay that the reset button clears by requesting a new code.
 */
package com.torbezo.dowhatuser_smartkey.p1_key_manage.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.torbezo.dowhatuser_smartkey.p1_key_manage.presentation.SharedMobileKeyViewModel
import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.dowhat2020.databinding.FragmentShareMobileKeyHanwhaBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.gone
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.string.StringChecker
import com.torbezo.mars.nsdefaultprojectsettings.util.NsDate
import java.net.URLEncoder
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import mars.nomad.com.dowhatuser_common.dialog.DialogAlert
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants
import mars.nomad.com.l4_dialog.base.BaseDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The constructor's name is shown in the header, passed to shareKey and sent URL-encoded as the
 * link's name parameter.
 */
class DFragmentShareMobileKeyHanwha(private val name : String) : BaseDialogFragment(){


    /**
     * Shared with the host activity, it supplies shareKey, createQR, myInfo and reservationCode.
     */
    private val mViewModel : SharedMobileKeyViewModel by sharedViewModel()


    // binding
    private var _binding: FragmentShareMobileKeyHanwhaBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, so timer and coroutine code reads
     * _binding and skips work once it is null.
     */
    private val binding get() = _binding!!
    // timer
    private var mTimer : Timer? = null

    private fun createQr(){
        // Taken before the share call, so the link carries the time the QR was requested, not the
        // time the response arrived.
        val time = NsDate.dateFormatDefault7.format(Calendar.getInstance().time)
        lifecycleScope.launchWhenResumed {
            // On failure an alert is shown and startTimer is not called, so the current QR image
            // and overlay stay as they were.
            mViewModel.shareKey(name).catch {
                DialogAlert(requireContext(), "키 발급에 실패했습니다.\n다시 시도해 주세요").show()
            }.collect {
                CoroutineScope(Dispatchers.Main).launch {
                    _binding?.run {
                        frameLayoutExpiration.gone()
                        // Encoding keeps spaces or non-ASCII characters in the name from breaking
                        // the query string.
                        val author = URLEncoder.encode(name)
                        // The base path depends on DoWhatUserConstants.isMatie, and the query
                        // parameters are the same for both paths.
                        var strUrl = if (DoWhatUserConstants.isMatie) "https://smartkey.example:41012/m/resort/partner/smartkey" else "https://smartkey.example:41012/m/resort/smartkey"
                        strUrl += "?authCode=${mViewModel.myInfo.authCode}&name=$author&rserveCode=${mViewModel.reservationCode}&companySeq=${mViewModel.myInfo.companySeq}&hotelSeq=${mViewModel.myInfo.hotelSeq}&time=$time&linkType=KeyShare"
                        mViewModel.createQR(strUrl,imageViewQr)

                    }
                }

                // Called once per emitted value, right after the UI update is launched and without
                // waiting for it to finish.
                startTimer()
            }
        }
    }

    private fun startTimer() {
        // The first tick comes after one second and decrements before display, so it shows 178 as
        // 02:58 if datePadding pads to two digits. The tick that reaches 0 comes about 179 seconds
        // after the start.
        var mTime : Int = 179
        // Cancelling the old Timer keeps repeated resets from running two countdowns against the
        // same text view.
        mTimer?.cancel()
        mTimer = Timer()
        mTimer?.schedule(object : TimerTask() {
            @SuppressLint("SetTextI18n")
            override fun run() {
                // The Timer thread can outlive the view, so it stops itself once the binding has
                // been cleared.
                if(_binding == null){
                    if(mTimer != null) mTimer?.cancel()
                    mTimer = null
                    return
                }

                mTime--
                val min = mTime / 60
                val sec = mTime % 60
                // TimerTask runs on the Timer's own thread, so view changes are posted to the main
                // dispatcher.
                CoroutineScope(Dispatchers.Main).launch {
                    _binding?.run {
                        textViewTime.text = "${StringChecker.datePadding(min)}:${StringChecker.datePadding(sec)}"
                    }
                }

                // At zero the Timer is cancelled and the expiration overlay is shown. createQr
                // hides the overlay again.
                if(mTime <= 0){
                    if(mTimer != null) mTimer?.cancel()
                    mTimer = null

                    CoroutineScope(Dispatchers.Main).launch {
                        _binding?.run {
                            frameLayoutExpiration.visible()
                        }
                    }
                }
            }
        }, 1000, 1000)
    }

    override fun initView() {
        try{
            binding.run {
                textViewName.text = name
                createQr()

                // 1. 공유 대상자 휴대폰에 'XXX 앱'을 미리 설치해주세요.
                // 2. 공유 대상자의 휴대폰 카메라로 상단 QR코드를 스캔해주세요.
                val strNotice =  "1. 공유 대상자 휴대폰에 '${if (DoWhatUserConstants.isMatie) "하늘호텔" else "바다스테이"} 앱'을 미리 설치해주세요.\n" +
                        "2. 공유 대상자의 휴대폰 카메라로 상단 QR코드를 스캔해주세요."
                textViewNotice.text = strNotice
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentShareMobileKeyHanwhaBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Cancelling here stops further ticks, and clearing _binding makes any task already running
     * return or skip its UI work.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if(mTimer != null){
            mTimer?.cancel()
            mTimer = null
        }

        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try{

            // initView starts the QR request before setEvent wires the buttons, and any exception
            // from either one is passed to ErrorController.
            setLightStatusBar()
            setStatusBarColor(R.color.colorWhite)
            initView()
            setEvent()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun setEvent() {
        try {
            binding.run {
                imageViewClose.setSafeOnClickListener {
                    dismiss()
                }

                // Reset runs the whole createQr path again, with a fresh timestamp, share request
                // and countdown.
                imageViewReset.setSafeOnClickListener {
                    createQr()
                }

                frameLayoutConfirm.setSafeOnClickListener {
                    // The manage dialog is shown through childFragmentManager, so it is hosted by
                    // this dialog.
                    DFragmentMangeMobileKeyHanwha().show(childFragmentManager,null)
                }

                frameLayoutCancel.setSafeOnClickListener {
                    dismiss()
                }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
