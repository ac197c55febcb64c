/*
 * Shows a web page inside a dialog fragment, with a title, a close button and back and forward
 * arrows tied to the page's history. The binding is created in onCreateView and cleared in
 * onDestroyView. onViewCreated then runs initView, setEvent and openWebView in that order. The
 * page-finished callback decides whether the arrows are selected and visible, and the arrow click
 * handlers act only when their arrow is selected. A system back press steps back through the page
 * history first.
 */
package mars.nomad.com.dowhatuser_common.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import com.torbezo.mars.dowhat2020.databinding.FragmentWebViewBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.l4_dialog.base.BaseDialogFragment

class DFragmentWebView(val title: String? = null, val url: String? = "") : BaseDialogFragment() {

    private var _binding: FragmentWebViewBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Configures the WebView, loads the url and installs the client that updates the arrows. It
     * must run after onCreateView because every step goes through binding.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun openWebView() {
        try {
            binding.textViewTitle.text = title
            binding.webViewInFrame.settings.loadsImagesAutomatically = true
            binding.webViewInFrame.settings.javaScriptEnabled = true
            binding.webViewInFrame.settings.loadWithOverviewMode = true
            binding.webViewInFrame.settings.useWideViewPort = true
            binding.webViewInFrame.setBackgroundColor(ContextCompat.getColor(requireContext(), com.torbezo.mars.dowhat2020.R.color.colorTrueWhite))
            binding.webViewInFrame.webChromeClient = WebChromeClient()
            binding.webViewInFrame.webViewClient = WebViewClient()
            ErrorController.showMessage("[WEBVIEW] ${url}")
            // A null url throws here, and the outer catch reports it, so nothing loads and the
            // client below is never installed.
            binding.webViewInFrame.loadUrl(url!!)


            // This client replaces the plain one set above, so arrow updates and in-frame link
            // handling start from this assignment.
            binding.webViewInFrame.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    try {
                        // The page can finish after onDestroyView has nulled the binding, so this
                        // uses _binding with safe calls rather than the throwing getter.
                        _binding?.imageViewWebViewBack?.isSelected = view?.canGoBack() == true
                        _binding?.imageViewWebViewFront?.isSelected = view?.canGoForward() == true
                        // Both arrows get the same visibility: shown when either direction is
                        // possible, hidden only when the page has no back and no forward history.
                        // For example, a first page with no history hides both.
                        _binding?.imageViewWebViewBack?.visible(_binding?.imageViewWebViewBack?.isSelected == true || _binding?.imageViewWebViewFront?.isSelected == true)
                        _binding?.imageViewWebViewFront?.visible(_binding?.imageViewWebViewBack?.isSelected == true || _binding?.imageViewWebViewFront?.isSelected == true)
                    } catch (e: java.lang.Exception) {
                        ErrorController.showError(e)
                    }
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    url: String
                ): Boolean {
                    // Loads the link in this same WebView, and returning true keeps navigation
                    // inside the dialog.
                    binding.webViewInFrame.loadUrl(url)
                    return true
                }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }

    }


    //뷰관련
    override fun initView() {
        try {

            binding.frameLayoutClose.setSafeOnClickListener {
                dismiss()
            }

            // Acts only when onPageFinished has marked the arrow selected, that is when canGoBack
            // was true at the last finished load.
            binding.imageViewWebViewBack.setSafeOnClickListener {
                try {
                    if (binding.imageViewWebViewBack.isSelected)
                        binding.webViewInFrame.goBack()
                } catch (e: Exception) {
                    ErrorController.showError(e)
                }
            }

            binding.imageViewWebViewFront.setSafeOnClickListener {
                try {
                    if (binding.imageViewWebViewFront.isSelected)
                        binding.webViewInFrame.goForward()
                } catch (e: Exception) {
                    ErrorController.showError(e)
                }
            }

        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    //인플레이트
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWebViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    //해당 프레그먼트의 초기화 담담
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The order matters: setEvent must register the back handler, and openWebView must run
        // after the binding exists.
        super.onViewCreated(view, savedInstanceState)
        try {
            setLightStatusBar()
            setStatusBarColor(com.torbezo.mars.dowhat2020.R.color.colordowhatbg)
            initView()
            setEvent()
            openWebView()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    //백버튼이벤트 처리
    override fun setEvent() {
        try {
            // Returns true after stepping back in the WebView history, and false when the page has
            // nothing to go back to.
            applyOnBackPressedHandler {
                return@applyOnBackPressedHandler if (binding.webViewInFrame.canGoBack()) {
                    binding.webViewInFrame.goBack()
                    true
                } else {
                    false
                }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }


}
