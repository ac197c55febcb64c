/*
 * Shows a dialog with a title and a swipeable image gallery built from a list of strings. After
 * onCreateView inflates the view binding, onViewCreated turns the status bar black, wires the
 * close button through setEvent, then fills the title and pager through loadData. The
 * constructor's title and list are read only when loadData runs.
 */
package mars.nomad.com.dowhatuser_common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.dowhat2020.databinding.FragmentImageViewerBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import mars.nomad.com.dowhatuser_common.adapter.AdapterImageViewer
import mars.nomad.com.l4_dialog.base.BaseDialogFragment

class DFragmentImageViewer(val title: String? = null, val list: List<String>? = emptyList(), val from: String? = null)
    : BaseDialogFragment() {
    private var mAdapter: AdapterImageViewer? = null

    private var _binding: FragmentImageViewerBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding, so every binding access must come after
     * inflation.
     */
    private val binding get() = _binding!!

    override fun initView() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = FragmentImageViewerBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any exception from styling, event wiring or loading goes to ErrorController instead of
        // crashing the dialog.
        try {
            setDarkStatusBar(true) // black
            setStatusBarColor(R.color.colorTrueBlack)
            initView()
            setEvent()
            loadData()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    private fun loadData() {
        try {
            binding.textViewTitle.text = title
            // A null list becomes empty, so the pager gets an adapter with no pages instead of
            // failing.
            mAdapter = AdapterImageViewer(requireContext(), list ?: emptyList())
            binding.viewPagerGallery.adapter = mAdapter
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun setEvent() {
        try {
            binding.imageButtonClose.setSafeOnClickListener {
                dismiss()
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
