/*
 * Shows a full-screen dialog where the user reviews hotel score items and submits a written
 * evaluation. Once the view exists it builds the list adapter, wires the click handlers and the
 * text counter, then starts two coroutines: one loads the score data and fills the title and
 * description, and the other feeds the view model's mHotelScore stream into the adapter. Pressing
 * the register card sends the typed details through the view model while a loading indicator
 * shows. Each emission runs the onFinished callback and closes the dialog. The view binding exists
 * only between onCreateView and onDestroyView.
 */
package com.torbezo.mars.dowhatuser_evaluate

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.dowhatuser_evaluate.adapter.AdapterHotelScore
import com.torbezo.mars.dowhatuser_evaluate.presentation.EvaluteViewModel
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.dowhat2020.databinding.FragmentEvaluateBinding
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants
import mars.nomad.com.l4_dialog.base.BaseDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class DFragmentEvaluate(
    private val onFinished: ()-> Unit = {}
):BaseDialogFragment(2){
    private var _binding: FragmentEvaluateBinding? = null
    // Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
    private val binding get() = _binding!!
    private val mViewModel :EvaluteViewModel by viewModel()
    private var mAdapter: AdapterHotelScore? = null

    // launchWhenResumed suspends the collection whenever the fragment is not resumed, so binding
    // is not touched while paused.
    private fun loadData() = lifecycleScope.launchWhenResumed {
        mViewModel
            .loadHotelScore()
            .catch(catchFlow())
            .collect {
                // The title is the current hotel name when isMatie is set, and a null name leaves
                // it blank; otherwise it comes from a fixed language-pack key.
                binding.textViewTitle.text =
                    if (DoWhatUserConstants.isMatie)
                        mViewModel.myInfo.hotelInfo?.hotel_name
                    else
                        LanguagePack.getText("evaluate_title_hanwha_resort_01")
                binding.textViewDesc.text = it?.header_text
            }
    }
    private fun initLiveData() {
        lifecycleScope.launchWhenResumed {
            mViewModel
                .mHotelScore
                .collect{
                    // The safe call means the list is dropped silently if initView failed and
                    // mAdapter was never set.
                    mAdapter?.submitList(it)
                }
        }
    }


    // The details text is read once, when the register card is tapped, and passed to the view
    // model as is.
    private fun registerHotelScore() = lifecycleScope.launchWhenResumed {
        mViewModel
            .registerHotelScore(
                binding.editTextDetails.text.toString()
            )
            .catch(catchFlow())
            .onStart(startLoadingFlow())
            .onCompletion(stopLoadingFlow())
            .collect {
                // The callback runs before dismiss, while the dialog is still attached.
                onFinished()
                dismiss()
            }
    }

    override fun initView() {
        try {
            binding.recyclerViewList.layoutManager = LinearLayoutManager(requireContext())
            mAdapter = AdapterHotelScore()
            binding.recyclerViewList.adapter = mAdapter
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentEvaluateBinding.inflate(inflater, container, false)
        val root: View = binding.root

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the view be released, since the fragment can outlive its
        // view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            setLightStatusBar()
            setLayoutForFullScreen(binding.frameLayoutRoot,binding.linearLayoutTop)
            initView()
            setEvent()
            // initView must run before these two so that mAdapter exists when the first list
            // arrives.
            loadData()
            initLiveData()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }

    }
    override fun setEvent() {
        try {
            binding.imageButtonClose.setSafeOnClickListener {
                dismiss()
            }
            binding.frameLayoutRoot.mCloseAction = mOnCloseAction
            binding.cardViewResiger.setSafeOnClickListener {
                registerHotelScore()
            }
            binding.editTextDetails.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Shows the current length against 300; for example, 42 typed characters
                    // display as 42/300.
                    binding.textViewMemoLength.text = "" + binding.editTextDetails.text?.length + "/" + "300"
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?,start: Int,before: Int, count: Int) {}
            })
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

}
