/*
 * Shows tour categories in a two-column grid and, when one is tapped, switches the shared screen
 * state to the tour item screen. onViewCreated runs initView, setEvent, loadData and initLiveData
 * in that order: initView creates the adapter, loadData starts the category request, and
 * initLiveData passes each list emitted by mTourCategoryList to the adapter. Both view models come
 * from Koin's sharedViewModel, so they are scoped to the host activity rather than to this
 * fragment.
 */
package mars.nomad.com.dowhatuser_tour.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.dowhat2020.databinding.FragmentTourCategoryBinding
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import mars.nomad.com.dowhatuser_common.presentation.UserSharedViewModel
import mars.nomad.com.dowhatuser_tour.adapter.AdapterTourCategory
import mars.nomad.com.dowhatuser_tour.presentation.TourViewModel
import mars.nomad.com.l2_baseview.BaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FragmentTourCategory : BaseFragment() {
  private var _binding: FragmentTourCategoryBinding? = null
  /**
   * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
   * the view's lifetime.
   */
  private val binding get() = _binding!!
  private val mViewModel: TourViewModel by sharedViewModel()
  private val mSharedViewModel: UserSharedViewModel by sharedViewModel()

  /**
   * Null until initView runs; while it is null, submitList calls are skipped by the safe call.
   */
  var mAdapter: AdapterTourCategory? = null

  companion object {
    fun newInstance(): FragmentTourCategory {
      return FragmentTourCategory().apply {
        try {
          arguments = Bundle()
        } catch (e: Exception) {
          ErrorController.showError(e)
        }
      }
    }
  }

  private fun initLiveData() {
    try {

      // launchWhenResumed suspends this collection while the fragment is paused, so the adapter
      // only receives lists while the fragment is resumed.
      lifecycleScope.launchWhenResumed {
        mViewModel.mTourCategoryList.collect {
          ErrorController.showMessage("[20220328] " +it.joinToString(","){it.tour_category_seq.toString()})
          mAdapter?.submitList(it)
        }
      }
    } catch (e: Exception) {
      ErrorController.showError(e)
    }
  }

  private fun loadData() {
    try {

      // The final collect() discards the emitted values and only makes the request flow run; catch
      // turns any upstream failure into a toast instead of cancelling the scope.
      lifecycleScope.launchWhenStarted {
        mViewModel
          .getTourCategory()
          .catch { displayToast(LanguagePack.getErrorText(it)) }
          .collect()
      }
    } catch (e: Exception) {
      ErrorController.showError(e)
    }
  }

  override fun setEvent() {
  }

  override fun initView(view: View) {
    try {
      binding.recyclerViewTourCategory.layoutManager = GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
      mAdapter = AdapterTourCategory(){ category ->
        // Switch to the tour list screen and remember the category screen as the previous one
        mSharedViewModel.apply {
          changeFragment(UserSharedViewModel.TOUR_ITEM)
          setBeforeFragment(UserSharedViewModel.TOUR_CATEGORY)
        }
        // The category is stored on the activity-scoped TourViewModel, which outlives this
        // fragment.
        mViewModel.mSelectCategory = category
      }
      binding.recyclerViewTourCategory.adapter = mAdapter
    }catch (e: Exception) {
      ErrorController.showError(e)
    }

  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentTourCategoryBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Releases the binding so that the destroyed view hierarchy is not kept alive by the fragment
    // instance.
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    try {
      initView(view)
      setEvent()
      loadData()
      initLiveData()
    } catch (e: Exception) {
      ErrorController.showError(e)
    }

  }
}
