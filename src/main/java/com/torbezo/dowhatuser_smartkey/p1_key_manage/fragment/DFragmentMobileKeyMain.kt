/*
 * Shows the guest's room name and a card image picked by location code, with buttons to close, to
 * request a shared mobile key and to open key management. Both view models are scoped to the host
 * activity, so they read guest info loaded elsewhere. The binding exists only from onCreateView to
 * onDestroyView. onViewCreated styles the status bar and then runs initView and setEvent.
 */
package com.torbezo.dowhatuser_smartkey.p1_key_manage.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.torbezo.dowhatuser_smartkey.p1_key_manage.dialog.DialogInputName
import com.torbezo.dowhatuser_smartkey.p1_key_manage.presentation.SharedMobileKeyViewModel
import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.dowhat2020.databinding.FragmentMobileKeyMainHanwhaBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.flow.catch
import mars.nomad.com.dowhatuser_common.dialog.DialogAlert
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants
import mars.nomad.com.dowhatuser_common.presentation.UserSharedViewModel
import mars.nomad.com.l4_dialog.base.BaseDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class DFragmentMobileKeyMain: BaseDialogFragment() {
    private var _binding: FragmentMobileKeyMainHanwhaBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so callers must stay within the
     * view's lifetime.
     */
    private val binding get() = _binding!!

    /**
     * Using the activity as owner gives the same instance to every fragment of that activity.
     */
    private val mViewModel: UserSharedViewModel by sharedViewModel(owner = {requireActivity()})
    private val mKeyViewModel: SharedMobileKeyViewModel by sharedViewModel(owner = {requireActivity()})


    //공유키 불러오기
    private fun loadData(){
        // Collection pauses while the fragment is not resumed, and each tap launches a separate
        // collection.
        lifecycleScope.launchWhenResumed {
            mKeyViewModel.getSharedKeyList2()
                .catch {
                    ErrorController.showMessage(it.message.toString())
                    DialogAlert(requireContext() , "죄송합니다.고객님\n해당 기기에서 모바일키를 공유할 수 없습니다.\n프런트에 문의바람니다.").show()
                }
                .collect {
                    // max_person defaults to 0 when customer info or the field is null. For
                    // example, a limit of 2 with 3 keys is refused, while 2 keys opens name input.
                    if((mKeyViewModel.myInfo.customerInfo?.max_person ?: 0)< it.size){
                        DialogAlert(requireContext() , "죄송합니다.고객님\n해당 기기에서 모바일키를 공유할 수 없습니다.\n프런트에 문의바람니다.").show()
                    }else{
                        DialogInputName(requireContext(), childFragmentManager).show()
                    }
                }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView(){
        try{
            binding.textViewRoomName.text = "${mViewModel.myInfo.roomInfo?.room_name}호"
            // The flag decides whether the name is split using the company sequence or is the
            // plain room name with the suffix.
            binding.textViewRoomName2.text = if( DoWhatUserConstants.isHanwharesorts)
                mViewModel.myInfo.roomInfo?.splitRoomName2(mViewModel.myInfo.companySeq)
            else mViewModel.myInfo.roomInfo?.room_name + "호"

            // Only codes 2101 and 2102 have their own card; any other code gets the default card.
            val res = when(mViewModel.locCode){
                "2101" -> R.drawable.belvede_card
                "2102" -> R.drawable.leciel_card
                else -> {
                    R.drawable.hanwha_card
                }
            }
            binding.imageViewCard.setImageResource(res)
        }catch (e: Exception){
            ErrorController.showError(e)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMobileKeyMainHanwhaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            setLightStatusBar()
            setStatusBarColor(R.color.colorWhite)

            initView()
            setEvent()
        } catch (e: Exception){
            ErrorController.showError(e)
        }

    }

    override fun setEvent(){
        try{
            //뒤로가기
            binding.imageViewBackKeyManage.setSafeOnClickListener { dismiss() }
            //공유키 받기
            binding.textViewKeyRoomShare.setSafeOnClickListener {
                loadData()
            }

            //공유키 관리
            binding.textViewKeyRoomManage.setSafeOnClickListener {
                // Shown with the child fragment manager, so it belongs to this dialog's lifecycle.
                DFragmentMangeMobileKeyHanwha().show(childFragmentManager, null)
            }
        }catch (e: Exception){
            ErrorController.showError(e)
        }
    }

}
