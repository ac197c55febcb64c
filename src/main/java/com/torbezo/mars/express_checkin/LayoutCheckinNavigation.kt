/*
 * Draws a horizontal check-in progress indicator with eight steps, from reservation confirmation
 * to finish, and recolors it from a single current-step index. The binding is inflated once when
 * the view is built. Callers then invoke setStatus, which picks the visible step rows from the
 * room type list and DoWhatAccessUtil flags, then repaints every icon, connector bar and label.
 * The private helpers compare a step's position with the current index, so the numeric order of
 * the constants is what defines "passed", "current" and "upcoming".
 */
package com.torbezo.mars.express_checkin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.dowhat2020.databinding.LayoutCheckinNavigationBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visibility
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.dowhatuser_common.entity.DoWhatAccessUtil

class LayoutCheckinNavigation @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : FrameLayout(context, attrs, defStyleAttr) {
        /**
         * Steps are numbered 0 to 7 in display order, and every helper comparison relies on this
         * ascending sequence. A new step must be chained into place, and the later values shift up
         * by one.
         */
        companion object{
            //select_room_type 입장시점에서는 confirm_reservation이 넘어온것으로 해야한다.
            const val CONFIRM_RESERVATION:Int = 0
            const val SELECT_ROOM_TYPE:Int = CONFIRM_RESERVATION + 1
            const val SELECT_BUILDING:Int = SELECT_ROOM_TYPE + 1
            const val SELECT_VIEW:Int = SELECT_BUILDING + 1
            const val SELECT_ROOM:Int = SELECT_VIEW + 1
            const val SELECT_PARKING:Int = SELECT_ROOM + 1
            const val SELECT_MUSIC:Int = SELECT_PARKING + 1
            const val FINISH:Int = SELECT_MUSIC + 1
        }
        private lateinit var binding: LayoutCheckinNavigationBinding
        init {
            initView()
            setEvent()

    }

    private fun initView(){
        try {
            // Inflating with attachToParent false and then calling addView attaches the root
            // exactly once; if inflation throws, the error is reported instead of propagated.
            binding = LayoutCheckinNavigationBinding.inflate(LayoutInflater.from(context), this, false)
            this.addView(binding!!.root)
        }catch(e:Exception){
            ErrorController.showError(e)
        }
    }

    private fun setEvent(){
    }

    /**
     * Steps before now get the done icon, the step equal to now gets the current icon, and later
     * steps get the not-yet icon. For example, with now = SELECT_VIEW (3), steps 0–2 are done, 3
     * is current and 4–6 are not yet.
     */
    private fun setIcon(position:Int, now:Int):Int {
        val icon2 =  R.drawable.icon_checkin_done
        val icon1 =  R.drawable.icon_checkin_now
        val icon0 =  R.drawable.icon_checkin_not_yet
        return if (position < now) icon2 else{
            if (position == now) icon1 else icon0
        }
    }

    /**
     * The finish step has no done state: it shows the current icon only when now equals FINISH
     * (7), and the not-yet icon otherwise.
     */
    private fun setIconFinish(now:Int):Int {
        val icon1 =  R.drawable.icon_checkin_now
        val icon0 =  R.drawable.icon_checkin_not_yet
        return if(now == FINISH) icon1 else icon0
    }

    /**
     * A connector bar is filled with the primary color only once its step has been passed
     * (position < now); the current step's bar stays gray.
     */
    private fun setProgressBar(position:Int, now:Int):Int {
        val color2 =  R.color.colorMatiePrimary
        val color0 =  R.color.colorMatieC8C9CB
        return ContextCompat.getColor(context, if (position < now) color2 else color0)
    }

    /**
     * Only the current step's label is black; passed and upcoming labels share the same gray.
     */
    private fun setTextColor(position:Int, now:Int):Int {
        val color2 =  R.color.colorBlack
        val color0 =  R.color.colorMatieC8C9CB
        return ContextCompat.getColor(context, if (position == now) color2 else color0)
    }

