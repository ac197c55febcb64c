/*
 * Shows a list of room smart keys in a RecyclerView and lets the user revoke a key once they
 * confirm in a dialog. Construction inflates the binding, wires the back button and then builds
 * the adapter, in that order, because the later steps read binding. The view model and callback
 * stay null until setCallback runs, so loadData and the back button do nothing before then. A
 * successful revoke shows a toast and calls loadData again to refresh the list.
 */
package com.torbezo.dowhatuser_smartkey.p1_key_manage.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.dowhatuser_smartkey.p1_key_manage.adapter.AdapterRoomKeyList
import com.torbezo.dowhatuser_smartkey.p1_key_manage.presentation.SmartKeyViewModel
import com.torbezo.mars.dowhat2020.databinding.LayoutSmartKeyListBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.getLifecycleOwner
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.flow.catch
import mars.nomad.com.dowhatuser_common.dialog.DialogAlertChoice

class LayoutSmartKeyList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    lateinit var binding: LayoutSmartKeyListBinding
    private var mCallback: SmartKeyViewModel.IKeyManageLayoutCallback? = null
    var mViewModel: SmartKeyViewModel? = null
    var mAdapter: AdapterRoomKeyList? = null

    /**
     * initView must run first, since setEvent and initAdapter both use the binding it assigns.
     */
    init {
        initView()
        setEvent()
        initAdapter()
    }

    private fun initAdapter() {
        try {
            binding.recyclerViewKeyRoomList.layoutManager = LinearLayoutManager(context)
            // The adapter hands back the tapped key, and confirming the dialog starts the revoke
            // in the context's lifecycle scope.
            mAdapter = AdapterRoomKeyList { key ->
                with(context) {
                    DialogAlertChoice(this,
                        LanguagePack.getText("paraspara_doorlock_key_manage_15","정말 해당 기기의 키 권한을 해제하시겠습니까?"), {
                        getLifecycleOwner().lifecycleScope.launchWhenCreated {
                            // A null customer_key_seq is sent as 0. A failing flow shows the error
                            // text as a toast, and each emitted value shows the success toast and
                            // reloads.
                            mViewModel?.removeRoomKeySlave(key.customer_key_seq ?: 0)
                                ?.catch { e ->
                                    ErrorController.showToast(context, LanguagePack.getErrorText(e))
                                }
                                ?.collect {
                                    ErrorController.showToast(context, LanguagePack.getText("paraspara_doorlock_key_manage_16","해당 기기의 키 권한이 해제되었습니다."))
                                    loadData()
                                }
                        }
                    }).show()
                }
            }
            binding.recyclerViewKeyRoomList.adapter = mAdapter
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    private fun initView() {
        try {
            binding = LayoutSmartKeyListBinding.inflate(LayoutInflater.from(context), this, false)
            addView(binding.root)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    private fun setEvent() {
        try {
            binding.imageViewBackKeyRoomManage.setSafeOnClickListener {
                // Asks the callback to switch to StateKeyManage; nothing happens until setCallback
                // has run.
                mCallback?.postKeyManageView(SmartKeyViewModel.KeyManageViewState.StateKeyManage)
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    fun loadData() {
        try {
            // launchWhenCreated suspends this collection until the owner is at least CREATED.
            context.getLifecycleOwner().lifecycleScope.launchWhenCreated {
                mViewModel?.roomSmartKeyList
                    ?.catch {
                        ErrorController.showToast(context, it.message)
                    }
                    ?.collect { list ->
                        binding.textViewNoContents.visible(list.isNullOrEmpty())
                        mAdapter?.submitList(list)
                    }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * Only stores references; the caller must call loadData afterwards to fill the list.
     */
    fun setCallback(callback: SmartKeyViewModel.IKeyManageLayoutCallback, viewModel: SmartKeyViewModel) {
        this.mCallback = callback
        this.mViewModel = viewModel
    }
}
