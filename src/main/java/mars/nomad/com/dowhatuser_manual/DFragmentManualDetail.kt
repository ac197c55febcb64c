/*
 * A dialog fragment that shows one Manual2020 item. It sets a toolbar titled with the manual name,
 * an optional background image, and a WebView filled from the detail that ManualViewModel loads.
 * onViewCreated prepares the status bar and full-screen layout, then calls initView, setEvent and
 * getData in that order. getData collects the detail flow while the fragment is resumed and hands
 * each non-null detail to openWebView. HTML manuals are URL-decoded and loaded as data, and other
 * types load the detail's validUrl. The binding exists only between onCreateView and
 * onDestroyView.
 */
package mars.nomad.com.dowhatuser_manual

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.torbezo.mars.dowhat2020.databinding.FragmentManualDetailBinding
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import java.net.URLDecoder
import kotlinx.coroutines.flow.catch
import mars.nomad.com.a3_manual_core.entity.Manual2020
import mars.nomad.com.a3_manual_core.entity.ManualDetail2020
import mars.nomad.com.dowhatuser_common.image.UserImageLoader
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants
import mars.nomad.com.dowhatuser_manual.presentation.ManualViewModel
import mars.nomad.com.l4_dialog.base.BaseDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 서비스 매뉴얼 상세 보기용도
 * */
class DFragmentManualDetail(private val item: Manual2020): BaseDialogFragment(2) {
        //매뉴얼 디테일 가져오기용도
        private fun getData() = lifecycleScope.launchWhenResumed {
            mViewModel.run {
                // Flow errors are routed to catchFlow(). Null emissions are skipped, so the
                // WebView keeps whatever it already shows.
                loadManualDetail(item.manual_seq)
                    .catch(catchFlow())
                    .collect {
                        it?.let { detail -> openWebView(detail) }
                    }
            }
        }

    //레이아웃 바인딩용도
    private var _binding: FragmentManualDetailBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    //뷰모델 관리용도
    private val mViewModel: ManualViewModel by viewModel()

    //웹뷰 오픈 용도
    @SuppressLint("SetJavaScriptEnabled")
    private fun openWebView(it: ManualDetail2020) {
        try {

            //타입이 HTML인 경우
            if (item.target_type == "HTML") {
                val html = it.manual
                ErrorController.showMessage("[HTML] $html")
                var decodeHTML: String? = html
                try {
                    // Decoding turns %XX escapes into characters and every '+' into a space. If it
                    // throws, decodeHTML keeps the raw html, so the page still loads.
                    decodeHTML = URLDecoder.decode(html, "UTF-8")
                } catch (e: Exception) {
                    ErrorController.showError(e)
                }

                // A null manual becomes an empty string, which loads a blank page.
                binding.webViewInFrame.loadDataWithBaseURL("", decodeHTML ?: "", "text/html", "UTF-8", "")

            } else {
                //URL인 경우
                val url = it.validUrl
                // A null validUrl is loaded as an empty string.
                binding.webViewInFrame.loadUrl(url ?: "")
                // Logs the raw url field, not the validUrl that was loaded.
                ErrorController.showMessage("[URL] ${it.url}")
            }

        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun initView() {
        try {

            //백그라운드 이미지 설정
            if (DoWhatUserConstants.isMatie) {
                // The background image is loaded only when isMatie is set.
                UserImageLoader.loadImage(binding.imageViewBg, item.thumb_path_list)
            }

            binding.toolBar.title = item.manual_name

        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentManualDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            setLightStatusBar()
            setLayoutForFullScreen(binding.frameLayoutContainer, binding.toolBar)
            // Runs after setLayoutForFullScreen and before getData, so the toolbar is titled
            // before any detail arrives.
            initView()
            setEvent()
            getData()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun setEvent() {
        try {
            //닫기 버튼용도
            binding.toolBar.setNavigationOnClickListener {
                // The toolbar's navigation icon is the only close action set up here.
                dismiss()
            }

        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
