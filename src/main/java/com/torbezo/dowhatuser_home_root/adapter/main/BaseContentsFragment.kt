/*
 * Subclasses receive their content in an "item" argument and share one activity-scoped
 * MainContentsViewModel. play opens a view period by stamping the start time, stop closes it
 * through sendLog, and processClickEvent counts taps inside it. An override of play or stop that
 * skips these calls leaves views untimed.
 */
package com.torbezo.dowhatuser_home_root.adapter.main

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.torbezo.dowhatuser_home_root.presentation.MainContentsViewModel
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import mars.nomad.com.a2_home_core.db.DbMainContents2020
import mars.nomad.com.a2_home_core.state.MainMediaState
import mars.nomad.com.dowhatuser_common.dialog.DFragmentWebView
import mars.nomad.com.l2_baseview.BaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * One page of the home screen's main contents. The pager resumes only the page on screen, so a
 * page plays while resumed and stops (sending its view log) when paused.
 */
abstract class BaseContentsFragment : BaseFragment() {

    internal val mViewModel: MainContentsViewModel by sharedViewModel()

    /** Read back from the "item" argument that each newInstance puts in. */
    internal var mItem: DbMainContents2020? = null

    internal var mCurrentState: MainMediaState = MainMediaState.STOPPED

    /** 0 while no view is being timed. */
    private var mStartTime = 0L
    private var mClickCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument leaves mItem null, so no log is sent and taps open nothing.
        mItem = arguments?.getSerializable("item") as DbMainContents2020?
    }

    override fun onResume() {
        super.onResume()
        play()
    }

    override fun onPause() {
        stop()
        super.onPause()
    }

    /** Still pages (image, url) start timing as soon as they are shown. */
    open fun play() {
        mCurrentState = MainMediaState.PLAYING
        markStartTime()
    }

    open fun stop() {
        mCurrentState = MainMediaState.STOPPED
        sendLog()
    }

    internal fun markStartTime() {
        mStartTime = System.currentTimeMillis()
        // Taps are counted per view, so the count restarts with the timer.
        mClickCount = 0
    }

    /** Sends how long this content was shown and how often it was tapped, once per view. */
    internal fun sendLog() {
        val seq = mItem?.main_contents_seq ?: return
        // A second stop with no play in between sends nothing.
        if (mStartTime == 0L) return
        val startTime = mStartTime
        val clickCount = mClickCount
        // The values are copied and cleared before launching, so later calls cannot send the same
        // view twice.
        mStartTime = 0L
        lifecycleScope.launch {
            mViewModel.useCaseSendMainContentsLog.run(seq, startTime, System.currentTimeMillis(), clickCount)
                .catch { ErrorController.showError(it) }
                .collect {}
        }
    }

    /** A tap is counted for the log; contents with a link open it in a web view. */
    internal fun processClickEvent() {
        try {
            // Counted even when the content has no link.
            mClickCount++
            val url = mItem?.url_path
            if (!url.isNullOrEmpty()) {
                openDialogFragmentWithLifeCycle(DFragmentWebView(mItem?.main_contents_name, url))
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
