/*
 * Shows a full-screen dialog for ordering one concierge item, where the guest either requests it
 * now or picks a reservation time, and hands the result back through the supplied callbacks.
 * onCreate wires everything in a fixed order: static content and the already-ordered state, then
 * the option list, the click handlers, the option collector, the background refreshes and finally
 * the default time. MAKEUP items use two time texts (start and end) and write item.want_start and
 * item.want_end from what those texts display. Other items track a single time through
 * mStartCalendar and mEndCalendar and fill the item only in getNewItem. The item is mutated in
 * place, so the callback receives the same instance with its times and options updated.
 */
package com.torbezo.mars.dowhatuser_concierge.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.dowhat2020.databinding.DialogReserveBinding
import com.torbezo.mars.dowhatuser_concierge.presentation.ConciergeOrderViewModel
import com.torbezo.mars.nsdefaultprojectsettings.click.getLifecycleOwner
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.string.StringChecker
import com.torbezo.mars.nsdefaultprojectsettings.util.NsDate
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import mars.nomad.com.a4_concierge_core.entity.Concierge2020
import mars.nomad.com.dowhatuser_common.dialog.DFragmentImageViewer
import mars.nomad.com.dowhatuser_common.image.UserImageLoader
import mars.nomad.com.dowhatuser_common.presentation.UserSharedViewModel
import mars.nomad.com.dowhatuser_order.p1_option.adapter.AdapterOrderOptionList
import mars.nomad.com.l2_baseview.BaseFragment
import mars.nomad.com.l2_baseview.info.ViewConstants
import mars.nomad.com.l4_dialog.NsAlertDialog
import mars.nomad.com.l4_dialog.base.BaseNsFullScreenDialog
import mars.nomad.com.l4_dialog.generic.CommonDateTimePickerDialog
import java.util.Calendar
import java.util.Date

/**
 * The dialog edits item directly, and onClickRequest receives that same instance after getNewItem
 * has filled its times. onClickCancel runs only after the guest confirms cancelling an existing
 * order. Both callbacks default to doing nothing, and the dialog dismisses itself after either
 * one.
 */
