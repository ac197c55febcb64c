/*
 * Lets the user check in to a hotel room, either directly or by picking one from a list. The work
 * starts in onViewCreated, which builds the adapter, wires the buttons and then starts two
 * collectors on the shared CheckInViewModel. The first collector waits for the reservation codes,
 * company seq and hotel seq. It then either checks in at once or fetches a check-in code list and
 * branches on its size. The second collector mirrors the view model's room selection into the
 * list. Every path ends in tryCheckIn, which navigates home on success.
 */
package mars.nomad.com.dowhatuser_checkin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.dowhat2020.databinding.FragmentCheckInRoomBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

import mars.nomad.com.a11_iot_core.aes.AES
import mars.nomad.com.dowhatuser_checkin.adapter.ListAdapterCheckInRoom
import mars.nomad.com.dowhatuser_checkin.exception.CheckInApiException
import mars.nomad.com.dowhatuser_checkin.presentation.CheckInViewModel
import mars.nomad.com.dowhatuser_common.base.UserBaseFragment
import mars.nomad.com.dowhatuser_common.dialog.DialogAlert
import mars.nomad.com.dowhatuser_common.dialog.DialogUserOneButtonWithDesc
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants
import mars.nomad.com.l4_dialog.NsAlertDialog
import mars.nomad.com.l7_activitymanager.ActivityManager

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.component.KoinComponent

class FragmentCheckInRoom : UserBaseFragment(), KoinComponent {
    private var _binding: FragmentCheckInRoomBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, so view access must stay inside
     * that window.
     */
    private val binding: FragmentCheckInRoomBinding
        get() = _binding!!

    /**
     * Koin's sharedViewModel scopes the instance to the host activity, so selection and
     * reservation state are shared with other fragments of that activity.
     */
    private val mViewModel: CheckInViewModel by sharedViewModel()
    var mAdapter: ListAdapterCheckInRoom? = null

    /**
     * Prepends the company seq to the code, e.g. seq "80" and code "A1" give "80A1"; every
     * check-in call goes through here.
     */
    private fun getAuthCode(authcode: String): String {
        return mViewModel.mCompanySeq+authcode
    }

