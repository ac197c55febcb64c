/*
 * Shows one notice in a dialog: its title as plain text and its contents as HTML in a WebView. The
 * notice comes in through the constructor and is read in initView, which URL-decodes the contents,
 * prepends a viewport header and loads the result from a string. onViewCreated sets a light status
 * bar, then runs initView and setEvent; the close button and the root layout's close action both
 * end the dialog.
 */
package com.torbezo.dowhatuser_home_root

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.dowhat2020.databinding.FragmentNoticeDetailBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.util.SizeUtil

import java.net.URLDecoder

import mars.nomad.com.a2_home_core.db.DbNotice2020
import mars.nomad.com.l4_dialog.base.BaseDialogFragment

class DFragmentNoticeDetail(private val mNotice: DbNotice2020) : BaseDialogFragment() {
    private var _binding: FragmentNoticeDetailBinding? = null
    private val binding get() = _binding!!

    // Keeps all navigation inside the WebView
    private val webViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return false
        }
    }

    /**
     * A failed URL decode is reported and the raw contents are still shown, while a failure later
     * on stops the rest of the WebView setup.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        try {
            binding.textViewTitle.text = mNotice.title

            var contents = mNotice.contents
            try {
                // Decodes as form data: %3Cp%3E becomes <p> and every + becomes a space.
                contents = URLDecoder.decode(contents, "UTF-8")
            } catch (e: Exception) {
                ErrorController.showError(e)
            }

            // The viewport tag fits the page to device width and allows user zoom from 1x up to
            // 8x.
            val htmlContent =
                "<header><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=8.0, minimum-scale=1.0, user-scalable=yes'></header>" + contents

            // The full HTML is logged through ErrorController before loading.
            ErrorController.showMessage("[HTML] $htmlContent")

            binding.webViewInFrame.settings.useWideViewPort = false
            // The HTML is loaded from the string itself with an empty base URL; the settings below
            // are applied after this call.
            binding.webViewInFrame.loadDataWithBaseURL("", htmlContent, "text/html", "UTF-8", "")
            binding.webViewInFrame.settings.loadsImagesAutomatically = true
            binding.webViewInFrame.settings.javaScriptEnabled = true
            binding.webViewInFrame.settings.loadWithOverviewMode = true
            binding.webViewInFrame.settings.useWideViewPort = true
            // The WebView's default font size is set to 12, already in density-independent CSS pixels.
            binding.webViewInFrame.settings.defaultFontSize = 12
            // A transparent background lets the dialog's own background show behind the HTML.
            binding.webViewInFrame.setBackgroundColor(Color.TRANSPARENT)


            binding.webViewInFrame.webChromeClient = WebChromeClient()
            binding.webViewInFrame.webViewClient = webViewClient

        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNoticeDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the binding, and the WebView it holds, are not referenced after the view is
        // destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            setLightStatusBar()
            setStatusBarColor(R.color.colordowhatbg)
            initView()
            setEvent()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun setEvent() {
        try {
            binding.imageButtonClose.setSafeOnClickListener {
                dismiss()
            }

            // Hands the inherited mOnCloseAction to the root layout, so closing from there runs
            // the base dialog's action.
            binding.frameLayoutRoot.mCloseAction = mOnCloseAction
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
