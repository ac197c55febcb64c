/*
 * Shows a check-in dialog step where the guest picks a music era, a domestic or overseas
 * preference and a mood for the selected room, then saves the choice to the shared view model.
 * Each of the three groups has its own MutableStateFlow of SelectiveItem and its own
 * ListAdapterMusicRoom. onViewCreated runs initView, then setEvent, then initLiveData. initView
 * seeds the flows and initLiveData collects them into the adapters, so a chip tap only rewrites a
 * flow and the list redraws from it. Confirm or Skip writes a MusicRoomParam to mViewModel and
 * calls onNextAction.
 */
package com.torbezo.mars.express_checkin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.dowhat2020.databinding.FragmentCheckMusicRoomBinding
import com.torbezo.mars.express_checkin.adapter.ListAdapterMusicRoom
import com.torbezo.mars.express_checkin.base.BaseExpressCheckinDialogFragment
import com.torbezo.mars.express_checkin.datamodel.MusicRoomParam
import com.torbezo.mars.nsdefaultprojectsettings.click.cpy
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.underline
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import mars.nomad.com.l4_dialog.datamodel.SelectiveItem

/**
 * onNextAction defaults to a no-op, so the fragment only moves to the next step if the host passes
 * a callback.
 */
class DFragmentSetMusicRoom(
    private val onNextAction: (Unit) -> Unit = {}
) : BaseExpressCheckinDialogFragment() {
    /**
     * View binding
     */
    private var _binding: FragmentCheckMusicRoomBinding? = null
    // Valid only between onCreateView and onDestroyView; reading it outside that window throws
    // because _binding is null.
    private val binding: FragmentCheckMusicRoomBinding
        get() = _binding!!

    // Holds the era chips; the adapter shows whatever list this flow holds, and isSelected marks
    // the chosen era.
    private val mAgeFlow = MutableStateFlow<List<SelectiveItem>>(emptyList())
    var mAdapterAge: ListAdapterMusicRoom? = null

    // Holds the nation chips; the selected item's code is later sent as domesticRate.
    private val mNationFlow = MutableStateFlow<List<SelectiveItem>>(emptyList())
    var mAdapterNation: ListAdapterMusicRoom? = null

    // Holds the mood chips; the selected item's code is later sent as emotion.
    private val mFeelFlow = MutableStateFlow<List<SelectiveItem>>(emptyList())
    var mAdapterFeel: ListAdapterMusicRoom? = null

    // Each era carries a code from "1" to "5", which becomes MusicRoomParam.period.
    private fun getMusicAgeList(): List<SelectiveItem> {
        return listOf(
            SelectiveItem("~1980s", item = "1"),
            SelectiveItem("1990s", item = "2"),
            SelectiveItem("2000s", item = "3"),
            SelectiveItem("2010s", item = "4"),
            SelectiveItem("2020s", item = "5")
        )
    }

    // Nation codes are "100", "0" and "50"; single selection compares these codes, so they must
    // stay distinct.
    private fun getMusicNationList(): List<SelectiveItem> {
        return listOf(
            SelectiveItem("국내", item = "100"),
            SelectiveItem("해외", item = "0"),
            SelectiveItem("둘다", item = "50")
        )
    }

    // Mood codes "1" to "3" are sent as emotion.
    private fun getMusicFeelList(): List<SelectiveItem> {
        return listOf(
            SelectiveItem("차분한", item = "1"),
            SelectiveItem("독특한", item = "2"),
            SelectiveItem("신나는", item = "3")
        )
    }

    // Maps a room type code to its artwork; any code not listed, for example "ABC", falls through
    // to the R&B image.
    private fun getMusicImageByType(roomTypeCode: String): Int {
        return when (roomTypeCode) {

            "FQJ", "HTJ" -> {
                R.drawable.music_type_jazz
            }

            "HTP" -> {
                R.drawable.music_type_pop
            }

            else -> {
                R.drawable.music_type_rnb
            }
        }
    }

    // Resets any earlier music choice, fills the header image and greeting for the selected room,
    // and wires the three chip lists.
    override fun initView() {
        try {
            // Passes the view model's early-room flag and room type list to the navigation header,
            // along with a fixed step value.
            binding.layoutCheckInNavigation.setStatus(
                isEarlyRoom = mViewModel.isEarlyRoom(),
                roomTypeList = mViewModel.getRoomTypeList(),
                now = 6
            )


            //다시 초기화
            mViewModel.musicRoomParam = null

            binding.textViewSkip.underline()

            val roomTypeNm = mViewModel.mSelectedRoom?.roomTypeNm
            val roomTypeCd = mViewModel.mSelectedRoom?.roomTypeCd

            // With no selected room, roomTypeCd is null, so the !! throws; the catch below then
            // reports it and no lists are set up.
            binding.imageViewMusicRoom.setImageResource(getMusicImageByType(roomTypeCd!!))

            // The legacy HTML mode renders the room type name in bold, then a line break, then the
            // guest's name from the reservation.
            val msg =
                "<b>${roomTypeNm}</b>을 선택하신<br/>${mViewModel.mSearchRsrvMaster?.rsrvCustNm}님의 음악 취향을 알려주세요."

            binding.textViewMusicRoom.text = HtmlCompat.fromHtml(msg, HtmlCompat.FROM_HTML_MODE_LEGACY)

            //********************************************************** Time Recyclerview
            //init layoutManager
            val chipsLayoutManager = ChipsLayoutManager.newBuilder(activity)
                .setOrientation(1) //orientations
                .setRowStrategy(1) // row strategy
                .build()

            binding.recyclerViewTime.layoutManager = chipsLayoutManager

            // Tapping a chip rebuilds the era list so that only items whose code equals the tapped
            // one are selected. Tapping "1990s" sets only the item with code "2" and clears all
            // others. The new list then goes back into the flow.
            mAdapterAge = ListAdapterMusicRoom(onClickItem = { selected ->
                val cpy = mAgeFlow.cpy { it.copy() }
                cpy.forEach {
                    it.isSelected = (selected.item == it.item)
                }
                mAgeFlow.value = cpy
            })


            binding.recyclerViewTime.adapter = mAdapterAge

            //********************************************************** Nation Recyclerview
            //init layoutManager
            val chipsLayoutManagerNation = ChipsLayoutManager.newBuilder(activity)
                .setOrientation(1) //orientations
                .setRowStrategy(1) // row strategy
                .build()

            binding.recyclerViewNation.layoutManager = chipsLayoutManagerNation
            // Same single-selection rule as the era list, applied to the nation flow.
            mAdapterNation = ListAdapterMusicRoom(onClickItem = { selected ->
                val cpy = mNationFlow.cpy { it.copy() }
                cpy.forEach {
                    it.isSelected = (selected.item == it.item)
                }
                mNationFlow.value = cpy
            })


            binding.recyclerViewNation.adapter = mAdapterNation

            //********************************************************** feel Recyclerview
            //init layoutManager
            val chipsLayoutManagerFeel = ChipsLayoutManager.newBuilder(activity)
                .setOrientation(1) //orientations
                .setRowStrategy(1) // row strategy
                .build()

            binding.recyclerViewFeel.layoutManager = chipsLayoutManagerFeel
            // Same single-selection rule as the era list, applied to the mood flow.
            mAdapterFeel = ListAdapterMusicRoom(onClickItem = { selected ->
                val cpy = mFeelFlow.cpy { it.copy() }
                cpy.forEach {
                    it.isSelected = (selected.item == it.item)
                }
                mFeelFlow.value = cpy
            })


            binding.recyclerViewFeel.adapter = mAdapterFeel

            //Init music age value
            mAgeFlow.value = getMusicAgeList()
            //Init music nation value
            mNationFlow.value = getMusicNationList()
            //Init music feel value
            mFeelFlow.value = getMusicFeelList()

        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    // Pushes each selection list to its adapter
    private fun initLiveData() = lifecycleScope.launch {
        // A StateFlow replays its current value to a new collector, so the lists seeded in
        // initView reach the adapters as soon as collection starts. collectLatest drops an older
        // submit if a newer list arrives.
        launch { mAgeFlow.collectLatest { mAdapterAge?.submitList(it) } }
        launch { mNationFlow.collectLatest { mAdapterNation?.submitList(it) } }
        launch { mFeelFlow.collectLatest { mAdapterFeel?.submitList(it) } }
    }

    // Inflates the binding; every other method reads views through binding, so this must run
    // before them.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCheckMusicRoomBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so views are not held after destruction; the adapters stay in their
        // fields.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            setLightStatusBar()
            setStatusBarColor(R.color.colorWhite)
            setupWindowInsets2(binding.linearLayoutRoot)
            // Must run before initLiveData so the adapters already exist when the collectors first
            // call submitList.
            initView()
            setEvent()
            initLiveData()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun setEvent() {
        try {

            // Back press is forwarded to the activity and reported as handled.
            applyOnBackPressedHandler {
                requireActivity().onBackPressed()
                true // 즉시 처리
            }

            binding.imageButtonClose.setSafeOnClickListener {
                requireActivity().onBackPressed()
            }


            // Checks the groups in a fixed order: nation, then era, then mood. Only the first
            // missing group gets a toast. With an era chosen but no nation, only the nation prompt
            // appears.
            binding.cardViewConfirm.setSafeOnClickListener {
                val nation = mNationFlow.value.firstOrNull { it.isSelected }
                val age = mAgeFlow.value.firstOrNull { it.isSelected }
                val feel = mFeelFlow.value.firstOrNull { it.isSelected }

                if (nation == null) {
                    ErrorController.showToast(requireContext(), "선호 국가를 선택해주세요.")
                    return@setSafeOnClickListener
                }
                if (age == null) {
                    ErrorController.showToast(requireContext(), "선호 시대를 선택해주세요.")
                    return@setSafeOnClickListener
                }
                if (feel == null) {
                    ErrorController.showToast(requireContext(), "선호 음악 분위기를 선택해주세요.")
                    return@setSafeOnClickListener
                }

                //Test
                val musicParam = MusicRoomParam(
                    reservationNum = mViewModel.mSearchRsrvMaster?.rsrvNo ?: "",
                    roomNum = mViewModel.mSelectedRoom?.roomNo ?: "",
                    domesticRate = mNationFlow.value.firstOrNull { it.isSelected }?.item as String? ?: "",
                    period = mAgeFlow.value.firstOrNull { it.isSelected }?.item as String? ?: "",
                    emotion = mFeelFlow.value.firstOrNull { it.isSelected }?.item as String? ?: "", )
                ErrorController.showMessage("[Test] Music room :"+musicParam)
                // Stores the param on the shared view model before advancing, so the next step can
                // read it.
                mViewModel.musicRoomParam = musicParam

                onNextAction.invoke(Unit)
            }

            binding.textViewSkip.setSafeOnClickListener {
                // Skipping still saves a param with the reservation and room numbers but empty
                // preference fields, then advances the same way as Confirm.
                val musicParam = MusicRoomParam(
                    reservationNum = mViewModel.mSearchRsrvMaster?.rsrvNo ?: "",
                    roomNum = mViewModel.mSelectedRoom?.roomNo ?: "",
                    domesticRate = "",
                    period = "",
                    emotion = "", )
                ErrorController.showMessage("[Test] Music room :"+musicParam)
                mViewModel.musicRoomParam = musicParam

                onNextAction.invoke(Unit)
            }


        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }


}
