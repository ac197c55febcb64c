/*
 * Shows one order-history list, chosen by the type passed in its arguments, in a RecyclerView fed
 * by OrderHistoryViewModel. The loaders only start the view model's flow; the rows reach the
 * adapter through the mOrderList collection set up in initLiveData. The first page is reloaded on
 * resume, on an OrderUpdateEvent, on an order push, on pull-to-refresh and after a successful
 * cancel, and the next page is loaded when the list reaches its bottom. The binding exists only
 * between onCreateView and onDestroyView.
 */
package mars.nomad.com.dowhatuser_order.p0_history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torbezo.mars.dowhat2020.databinding.FragmentOrderHistorySubBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.event_bus.EventPoster
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import mars.nomad.com.dowhatuser_common.dialog.DialogAlert
import mars.nomad.com.dowhatuser_common.event.OrderUpdateEvent
import mars.nomad.com.dowhatuser_common.event.SmartOrderUpdateEvent
import mars.nomad.com.dowhatuser_common.presentation.UserSharedViewModel
import mars.nomad.com.dowhatuser_order.p0_history.adapter.AdapterOrderHistory
import mars.nomad.com.dowhatuser_order.p0_history.presentation.OrderHistoryViewModel
import mars.nomad.com.l2_baseview.BaseFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentOrderHistorySub : BaseFragment() {
    private var _binding: FragmentOrderHistorySubBinding? = null
    /**
     * Throws if used outside the view's lifetime, so code that can run after onDestroyView reads
     * _binding instead.
     */
    private val binding get() = _binding!!
    private val mViewModel : OrderHistoryViewModel by viewModel()
    private val mShareViewModel : UserSharedViewModel by sharedViewModel()
    /**
     * The default is replaced in onCreate by the "type" argument and passed to loadOrderHistory on
     * every load.
     */
    private var mType = 1

    private var mAdapter: AdapterOrderHistory? = null
    private var mCallback : DFragmentOrderHistory.IOrderHistoryCallback? = null

    companion object {
        /**
         * Both values are read back in onCreate with unchecked casts, so a fragment built without
         * this factory fails there.
         */
        fun newInstance(type: Int, callback : DFragmentOrderHistory.IOrderHistoryCallback): FragmentOrderHistorySub {
            val fragment = FragmentOrderHistorySub()
            try {
                val bundle = Bundle()
                bundle.putSerializable("type", type)
                bundle.putSerializable("callback", callback)
                fragment.arguments = bundle
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
            return fragment
        }
    }

    /**
     * Runs in the fragment's lifecycleScope and is suspended while the fragment is not resumed.
     * Any failure only shows the fixed alert. A success reloads the first page and posts
     * SmartOrderUpdateEvent(0) so that other subscribers can refresh.
     */
    private fun cancelOrder(orderSeq: Int) = lifecycleScope.launchWhenResumed {
        mViewModel.cancelOrder(orderSeq)
            .catch { DialogAlert(requireContext(),"주문취소는 프런트에 문의해주세요.").show() } // 에러날 때 처리
            .onStart(startLoadingFlow()) // 로딩을 켠다.
            .onCompletion(stopLoadingFlow()) // 로딩을 끈다.
            .collect {
                loadData(true)
                EventPoster.post(SmartOrderUpdateEvent(0))
            }
    }

    private fun initLiveData() {
        try {
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                // Each emission replaces the adapter's whole list and shows the empty-state text
                // for an empty list. mAdapter is already set because initView runs before this
                // method.
                mViewModel.mOrderList.collect { list->
                    binding.textViewNoContents.visible(list.isEmpty())
                    mAdapter?.submitList(list)
                }
            }

            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                // Any order push triggers a full reload. The position values it carries are not
                // used. subscribeEvent runs in its own scope, so its job is cancelled here when the
                // view is destroyed.
                val pushJob = mViewModel.getPushUtil().subscribeEvent { push ->
                    push.processOrderByPosition { _, _ ->
                        loadData(true)
                    }
                }
                try { awaitCancellation() } finally { pushJob.cancel() }
            }

        } catch (e : Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * isFirst is true for a reload from the first page, and false only from the scroll listener to
     * get the next page. The values collected here are discarded, so the screen changes only
     * through mOrderList.
     */
    internal fun loadData(isFirst : Boolean) {
        lifecycleScope.launchWhenCreated {
            mViewModel.loadOrderHistory(mType,isFirst)
                .catch(catchFlow())
                .onCompletion {
                    // This may run after the view is gone, because launchWhenCreated outlives the
                    // view; the binding is then null and nothing is touched.
                    _binding?.swipeRefreshLayout?.isRefreshing = false
                }
                .collect()
        }
    }

    override fun initView(view: View) {
        try {
            binding.recyclerViewItem.layoutManager= LinearLayoutManager(requireContext())
            // The first lambda cancels the tapped order by its order_seq. The second opens review
            // management through the shared view model, using this fragment's
            // childFragmentManager.
            mAdapter = AdapterOrderHistory(
                requireContext() ,
                {cancelOrder(it.order_seq)},
                {mShareViewModel.mNavigationRoomService.openManageReview(childFragmentManager)}
            )

            binding.recyclerViewItem.adapter = mAdapter
        }  catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onResume, because loadData reads mType. A missing argument throws
        // on the cast.
        mType = (arguments?.getSerializable("type")) as Int
        mCallback = (arguments?.getSerializable("callback")) as DFragmentOrderHistory.IOrderHistoryCallback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOrderHistorySubBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding=null
    }

    /**
     * An EventBus order-update event reloads the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderUpdatePushEvent(event: OrderUpdateEvent) {
        try {
            loadData(true)
        } catch (e: Exception)  {
            ErrorController.showError(e)
        }
    }

    /**
     * Every return to this screen reloads from the first page, so a resume after paging starts the
     * list over.
     */
    override fun onResume() {
        super.onResume()
        try {
            loadData(true)
        }catch (e: Exception)  {
            ErrorController.showError(e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // The order matters: the adapter and listeners must exist before initLiveData starts
            // submitting lists.
            initView(view)
            setEvent()
            initLiveData()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun setEvent() {
        try {
            binding.recyclerViewItem.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // load the next page once the list is idle at its bottom
                    if (!recyclerView.canScrollVertically(1) && newState == 0) {
                        loadData(false)
                    }
                }
            })

            // Pull-to-refresh reloads this list and also asks the host, through the callback, to
            // refresh everything. The spinner is turned off when the load flow completes.
            binding.swipeRefreshLayout.setOnRefreshListener {
                try {
                    ErrorController.showMessage("[220711] [1] refrshLayout")
                    loadData(true)
                    mCallback?.refreshAll()
                } catch (e: Exception) {
                    ErrorController.showError(e);
                }
            }

        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
