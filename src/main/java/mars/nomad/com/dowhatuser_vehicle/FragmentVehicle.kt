/*
 * Displays the vehicle list from VehicleViewModel in a vertical RecyclerView. onViewCreated sets
 * up the adapter first, then starts two coroutines tied to the resumed state: one collects
 * getMVehicleList and submits each list to the adapter, the other runs loadVehicleData and shows a
 * localized toast if that flow fails. The view binding is shared state, valid only between
 * onCreateView and onDestroyView.
 */
package mars.nomad.com.dowhatuser_vehicle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.dowhat2020.databinding.FragmentVehicleBinding
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import mars.nomad.com.dowhatuser_vehicle.adapter.AdapterVehicleUser
import mars.nomad.com.dowhatuser_vehicle.presentation.VehicleViewModel
import mars.nomad.com.l2_baseview.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentVehicle: BaseFragment() {
    private var _binding: FragmentVehicleBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    private val mViewModel by viewModel<VehicleViewModel>()
    /**
     * Null until initView runs, so initView must come before initLiveData in onViewCreated.
     */
    internal var mAdapterList: AdapterVehicleUser? = null

    private fun initLiveData() {
        try {
            // Collection is suspended while the fragment is below the resumed state and is
            // cancelled with lifecycleScope.
            lifecycleScope.launchWhenResumed {
                try {
                    mViewModel.getMVehicleList().collect {
                        mAdapterList?.submitList(it)
                    }
                } catch (e: Exception) {
                    ErrorController.showError(e)
                }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    private fun loadData() {
        try {
            lifecycleScope.launchWhenResumed {
                // Emitted values are discarded by collect(); the list reaches the adapter only
                // through getMVehicleList in initLiveData.
                mViewModel
                    .loadVehicleData()
                    .catch { e: Throwable -> displayToast(LanguagePack.getErrorText(e)) }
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
            binding.recyclerviewVehicle.layoutManager = LinearLayoutManager(requireContext())
            mAdapterList = AdapterVehicleUser()
            binding.recyclerviewVehicle.adapter = mAdapterList
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    companion object {
        fun newInstance(): FragmentVehicle {
            val fragment = FragmentVehicle()
            // Arguments are an empty Bundle, and nothing in this fragment reads them.
            val args = Bundle()
            try {
                fragment.arguments = args
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVehicleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps the fragment from holding the destroyed view hierarchy while
        // the fragment itself lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            initView(view)
            setEvent()
            initLiveData()
            loadData()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
