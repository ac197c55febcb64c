/*
 * Shows a main-contents item as a web page. newInstance serializes the item into the arguments.
 * Once the view exists, initView configures the WebView for JavaScript, DOM storage, cache-first
 * loading, a wide viewport and a transparent hardware-rendered background, then loads the item's
 * url_path. Taps get no handler here. Every step reports exceptions through ErrorController
 * instead of throwing, so a failed setup leaves an empty view rather than crashing the screen.
 */
package com.torbezo.dowhatuser_home_root.adapter.main

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient
import com.torbezo.mars.dowhat2020.databinding.ViewholderMainUrlBinding
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.a2_home_core.db.DbMainContents2020

class FragmentContentsUrl : BaseContentsFragment() {

    /**
     * The !! makes any read before onCreateView or after onDestroyView throw, so WebView access
     * must stay inside that window.
     */
    private val binding: ViewholderMainUrlBinding get() = _binding!!
    private var _binding: ViewholderMainUrlBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ViewholderMainUrlBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            initView(view)
            setEvent()
        } catch (e : Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * The annotation only silences lint's warning about the javaScriptEnabled assignment below and
     * has no runtime effect.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(view: View) {
        try {
            binding.webViewContents.settings.loadsImagesAutomatically = true
            binding.webViewContents.settings.javaScriptEnabled = true
            // Together with useWideViewPort, this makes the WebView honour the page's viewport
            // meta tag and start zoomed out so the page fits the screen width.
            binding.webViewContents.settings.loadWithOverviewMode = true
            binding.webViewContents.settings.useWideViewPort = true

            binding.webViewContents.setBackgroundColor(Color.TRANSPARENT)
            binding.webViewContents.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
            enableHTML5AppCache()
            binding.webViewContents.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            binding.webViewContents.settings.setEnableSmoothTransition(true)
            binding.webViewContents.setLayerType(View.LAYER_TYPE_HARDWARE, null)

            binding.webViewContents.setBackgroundColor(Color.TRANSPARENT)
            binding.webViewContents.webChromeClient = WebChromeClient()
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // URLs to an external browser.
            binding.webViewContents.webViewClient = WebViewClient()
            binding.webViewContents.visibility = View.VISIBLE
            // With no item or no url_path, an empty string is loaded, so the view stays blank
            // instead of throwing a null error.
            binding.webViewContents.loadUrl(mItem?.url_path ?: "")
        } catch (e : Exception) {
            ErrorController.showError(e)
        }
    }

    override fun setEvent() {

    }

    /** DOM 저장소와 캐시 우선 모드 설정 */
    private fun enableHTML5AppCache() {
        try {
            binding.webViewContents.settings.domStorageEnabled = true
            // LOAD_CACHE_ELSE_NETWORK uses any cached copy, even an expired one, and only goes to
            // the network when nothing is cached, so a changed page can keep showing its old
            // content.
            binding.webViewContents.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        } catch (e : Exception) {
            ErrorController.showError(e)
        }
    }

    companion object {

        /** 링크용 객체 배정 */
        fun newInstance(item: DbMainContents2020): FragmentContentsUrl {
            val url = FragmentContentsUrl()
            try {
                val bundle = Bundle()
                // The same bundle layout as the image and video fragments; on failure the error is
                // reported and the fragment is returned without arguments.
                bundle.putSerializable("item", item)
                url.arguments = bundle
            } catch (e : Exception) {
                ErrorController.showError(e)
            }

            return url
        }
    }
}
