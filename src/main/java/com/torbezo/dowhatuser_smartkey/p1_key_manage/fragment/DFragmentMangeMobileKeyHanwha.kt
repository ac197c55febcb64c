/*
 * A dialog fragment that lists the mobile keys the user has shared, lets them approve, reject or
 * revoke each share, and reloads the list after every change. Each action calls the view model,
 * then calls getData to fetch again. The list reaches the screen only through mSharedKeyList,
 * which initLiveData collects into the adapter. All coroutines use launchWhenResumed, so they are
 * suspended while the fragment is not resumed.
 */
package com.torbezo.dowhatuser_smartkey.p1_key_manage.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torbezo.dowhatuser_smartkey.p1_key_manage.adapter.AdapterRoomKeyList2
import com.torbezo.dowhatuser_smartkey.p1_key_manage.presentation.SharedMobileKeyViewModel
import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.dowhat2020.databinding.FragmentManageMobileKeyHanwhaBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import mars.nomad.com.a11_iot_core.entity.DbSmartKey
import mars.nomad.com.dowhatuser_common.dialog.DialogAlertChoice
import mars.nomad.com.l4_dialog.base.BaseDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class DFragmentMangeMobileKeyHanwha : BaseDialogFragment() {

    private var _binding: FragmentManageMobileKeyHanwhaBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!
    var mAdapter: AdapterRoomKeyList2? = null // 공유된 모바일 키 목록
    private val mViewModel: SharedMobileKeyViewModel by viewModel()

    /**
     * Used for both rejecting a pending request and revoking an existing share; the server call is
     * the same either way.
     */
    fun deleteKeyShare(keySeq: Int) {
        lifecycleScope.launchWhenResumed {
            mViewModel.deleteShareKey(keySeq)
                .catch {
                    ErrorController.showMessage(it.message.toString())
                }
                .collect {
                    // The toast and reload sit in a try so that a failure, such as requireContext
                    // after the fragment detaches, is reported instead of crashing.
                    try {
                        ErrorController.showToast(requireContext(), "해당 사용자의 모바일 키 접근 권한이 삭제되었습니다.")
                        getData()
                    }
                    catch (e: Exception) {
                        ErrorController.showError(e)
                    }
                }
        }
    }

    /**
     * The status string is passed through as given; the approve callback in initView sends
     * "ALLOW".
     */
    fun editStatus(keySeq: Int, status: String) {
        lifecycleScope.launchWhenResumed {
            mViewModel.editKeyStatus(keySeq, status)
                .catch {
                    ErrorController.showMessage(it.message.toString())
                }
                .collect {
                    getData()
                }
        }
    }

    /**
     * Collects with no action, so the fetched values are discarded here; the adapter is updated
     * only by the flow collected in initLiveData.
     */
    fun getData() = lifecycleScope.launchWhenResumed {
        mViewModel.getSharedKeyList()
            .catch {
                ErrorController.showMessage(it.message.toString())
            }
            .collect()
    }

    private fun initLiveData() {
        lifecycleScope.launchWhenResumed {
            mViewModel.mSharedKeyList.collect {
                // Safe call: lists that arrive while mAdapter is still null are dropped, which is
                // why initView must run first.
                mAdapter?.submitList(it)
            }
        }
    }

    override fun initView() {
        try{ 
            binding.recyclerViewKeyList.layoutManager = LinearLayoutManager(requireContext())
            // The three callbacks are, in order, approve, reject and revoke. Each opens a
            // confirmation dialog and acts only on the confirm button. A null customer_key_seq is
            // sent as 0.
            mAdapter = AdapterRoomKeyList2(
                { key ->
                    DialogAlertChoice(requireContext(),
                        "해당 키를 승인하시겠습니까?",
                        { editStatus(key.customer_key_seq ?: 0, "ALLOW") },
                        null,
                        "확인",
                        "취소"
                    ).show()
                },
                { key ->
                    DialogAlertChoice(requireContext(),
                        "해당 키를 반려하시겠습니까?",
                        { deleteKeyShare(key.customer_key_seq ?: 0) },
                        null,
                        "확인",
                        "취소"
                    ).show()
                },
                { key ->
                    DialogAlertChoice(requireContext(),
                        "공유하신 키 권한을 삭제하시겠습니까?",
                        { deleteKeyShare(key.customer_key_seq ?: 0) },
                        null,
                        "확인",
                        "취소",
                        "권한이 삭제되면 공유받으신 분은 모바일 키를 이용하실 수 없습니다."
                    ).show()
                }
            )
            binding.recyclerViewKeyList.adapter = mAdapter
        }
        catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentManageMobileKeyHanwhaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the reference so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            setLightStatusBar()
            setStatusBarColor(R.color.colorWhite)

            // Order matters: the adapter must exist before collection starts, and collection must
            // be running before getData fetches.
            initView()
            setEvent()
            initLiveData()
            getData()
        }
        catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun setEvent() {
	try {
	    // The back image closes the whole dialog rather than navigating within it.
	    binding.imageViewBackKeyManage.setSafeOnClickListener {
	        dismiss()
	    }
	}
	catch (e: Exception) {
	    ErrorController.showError(e)
	}
    }
}
