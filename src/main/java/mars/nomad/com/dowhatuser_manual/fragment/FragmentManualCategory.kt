/*
 * Shows the manual categories in a RecyclerView, fed by a ManualViewModel shared with the host
 * activity. onViewCreated builds the adapter, then starts the category load and a collector for
 * the category list, both tied to the started state through lifecycleScope. Tapping a category
 * switches the shared UserSharedViewModel to the item screen, records this screen as the previous
 * one, and stores the tapped value in mSelectCategory.
 */
package mars.nomad.com.dowhatuser_manual.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.dowhat2020.databinding.FragmentManualCategoryBinding
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import mars.nomad.com.dowhatuser_common.presentation.UserSharedViewModel
import mars.nomad.com.dowhatuser_manual.adapter.AdapterManualCategory
import mars.nomad.com.dowhatuser_manual.presentation.ManualViewModel
import mars.nomad.com.l2_baseview.BaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FragmentManualCategory : BaseFragment() {
    private val mSharedViewModel by sharedViewModel<UserSharedViewModel>()
    /**
     * Koin's sharedViewModel takes the instance from the activity scope, so mSelectCategory stays
     * visible to other fragments of the same activity after this one is replaced.
     */
    private val mViewModel by sharedViewModel<ManualViewModel>()

    var mAdapter : AdapterManualCategory? = null

    private var _binding: FragmentManualCategoryBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!
    companion object {
        fun newInstance(): FragmentManualCategory {
            return FragmentManualCategory().apply {
                try{
                    arguments = Bundle()
                }catch (e :Exception){
                    ErrorController.showError(e)
                }
            }
        }
    }

    private fun initLiveData(){
        try{
            lifecycleScope.launchWhenStarted {
                // Each emission replaces the whole adapter list; mAdapter is already set because
                // initView runs before this in onViewCreated.
                mViewModel.mManualCategoryList.collect {
                    mAdapter?.submitList(it)
                }
            }
        }catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    private fun loadData(){
        try{
            //// Load
            lifecycleScope.launchWhenStarted {
                // The emitted values are dropped by the empty collect(), so this call only
                // triggers the load, and any failure is shown as a toast instead of ending the
                // coroutine with an exception.
                mViewModel.loadManualCategory().catch {
                    displayToast(LanguagePack.getErrorText(it))
                }.collect()
            }
        }catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun initView(view: View) {
        try{
            //// 카테고리 어댑터 결합
            binding.recyclerViewManualCategory.layoutManager= LinearLayoutManager(requireContext())
            // The lambda receives the tapped category and runs once per tap.
            mAdapter = AdapterManualCategory(requireContext()) {
                // 101: category detail screen, 100: category list screen
                mSharedViewModel.changeFragment(UserSharedViewModel.MANUAL_ITEM)
                mSharedViewModel.setBeforeFragment(UserSharedViewModel.MANUAL_CATEGORY)
                mViewModel.mSelectCategory = it
            }
            disableRecyclerViewFlickering(binding.recyclerViewManualCategory)
            binding.recyclerViewManualCategory.adapter = mAdapter
            disableRecyclerViewFlickering(binding.recyclerViewManualCategory)
        }catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun setEvent() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentManualCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view hierarchy is not held by the fragment.
        _binding=null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try{
            // initView must run first so the adapter exists before loadData and initLiveData can
            // deliver data.
            initView(view)
            setEvent()
            loadData()
            initLiveData()
        }catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

}
