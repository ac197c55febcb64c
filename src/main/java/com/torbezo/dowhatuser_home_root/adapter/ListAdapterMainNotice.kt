/*
 * Shows notices in a RecyclerView list, using `DbNoticeDiff` to detect changes between submitted
 * lists. Each row works in one of two modes. If the notice has an Android image path, only the
 * background image is shown. Otherwise a text block is shown with the title and the URL-decoded
 * HTML contents. A tap on the row goes to one of two callbacks, chosen from the notice's content
 * type and URL. Row height is set once, when the holder is created, from the screen width less the
 * side margins. Errors are reported through `ErrorController` instead of being thrown.
 */
package com.torbezo.dowhatuser_home_root.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torbezo.mars.dowhat2020.databinding.AdapterNoticeUserBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.gone
import com.torbezo.mars.nsdefaultprojectsettings.click.notNullOrEmpty
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visibility
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.util.SizeUtil
import java.net.URLDecoder
import mars.nomad.com.a2_home_core.db.DbNotice2020
import mars.nomad.com.a2_home_core.diff.DbNoticeDiff
import mars.nomad.com.dowhatuser_common.image.UserImageLoader
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants
import mars.nomad.com.l2_baseview.info.ViewConstants

/**
 * Both callbacks default to doing nothing. `openNoticeDetail` handles HTML notices and notices
 * without a URL; `openNoticeWeb` handles notices that have a URL.
 */
class ListAdapterMainNotice(val openNoticeDetail: (item: DbNotice2020) -> Unit = {}, val openNoticeWeb: (item: DbNotice2020) -> Unit = {}):
    ListAdapter<DbNotice2020, ListAdapterMainNotice.ListAdapterMainNoticeViewHolder>(DbNoticeDiff()) {

    inner class ListAdapterMainNoticeViewHolder(private val binding: AdapterNoticeUserBinding):RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DbNotice2020) {
            try {
                with(binding) {
                    with(item) {
                        // Each branch sets the visibility of both the image and the text block.
                        // This matters because holders are recycled: a holder that last showed an
                        // image notice must have the image hidden again when it shows a text
                        // notice.
                        if (notNullOrEmpty(item.file_path_android)) {
                            imageViewBackground.visible()
                            linearLayoutText.gone()
                            UserImageLoader.loadImage(imageViewBackground, item.file_path_android, tag = "notice")
                        }
                        else {
                            imageViewBackground.gone()
                            linearLayoutText.visible()
                            textViewTitle.text = item.title

                            val desc = try {
                                // `URLDecoder` turns "%XX" escapes into characters and "+" into
                                // spaces. If decoding throws, for example on a malformed escape,
                                // the raw contents are used unchanged.
                                URLDecoder.decode(item.contents, "UTF-8")
                            } catch (e: Exception) {
                                item.contents
                            }

                            textViewDesc.text =
                                if (notNullOrEmpty(desc)) {
                                    // Compact mode puts a single line break between block elements
                                    // such as paragraphs, list items and divs, instead of blank
                                    // lines.
                                    Html.fromHtml(
                                        desc,
                                        Html.FROM_HTML_MODE_COMPACT or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST
                                                        or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM or Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING
                                                        or Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
                                                        or Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV
                                    )
                                }
                                else {
                                    ""
                                }

                            // Visibility depends on the raw `contents`, not on the decoded `desc`.
                            textViewDesc.visibility(!item.contents.isNullOrEmpty())
                        }

                        frameLayoutRoot.setSafeOnClickListener {
                            try {
                                // The branches are checked in order. A notice of type "HTML"
                                // always opens the detail screen, even if it has a URL. A
                                // non-empty URL opens the web view. Everything else falls back to
                                // the detail screen.
                                when {
                                    item.contents_type == "HTML" -> openNoticeDetail.invoke(item)
                                    !item.url.isNullOrEmpty() -> openNoticeWeb.invoke(item)
                                    else -> openNoticeDetail.invoke(item)
                                }
                            } catch (e: Exception) {
                                ErrorController.showError(e)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        }
    }

    override fun onBindViewHolder(holder: ListAdapterMainNoticeViewHolder, position: Int) {
        try {
            val item = getItem(position)

            holder.bind(item)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListAdapterMainNoticeViewHolder {
        val binding = AdapterNoticeUserBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            try {
                // Height is 1.2 times the usable width (screen width minus side margins)
                ViewConstants.changeHeight(((ViewConstants.SCREEN_WIDTH - SizeUtil.getDpToPixel(parent.context, if (DoWhatUserConstants.isMatie) 48 else 60)) * 1.2).toInt(), imageViewBackground)
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        }

        return ListAdapterMainNoticeViewHolder(binding)
    }
}