class DialogReserve(
    context: Context,
    private val fragment: BaseFragment,
    private val mOrderViewModel: ConciergeOrderViewModel,
    private val mSharedViewModel: UserSharedViewModel,
    private val item: Concierge2020,
    private val onClickRequest: (Concierge2020) -> Unit = {},
    private val onClickCancel: (Concierge2020) -> Unit = {}
) : BaseNsFullScreenDialog(context) {

    // Set in onCreate and cleared in onDetachedFromWindow, so binding throws a
    // NullPointerException before the first and after the second.
    private var _binding: DialogReserveBinding? = null
    private val binding get() = _binding!!

    // Created only when the item has options; otherwise it stays null and submitList in
    // initLiveData is skipped.
    private var mAdapter: AdapterOrderOptionList? = null
    // For non-makeup items, initManualTime assigns both fields the same Calendar object, so a time
    // set through mStartCalendar is also seen through mEndCalendar.
    private var mStartCalendar: Calendar? = null
    private var mEndCalendar: Calendar? = null
    // Handle of the collector started in initLiveData, kept so onDetachedFromWindow can cancel it.
    private var mOptionJob: Job? = null
    // Fixed at construction from the item's type string; it decides which time row is shown and
    // which time logic runs.
    private val isMakeup = item.concierge_type == "MAKEUP"

    /** true 회원의 기존 주문이 존재함 */
    private var isAlreadyOrder: Boolean = true

    // Registers every click handler and needs the binding from onCreate; an exception while wiring
    // is reported through ErrorController instead of propagating.
    override fun setEvent() {
        try {
            binding.imageViewBg.setSafeOnClickListener { dismiss() }
            binding.frameLayoutClose.setSafeOnClickListener { dismiss() }
            binding.linearLayoutRequestNow.setSafeOnClickListener {
                // Only RESERVE items are blocked from choosing now outside the order time; other
                // types skip this check.
                if (item.concierge_type == "RESERVE") {
                    if (item.isValidOrderTime() == false) {
                        ErrorController.showToast(context, "주문가능 시간이 아닙니다")
                        return@setSafeOnClickListener
                    }
                }
                binding.linearLayoutRequestNow.isSelected = true
                binding.linearLayoutRequestReserve.isSelected = false
                binding.linearLayoutRequestReserveMakeup.isSelected = false
                // Resets the default time before redrawing. For non-makeup items, initManualTime
                // selects the reserve row again when item.isValidOrder() is false, overriding the
                // selection just made.
                initManualTime()
                if (isMakeup) {
                    updateTimeLineForMakeup()
                } else {
                    updateTimeLine(true)
                }
            }
            binding.linearLayoutRequestReserve.setSafeOnClickListener { setReserveTime() }
            binding.textViewTimeMakeup1.setSafeOnClickListener { setReserveTimeForMakeup(binding.textViewTimeMakeup1, isWantStart = true, isWantEnd = false) }
            binding.textViewTimeMakeup2.setSafeOnClickListener { setReserveTimeForMakeup(binding.textViewTimeMakeup2, isWantStart = false, isWantEnd = true) }

            binding.textViewRequest.setSafeOnClickListener {
                if (isAlreadyOrder) {
                    // The language text holds a !@ marker that is replaced with the item name, and
                    // cancelling happens only if the guest confirms.
                    NsAlertDialog.showTwoChoiceDialog(context, LanguagePack.getText("myhotel_03_smart_order_04_reservation_06").replace("!@", item.concierge_name)) {
                        onClickCancel(item)
                        dismiss()
                    }
                } else {
                    if (item.hasOption()) {
                        // A failed required-option check returns without calling onClickRequest,
                        // so the dialog stays open.
                        if (!mOrderViewModel.isCheckRequireOption(context)) {
                            return@setSafeOnClickListener
                        }
                    }
                    // The reserve flag is read from the row that matches the type, since only that
                    // row is visible.
                    val isSetTime = if (isMakeup) {
                        binding.linearLayoutRequestReserveMakeup.isSelected
                    } else {
                        binding.linearLayoutRequestReserve.isSelected
                    }
                    onClickRequest(getNewItem(item, isSetTime, binding.linearLayoutRequestNow.isSelected))
                    dismiss()
                }
            }
            binding.imageViewPicture.setSafeOnClickListener {
                DFragmentImageViewer(item.concierge_name, item.getValidImageList(), "ORDER").show(fragment.childFragmentManager, null)
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    // Writes want_start and want_end into item and returns the same object. setTime means the
    // reserve row is selected and setNow means the now row is. For a makeup reservation,
    // updateTimeLineForMakeup has already written both times, so the item comes back unchanged.
    private fun getNewItem(item: Concierge2020, setTime: Boolean, setNow: Boolean): Concierge2020 {
        try {
            if (isMakeup && setTime) return item
            // Null when the calendar was never set; in now mode this value is replaced by the
            // current time further down.
            item.want_start = mStartCalendar?.time?.let { NsDate.dateFormatDefault.format(it) }
            // With the reserve row selected, the end comes from mEndCalendar. After initManualTime
            // that is the same object as mStartCalendar, so the end then formats the same instant
            // as the start.
            item.want_end = if (setTime) {
                mEndCalendar?.time?.let { NsDate.dateFormatDefault.format(it) }
            } else {
                // In "now" mode the stored start calendar is first set to the current time. This
                // moves it forward by two hours, so want_end becomes start + 2h. For example, a
                // 14:00 start gives a 16:00 end. mEndCalendar may point at the same Calendar
                // object, so it moves too.
                if (setNow) mStartCalendar?.time = Date(System.currentTimeMillis())
                // The shift changes the stored calendar itself, so each further call in this
                // branch would add another two hours.
                mStartCalendar?.add(Calendar.HOUR_OF_DAY, 2)
                mStartCalendar?.time?.let { NsDate.dateFormatDefault.format(it) }
            }
            // Overwrites the calendar-based start with a freshly read current time.
            if (setNow) {
                val now = Calendar.getInstance().apply {
                    time = Date(System.currentTimeMillis())
                }
                item.want_start = NsDate.dateFormatDefault.format(now.time)
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
        return item
    }

    // Sets up the option list only for items with options, and each change in the adapter is
    // forwarded to mOrderViewModel.changeOption.
    private fun initAdapter() {
        try {
            if (item.hasOption()) {
                binding.recyclerViewOptionList.layoutManager = LinearLayoutManager(context)
                mAdapter = AdapterOrderOptionList(
                ) { mOrderViewModel.changeOption(it) }
                binding.recyclerViewOptionList.adapter = mAdapter
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    // Fills the static content and decides isAlreadyOrder, which later controls both the request
    // button label and what tapping it does.
    override fun initView() {
        try {
            // The top area's height is 53% of the screen width, truncated: a 1080 px width gives
            // 1080 × 0.53 = 572.4, stored as 572.
            val frameLayoutTopHeight: Int = (ViewConstants.SCREEN_WIDTH * 0.53).toInt()
            ViewConstants.changeHeight(frameLayoutTopHeight, binding.frameLayoutTop)
            // RESERVE items never count as already ordered; makeup and other types read the
            // matching flag from the shared member info.
            isAlreadyOrder = if (item.concierge_type == "RESERVE") {
                false
            } else {
                if (isMakeup) {
                    mSharedViewModel.myInfo.isMAKEUPSet
                } else {
                    mSharedViewModel.myInfo.isTURNDOWMSet
                }
            }
            UserImageLoader.loadImage(binding.imageViewPicture, item.getSingleFile())
            binding.textViewTitle.text = item.concierge_name
            binding.textViewContents.text = item.concierge_contents
            binding.textViewRequest.text = LanguagePack.getText("myhotel_03_smart_order_04_reservation_01", "요청하기")

            // A price of zero or less hides the currency label and shows SERVICE instead of a
            // number.
            binding.textViewKRW.visible(item.price > 0)
            binding.textViewPrice.text = if (item.price > 0) {
                "${StringChecker.getFormattedNumber(item.price)}"
            } else {
                "SERVICE"
            }
            // The order-time row is always shown for RESERVE items, and for other types only while
            // item.isValidOrderTime() is true.
            binding.linearLayoutValidOrder.visible(if (item.concierge_type == "RESERVE") true else item.isValidOrderTime())

            binding.linearLayoutRequestReserveMakeup.visible(isMakeup)
            binding.linearLayoutRequestReserve.visible(!isMakeup)
            // With an existing order the button text becomes the cancel label, and the request
            // area becomes INVISIBLE, so it still keeps its space in the layout.
            if (isAlreadyOrder) {
                binding.textViewRequest.text = LanguagePack.getText("common_cancel_01", "취소")
                binding.linearLayoutRequest.visibility = View.INVISIBLE
            } else {
                binding.textViewRequest.text = LanguagePack.getText("myhotel_03_smart_order_04_reservation_01", "요청하기")
                binding.linearLayoutRequest.visible()
            }
            // Options are not offered once an order exists.
            binding.recyclerViewOptionList.visible(item.hasOption() && !isAlreadyOrder)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    // Collects the view model's option list while the context's lifecycle owner is at least
    // created. Each emission is copied into item.optionWrapList, so the requested item carries the
    // latest choices, and is also given to the adapter when one exists.
    private fun initLiveData() {
        mOptionJob = context.getLifecycleOwner().lifecycleScope.launchWhenCreated {
            mOrderViewModel.mOrderOption
                .collect {
                    item.optionWrapList = it
                    mAdapter?.submitList(it)
                }
        }
    }

    // Only non-makeup items refresh the shared room data, once the fragment is resumed. The flow
    // is collected just for its effects, and any error becomes a toast. isAlreadyOrder was already
    // set by initView and is not recomputed here.
    private fun loadReserve() {
        if (!isMakeup) {
            fragment.lifecycleScope.launchWhenResumed {
                mSharedViewModel.updateRoomData()
                    .catch { ErrorController.showToast(context, it.message) }
                    .collect()
            }
        }
    }

    // Hour of day, minute and AM_PM of the default time, written by initManualTime.
    private var manualHour = 0
    private var manualMinute = 0
    private var amPm = 0

    // Builds today's date at the hour and minute from item.order_start, split on ':' (00:00 when
    // null), keeps the current seconds, and shows the result as the default selection.
    private fun initManualTime() {
        try {
            val time = item.order_start ?: "00:00"
            val calendar = Calendar.getInstance().apply {
                this.time = Date(System.currentTimeMillis())
                // Each part falls back to 0 on its own. For example, "9" gives hour 9, and its
                // missing second part throws, giving minute 0; "ab:cd" gives 0 and 0.
                val hour = try {
                    time.split(":")[0].toInt()
                } catch (e: Exception) {
                    0
                }
                this[Calendar.HOUR_OF_DAY] = hour
                val minute = try {
                    time.split(":")[1].toInt()
                } catch (e: Exception) {
                    0
                }
                this[Calendar.MINUTE] = minute
            }
            manualHour = calendar[Calendar.HOUR_OF_DAY]
            manualMinute = calendar[Calendar.MINUTE]
            amPm = calendar[Calendar.AM_PM]
            if (calendar[Calendar.AM_PM] == 1) {
                if (manualHour == 0) {
                    manualHour = 12
                }
            }
            // For makeup, both calls select now, so updateTimeLineForMakeup replaces the two texts
            // with the current time and one hour later. Other items select reserve only when
            // item.isValidOrder() is false.
            if (isMakeup) {
                applyDateSelectionForMakeup(calendar.time, false, binding.textViewTimeMakeup1)
                applyDateSelectionForMakeup(calendar.time, false, binding.textViewTimeMakeup2)
            } else {
                applyDateSelection(calendar.time, !item.isValidOrder())
                mStartCalendar = calendar
                mEndCalendar = calendar
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    // Fetches the item detail once the fragment is resumed and passes each result to
    // postOrderOption, while the collector from initLiveData listens on mOrderOption. Items
    // without options make no request.
    private fun loadOption() {
        if (item.hasOption()) {
            fragment.lifecycleScope.launchWhenResumed {
                mOrderViewModel.getConciergeDetail(item)
                    .catch { ErrorController.showToast(context, it.message) }
                    .collect {
                        mOrderViewModel.postOrderOption(it)
                    }
            }
        }
    }

    // Inflation and setContentView come first because every later step reads binding.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DialogReserveBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setWindowAnimationBottom(binding.frameLayoutRoot)
        setWindow()
        initView()
        initAdapter()
        setEvent()
        initLiveData()
        loadReserve()
        loadOption()
        initManualTime()
    }

    // The binding and the option collector are dropped once the window detaches. Any later binding
    // access throws, and the surrounding catches report it.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mOptionJob?.cancel()
        mOptionJob = null
        _binding = null
    }

    // With isNow, the single time text goes back to the placeholder label, white and unselected.
    // Otherwise only the selected state and primary color change, and the text set by the caller
    // stays.
    private fun updateTimeLine(isNow: Boolean) {
        try {
            if (isNow) {
                binding.textViewTime.text = LanguagePack.getText("myhotel_03_smart_order_04_reservation_07", "시간 설정하기")
                binding.textViewTime.setTextColor(ContextCompat.getColor(context, R.color.colorTrueWhite))
                binding.textViewTime.isSelected = false
                binding.textViewTime.text = LanguagePack.getText("myhotel_03_smart_order_04_reservation_07", "시간 설정하기")
            } else {
                binding.textViewTime.isSelected = true
                binding.textViewTime.setTextColor(ContextCompat.getColor(context, R.color.colorMatiePrimary))
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    // Redraws both makeup time texts according to which row is selected: now, reserve, or neither.
    private fun updateTimeLineForMakeup() {
        try {
            if (binding.linearLayoutRequestNow.isSelected) {
                val now = Calendar.getInstance().apply {
                    time = Date(System.currentTimeMillis())
                }
                binding.textViewTimeMakeup1.text = NsDate.dateFormatRingTalkDate.format(now.time)
                binding.textViewTimeMakeup1.isSelected = false
                binding.textViewTimeMakeup1.setTextColor(ContextCompat.getColor(context, R.color.colorTrueWhite))
                // In now mode the end is one hour after the start, so 14:20 gives 15:20.
                val afterNow = Calendar.getInstance().apply {
                    time = now.time
                    this.add(Calendar.HOUR, 1)
                }
                binding.textViewTimeMakeup2.text = NsDate.dateFormatRingTalkDate.format(afterNow.time)
                binding.textViewTimeMakeup2.isSelected = false
                binding.textViewTimeMakeup2.setTextColor(ContextCompat.getColor(context, R.color.colorTrueWhite))
            } else if (binding.linearLayoutRequestReserveMakeup.isSelected) {
                binding.textViewTimeMakeup1.isSelected = true
                binding.textViewTimeMakeup1.setTextColor(ContextCompat.getColor(context, R.color.colorMatiePrimary))
                binding.textViewTimeMakeup2.isSelected = true
                binding.textViewTimeMakeup2.setTextColor(ContextCompat.getColor(context, R.color.colorMatiePrimary))
                // Times are read back from the displayed text, so the item keeps only what the
                // display format shows. Text that fails to parse becomes null.
                val wantStart = try {
                    NsDate.dateFormatRingTalkDate.parse(binding.textViewTimeMakeup1.text.toString())
                } catch (e: Exception) {
                    null
                }
                val wantEnd = try {
                    NsDate.dateFormatRingTalkDate.parse(binding.textViewTimeMakeup2.text.toString())
                } catch (e: Exception) {
                    null
                }
                // Makeup reservations store their times here, which is why getNewItem returns the
                // item unchanged for them.
                item.want_start = wantStart?.let { NsDate.dateFormatDefault.format(it) }
                item.want_end = wantEnd?.let { NsDate.dateFormatDefault.format(it) }
                ErrorController.showMessage("[applyDateSelectionForMakeup] start: ${item.want_start} end: ${item.want_end}")
            } else {
                binding.textViewTimeMakeup1.text = LanguagePack.getText("myhotel_03_smart_order_04_reservation_07", "시간 설정하기")
                binding.textViewTimeMakeup1.isSelected = false
                binding.textViewTimeMakeup1.setTextColor(ContextCompat.getColor(context, R.color.colorTrueWhite))
                binding.textViewTimeMakeup2.text = LanguagePack.getText("myhotel_03_smart_order_04_reservation_07", "시간 설정하기")
                binding.textViewTimeMakeup2.isSelected = false
                binding.textViewTimeMakeup2.setTextColor(ContextCompat.getColor(context, R.color.colorTrueWhite))
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }


    // Keeps the now and reserve rows mutually exclusive. The time text is set only for a
    // reservation, because updateTimeLine(true) puts the placeholder back for now.
    private fun applyDateSelection(date: Date, isReserve: Boolean) {
        try {
            binding.linearLayoutRequestNow.isSelected = !isReserve
            binding.linearLayoutRequestReserve.isSelected = isReserve
            if (isReserve) {
                binding.textViewTime.text = NsDate.dateFormatRingTalkDate.format(date)
            }
            updateTimeLine(!isReserve)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    // Selects the makeup reserve row or now and shows date in the given view. When isReserve is
    // false, updateTimeLineForMakeup then overwrites both texts with the current time and one hour
    // later.
    private fun applyDateSelectionForMakeup(date: Date, isReserve: Boolean, textView: TextView) {
        try {
            binding.linearLayoutRequestNow.isSelected = !isReserve
            binding.linearLayoutRequestReserveMakeup.isSelected = isReserve
            textView.text = NsDate.dateFormatRingTalkDate.format(date)
            updateTimeLineForMakeup()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /** 날짜를 지정하기 위한 다이얼로그를 생성한다 */
    private fun setReserveTime() {
        try {
            // The picker opens at the current time in now mode and at the shown time otherwise.
            // Text that does not parse throws into the catch below, and no picker opens.
            val time = if (binding.linearLayoutRequestNow.isSelected) {
                NsDate.dateFormatRingTalkDate.format(Date(System.currentTimeMillis()))
            } else {
                binding.textViewTime.text.toString()
            }
            CommonDateTimePickerDialog(context, NsDate.dateFormatRingTalkDate.parse(time)) {
                ErrorController.showMessage("2023.11.23 - $it")

                // A time equal to or before NsDate.now is rejected, and so is one outside
                // item.isValidOrderTime.
                if (!it.after(NsDate.now)) {
                    ErrorController.showToast(context, LanguagePack.getText("myhotel_select_date_err_01", "현재 시간 이후부터 선택할 수 있습니다."))
                    return@CommonDateTimePickerDialog
                }
                if (item.isValidOrderTime(it)) {
                    // Updates the shared calendar, so mEndCalendar sees the same time.
                    mStartCalendar?.time = it
                    applyDateSelection(it, true)
                } else {
                    ErrorController.showToast(context, "주문가능시간이 아닙니다")
                }
            }.show()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /** 날짜를 지정하기 위한 다이얼로그를 생성한다 */
    private fun setReserveTimeForMakeup(textView: TextView, isWantStart: Boolean, isWantEnd: Boolean) {
        // Opens a picker at the time shown in textView; isWantStart and isWantEnd choose which
        // bound the picked time updates.
        try {
            CommonDateTimePickerDialog(context, NsDate.dateFormatRingTalkDate.parse(textView.text.toString())) {
                val time = NsDate.dateFormatDefault.format(it)
                if (isWantStart) {
                    if (NsDate.isAfterCurrentDateTime(time)) {
                        mStartCalendar?.time = it
                        // Applying the start first makes updateTimeLineForMakeup refresh
                        // item.want_end from the end text, which the check below then reads.
                        applyDateSelectionForMakeup(it, true, textView)
                        if (!NsDate.isAfterCompareDateTime(it, item.want_end ?: "")) { // 종료시간보다 더 이후라면 재조정
                            // The end is reset to one hour after the new start, so 18:00 gives
                            // 19:00. It goes through the end text view so that want_end is
                            // rewritten as well.
                            val afterNow = Calendar.getInstance().apply {
                                this.time = it
                                this.add(Calendar.HOUR, 1)
                            }
                            applyDateSelectionForMakeup(afterNow.time, true, binding.textViewTimeMakeup2)
                        }
                    } else {
                        ErrorController.showToast(context, LanguagePack.getText("myhotel_03_smart_order_04_reservation_23", "외출시간은 현재보다 늦어야합니다."))
                    }

                }
                if (isWantEnd) {
                    // The start bound comes from item.want_start as last written by
                    // updateTimeLineForMakeup, and a missing or unparseable value becomes null
                    // before the comparison.
                    val start = try {
                        NsDate.dateFormatDefault.parse(item.want_start ?: "")
                    } catch (e: Exception) {
                        null
                    }
                    if (NsDate.isAfterCompareDateTime(start, time)) {
                        mEndCalendar?.time = it
                        applyDateSelectionForMakeup(it, true, textView)
                    } else {
                        ErrorController.showToast(context, LanguagePack.getText("myhotel_03_smart_order_04_reservation_24", "복귀시간은 외출시간보다 늦어야합니다."))
                    }
                }
            }.show()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }


}
