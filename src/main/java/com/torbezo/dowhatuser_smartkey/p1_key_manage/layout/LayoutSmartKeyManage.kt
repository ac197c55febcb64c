/*
 * A custom frame view inflates the key-management screen, sizes its image card from the screen
 * width, and turns taps on three views into calls on a callback set by its owner. The constructor
 * inflates before wiring clicks, because the listeners read the binding. Until setCallback is
 * called, every tap is ignored because the callback is null.
 */
package com.torbezo.dowhatuser_smartkey.p1_key_manage.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.torbezo.dowhatuser_smartkey.p1_key_manage.presentation.SmartKeyViewModel
import com.torbezo.mars.dowhat2020.databinding.LayoutSmartKeyManageBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.util.SizeUtil

import mars.nomad.com.l2_baseview.info.ViewConstants

class LayoutSmartKeyManage @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: LayoutSmartKeyManageBinding
    private var mCallback: SmartKeyViewModel.IKeyManageLayoutCallback? = null

    init {
        initView()
        setEvent()
    }

    private fun initView() {
        try {
            // Inflated with attachToParent false and then added with addView below, so the root is
            // attached exactly once.
            binding = LayoutSmartKeyManageBinding.inflate(
                LayoutInflater.from(context),
                this,
                false
            )
            // Card height follows the screen width minus 80dp, at a 1.36 ratio
            val overlapImgHeight: Double =
                (ViewConstants.SCREEN_WIDTH - SizeUtil.getDpToPixel(context, 80)) * 1.36
            // For example, a 1080px-wide screen where 80dp is 240px gives (1080 - 240) * 1.36 =
            // 1142.4, which is truncated to 1142.
            ViewConstants.changeHeight(overlapImgHeight.toInt(), binding.cardViewImg)
            addView(binding.root)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    private fun setEvent() {
        // If inflation failed, reading the uninitialized binding throws here, and the catch
        // reports it instead of letting construction crash.
        try {
            binding.imageViewBackKeyManage.setSafeOnClickListener {
                mCallback?.postConnectDoorLock()
            }
            binding.textViewKeyRoomShare.setSafeOnClickListener {
                mCallback?.postKeyManageView(SmartKeyViewModel.KeyManageViewState.StateKeyShare)
            }
            binding.textViewKeyRoomManage.setSafeOnClickListener {
                mCallback?.postKeyManageView(SmartKeyViewModel.KeyManageViewState.StateKeyList)
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    fun setCallback(callback: SmartKeyViewModel.IKeyManageLayoutCallback) {
        mCallback = callback
    }
}
