/*
 * Shows the popup event dialog for a loaded list. The list is scanned until one event has a blank
 * not_see_date, and that match opens a single DialogPopupEvent that holds the whole list. Closing
 * the dialog stores a never-see-again value on each event it passes back. Tapping an event opens a
 * dialog fragment tied to the fragment's lifecycle. Any exception goes to ErrorController.
 */
package com.torbezo.dowhatuser_home_root

import com.torbezo.dowhatuser_home_root.dialog.DialogPopupEvent
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.util.NsDate
import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a2_home_core.db.DbPopupEvent
import mars.nomad.com.dowhatuser_common.dialog.DFragmentWebView

internal class PopupListCollector(
    private val fragment: FragmentHomeUser
) : FlowCollector<List<DbPopupEvent>> {
    override suspend fun emit(value: List<DbPopupEvent>) {
        try {
            if (value.isNotEmpty()) {
                // the dialog is shown once, as soon as one popup has no "do not show" date
                for (popupEvent in value) {
                    if (popupEvent.not_see_date.isNullOrBlank()) {
                        DialogPopupEvent(fragment.requireContext(), value.toMutableList(), object :
                            DialogPopupEvent.IPopupEventCallback {
                            override fun onClickClose(list: List<DbPopupEvent>, isNeverSeeAgain: Boolean) {
                                // dialog can have more than one popup event.
                                list.forEach {
                                    // With never-see-again ticked, each event stores today's date.
                                    // Otherwise it stores an empty string, which the blank check
                                    // above treats as still visible. A null popup_seq is passed as
                                    // 0.
                                    it.updateNeverSeeAgain(it.popup_seq ?: 0, if (isNeverSeeAgain) NsDate.today else "")
                                }
                            }

                            override fun onClickEvent(popup: DbPopupEvent) {
                                // Notice data takes priority over the event's own url: a notice
                                // with a url opens as a web view, and one without a url opens as a
                                // notice detail.
                                val value = popup.notice_data
                                if (value != null) {
                                    fragment.openDialogFragmentWithLifeCycle(
                                        if (value.url.isNullOrEmpty())
                                            DFragmentNoticeDetail(value)
                                        else
                                            DFragmentWebView(value.title, value.url)
                                    )
                                } else {
                                    // If there is neither notice data nor a url, the tap does
                                    // nothing.
                                    if (popup.url != null) {
                                        fragment.openDialogFragmentWithLifeCycle(
                                            DFragmentWebView(popup.title, popup.url)
                                        )
                                    }
                                }
                            }
                        })
                            .show(fragment.childFragmentManager, null)

                        break
                    }
                }
            }
        } catch (ex: Exception) {
            ErrorController.showError(ex)
        }
    }
}
