/*
 * Renders DoWhatMenu items as clickable cells and routes each click by the item's tab value.
 * ListAdapter diffs submitted lists with DoWhatMenuDiff; onBindViewHolder fetches the item, and
 * the holder sets edge margins, icon and title, then installs a click handler. Most clicks go
 * through the shared UserSharedViewModel: several switch its fragment and then open a
 * DFragmentMenu stored on the view model, so at most one is opened at a time. Other clicks open
 * the IoT remote or a web view, show a not-ready notice, or signal DowhatHandler and finish the
 * activity.
 */
package mars.nomad.com.dowhatuser_common.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.dowhat2020.databinding.AdapterDowhatMenuBinding
import com.torbezo.mars.dowhat2020.helper.DowhatHandler
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.util.SizeUtil

import mars.nomad.com.dowhatuser_common.db.DoWhatMenu
import mars.nomad.com.dowhatuser_common.diff.DoWhatMenuDiff
import mars.nomad.com.dowhatuser_common.dialog.DFragmentMenu
import mars.nomad.com.dowhatuser_common.image.UserImageLoader
import mars.nomad.com.dowhatuser_common.presentation.UserSharedViewModel
import mars.nomad.com.l2_baseview.BaseFragment
import mars.nomad.com.l4_dialog.NsAlertDialog

/**
 * context is used only for the fallback toast, and activity only by the ticket branch that
 * finishes it. baseFragment supplies the child fragment manager and opens the menu dialog.
 */
