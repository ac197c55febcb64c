/*
 * A FrameLayout that lists payment options in a RecyclerView and tracks which one the user picked.
 * init builds the adapter before any view model is set, so the list starts empty. loadData later
 * stores the view model and swaps in its validPaymentList. A tap goes through the adapter callback
 * to notifySelectedPayment, which rebuilds the list so that only entries of the tapped type are
 * selected. getSelectedPayment reads that state back.
 */
package mars.nomad.com.dowhatuser_order.p2_payment.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.torbezo.mars.dowhat2020.databinding.LayoutOrderPaymentBinding
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.a12_order_core.entity.OrderPayment
import mars.nomad.com.dowhatuser_order.p2_payment.adapter.AdapterOrderPayment
import mars.nomad.com.dowhatuser_order.p2_payment.presentation.MobilePayViewModel

class LayoutOrderPayment @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: LayoutOrderPaymentBinding
    private var mAdapter: AdapterOrderPayment? = null
    private var mViewModel: MobilePayViewModel? = null

    /**
     * Order matters here: initView must assign the lateinit binding before initAdapter reads
     * binding.recyclerViewPayment, or that access throws.
     */
    init {
        initView()
        setEvent()
        initAdapter()
    }

    private fun initAdapter() {
        try {
            binding.recyclerViewPayment.layoutManager = LinearLayoutManager(context)

            // When this runs from init, mViewModel is still null, so the adapter starts with an
            // empty list until loadData is called.
            mAdapter = AdapterOrderPayment(context, (mViewModel?.validPaymentList ?: emptyList())) {
                // This one payment type is turned away with a toast and is never marked selected.
                if (it.type == "KAKAOPAY") {
                    ErrorController.showToast(context = context, msg = "죄송합니다. 현재 준비중인 서비스입니다.")
                    return@AdapterOrderPayment
                }
                notifySelectedPayment(pay = it)
            }
            binding.recyclerViewPayment.adapter = mAdapter
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    private fun initView() {
        try {
            binding = LayoutOrderPaymentBinding.inflate(LayoutInflater.from(context), this, false)
            addView(binding.root)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    private fun notifySelectedPayment(pay: OrderPayment) {
        try {
            // Works on copies made with copy() instead of changing the adapter's current entries
            // in place. With no adapter the result is an empty list.
            val list = mAdapter?.data?.map { it.copy() } ?: ArrayList()
            list.forEach {
                // Selection is by type. Tapping an entry sets isSelect true on every entry of that
                // type and false on all others, so two entries sharing a type would both be
                // selected.
                it.isSelect = (it.type == pay.type)
            }
            mAdapter?.data = list
            mAdapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    private fun setEvent() {

    }

    fun getSelectedPayment(): OrderPayment? {
        try {
            // findLast returns the last selected entry. It returns null when nothing is selected
            // or the adapter was never created.
            return mAdapter?.data?.findLast { it.isSelect }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
        return null
    }

    fun loadData(viewModel: MobilePayViewModel) {
        try {
            mViewModel = viewModel
            // A null validPaymentList becomes an empty list, which clears the rows.
            mAdapter?.data = viewModel.validPaymentList ?: emptyList()
            mAdapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
