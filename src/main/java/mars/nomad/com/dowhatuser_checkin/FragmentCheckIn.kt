/*
 * Lets the user enter a check-in code by hand or by QR scan and routes both to one check-in call.
 * onCreateView inflates the view binding, and onViewCreated then sets the status bar and runs
 * initView and setEvent. Both the button and the QR dialog hand their code to tryCheckIn.
 * tryCheckIn collects the view model's flow, shows a loading state around it, turns failures into
 * a dialog or a toast, and navigates home on success. The binding is shared by every method and is
 * valid only between onCreateView and onDestroyView.
 */
package mars.nomad.com.dowhatuser_checkin

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.dowhat2020.databinding.FragmentCheckInBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visibility
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.util.BehaviorUtil
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import mars.nomad.com.dowhatuser_checkin.exception.CheckInApiException
import mars.nomad.com.dowhatuser_checkin.presentation.CheckInViewModel
import mars.nomad.com.dowhatuser_common.base.UserBaseFragment
import mars.nomad.com.dowhatuser_common.dialog.DFragmentQrCamera
import mars.nomad.com.dowhatuser_common.dialog.DialogUserOneButtonWithDesc
import mars.nomad.com.l7_activitymanager.ActivityManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent

/**
 * 체크인 화면 - 인증코드 입력, QR 입력
 */
@Deprecated("220623UNUSED")
class FragmentCheckIn : UserBaseFragment(), KoinComponent {
    private var _binding: FragmentCheckInBinding? = null
    /**
     * This getter throws when _binding is null, so any code that reaches binding outside the
     * view's lifetime fails.
     */
    private val binding get() = _binding!!

    private val mViewModel: CheckInViewModel by viewModel()

    /**
     * launchWhenStarted pauses the collection while the fragment is below STARTED. The returned
     * Job is ignored, so repeated taps start overlapping check-ins.
     */
    fun tryCheckIn(checkInCode: String) = lifecycleScope.launchWhenStarted {
        mViewModel.tryCheckIn(checkInCode)
            .onStart {
                BehaviorUtil.hideKeyboard(binding.editTextCheckInCode, requireContext())
                startLoading()
            }
            .onCompletion {
                // onCompletion also fires on error or cancellation, and it sits before catch, so
                // loading is stopped on every outcome.
                stopLoading()
            }
            .catch { e ->
                if (e is CheckInApiException)
                    // Only CheckInApiException gets the "invalid code" dialog. Any other error
                    // becomes a toast built from LanguagePack.getErrorText.
                    DialogUserOneButtonWithDesc(
                        requireContext(),
                        LanguagePack.getText("myhotel_01_main_01_checkin_08", "유효하지 않은 인증코드 입니다."),
                        LanguagePack.getText("myhotel_01_main_01_checkin_09", "인증코드를 다시 한번 확인 하시거나,\n프런트에서 확인 부탁드립니다."),
                        LanguagePack.getText("common_ok_01", "확인")
                    ).show()
                else displayToast(LanguagePack.getErrorText(e))
            }
            .collect {
                // 체크인 성공 시 홈으로 이동
                ActivityManager.goActivityMainHome(requireParentFragment().findNavController(), true)
            }
    }

    override fun initView(view: View) {
        try {
            // LengthFilter caps input at 8 characters, including pasted text. Shorter or empty
            // codes are still sent.
            binding.editTextCheckInCode.filters = arrayOf(InputFilter.LengthFilter(8)) // 8자리만 입력
            // With the QR row hidden here, its click listener in setEvent can fire only if the row
            // is shown again.
            binding.linearLayoutQr.visibility(false) // 체크인 qr 비노출

        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCheckInBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here keeps the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            disableFullScreenFlag()
            setFullScreenStatusBar() // 상단 상태바 안보이게 처리

            initView(view)
            setEvent()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun setEvent() {
        try {
            binding.cardViewCheckIn.setSafeOnClickListener { // 체크인 버튼 클릭
                try {
                    // The text is sent as typed, without trimming or a length check.
                    tryCheckIn(binding.editTextCheckInCode.text.toString())
                } catch (e: Exception) {
                    ErrorController.showError(e)
                }
            }
            binding.linearLayoutQr.setSafeOnClickListener { // QR 클릭
                try {
                    // The scanned string goes to the same tryCheckIn path as typed codes.
                    DFragmentQrCamera(1) {
                        tryCheckIn(it)
                    }.show(childFragmentManager, null)
                } catch (e: Exception) {
                    ErrorController.showError(e)
                }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
