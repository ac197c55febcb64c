/*
 * Shows one room's IoT controls as a full-screen dialog. Lamps and temperature devices appear in a
 * horizontal group list and a vertical list, and both are fed by the same IotRemoteViewModel.
 * Setup in onViewCreated wires the clicks and builds both adapters. It then loads the device list
 * and its state, and finally starts collecting the view model's temperature and lamp state flows.
 * Taps on either list go through tryChangeIotState, and the control-all button sends one command
 * for every lamp; each successful change schedules a delayed state reload. Flow errors become
 * toasts, while synchronous exceptions go to ErrorController.
 */
package com.torbezo.mars.dowhatuser_iot.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.dowhat2020.databinding.FragmentIotRemoteBinding
import com.torbezo.mars.dowhatuser_iot.adapter.AdapterIotRemote
import com.torbezo.mars.dowhatuser_iot.adapter.AdapterIotRemoteGroup
import com.torbezo.mars.dowhatuser_iot.dialog.DialogIotRemoteTemperature
import com.torbezo.mars.dowhatuser_iot.presentation.IotRemoteViewModel
import com.torbezo.mars.nsdefaultprojectsettings.click.cpy
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import mars.nomad.com.a11_iot_core.entity.IotRemote
import mars.nomad.com.dowhatuser_common.entity.DoWhatAccessUtil
import mars.nomad.com.l4_dialog.base.BaseDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class DFragmentIotRemote : BaseDialogFragment(2) {
    // Initial View Binding
    private var _binding: FragmentIotRemoteBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    // Initial ViewModel
    private val mViewModel by viewModel<IotRemoteViewModel>()

    // Initial Adapters
    private var mAdapterGroup: AdapterIotRemoteGroup? = null
    private var mAdapterList: AdapterIotRemote? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentIotRemoteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept past the view's lifetime.
        _binding = null
    }

    override fun initView() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // Make StatusBar Always Dark
            setDarkStatusBar()

            // Set Full Screen
            setLayoutForFullScreen(
                this@DFragmentIotRemote.binding.frameLayoutRoot,
                this@DFragmentIotRemote.binding.layoutMobileTopBar
            )

            // Call Methods
            initView()
            setEvent()
            // The adapters must exist before loadData submits lists, because the null-safe
            // submitList calls would otherwise drop the loaded rows without any error.
            initAdapter()
            loadData()
            initLiveData()

        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun setEvent() {
        try {
            // Close Dialog
            binding.frameLayoutRoot.mCloseAction = mOnCloseAction
            binding.textViewTopBar.setSafeOnClickListener { dismiss() }

            // Switch Every Lamp Of The Group To One State
            binding.imageButtonControlAll.setSafeOnClickListener {
                // All lamps go off when every lamp group is on (the button shown selected), else
                // all go on, in one command; temperature devices are left to their own dialog.
                val lamps = mAdapterGroup?.currentList?.filter { it.isLamp }.orEmpty()
                // With no lamp in the group list, nothing is sent and no reload is scheduled.
                if (lamps.isNotEmpty()) lifecycleScope.launchWhenResumed {
                    // Device codes are joined with commas, so lamps with codes a and b send "a,b".
                    // If both report on, state 0 is sent; if either is off, 1 is sent.
                    mViewModel.changeLampState(lamps.joinToString(",") { it.getDeviceCode() }, if (lamps.all { mViewModel.getDeviceSwitch(it) }) 0 else 1)
                        .catch { displayToast(LanguagePack.getErrorText(it)) }.collect { loadState() }
                }
            }

        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    private fun initAdapter() {
        try {
            // Adapter Group
            this@DFragmentIotRemote.binding.recyclerViewIotGroup.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)

            // Taps in the group list and in the vertical list both end in tryChangeIotState, so a
            // device behaves the same in either list.
            mAdapterGroup = AdapterIotRemoteGroup(mViewModel) {
                tryChangeIotState(it)
            }.apply { binding.recyclerViewIotGroup.adapter = this }

            // Adapter List
            binding.recyclerViewIotList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

            // Both callbacks passed here do the same thing.
            mAdapterList = AdapterIotRemote(requireContext(), mViewModel, {
                tryChangeIotState(it)
            }, {
                tryChangeIotState(it)
            }).apply { binding.recyclerViewIotList.adapter = this }

        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    private fun tryChangeIotState(item: IotRemote) {
        try {
            // Temperature devices open a settings dialog; any other device is treated as a lamp
            // and toggled directly.
            if (item.isTemperature) {
                // For example, with a last state of switch 1 and fan speed 2, choosing temperature
                // 24 (type 1) sends type 1, switch 1, temperature 24 and fan 2.
                DialogIotRemoteTemperature(mViewModel) { type, state ->
                    // Changing Aircon State
                    lifecycleScope.launchWhenResumed {
                        // The state read last from the server, not the one shown at the dialog's open
                        val origin = mViewModel.mTempState.value
                        // Only the field named by type takes the new value; the other two are
                        // resent from that state. Type 2 is the switch, 1 the set temperature, 3
                        // the fan speed, and a missing state sends 0.
                        mViewModel.changeTempState(
                            type, if (type == 2) state else origin?.switchState ?: 0,
                            if (type == 1) state else origin?.setTempInt ?: 0,
                            if (type == 3) state else origin?.panSpeed ?: 0
                        ).catch { displayToast(LanguagePack.getErrorText(it)) }
                         .collect { loadState() }
                    }
                }.show(childFragmentManager, null)
            } else lifecycleScope.launchWhenResumed {
                // Changing Lamp State
                mViewModel.changeLampState(item.getDeviceCode(), if (mViewModel.getDeviceSwitch(item)) 0 else 1)
                    .catch { displayToast(LanguagePack.getErrorText(it)) }.collect { loadState() }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    private fun initLiveData() {
        // Observe Temperature State
        lifecycleScope.launchWhenResumed {
            mViewModel.mTempState.collect {
                // Only a positive current temperature is shown; a null or zero value falls back to
                // a fixed text.
                this@DFragmentIotRemote.binding.textViewTemperature.text = (if ((it?.curTempInt ?: 0) > 0) it?.curTempInt.toString() else "27")
            }
        }

        // Observe Lamp State
        lifecycleScope.launchWhenResumed {
            mViewModel.mLampState.collect {
                // Copying each item gives the adapters new list instances, so submitList runs a
                // fresh diff after a switch state changes instead of ignoring the same list.
                mAdapterGroup?.submitList(mAdapterGroup?.currentList?.cpy { it.copy() })
                mAdapterList?.submitList(mAdapterList?.currentList?.cpy { it.copy() })
                // The control-all button's selected look is recomputed on every lamp state
                // emission.
                displayDeviceAllSwitch()
            }
        }
    }

    private fun loadData() {
        // Loading Room Controls And Their State
        lifecycleScope.launchWhenResumed {
            // The state request runs once per emission of the room list, and rows are submitted
            // only after that state arrives. A failed state request therefore leaves both lists as
            // they were.
            mViewModel.getRoomControlList()
                .catch { displayToast(LanguagePack.getErrorText(it)) }.onStart { startLoadingAction }.onCompletion { stopLoadingAction }
                .collect { iotList -> mViewModel.getRoomControlState()
                    .catch { displayToast(LanguagePack.getErrorText(it)) }.onStart { startLoadingAction }.onCompletion { stopLoadingAction }
                    .collect {
                        // When checkUseIotTMR is true the group list keeps only lamps, while the
                        // vertical list always receives every device.
                        mAdapterGroup?.submitList(if (DoWhatAccessUtil.checkUseIotTMR()) iotList.filter { it.isLamp } else iotList)
                        mAdapterList?.submitList(iotList)
                    }
                }
        }
    }

    /**
     * Called after each successful change. It waits 3000 ms, then requests the room state again
     * once the fragment is resumed.
     */
    private fun loadState() {
        Handler().postDelayed({
            lifecycleScope.launchWhenResumed {
                // The emitted values are not used here; collect only drives the request and the
                // view model's handling of it.
                mViewModel.getRoomControlState()
                    .catch(catchFlow()).onStart { startLoadingAction }
                    .onCompletion { stopLoadingAction }.collect()
            }
        }, 3000)
    }

    /**
     * Reads mViewModel.mIotRemoteList rather than the adapters' lists, so the button follows the
     * view model's device list even when the group list is filtered.
     */
    private fun displayDeviceAllSwitch() {
        // Selected Only If No Lamp Is Switched Off
        try { binding.imageButtonControlAll.isSelected = mViewModel.mIotRemoteList
             .filter { it.isLamp && !mViewModel.getDeviceSwitch(it) }.isNullOrEmpty()

        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