class ListAdapterDowhatMenu(
    private val context: Context,
    private val activity: Activity,
    private val mSharedViewModel: UserSharedViewModel,
    private val baseFragment: BaseFragment
): ListAdapter<DoWhatMenu, ListAdapterDowhatMenu.AdatperDowhatMenuViewHolder>(DoWhatMenuDiff()) {
    override fun onBindViewHolder(holder: AdatperDowhatMenuViewHolder, position: Int) {
        try {
            val item = getItem(position)
            holder.bind(item)
        }catch (e: Exception){
            ErrorController.showError(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdatperDowhatMenuViewHolder {
        val binding = AdapterDowhatMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AdatperDowhatMenuViewHolder(binding)
    }

    inner class AdatperDowhatMenuViewHolder(val binding: AdapterDowhatMenuBinding):RecyclerView.ViewHolder(binding.root){
        fun bind(item: DoWhatMenu){
            try {
                var leftMargin = 0
                var rightMargin = 0

                // The cast requires the cell's parent to give it margin-capable params; a failure
                // is caught below and reported.
                val params = binding.frameLayoutCell.layoutParams as ViewGroup.MarginLayoutParams

                // when matches the item with equals against the first and last entries of the
                // current list. With a single item the first branch wins, so it gets left 8 and
                // right 0. Middle items reset both margins to 0, which clears values left over
                // from a recycled holder.
                when(item){
                    currentList.first() -> {
                        leftMargin = 8
                        rightMargin = 0
                    }
                    currentList.last() -> {
                        leftMargin = 0
                        rightMargin = 8
                    }
                    else -> {
                        leftMargin = 0
                        rightMargin = 0
                    }
                }

                params.leftMargin = SizeUtil.getDpToPixel(itemView.context, leftMargin)
                params.rightMargin = SizeUtil.getDpToPixel(itemView.context, rightMargin)
                // Reassigning layoutParams makes the view lay out again with the new margins.
                binding.frameLayoutCell.layoutParams = params

                UserImageLoader.loadImageIcon(binding.imageViewIcon, item.icon_seq.toString())
                binding.textViewMenuName.text = item.titleByLang

                // Each bind replaces the cell's listener, so a recycled holder always acts on the
                // item it currently shows.
                binding.frameLayoutCell.setSafeOnClickListener {
                    try {
                        // ORDER, ROOMSERVICE, TOUR, RESTAURANT, COUPON, TRAFFIC and MANUAL switch
                        // the fragment and fall through to the dialog step. IOT, URL, unknown tabs
                        // and blocked room service return early.
                        when (item.tab) {
                            "ORDER" -> {
                                // url carries a numeric id here: "12" passes 12, while a null or
                                // non-numeric url such as "abc" passes null.
                                mSharedViewModel.changeFragment(UserSharedViewModel.SMART_ORDER_CATEGORY, item.url?.toIntOrNull())
                            }
                            "ROOMSERVICE" -> {
                                // For company sequence "125", room service only shows a not-ready
                                // alert, and no fragment change or dialog follows.
                                if(mSharedViewModel.myInfo.companySeq == "125"){
                                    NsAlertDialog.showSimpleAlertDialog(itemView.context, "준비 중 입니다."){}
                                    return@setSafeOnClickListener
                                }else{
                                    mSharedViewModel.changeFragment(UserSharedViewModel.ROOMSERVICE_CATEGORY, item.url?.toIntOrNull())
                                }
                            }
                            "TOUR" -> {
                                mSharedViewModel.changeFragment(UserSharedViewModel.TOUR_CATEGORY)
                            }
                            "RESTAURANT" -> {
                                mSharedViewModel.changeFragment(UserSharedViewModel.RESTAURANT_CATEGORY)
                            }
                            "COUPON" -> {
                                mSharedViewModel.changeFragment(UserSharedViewModel.COUPON)
                            }
                            "TRAFFIC" -> {
                                mSharedViewModel.changeFragment(UserSharedViewModel.VEHICEL)
                            }
                            "MANUAL" -> {
                                mSharedViewModel.changeFragment(UserSharedViewModel.MANUAL_CATEGORY)
                            }
                            "IOT" -> {
                                mSharedViewModel.mINavigationIot.openIotRemote(baseFragment.childFragmentManager)
                                return@setSafeOnClickListener
                            }
                            "URL" -> {
                                // The url is compared case-insensitively with a LanguagePack text.
                                // A match is treated as the ticket entry.
                                if(item.url.equals(LanguagePack.getText("Hanwha_Ticket", "Hanwha_Ticket"), true)){
                                    if(mSharedViewModel.myInfo.companySeq == "125"){
                                        ErrorController.showToast(itemView.context, "준비 중 입니다.")
                                        NsAlertDialog.showSimpleAlertDialog(itemView.context, "준비 중 입니다."){}
                                        return@setSafeOnClickListener
                                    }else {
                                        // Invokes the ticket callback and sets passOnCloseCallback
                                        // before finishing the hosting activity, so this branch
                                        // leaves the screen instead of opening a dialog.
                                        DowhatHandler.mOnTicket.invoke(Unit)
                                        DowhatHandler.passOnCloseCallback = true
                                        activity.finish()
                                    }
                                } else {
                                    // Any other URL item opens in a web view; a null url or title
                                    // becomes an empty string.
                                    mSharedViewModel.displayWebFromUrl(baseFragment.childFragmentManager, item.url ?: "", item.tab_title ?: "")
                                }
                                return@setSafeOnClickListener
                            }
                            else -> {
                                // Unknown or null tabs only show a not-ready toast.
                                ErrorController.showToast(context, "준비중입니다.")
                                return@setSafeOnClickListener
                            }
                        }

                        // A dialog is created only while the shared field is null. While one is
                        // stored, later taps still switch the fragment but open no new dialog.
                        if (mSharedViewModel.mDialogFragment == null) {
                            mSharedViewModel.mDialogFragment = DFragmentMenu(item)
                            baseFragment.openDialogFragmentWithLifeCycle(mSharedViewModel.mDialogFragment!!)
                        }

                    }catch (e: Exception){
                        ErrorController.showError(e)
                    }
                }
            }catch (e: Exception){
                ErrorController.showError(e)
            }
        }
    }
}
