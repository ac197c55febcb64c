/*
 * Builds a wheel-style date and time picker from five RecyclerViews: year, day of year, an AM/PM
 * column, hour and minute. displayPicker or displayPickerForVote fills every column from one start
 * Date. Each column's list is wrapped in blank guidance entries at both ends, and its chosen entry
 * is marked by the isSelected flag. When scrolling goes idle, a snap helper reports the settled
 * position, the matching adapter updates its selection, and getSelectedDate rebuilds a Date from
 * the day, AM/PM, hour and minute adapters and passes it to the registered callback. Snapping the
 * year column rebuilds the whole day column for that year.
 */
package mars.nomad.com.l2_baseview.picker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.SnapHelper

import com.torbezo.mars.dowhat2020.databinding.LayoutDateTimePickerBinding
import com.torbezo.mars.nsdefaultprojectsettings.crypto.Nks
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.string.StringChecker
import com.torbezo.mars.nsdefaultprojectsettings.util.NsDate

import java.util.Calendar
import java.util.Date

import mars.nomad.com.l2_baseview.picker.adapter.AdapterDateTimePicker
import mars.nomad.com.l2_baseview.picker.datamodel.PickerObject
import mars.nomad.com.l2_baseview.scroller.CenterSmoothScroller
import mars.nomad.com.l2_baseview.scroller.OnSnapPositionChangeListener
import mars.nomad.com.l2_baseview.scroller.SnapOnScrollListener

/**
 * Inflates its layout in the init block, so the RecyclerViews and layout managers exist as soon as
 * the view is constructed; the columns stay empty until displayPicker or displayPickerForVote is
 * called.
 */
class LayoutDateTimePicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // ==============================================================================================
    // Views
    private lateinit var binding: LayoutDateTimePickerBinding



    /**
     * These are kept as fields, not only set on the RecyclerViews, because the init methods scroll
     * each column through its own manager; all five are created in initView.
     */
    private var layoutManagerYear:LinearLayoutManager? = null
    private var layoutManagerDate:LinearLayoutManager? = null
    private var layoutManagerAmPm:LinearLayoutManager? = null
    private var layoutManagerHour:LinearLayoutManager? = null
    private var layoutManagerMinute:LinearLayoutManager? = null

    /**
     * Each adapter is replaced whenever its column is initialised again, and getSelectedDate reads
     * the current adapters' data. The year adapter plays no part in getSelectedDate, because the
     * year comes from the selected day's dateObject.
     */
    private var mAdapterYear: AdapterDateTimePicker? = null
    private var mAdapterDate: AdapterDateTimePicker? = null
    private var mAdapterAmPm: AdapterDateTimePicker? = null
    private var mAdapterHour: AdapterDateTimePicker? = null
    private var mAdapterMinute: AdapterDateTimePicker? = null

    /**
     * Each helper is created lazily and stored, so a repeated init call reuses the helper already
     * attached to its RecyclerView instead of attaching a second one.
     */
    private var mDateSnapHelper: SnapHelper? = null
    private var mYearSnapHelper: SnapHelper? = null
    private var mAmPmSnapHelper: SnapHelper? = null
    private var mHourSnapHelper: SnapHelper? = null
    private var mMinuteSnapHelper: SnapHelper? = null


    // ==============================================================================================
    // Variables
    private var mCallback : ILayoutDateTimePickerCallback?= null

    // ==============================================================================================
    // Initializations
    init {
        // initialize views
        initView()

        // set event
        setEvent()
    }

    // ==============================================================================================
    // Default methods
    private fun initAmPm(date: Date) {
        // Builds the list [blank, first label, second label, blank]. The first label is flagged
        // when the calendar reports AM and the second when it reports PM, so exactly one entry is
        // flagged.
        try {
            val calendar = Calendar.getInstance().apply {
                this.time = date
            }
            val currentAmPm = calendar.get(Calendar.AM_PM)
            val listAmPm = arrayListOf<PickerObject>()
                .apply {
                    // for padding
                    this.add(PickerObject("", isGuidanceData = true))

                    // getSelectedDate compares against this same decrypted value to decide AM, so
                    // the two calls must produce identical text.
                    this.add(PickerObject(Nks.decrypt("OA8TnGUglSIDZr/2KIeYHQ=="), currentAmPm == Calendar.AM))
                    this.add(PickerObject(Nks.decrypt("hGajXtUvW3ZoRh1PJzmcJA=="), currentAmPm == Calendar.PM))

                    // for padding
                    this.add(PickerObject("", isGuidanceData = true))
                }


            // The elvis applies to the whole apply/also chain, so a helper is created, attached
            // and stored only when none exists yet.
            mAmPmSnapHelper?: LinearSnapHelper().apply {
                this.attachToRecyclerView(binding.recyclerViewAmPm)
            }.also {
                this.mAmPmSnapHelper = it
            }

            mAdapterAmPm = AdapterDateTimePicker(context, listAmPm).also { adapter ->
                this.binding.recyclerViewAmPm.adapter = adapter
            }

            // This fires once the scroll state goes idle. The selection is updated before
            // getSelectedDate runs, because getSelectedDate reads the isSelected flags; if it
            // returns null, the !! throws and the catch logs it instead of calling back.
            SnapOnScrollListener(mAmPmSnapHelper!!, SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE, object : OnSnapPositionChangeListener {
                override fun onSnapPositionChange(position: Int) {
                    ErrorController.showMessage("CURRENT POS : $position")

                    try {
                        mAdapterAmPm?.updateSelection(position)
                        mCallback?.onSnapPositionChange(getSelectedDate()!!)
                    } catch (ex: Exception) {
                        ErrorController.showError(ex)
                    }
                }
            }).also {
                this.binding.recyclerViewAmPm.addOnScrollListener(it)
            }


            // Runs 500 ms after being posted and smooth-scrolls toward the flagged entry. For
            // example, at 15:00 the PM entry is flagged, indexOfFirst returns 2, and the scroller
            // targets position 2.
            binding.recyclerViewAmPm.postDelayed({
                try {
                    val selectedIndex =  listAmPm.indexOfFirst { ampm ->
                        ampm.isSelected
                    }

                    val smoothScroller = CenterSmoothScroller(context)
                        .apply { targetPosition = selectedIndex  }

                    layoutManagerAmPm?.startSmoothScroll(smoothScroller)
                } catch (ex: Exception) {
                    ErrorController.showError(ex)
                }
            }, 500)
        } catch (ex: Exception) {
            ErrorController.showError(ex)
        }
    }

    /**
     * A year of -1 means the year is taken from date itself. The method lists every day of that
     * year, 365 or 366 entries between the padding entries, and flags the day whose
     * dateFormatEcho3 text equals that of date, so only the fields that format prints take part in
     * the match.
     */
    private fun initDate(date: Date, year: Int) {
        try {
            val calendar = Calendar.getInstance().apply {
                this.time = date
            }
            val finalYear = if (year == -1) calendar.get(Calendar.YEAR) else year
            val listDate = arrayListOf<PickerObject>()
                .apply {
                    // for padding
                    this.add(PickerObject("", isGuidanceData = true))

                    val currentDate = calendar.time
                    val currentFormattedDate = NsDate.dateFormatEcho3.format(currentDate)

                    // Starts from the current time and resets only year, month and day, so each
                    // dateObject carries the time of day at which the list was built;
                    // getSelectedDate later overwrites hour and minute from the other columns.
                    val calendarForDate = Calendar.getInstance().apply {
                        this.set(Calendar.YEAR, finalYear)
                        this.set(Calendar.MONTH, Calendar.JANUARY)
                        this.set(Calendar.DATE, 1)
                    }

                    // The loop stops as soon as adding a day rolls over into the next year. For
                    // 2024 it runs from January 1 to December 31, 366 times, which gives 368
                    // entries with padding.
                    while (calendarForDate.get(Calendar.YEAR) == finalYear) {
                        val dateInst = calendarForDate.time

                        val dateString = NsDate.dateFormatPicker.format(dateInst)
                        val formattedDate = NsDate.dateFormatEcho3.format(dateInst)

                        val dateDisplay = formattedDate == currentFormattedDate

                        this.add(PickerObject(dateString, dateDisplay, dateObject = dateInst))
                        calendarForDate.add(Calendar.DATE, 1)
                    }

                    // for padding
                    this.add(PickerObject("", isGuidanceData = true))
                }

            mDateSnapHelper?: LinearSnapHelper().apply {
                this.attachToRecyclerView(binding.recyclerViewDate)
            }.also {
                this.mDateSnapHelper = it
            }

            mAdapterDate = AdapterDateTimePicker(context, listDate).also { adapter ->
                this.binding.recyclerViewDate.adapter = adapter
            }
            SnapOnScrollListener(mDateSnapHelper!!, SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE, object : OnSnapPositionChangeListener {
                override fun onSnapPositionChange(position: Int) {
                    ErrorController.showMessage("CURRENT POS : $position")

                    try {
                        mAdapterDate?.updateSelection(position)
                        mCallback?.onSnapPositionChange(getSelectedDate()!!)
                    } catch (ex: Exception) {
                        ErrorController.showError(ex)
                    }
                }
            }).also {
                this.binding.recyclerViewDate.addOnScrollListener(it)
            }
            // This jump is not animated. If no day matched, the return leaves initDate entirely
            // and the column keeps its current scroll offset.
            try {
                val selectedIndex =  listDate.indexOfFirst { date ->
                    date.isSelected
                }

                if (selectedIndex == -1) {
                    return
                }

                val smoothScroller = CenterSmoothScroller(context)
                    .apply { targetPosition = selectedIndex  }

                // Scrolls to the entry just before the flagged day rather than the day itself.
                // With January 1 flagged at index 1, it scrolls to index 0, the leading padding
                // entry.
                layoutManagerDate?.scrollToPosition(selectedIndex - 1)
            } catch (ex: Exception) {
                ErrorController.showError(ex)
            }


        } catch (ex: Exception) {
            ErrorController.showError(ex)
        }
    }

    /**
     * Builds a twelve-hour column labelled 01 to 12 by StringChecker.datePadding. Because padding
     * occupies index 0, each label's number equals its list index.
     */
    private fun initHour(date: Date) {
        try {
            val calendar = Calendar.getInstance().apply {
                this.time = date
            }
            val listHour = arrayListOf<PickerObject>()
                .apply {
                    // for padding
                    this.add(PickerObject("", isGuidanceData = true))

                    // Calendar.HOUR gives 0 for noon and midnight; mapping 0 to 12 ensures one of
                    // the twelve entries is always flagged.
                    var currentHour = calendar.get(Calendar.HOUR)
                    if (currentHour == 0) currentHour = 12

                    for (index in 1 .. 12) {
                        this.add(PickerObject(StringChecker.datePadding(index), currentHour == index))
                    }

                    // for padding
                    this.add(PickerObject("", isGuidanceData = true))
                }




            mHourSnapHelper?: LinearSnapHelper().apply {
                this.attachToRecyclerView(binding.recyclerViewHour)
            }.also {
                this.mHourSnapHelper = it
            }

            mAdapterHour = AdapterDateTimePicker(context, listHour).also { adapter ->
                this.binding.recyclerViewHour.adapter = adapter
            }
            SnapOnScrollListener(mHourSnapHelper!!, SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE, object : OnSnapPositionChangeListener {
                override fun onSnapPositionChange(position: Int) {
                    ErrorController.showMessage("CURRENT POS : $position")

                    try {
                        mAdapterHour?.updateSelection(position)
                        mCallback?.onSnapPositionChange(getSelectedDate()!!)
                    } catch (ex: Exception) {
                        ErrorController.showError(ex)
                    }
                }
            }).also {
                this.binding.recyclerViewHour.addOnScrollListener(it)
            }

            // This is the same delayed scroll as the AM/PM column; for 3:xx the entry 03 sits at
            // index 3 and becomes the target.
            binding.recyclerViewHour.postDelayed({
                try {
                    val selectedIndex =  listHour.indexOfFirst { hour ->
                        hour.isSelected
                    }

                    val smoothScroller = CenterSmoothScroller(context)
                        .apply { targetPosition = selectedIndex  }

                    layoutManagerHour?.startSmoothScroll(smoothScroller)
                } catch (ex: Exception) {
                    ErrorController.showError(ex)
                }
            }, 500)
        } catch (ex: Exception) {
            ErrorController.showError(ex)
        }
    }

    /**
     * Lists sixty entries from 00 to 59. Because of the leading padding, minute m sits at index m
     * + 1, so minute 45 is at index 46, which the delayed scroll then targets.
     */
    private fun initMinute(date: Date) {
        try {
            val calendar = Calendar.getInstance().apply {
                this.time = date
            }
            val listMinute = arrayListOf<PickerObject>()
                .apply {
                    // for padding
                    this.add(PickerObject("", isGuidanceData = true))

                    val currentMinute = calendar.get(Calendar.MINUTE)
                    for (index in 0 until 60) {
                        val minute = PickerObject(StringChecker.datePadding(index), currentMinute == index)
                        this.add(minute)
                    }

                    // for padding
                    this.add(PickerObject("", isGuidanceData = true))
                }
            mMinuteSnapHelper?: LinearSnapHelper().apply {
                this.attachToRecyclerView(binding.recyclerViewMinute)
            }.also {
                this.mMinuteSnapHelper = it
            }

            mAdapterMinute = AdapterDateTimePicker(context, listMinute).also { adapter ->
                this.binding.recyclerViewMinute.adapter = adapter
            }
            SnapOnScrollListener(mMinuteSnapHelper!!, SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE, object : OnSnapPositionChangeListener {
                override fun onSnapPositionChange(position: Int) {
                    ErrorController.showMessage("CURRENT POS : $position")

                    try {
                        mAdapterMinute?.updateSelection(position)
                        mCallback?.onSnapPositionChange(getSelectedDate()!!)
                    } catch (ex: Exception) {
                        ErrorController.showError(ex)
                    }
                }
            }).also {
                this.binding.recyclerViewMinute.addOnScrollListener(it)
            }


            binding.recyclerViewMinute.postDelayed({
                try {
                    val selectedIndex =  listMinute.indexOfFirst { minute ->
                        minute.isSelected
                    }

                    val smoothScroller = CenterSmoothScroller(context)
                        .apply { targetPosition = selectedIndex  }

                    layoutManagerMinute?.startSmoothScroll(smoothScroller)
                } catch (ex: Exception) {
                    ErrorController.showError(ex)
                }
            }, 500)


        } catch (ex: Exception) {
            ErrorController.showError(ex)
        }
    }

    /**
     * Uses the same wiring as initMinute, but with only two choices. It shares the minute
     * RecyclerView, adapter field and snap helper, so calling it replaces whatever minute list was
     * there.
     */
    private fun initMinuteWith30Interval(date: Date) {
        try {
            val calendar = Calendar.getInstance().apply {
                this.time = date
            }
            val listMinute = arrayListOf<PickerObject>()
                .apply {
                    // for padding
                    this.add(PickerObject("", isGuidanceData = true))

                    val currentMinute = calendar.get(Calendar.MINUTE)
                    // Only 00 and 30 are offered. The slot the current minute falls in is
                    // selected: 00 for minutes 0 to 29, 30 for minutes 30 to 59.
                    this.add(PickerObject(StringChecker.datePadding(0), currentMinute < 30))
                    this.add(PickerObject(StringChecker.datePadding(30), currentMinute >= 30))

                    // for padding
                    this.add(PickerObject("", isGuidanceData = true))
                }
            mMinuteSnapHelper?: LinearSnapHelper().apply {
                this.attachToRecyclerView(binding.recyclerViewMinute)
            }.also {
                this.mMinuteSnapHelper = it
            }

            mAdapterMinute = AdapterDateTimePicker(context, listMinute).also { adapter ->
                this.binding.recyclerViewMinute.adapter = adapter
            }
            SnapOnScrollListener(mMinuteSnapHelper!!, SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE, object : OnSnapPositionChangeListener {
                override fun onSnapPositionChange(position: Int) {
                    ErrorController.showMessage("CURRENT POS : $position")

                    try {
                        mAdapterMinute?.updateSelection(position)
                        mCallback?.onSnapPositionChange(getSelectedDate()!!)
                    } catch (ex: Exception) {
                        ErrorController.showError(ex)
                    }
                }
            }).also {
                this.binding.recyclerViewMinute.addOnScrollListener(it)
            }


            // Exactly one of the two minute entries is flagged, so selectedIndex is 1 or 2.
            binding.recyclerViewMinute.postDelayed({
                try {
                    val selectedIndex =  listMinute.indexOfFirst { minute ->
                        minute.isSelected
                    }

                    val smoothScroller = CenterSmoothScroller(context)
                        .apply { targetPosition = selectedIndex  }

                    layoutManagerMinute?.startSmoothScroll(smoothScroller)
                } catch (ex: Exception) {
                    ErrorController.showError(ex)
                }
            }, 500)


        } catch (ex: Exception) {
            ErrorController.showError(ex)
        }
    }

    /**
     * Inflates the binding without attaching it and then adds the root by hand, so the binding's
     * root becomes the child of this FrameLayout. If this throws, binding stays uninitialised and
     * every later access throws; each init method catches and logs that error.
     */
    private fun initView() {
        try {
            // inflate view
            binding = LayoutDateTimePickerBinding.inflate(LayoutInflater.from(context), this, false)
                .apply { this@LayoutDateTimePicker.addView(this.root) }

            // A LinearLayoutManager created with only a context lays items out vertically, which
            // the snap helpers and the scroll calls in the init methods work against.
            layoutManagerYear = LinearLayoutManager(context)
            layoutManagerDate = LinearLayoutManager(context)
            layoutManagerAmPm = LinearLayoutManager(context)
            layoutManagerHour = LinearLayoutManager(context)
            layoutManagerMinute = LinearLayoutManager(context)

            binding.recyclerViewYear.layoutManager = layoutManagerYear
            binding.recyclerViewDate.layoutManager = layoutManagerDate
            binding.recyclerViewAmPm.layoutManager = layoutManagerAmPm
            binding.recyclerViewHour.layoutManager = layoutManagerHour
            binding.recyclerViewMinute.layoutManager = layoutManagerMinute
        } catch (ex: Exception) {
            ErrorController.showError(ex)
        }

    }

    /**
     * Offers the start date's year and the four years after it, with the first one flagged. Unlike
     * the other columns, it does not scroll to the flagged entry after it is displayed.
     */
    private fun initYear(date: Date) {
        try {
            val calendar = Calendar.getInstance().apply {
                this.time = date
            }

            val listYear = arrayListOf<PickerObject>()
                .apply {
                    // for padding
                    this.add(PickerObject("", isGuidanceData = true))

                    val currentYear = calendar.get(Calendar.YEAR)

                    this.add(PickerObject(currentYear.toString(), isSelected = true))
                    this.add(PickerObject((currentYear + 1).toString()))
                    this.add(PickerObject((currentYear + 2).toString()))
                    this.add(PickerObject((currentYear + 3).toString()))
                    this.add(PickerObject((currentYear + 4).toString()))

                    // for padding
                    this.add(PickerObject("", isGuidanceData = true))
                }

            mYearSnapHelper?: LinearSnapHelper().apply {
                this.attachToRecyclerView(binding.recyclerViewYear)
            }.also {
                this.mYearSnapHelper = it
            }

            mAdapterYear = AdapterDateTimePicker(context, listYear).also { adapter ->
                this.binding.recyclerViewYear.adapter = adapter
            }

            // Besides updating the selection, a settled year snap reads the snapped label back as
            // an integer. The blank padding entries give null from toIntOrNull, so snapping onto
            // them leaves the day column unchanged.
            SnapOnScrollListener(mYearSnapHelper!!, SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE, object : OnSnapPositionChangeListener {
                override fun onSnapPositionChange(position: Int) {
                    ErrorController.showMessage("CURRENT POS : $position")

                    try {
                        mAdapterYear?.updateSelection(position)

                        // rebuild the date list for the newly snapped year
                        val yearValue = mAdapterYear?.data?.get(position)?.value?.toIntOrNull()

                        if (yearValue != null) {
                            // The date wheel is rebuilt for the snapped year, with the original
                            // month and day moved into that year as the highlighted day. Each
                            // rebuild also adds another scroll listener to the date list.
                            val dateInYear = Calendar.getInstance().apply {
                                this.time = date
                                this.set(Calendar.YEAR, yearValue)
                            }.time
                            // Passing yearValue explicitly makes initDate list that year's days
                            // instead of falling back to the year of dateInYear.
                            initDate(dateInYear, yearValue)
                        }


                        // This runs after the day column is rebuilt, so the reported date is taken
                        // from the new day list's flagged entry.
                        mCallback?.onSnapPositionChange(getSelectedDate()!!)
                    } catch (ex: Exception) {
                        ErrorController.showError(ex)
                    }
                }
            }).also {
                this.binding.recyclerViewYear.addOnScrollListener(it)
            }
        } catch (ex: Exception) {
            ErrorController.showError(ex)
        }
    }

    // ==============================================================================================
    // Custom methods
    private fun setEvent() {
    }

    // ==============================================================================================
    // Methods
    fun displayPicker(startDate: Date) {
        // The year column is built first, and the date column gets -1 so it uses startDate's own
        // year. Each init method catches its own errors, so a failure in one column still leaves
        // the other columns filled.
        try {
            initYear(startDate)
            initDate(startDate, -1)
            initAmPm(startDate)
            initHour(startDate)
            initMinute(startDate)
        } catch (ex: Exception) {
            ErrorController.showError(ex)
        }
    }

    /**
     * This is the same sequence as displayPicker, except that the minute column offers only 00 and
     * 30.
     */
    fun displayPickerForVote(startDate: Date) {
        try {
            initYear(startDate)
            initDate(startDate, -1)
            initAmPm(startDate)
            initHour(startDate)
            initMinuteWith30Interval(startDate)
        } catch (ex: Exception) {
            ErrorController.showError(ex)
        }
    }

    /**
     * Starts from the flagged day's dateObject, or from the current time when no day is flagged or
     * the day adapter is absent. It then applies AM/PM, hour and minute from their flagged
     * entries, and a column with no flagged entry leaves that field as it was. Seconds and
     * milliseconds are never reset. The result is null only when something throws, such as a
     * non-numeric hour or minute label.
     */
    fun getSelectedDate(): Date? {
        try {
            val selectedDate = mAdapterDate?.data?.firstOrNull {
                it.isSelected
            }?.dateObject

            val selectedAmPm = mAdapterAmPm?.data?.firstOrNull {
                it.isSelected
            }

            val selectedHour = mAdapterHour?.data?.firstOrNull {
                it.isSelected
            }


            val selectedMinute = mAdapterMinute?.data?.firstOrNull {
                it.isSelected
            }


            val calendar = Calendar.getInstance().apply {
                // default setting
                selectedDate?.let {
                    this.time = selectedDate
                }

            }

            // Any value other than the first encrypted label, including an empty one, is treated
            // as PM.
            selectedAmPm?.value?.let {
                if (selectedAmPm.value == Nks.decrypt("OA8TnGUglSIDZr/2KIeYHQ==")) {
                    calendar.set(Calendar.AM_PM, Calendar.AM)
                } else {
                    calendar.set(Calendar.AM_PM, Calendar.PM)
                }
            }

            selectedHour?.value?.let {
                // Calendar.HOUR runs from 0 to 11, so the label 12 becomes 0. With PM set, 12
                // gives 12:xx and with AM it gives 00:xx; for example, label 07 with PM yields
                // hour of day 19.
                val hour = if (it == "12") 0 else it.toInt()
                calendar.set(Calendar.HOUR, hour)
            }

            selectedMinute?.value?.let {
                // The label already holds the minute number, so 30 sets minute 30 directly, with
                // no index offset.
                calendar.set(Calendar.MINUTE, it.toInt())
            }
            return calendar.time
        }  catch (ex: Exception) {
            ErrorController.showError(ex)
            return null
        }
    }

    // ==============================================================================================
    // Callback methods
    interface ILayoutDateTimePickerCallback {
        /**
         * Receives the rebuilt date each time a column's snap settles. It is never called with
         * null, because a null date throws at the !! before the call is reached.
         */
        fun onSnapPositionChange(selectedData: Date)
    }

    /**
     * Holds a single callback, so a later call replaces the earlier one. Without a callback, snaps
     * still update the selection but report nothing.
     */
    fun setCallback(callback: ILayoutDateTimePickerCallback) {
        this.mCallback = callback
    }
}