    override fun initView(view: View) {
        try {
            mAdapter = ListAdapterCheckInRoom(requireContext()){ target ->
                ErrorController.showMessage("[220623] ListAdapterCheckInRoom target ${target.isSelected}")
                // The tapped item and the adapter's current list go to the view model; the updated
                // list comes back through the mRoomList collector, not by changing the adapter
                // here.
                mViewModel.changeRoomSelection(mAdapter?.currentList ?: arrayListOf(), target)
            }
            // Safe calls mean a layout without recyclerView silently shows no list.
            binding.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView?.adapter = mAdapter
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCheckInRoomBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            disableFullScreenFlag()
            setLightStatusBar()
            indentToStatusBarHeight(binding.frameLayoutRoot)
            // Must run before initLiveData, because both collectors call submitList on mAdapter
            // and skip silently while it is null.
            initView(view)

            setEvent()

            loadList()

            initLiveData()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    private fun initLiveData() {
        try {
            // Tied to the view lifecycle, so collection pauses while stopped and ends when the
            // view is destroyed.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                // combine emits only after each of the three flows has emitted once, then again on
                // every change to any of them.
                combine(
                    mViewModel.mReservationList,
                    mViewModel.mComPanySeqFlow,
                    mViewModel.mHotelSeqSeqFlow,
                    transform = { r1, r2, r3 ->
                        return@combine Triple(r1, r2, r3)
                    }).collect {
                    val info = it.first
                    val companySeq = it.second
                    val hotelSeq = it.third

                    // Any missing piece ends this emission; a later emission that completes the
                    // set continues from here.
                    if (info.isNullOrEmpty() || companySeq.isNullOrEmpty() || hotelSeq.isNullOrEmpty()) {
                        return@collect
                    }

                    // These companies check in directly with the first reservation code
                    if (companySeq == "80" || companySeq == "2") {
                        // Only the first reservation code is used; any further codes are ignored
                        // for these company seqs.
                        tryCheckIn(getAuthCode(info[0]))

                        return@collect
                    }

                    // Codes are joined with commas, e.g. ["A","B"] becomes "A,B", and encrypted
                    // with companySeq as the second argument.
                    val foliNoEnc: String = AES().encrypt2(info.joinToString(",") { it }, companySeq)

                    // An empty encryption result skips the fetch, leaving the screen without a
                    // list or dialog.
                    if (foliNoEnc.isNotEmpty()){
                        mViewModel.usecaseGetCheckInCodeList.run(companySeq, hotelSeq, foliNoEnc).onStart {
                            startLoading()
                        }.onCompletion {
                            stopLoading()
                        }.catch { e ->
                            NsAlertDialog.showSimpleAlertDialog(requireContext(), e.message ?: "") {
                                // Any fetch failure shows the message and closes the activity once
                                // the dialog is dismissed.
                                requireActivity().finish()
                            }
                        }.collect { list ->
                            if (mViewModel.openType == 3) {
                                // For openType 3 the fetched list is ignored and the stored
                                // mAuthCode is used instead.
                                tryCheckIn(getAuthCode(mViewModel.mAuthCode))
                            } else if (list.isEmpty()){
                                DialogAlert(requireContext(), if (DoWhatUserConstants.isMatie) {
                                    LanguagePack.getText(
                                        "hanwha_matie_checkin_errer_toast",
                                        "체크인된 객실이 없습니다"
                                    )
                                } else { LanguagePack.getText(
                                    "hanwha_resort_checkin_errer_toast",
                                    "배정된 객실이 없습니다.\n체크인 후 이용해주세요."
                                )
                                }) {
                                    // An empty list gives the user nothing to pick, so dismissing
                                    // the alert closes the activity.
                                    requireActivity().finish()
                                }.show()
                            }else if (list.size == 1) {
                                // A single entry is checked in without asking; a null auth_code
                                // leaves only the company seq as the code.
                                tryCheckIn(getAuthCode(list.first().auth_code ?: ""))
                            } else {
                                // With several entries, a room whose name equals the current
                                // mRoomNo is checked in directly. Only when none matches is the
                                // list shown.
                                list.firstOrNull { it.room_name == mViewModel.mRoomNo.value }?.let {
                                    tryCheckIn(getAuthCode(it.auth_code ?: ""))
                                } ?: run {
                                    // The close button is hidden when isMatie is set.
                                    binding.imageButtonClose.visible(!DoWhatUserConstants.isMatie)
                                    binding.linearLayoutCell.visible()

                                    mAdapter?.submitList(list)
                                }
                            }
                        }
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                mViewModel.mRoomList.collect { list ->

                    ErrorController.showMessage("[220623] mRoomList refresh")
                    mAdapter?.submitList(list)

                    // Full opacity only when at least one room is selected; the click listener
                    // stays attached either way.
                    binding.cardViewConfirm.alpha = if (list.firstNotNullOfOrNull { if (it.isSelected) it else null } != null) {
                        1f
                    } else {
                        0.5f
                    }
                }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    private fun loadList() {
    }

    override fun setEvent() {
        try {
            binding.cardViewConfirm.setSafeOnClickListener {
                // With no selection the tap does nothing.
                mViewModel.getSelectedRoom()?.let {
                    tryCheckIn(getAuthCode(it.auth_code ?: ""))
                }
            }

            binding.imageButtonClose.setSafeOnClickListener {
                requireActivity().finish()
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * Launches a new coroutine on the fragment's own lifecycleScope for each call and returns its
     * Job.
     */
    fun tryCheckIn(checkInCode: String) = lifecycleScope.launchWhenStarted {
        ErrorController.showMessage("2023.03.09 - checkinCode = ***")
        mViewModel.tryCheckIn(checkInCode).onStart {
            startLoading()
        }.onCompletion {
            stopLoading()
        }.catch { error ->
            if (error is CheckInApiException) {
                DialogUserOneButtonWithDesc(requireContext(),
                    LanguagePack.getText("myhotel_01_main_01_checkin_08", "유효하지 않은 인증코드 입니다."),
                    LanguagePack.getText("myhotel_01_main_01_checkin_09", "인증코드를 다시 한번 확인 하시거나,\n프런트에서 확인 부탁드립니다."),
                    LanguagePack.getText("common_ok_01","확인")).show()
            } else {
                displayToast(LanguagePack.getErrorText(error))
            }
        }.collect {
            // Navigation uses the parent fragment's nav controller, so this fragment must be
            // hosted inside a navigation parent fragment; openType is passed along.
            ActivityManager.goActivityMainHome(requireParentFragment().findNavController(), true, mViewModel.openType)
        }
    }
}
