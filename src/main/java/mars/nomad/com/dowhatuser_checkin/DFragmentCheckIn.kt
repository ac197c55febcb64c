/*
 * Dialog where a guest types a check-in code, or scans one, and the view model's tryCheckIn flow
 * runs for it. onViewCreated sets the status bar, the input filter and the click handlers. Each
 * attempt hides the keyboard and shows loading when it starts and stops loading when it ends. An
 * invalid-code error gets its own dialog and any other error a toast. A result closes the dialog
 * and opens the home screen.
 */
package mars.nomad.com.dowhatuser_checkin

import android.os.Bundle
import android.text.InputFilter
import android.view.View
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
import mars.nomad.com.dowhatuser_common.dialog.DFragmentQrCamera
import mars.nomad.com.dowhatuser_common.dialog.DialogUserOneButtonWithDesc
import mars.nomad.com.l4_dialog.base.BindingDialogFragment
import mars.nomad.com.l7_activitymanager.ActivityManager
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 체크인 다이얼로그 - 인증코드 입력, QR 입력 (홈에서 게스트가 객실 버튼을 누를 때)
 */
class DFragmentCheckIn : BindingDialogFragment<FragmentCheckInBinding>(FragmentCheckInBinding::inflate) {

    private val mViewModel: CheckInViewModel by viewModel()

    /**
     * On success the dialog closes and the home destination is opened again with check-in done.
     */
    private fun tryCheckIn(checkInCode: String) = lifecycleScope.launchWhenStarted {
        // launchWhenStarted suspends the collection while the fragment is below STARTED, so a
        // result that arrives in the background is handled once the dialog is started again.
        mViewModel.tryCheckIn(checkInCode)
            .onStart {
                BehaviorUtil.hideKeyboard(binding.editTextCheckInCode, requireContext())
                startLoading()
            }
            .onCompletion {
                // onCompletion runs on success, failure and cancellation alike, so the loading
                // indicator is stopped in every case.
                stopLoading()
            }
            .catch { e ->
                if (e is CheckInApiException)
                    // Only a CheckInApiException gets this invalid-code dialog with the localized
                    // title, description and OK label. Every other error becomes a toast with its
                    // localized error text.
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
                val navController = findNavController()
                // The NavController is looked up before dismiss, while this dialog is still
                // attached, and is then used for the home navigation.
                dismiss()
                ActivityManager.goActivityMainHome(navController, true)
            }
    }

    override fun initView() {
        try {
            // LengthFilter cuts both typing and pasting at eight characters. Assigning the array
            // replaces any filters set in the layout.
            binding.editTextCheckInCode.filters = arrayOf(InputFilter.LengthFilter(8)) // 8자리만 입력
            binding.linearLayoutQr.visibility(false) // 체크인 qr 비노출
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            setLightStatusBar()
            initView()
            setEvent()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun setEvent() {
        try {
            // Back closes the dialog without trying a check-in.
            binding.imageViewBack.setSafeOnClickListener {
                dismiss()
            }
            binding.cardViewCheckIn.setSafeOnClickListener { // 체크인 버튼 클릭
                // No empty or format check is made here, so whatever the field holds, up to eight
                // characters, is passed to tryCheckIn.
                tryCheckIn(binding.editTextCheckInCode.text.toString())
            }
            binding.linearLayoutQr.setSafeOnClickListener { // QR 클릭
                // Type 1 makes the scanner show the check-in guide text, and the scanned text
                // takes the same tryCheckIn path as a typed code.
                DFragmentQrCamera(1) {
                    tryCheckIn(it)
                }.show(childFragmentManager, null)
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
