/*
 * Shows the manual items of one category in a list. newInstance stores the category in the
 * arguments under "category", and onCreate reads it back into mCat. onViewCreated then sets up the
 * list and its click handling, starts loading that category's items through the view model, and
 * collects mManualItemList, which feeds the adapter and the empty-state text. The view binding
 * exists only between onCreateView and onDestroyView.
 */
package mars.nomad.com.dowhatuser_manual.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torbezo.mars.dowhat2020.databinding.FragmentManualItemSubBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import mars.nomad.com.a3_manual_core.entity.ManualCategory2020
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants
import mars.nomad.com.dowhatuser_manual.DFragmentManualDetail
import mars.nomad.com.dowhatuser_manual.DFragmentManualDetailOnlyWeb
import mars.nomad.com.dowhatuser_manual.adapter.AdapterManaulItem
import mars.nomad.com.dowhatuser_manual.presentation.ManualSubViewModel
import mars.nomad.com.l2_baseview.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentManualItemSub : BaseFragment() {

    private var _binding: FragmentManualItemSubBinding? = null
    /**
     * Non-null access to _binding; it throws if read before onCreateView or after onDestroyView,
     * so only view-lifecycle code may use it.
     */
    private val binding get() = _binding!!
    private val mViewModel: ManualSubViewModel by viewModel()

    /**
     * Null when the fragment was built without the "category" argument, in which case getData
     * loads nothing.
     */
    private var mCat: ManualCategory2020? = null
    override fun initView(view: View) {
        try{
            binding.recyclerViewItem.layoutManager = LinearLayoutManager(requireContext())
            // Each item click opens a detail dialog as a child fragment: the full detail dialog
            // when isMatie is set, otherwise the web-only one.
            mAdapter = AdapterManaulItem(requireContext()) {

                if (DoWhatUserConstants.isMatie) {
                    DFragmentManualDetail(it)
                } else {
                    DFragmentManualDetailOnlyWeb(it)
                }.show(childFragmentManager, null)


            }
            binding.recyclerViewItem.adapter = mAdapter
        } catch (ignored: Exception) {
            ErrorController.showError(ignored)
        }
    }

    override fun setEvent() {



    }



    /**
     * Rebuilt on every initView, so it always belongs to the current RecyclerView.
     */
    internal var mAdapter: AdapterManaulItem? = null


    /**
     * Runs on the fragment's lifecycle, not the view's. collect() with no body only drives the
     * flow and discards its values, and errors go to catchFlow() instead of ending the coroutine.
     */
    private fun getData() = lifecycleScope.launchWhenCreated {

        mCat?.let {
            mViewModel.loadManualItem(it.manual_category_seq)
                .catch(catchFlow())
                .collect()
        }


    }

    private fun initLiveData() = viewLifecycleOwner.lifecycleScope.launchWhenCreated {

        // This runs on the view's lifecycle, so the collector is cancelled at onDestroyView and
        // started again from onViewCreated.
        mViewModel.mManualItemList.collect {


            // Exactly one view is visible: an empty list shows the no-contents text, and any other
            // list shows the RecyclerView.
            binding.textViewNoContents.visible(it.isEmpty())
            binding.recyclerViewItem.visible(it.isNotEmpty())


            mAdapter?.submitList(it)

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast gives null when the key is missing.
        mCat = arguments?.getSerializable("category") as ManualCategory2020?

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentManualItemSubBinding.inflate(inflater, container, false)
        // Inflate the layout for this fragment

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view tree is not kept alive through the binding.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        try {

            // initView runs first so mAdapter is set before initLiveData submits lists; with a
            // null adapter, submitList would simply be skipped.
            initView(view)

            setEvent()

            getData()

            initLiveData()

        } catch (ignored: Exception) {
            ErrorController.showError(ignored)
        }
    }


    companion object {
        /**
         * If building the arguments fails, the error is reported and the fragment is still
         * returned, possibly without a category.
         */
        fun newInstance(category: ManualCategory2020): FragmentManualItemSub {
            val fragment = FragmentManualItemSub()
            try {
                fragment.arguments = Bundle().apply {
                    putSerializable("category", category)
                }
            } catch (ignored: Exception) {
                ErrorController.showError(ignored)
            }
            return fragment
        }
    }
}