    fun setStatus(isEarlyRoom:Boolean, roomTypeList:List<String>, now:Int, selectedRoomType:String = "", onClickACtion:(Unit)->Unit = {}){
        // binding으로 설정한 View의 visibility를 각각 제어한다.
        ErrorController.showMessage("[20240923] roomTypeList : $roomTypeList")
        // Music-room eligibility is first judged from the whole list, but a non-empty
        // selectedRoomType overrides it so that only the chosen type counts.
        var musicRoom = DoWhatAccessUtil.isMusicRoom(roomTypeList)
        if(selectedRoomType.length > 0){
            musicRoom = DoWhatAccessUtil.isMusicRoom(listOf(selectedRoomType))
        }

        val betweenViewState = DoWhatAccessUtil.useCheckinView(roomTypeList)

        // The room type row is hidden only when exactly one type exists; an empty list still shows
        // it.
        binding!!.linearLayoutSelectRoomType.visibility(roomTypeList.size != 1)
        // For an early room, the building, room and view rows are hidden regardless of their
        // feature flags.
        binding!!.linearLayoutSelectBuilding.visibility(!isEarlyRoom && DoWhatAccessUtil.useCheckinDong())
        binding!!.linearLayoutRoomSelect.visibility(!isEarlyRoom && DoWhatAccessUtil.useCheckinRoom())
        binding!!.linearLayoutSelectView.visibility(!isEarlyRoom && betweenViewState)
        binding!!.linearLayoutParking.visibility(DoWhatAccessUtil.useCheckinParking())

        binding!!.linearLayoutMusicRoom.visibility(DoWhatAccessUtil.useMusicRoom() && musicRoom)

        //이미지 변경 및 텍스트 색상변경은 항상 코드로 갱신한다.
        binding!!.imageViewConfirmReservation.setImageResource(setIcon(CONFIRM_RESERVATION,now))
        binding!!.imageViewSelectRoomType.setImageResource(setIcon(SELECT_ROOM_TYPE,now))
        binding!!.imageViewSelectBuilding.setImageResource(setIcon(SELECT_BUILDING,now))
        binding!!.imageViewSelectView.setImageResource(setIcon(SELECT_VIEW,now))
        binding!!.imageViewSelectRoom.setImageResource(setIcon(SELECT_ROOM,now))
        binding!!.imageViewSelectParking.setImageResource(setIcon(SELECT_PARKING,now))
        binding!!.imageViewSelectMusicRoom.setImageResource(setIcon(SELECT_MUSIC,now))
        binding!!.imageViewFinish.setImageResource(setIconFinish(now))


        // Hidden rows keep their step numbers, so these colors are computed the same whether a
        // step is visible or not. A bar takes the color of the step it leads away from. For
        // example, viewBeforeSelectView uses SELECT_BUILDING, so with now = 3 it is filled while
        // viewAfterSelectView stays gray.
        binding!!.viewConfirmResrvation1.setBackgroundColor(setProgressBar(CONFIRM_RESERVATION, now))
        binding!!.viewConfirmResrvation2.setBackgroundColor(setProgressBar(CONFIRM_RESERVATION, now))
        binding!!.viewSelectRoomType1.setBackgroundColor(setProgressBar(SELECT_ROOM_TYPE, now))
        binding!!.viewSelectRoomType2.setBackgroundColor(setProgressBar(SELECT_ROOM_TYPE, now))
        binding!!.viewSelectBuilding1.setBackgroundColor(setProgressBar(SELECT_BUILDING, now))
        binding!!.viewBeforeSelectView.setBackgroundColor(setProgressBar(SELECT_BUILDING, now))
        binding!!.viewAfterSelectView.setBackgroundColor(setProgressBar(SELECT_VIEW, now))
        binding!!.viewSelectBuilding2.setBackgroundColor(setProgressBar(SELECT_VIEW, now))
        binding!!.viewSelectRoom1.setBackgroundColor(setProgressBar(SELECT_ROOM, now))
        binding!!.viewBeforeSelectParking.setBackgroundColor(setProgressBar(SELECT_ROOM, now))
        binding!!.viewAfterSelectParking.setBackgroundColor(setProgressBar(SELECT_PARKING, now))
        binding!!.viewBeforeSelectMusicRoom.setBackgroundColor(setProgressBar(SELECT_PARKING, now))
        binding!!.viewAfterSelectMusicRoom.setBackgroundColor(setProgressBar(SELECT_MUSIC, now))
        binding!!.viewSelectRoom2.setBackgroundColor(setProgressBar(SELECT_MUSIC, now))

        binding!!.textViewconfirmReservation.setTextColor(setTextColor(CONFIRM_RESERVATION, now))
        binding!!.textViewSelectRoomType.setTextColor(setTextColor(SELECT_ROOM_TYPE, now))
        binding!!.textViewSelectBuilding.setTextColor(setTextColor(SELECT_BUILDING, now))
        binding!!.textViewSelectView.setTextColor(setTextColor(SELECT_VIEW, now))
        binding!!.textViewSelectRoom.setTextColor(setTextColor(SELECT_ROOM, now))
        binding!!.textViewSelectParking.setTextColor(setTextColor(SELECT_PARKING, now))
        binding!!.textViewSelectMusicRoom.setTextColor(setTextColor(SELECT_MUSIC, now))
        // FINISH goes through the same text rule as the other steps, so its label turns black only
        // when now is 7.
        binding!!.textViewFinish.setTextColor(setTextColor(FINISH, now))

        binding!!.textViewFinish.setSafeOnClickListener {
        }
    }
}
