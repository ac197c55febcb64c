/*
 * Shows a full-screen gallery picker dialog that moves between an album list
 * (DfCommonGalleryStep1) and an album's contents (DfCommonGalleryStep2) in one child container.
 * All state lives in DfGalleryViewModel. When detailHeader is set, the detail list loads and the
 * view switches to step 2. When detailHeader is null, the send button hides. onViewCreated passes
 * the type and max options, loads the header list, shows step 1, and wires clicks and observers.
 * The back key returns from step 2 to step 1. Send hands the current selection to onSelection and
 * closes.
 */
package mars.nomad.com.l3_imageloader_m

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.dowhat2020.databinding.ActivityCommonGallery2021Binding
import com.torbezo.mars.nsdefaultprojectsettings.click.gone
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.crypto.Nks
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import mars.nomad.com.l3_imageloader_m.fragment.DfCommonGalleryStep1
import mars.nomad.com.l3_imageloader_m.fragment.DfCommonGalleryStep2
import mars.nomad.com.l3_imageloader_m.presentation.DfGalleryViewModel
import mars.nomad.com.l4_dialog.base.BaseDialogFragment
import mars.nomad.com.l8_datamodel.common.CommonGalleryDataModel

import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.resolveViewModel

/**
 * type and max are passed to the view model's applyLoadOptions. onSelection receives a copy of the
 * selected items, and only when at least one item is selected.
 */
class DFragmentCommonGallery(private val type:String,private val max:Int=1,private val onSelection:(MutableList<CommonGalleryDataModel>)->Unit):BaseDialogFragment() {
    private  var _binding:ActivityCommonGallery2021Binding?=null
    /**
     * Resolved from the activity's ViewModelStore, so the view model can outlive this dialog. That
     * is why onDestroyView clears its caches.
     */
    @OptIn(KoinInternalApi::class)
    private val mViewModel:DfGalleryViewModel by lazy (LazyThreadSafetyMode.NONE){
        resolveViewModel(DfGalleryViewModel::class,requireActivity().viewModelStore,null,defaultViewModelCreationExtras,null,getKoinScope())
    }
    /**
     * Throws if read before onCreateView or after onDestroyView, which is when _binding is null.
     */
    private val binding:ActivityCommonGallery2021Binding
    get() = _binding!!
    /**
     * Tracks which step is shown, so the back key knows whether to step back or let the dialog
     * close.
     */
    private var mCurrentFragment:Fragment?=null
    /**
     * Slides step 2 in from the right while the old fragment stays put.
     */
    private fun goToDetailFragment(){
        try {
            val fragment=DfCommonGalleryStep2.newInstance()
            childFragmentManager.beginTransaction().setCustomAnimations(R.anim.from_right,R.anim.stay).replace(R.id.frameLayoutGalleryContainer,fragment,null).commit()
            mCurrentFragment=fragment
        }catch (e:Exception){
            ErrorController.showError(e)
        }
    }
    /**
     * Without animation on first display. With animation when returning from step 2, where the
     * outgoing fragment slides out to the right.
     */
    private fun goToHeaderFragment(hasAnim:Boolean=false){
        try {
            val fragment=DfCommonGalleryStep1.newInstance()
            val transaction=childFragmentManager.beginTransaction()
            if (hasAnim){
                transaction.setCustomAnimations(R.anim.stay,R.anim.to_right)
            }
            transaction.replace(R.id.frameLayoutGalleryContainer,fragment,null)
            transaction.commit()
            mCurrentFragment=fragment
        }catch (e:Exception){
            ErrorController.showError(e)
        }
    }
    private fun initLiveData(){
        try {
            mViewModel.detailHeader.observe(viewLifecycleOwner){
                try {
                    if (it!=null){
                        binding.linearLayoutSend.visible()
                        // Starts loading the chosen album's items before step 2 is shown.
                        mViewModel.loadDetailedAlbumList(requireContext(),it).observeOnce2()
                        goToDetailFragment()
                    }else{
                        binding.linearLayoutSend.gone()
                    }
                }catch (e:Exception){
                    ErrorController.showError(e)
                }
            }
            mViewModel.mMySelection.observe(viewLifecycleOwner){
                try {
                    // A null or empty selection shows an empty label, and three items show "3".
                    binding.textViewCount.text=if ((it?.size?:0)>0) (it?.size?:0).toString() else ""
                }catch (e:Exception){
                    ErrorController.showError(e)
                }
            }
            mViewModel.scrollIdx.observe(viewLifecycleOwner){
                try {
                    // For example, an index of 11 gives 8f elevation, and 10 or less gives none.
                    binding.linearLayoutTopBar.elevation=if (it>10) 8f else 0f
                }catch (e:Exception){
                    ErrorController.showError(e)
                }
            }
        }catch (e:Exception){
            ErrorController.showError(e)
        }
    }
    private fun loadCachedHeaderList(){
        try {
            // Loads the cached header list first. The callback passed to observeOnce2 then starts
            // the full header load.
            mViewModel.loadCachedHeaderList().observeOnce2({
                mViewModel.loadHeaderList().observeOnce2()
            })
        }catch (e:Exception){
            ErrorController.showError(e)
        }
    }
    override fun initView() {
        try {
            goToHeaderFragment()
        }catch (e:Exception){
            ErrorController.showError(e)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog=super.onCreateDialog(savedInstanceState)
        try {
            // Back key events arrive as both ACTION_DOWN and ACTION_UP. Only UP is handled, so one
            // press steps back just once.
            dialog.setOnKeyListener { _, keyCode, event ->
                if (keyCode==KeyEvent.KEYCODE_BACK){
                    try {
                        if (event.action==KeyEvent.ACTION_UP){
                            // Returning true consumes the event, so the dialog stays open. In step
                            // 1, false is returned and the dialog's normal back behaviour closes
                            // it.
                            if (mCurrentFragment is DfCommonGalleryStep2){
                                // Clears the step 2 data before the album list is shown again.
                                mViewModel.clearCachePartial()
                                goToHeaderFragment(true)
                                return@setOnKeyListener true
                            }
                        }
                    }catch (e:Exception){
                        ErrorController.showError(e)
                    }
                }
                false
            }
        }catch (e:Exception){
            ErrorController.showError(e)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding= ActivityCommonGallery2021Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the view model's cached data, because the activity-scoped view model would
        // otherwise keep it after the dialog closes.
        mViewModel.clearAllCache()
        _binding=null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            setLightStatusBar()
            setStatusBarColor(R.color.colorWhite)
            // Passes the options before any loading starts, then registers observers last, after
            // the first fragment is in place.
            mViewModel.applyLoadOptions(type, max)
            loadCachedHeaderList()
            initView()
            setEvent()
            initLiveData()
        }catch (e:Exception){
            ErrorController.showError(e)
        }
    }

    override fun setEvent() {
        try {
            binding.imageButtonBack.setSafeOnClickListener {
                dismiss()
            }
            binding.linearLayoutSend.setSafeOnClickListener {
                try {
                    // A null selection counts as empty and shows a toast instead of calling
                    // onSelection.
                    val myData= mViewModel.mMySelection.value?: emptyList()
                    if (myData.isEmpty()){
                        ErrorController.showToast(requireContext(),Nks.decrypt("YGIT9QQIrucQbcvClZukGwsxwv3M72jROpBHN5VZNX0jmSHFxIaVV/rS2VRYLXkO"))
                    }else{
                        onSelection(myData.toMutableList())
                        dismiss()
                    }
                }catch (e:Exception){
                    ErrorController.showError(e)
                }
            }
        }catch (e:Exception){
            ErrorController.showError(e)
        }
    }
}
