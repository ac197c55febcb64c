/*
 * Shows a waiting screen while a shared mobile key awaits approval, checking its status when the
 * view is created and again on each refresh tap. getKeyShareStatus first reads the stored check-in
 * record; if that record holds a different auth code, it tries a check-in with those stored values
 * and falls through to checkKeyState only when that check-in fails. checkKeyState re-saves the
 * share data and collects the view model's status flow: "ALLOW" opens the app with the auth code,
 * "REFUSE" shows a rejection dialog, and any other result shows a waiting dialog only on
 * refreshes. mStatusKey is the flag passed to DowhatHandler.mOnCloseShareKey when a close path
 * reports back.
 */
package com.torbezo.dowhatuser_smartkey.p1_key_manage.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.torbezo.dowhatuser_smartkey.p1_key_manage.presentation.SharedMobileKeyViewModel
import com.torbezo.mars.c2_db.CommonDbManager
import com.torbezo.mars.dowhat2020.databinding.FragmentWaitKeyShareBinding
import com.torbezo.mars.dowhat2020.helper.DowhatHandler
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import mars.nomad.com.dowhatuser_common.db.DbUserCheckInInfo
import mars.nomad.com.dowhatuser_common.db.DeepLinkCache
import mars.nomad.com.dowhatuser_common.dialog.DialogAlert
import mars.nomad.com.dowhatuser_common.dialog.DialogAlertChoice
import mars.nomad.com.dowhatuser_common.entity.KeyShareData
import mars.nomad.com.l2_baseview.BaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FragmentWaitKeyShare : BaseFragment() {

    private var _binding: FragmentWaitKeyShareBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException from the !! operator.
     */
    private val binding get() = _binding!!
    /**
     * Koin's sharedViewModel scopes this to the host activity, so the company, hotel, user name,
     * auth code and reservation code come from state held by the activity's view model.
     */
    private val mViewModel: SharedMobileKeyViewModel by sharedViewModel()

    companion object {
        // The arguments Bundle is empty, so every input this screen uses is read from the shared
        // view model instead.
        fun newInstance() =
            FragmentWaitKeyShare().apply {
                try {
                    arguments = Bundle().apply {
                    }
                } catch (e: Exception) {
                    ErrorController.showError(e)
                }
            }
    }

    /**
     * Starts false, and every assignment in this class sets it to false; the ALLOW branch passes
     * true to the close callback directly instead of setting this field.
     */
    private var mStatusKey = false

    override fun initView(view: View) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = FragmentWaitKeyShareBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // Runs after onCreateView, so setEvent can reach the inflated binding; the initial
            // check passes isFirst = true so a still-pending result shows no dialog.
            this.initView(view)
            this.setEvent()

            //키 공유 상태 조회
            getKeyShareStatus(
                mViewModel.mCompanySeq,
                mViewModel.mHotelSeq,
                mViewModel.userName,
                mViewModel.authCode,
                true
            )
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun setEvent() {

        try {
            //닫기
            binding.imageViewClose.setSafeOnClickListener {
                // Confirming reports the current mStatusKey and finishes the host activity; the
                // cancel button has no callback.
                DialogAlertChoice(
                    requireContext(),
                    "키 승인 대기 화면을 닫으시겠습니까?",
                    {
                        //확인
                        DowhatHandler.mOnCloseShareKey.invoke(mStatusKey)
                        requireActivity().finish()
                    },
                    null,
                    "확인",
                    "취소",
                    "화면을 닫으실 경우, 키 공유를 다시 받으셔야합니다"
                ).show()
            }

            //새로고침
            binding.cardViewConfirm.setSafeOnClickListener {
                //키 공유 상태 조회
                getKeyShareStatus(
                    mViewModel.mCompanySeq,
                    mViewModel.mHotelSeq,
                    mViewModel.userName,
                    mViewModel.authCode,
                    false
                )
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * 키 공유 상태 조회
     */
    private fun checkKeyState(
        companySeq: String,
        hotelSeq: String,
        memo: String,
        authCode: String,
        isFirst: Boolean
    ) {
        // Suspends until the fragment is resumed, so the dialogs and requireContext calls below
        // run while the screen is visible. The saved KeyShareData is built from the view model
        // fields, which are the same values the callers pass in as parameters.
        lifecycleScope.launchWhenResumed {
            //인증 정보 다시 저장
            CommonDbManager.wipeAndSave(
                KeyShareData(
                    companySeq = mViewModel.mCompanySeq,
                    hotelSeq = mViewModel.mHotelSeq,
                    authCode = mViewModel.authCode,
                    memo = mViewModel.userName
                )
            )

            //확인
            mViewModel.getKeyShareStatus(
                companySeq,
                hotelSeq,
                memo,
                authCode
            )
                .onStart {
                    //로딩 시작
                    startLoading()
                }
                .onCompletion {
                    //로딩 종료
                    stopLoading()
                }
                .catch {
                    // Handles any error from the status flow as an expired permission.
                    // onCompletion sits before this catch, so stopLoading still runs when an error
                    // occurs.
                    mStatusKey = false

                    //딥링크 캐시 삭제
                    CommonDbManager.wipe(DeepLinkCache::class.java)

                    DialogAlert(
                        requireContext(),
                        "사용권한이 만료되었습니다.\n모바일 키를 다시 요청해주세요.",
                        null
                    ) {
                        // Closing the expired-permission alert reports false and finishes the
                        // activity.
                        DowhatHandler.mOnCloseShareKey.invoke(mStatusKey)
                        requireActivity().finish()
                    }.show()
                }
                .collect { result ->

                    if(result == "ALLOW"){
                        // On approval this reports true and opens the app with the auth code and
                        // the reservation code. This branch does not finish the activity.
                        DowhatHandler.mOnCloseShareKey.invoke(true)

                        //공유 승인
                        DowhatHandler.openDowhatAppWithAuthCode(
                            requireActivity(),
                            authCode,
                            3,
                            true,
                            listOf(mViewModel.resvCode),
                            true,
                            mViewModel.mCompanySeq,
                            mViewModel.mHotelSeq,
                        )
                    }else if(result == "REFUSE") {
                        // On refusal the alert reports false when dismissed but leaves this screen
                        // open, unlike the expired path.
                        mStatusKey = false
                        //공유 거절
                        DialogAlert(
                            requireContext(),
                            "키를 공유해주신 분이 요청을 반려했습니다.\n공유해주신 분과 다시 확인해주세요!",
                            null
                        ) {
                            DowhatHandler.mOnCloseShareKey.invoke(mStatusKey)
                        }.show()
                    }else if (!isFirst) {
                        // Any other result, such as a pending state, is silent on the first
                        // automatic check and shows an alert only when the refresh button
                        // triggered the check.
                        mStatusKey = false

                        DialogAlert(
                            requireContext(),
                            "현재 대기 상태입니다.\n공유해주신 분과 다시 확인해주세요!"
                        ).show()
                    }

                }
        }
    }

    /**
     * 키공유 상태 조회
     */
    private fun getKeyShareStatus(
        companySeq: String,
        hotelSeq: String,
        memo: String,
        authCode: String,
        isFirst: Boolean
    ) {
        // Decides whether to check the share status at all: an existing check-in record with a
        // different auth code takes priority over the new share request.
        lifecycleScope.launchWhenResumed {

            //기존 db 정보
            val existUserInfo: DbUserCheckInInfo? =
                CommonDbManager.getFirstItem(DbUserCheckInInfo::class.java)

            //쌓여있는 db 정보가 있을 시
            if (existUserInfo != null) {

                //공유 키가 같지 않을 경우
                if (existUserInfo.authCode != authCode) {

                    //기존 인증 정보로 체크인
                    checkIn(existUserInfo.companySeq + existUserInfo.authCode)
                        .catch {

                            //실패 시 상태 조회 진행
                            checkKeyState(
                                companySeq,
                                hotelSeq,
                                memo,
                                authCode,
                                isFirst
                            )
                        }
                        .collect {
                            //이미 다른 룸의 도어락 이용 중 안내 후 종료
                            DialogAlert(
                                requireContext(),
                                "이미 다른룸의 도어락을 이용중인 고객입니다.",
                                null
                            ) {
                                // A successful check-in with the stored values means the user
                                // already holds an active door key, so the screen closes without
                                // querying the share status.
                                DowhatHandler.mOnCloseShareKey.invoke(mStatusKey)
                                requireActivity().finish()
                            }.show()
                        }

                    //같을 시 상태 조회 진행
                }else {
                    // The stored code matches the requested one, so no conflicting key exists and
                    // the status check runs directly.
                    checkKeyState(
                        companySeq,
                        hotelSeq,
                        memo,
                        authCode,
                        isFirst
                    )
                }

                //없을 시 상태 조회만 진행
            } else {
                checkKeyState(
                    companySeq,
                    hotelSeq,
                    memo,
                    authCode,
                    isFirst
                )
            }
        }
    }

    /**
     * 체크인 요청 (8자리 미만 코드는 앞을 0으로 채움)
     */
    private fun checkIn(authCode: String): Flow<Unit> {
        // Builds the check-in key from companySeq concatenated with authCode.
        // flowOn(Dispatchers.IO) moves the padding and the use-case call off the main thread,
        // while the collector in getKeyShareStatus stays on the lifecycle scope's main dispatcher.
        return flow {
            var checkInKey = authCode

            if (authCode.length < 8) {
                var checkInKeyTemp = ""

                // Adds 8 minus the current length zeros in front. For example, "12" + "345" =
                // "12345" (5 characters) becomes "00012345". Keys of 8 or more characters pass
                // through unchanged.
                for (i in authCode.length until 8) {
                    checkInKeyTemp = "${checkInKeyTemp}0"
                }

                checkInKeyTemp = "${checkInKeyTemp}${authCode}"

                checkInKey = checkInKeyTemp
            }

            // Each emission from the use case is re-emitted as Unit, so the caller's collect runs
            // once per emission.
            mViewModel.usecaseCheckInAsUser
                .run(checkInKey, true)
                .catch {
                    // Rethrowing sends check-in failures on to the catch in getKeyShareStatus,
                    // which then falls back to checkKeyState.
                    throw it
                }
                .collect {
                    emit(Unit)
                }
        }.flowOn(Dispatchers.IO)
    }

}
