/*
 * Shows one manual's detail in a dialog: the title comes from the passed item and the body is
 * shown in a WebView. onViewCreated styles the status bar, sets the title and close button, then
 * starts getData. getData collects the view model's detail flow and hands each non-null detail to
 * openWebView. There the item's target_type picks the path: "HTML" loads the decoded manual text
 * as markup, and any other value loads validUrl. The binding exists only between onCreateView and
 * onDestroyView.
 */
package mars.nomad.com.dowhatuser_manual

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.dowhat2020.databinding.FragmentManualDetailOnlyWebBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import java.net.URLDecoder
import kotlinx.coroutines.flow.catch
import mars.nomad.com.a3_manual_core.entity.Manual2020
import mars.nomad.com.a3_manual_core.entity.ManualDetail2020
import mars.nomad.com.dowhatuser_manual.presentation.ManualViewModel
import mars.nomad.com.l4_dialog.base.BaseDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The item is passed by constructor and kept in no Bundle; the activities that host it pass no
 * saved state to super.onCreate, so the system never re-creates it.
 */
class DFragmentManualDetailOnlyWeb(private val item: Manual2020) : BaseDialogFragment() {
    private var _binding: FragmentManualDetailOnlyWebBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private val mViewModel: ManualViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentManualDetailOnlyWebBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment keeps none after its view is destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If a step throws, the error is reported and the steps after it are skipped; for example,
        // a failing setLightStatusBar means getData never runs.
        try {
            setLightStatusBar()
            setStatusBarColor(R.color.colorWhite)
            initView()
            setEvent()
            getData()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * 상세 정보를 가져오도록 요청합니다.
     */
    private fun getData() = lifecycleScope.launchWhenResumed {
        // Collection runs only while the fragment is resumed and stops with lifecycleScope; flow
        // errors go to catchFlow and null details are ignored.
        mViewModel.loadManualDetail(item.manual_seq)
            .catch(catchFlow())
            .collect { it?.let { detail -> openWebView(detail) } }
    }

    /**
     * web view를 엽니다.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun openWebView(manual: ManualDetail2020) {
        try {
            // This is an exact, case-sensitive match, so any other value, including null, takes
            // the URL branch.
            if (item.target_type == "HTML") {
                var html = manual.manual
                ErrorController.showMessage("[HTML] $html")
                try {
                    // Turns percent-escapes into text, so "%3Cp%3E" becomes "<p>"; if decoding
                    // fails, the raw text is still loaded.
                    html = URLDecoder.decode(html, "UTF-8")
                } catch (e: Exception) {
                    ErrorController.showError(e)
                }
                // A null html loads an empty page with an empty base URL.
                binding.webViewInFrame.loadDataWithBaseURL("", html ?: "", "text/html", "UTF-8", "")
            } else { // URL
                // Loads validUrl while the log shows url; a null validUrl loads an empty string.
                binding.webViewInFrame.loadUrl(manual.validUrl ?: "")
                ErrorController.showMessage("[URL] ${manual.url}")
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * view 초기화
     */
    override fun initView() {
        try {
            binding.textViewTitle.text = item.manual_name
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * view 이벤트
     */
    override fun setEvent() {
        try {
            binding.imageButtonClose.setSafeOnClickListener { dismiss() }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
