/*
 * Shows the guest's current stay in a dialog: hotel name and address, check-in and expected
 * check-out times, room number, Wi-Fi name and password, room type with housekeeping status, and a
 * map pinned at the hotel. All data comes from myInfo on the Koin-injected HotelStayInfoViewModel
 * and is read synchronously when the view is created. onViewCreated runs initView to size the map
 * frame, then setEvent to wire closing, then loadInfo to fill the views; loadInfo ends by
 * requesting the map, which arrives asynchronously. The binding exists only between onCreateView
 * and onDestroyView, so every view access must fall inside that window.
 */
package com.torbezo.dowhatuser_home_root

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.dowhatuser_home_root.presentation.HotelStayInfoViewModel
import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.dowhat2020.databinding.FragmentHotelStayInfoBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.util.NsDate

import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants
import mars.nomad.com.l2_baseview.info.ViewConstants
import mars.nomad.com.l3_imageloader_m.ImageLoader
import mars.nomad.com.l4_dialog.base.BaseDialogFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class DFragmentHotelStayInfo : BaseDialogFragment() {

    private var _binding: FragmentHotelStayInfoBinding? = null
    /**
     * Throws NullPointerException when read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private val mViewModel by viewModel<HotelStayInfoViewModel>()


    /**
     * The first exception stops the remaining fields and the map load, and is only reported
     * through ErrorController. The !@ placeholder in language-pack strings is swapped for runtime
     * values: for a hotel named A, the title reads with A in place of !@, and a null name removes
     * the placeholder.
     */
    @SuppressLint("SetTextI18n")
    private fun loadInfo() {
        try {
            val hotelInfo = mViewModel.myInfo.hotelInfo
            val customerInfo = mViewModel.myInfo.customerInfo
            val roomInfo = mViewModel.myInfo.roomInfo

            binding.textViewTitle.text = LanguagePack.getText(
                tag = if (DoWhatUserConstants.isMatie)  "myhotel_09_roominfo_01_info_05" else "hanwha_resort_roominfo_01",
                hint = if (DoWhatUserConstants.isMatie)  "당신은 지금\n!@에 계십니다." else "고객님은 지금\n!@에 계십니다."
            ).replace("!@", hotelInfo?.hotel_name ?: "")

            binding.textViewCheckoutBasicTime.text = LanguagePack.getText(
                tag = "myhotel_09_roominfo_01_info_04",
                hint = "기본 체크아웃 시간은 !@입니다."
            )
            // The placeholder is replaced only when a default check-out time exists; otherwise the
            // text keeps the literal !@. The stored time is parsed with one NsDate format and
            // shown in another.
            if (!hotelInfo?.default_check_out.isNullOrEmpty()) {
                binding.textViewCheckoutBasicTime.text = binding.textViewCheckoutBasicTime.text.toString().replace("!@",
                    NsDate.dateFormatTime4.format(NsDate.dateFormatTime2.parse(hotelInfo?.default_check_out ?: "") ?: "")
                )
            }

            //! 입실
            setDateOnView(
                textViewDate = binding.textViewCheckInDate,
                textViewTime = binding.textViewCheckInTime,
                timeString = customerInfo?.check_in
            )
            //! 퇴실
            setDateOnView(
                textViewDate = binding.textViewCheckOutDate,
                textViewTime = binding.textViewCheckOutTime,
                timeString = customerInfo?.check_out_expected
            )

            //! 객실번호
            binding.textViewRoomNumber.text = roomInfo?.room_name
            //! 와이파이 이름
            binding.textViewWifiName.text = roomInfo?.room_wifi_name
            //! 와이파이 암호
            binding.textViewWifiPassword.text = roomInfo?.room_wifi_pw

            // Falls back to a fixed brand name chosen by isMatie when the hotel name is null.
            binding.textViewHotelName.text = hotelInfo?.hotel_name ?: if(DoWhatUserConstants.isMatie) "MATIÈ OSIRIA" else "HANWHA RESORTS"
            binding.textViewHotelAddress.text = hotelInfo?.hotel_address

            //! 객실타입
            binding.textViewRoomType.text = roomInfo?.room_type_name
            // Starts from the room setup text; the two checks below may overwrite it.
            binding.textViewRoomStatus.text = roomInfo?.getRoomSetupAsString()

            // A non-empty make-up date wins over a turn-down date because it is checked second, so
            // when both are set the label ends as MAKE UP.
            if (roomInfo?.turn_down_date != null && (roomInfo?.turn_down_date?.length ?: -1) > 0) {
                binding.textViewRoomStatus.text = "TURN DOWN"
            }
            if (roomInfo?.make_up_date != null && (roomInfo?.make_up_date?.length ?: -1) > 0) {
                binding.textViewRoomStatus.text = "MAKE UP"
            }

            // Runs last, so the map is requested only after all text fields were filled without
            // throwing.
            loadMapView()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    //! MapView Load
    private fun loadMapView() {
        // If the child map fragment is missing, the safe cast yields null and nothing happens.
        // Errors inside the later map callback are caught by the inner try, because this outer try
        // has already returned by then.
        try {
            (this.childFragmentManager.findFragmentById(R.id.fragmentMapView) as SupportMapFragment?)?.getMapAsync { googleMap ->
                try {
                    // Zoom buttons stay available while pinch zoom is disabled.
                    googleMap?.uiSettings?.isZoomControlsEnabled = true
                    googleMap?.uiSettings?.isZoomGesturesEnabled = false

                    // Missing hotel info falls back to coordinates 0.0, 0.0.
                    val position = LatLng(
                        mViewModel.myInfo.hotelInfo?.latAsLong ?: 0.0,
                        mViewModel.myInfo.hotelInfo?.lonAsLong ?: 0.0
                    )
                    // Zoom level 16, applied instantly by moveCamera with no animation.
                    val latLngZoom = CameraUpdateFactory.newLatLngZoom(position, 16f)

                    googleMap?.moveCamera(latLngZoom)
                    val markerOption = MarkerOptions()
                    markerOption.position(position)
                    // requireContext throws if the dialog is already detached when the map
                    // arrives; the inner catch reports it.
                    markerOption.icon(
                        ImageLoader.bitmapDescriptorFromVector(
                            requireContext(),
                            R.drawable.ic_matie_map_pin
                        )
                    )

                    // Clearing first leaves a single marker even if this callback runs more than
                    // once.
                    googleMap?.clear()
                    googleMap?.addMarker(markerOption)
                } catch (e: Exception) {
                    ErrorController.showError(e)
                }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * Parses timeString with dateFormatDefault and writes the date and the time into the two views
     * in different formats. If parsing fails, the exception is reported and both views keep their
     * previous text.
     */
    private fun setDateOnView(textViewDate: TextView?, textViewTime: TextView?, timeString: String?) {
        try {
            val date = NsDate.dateFormatDefault.parse(timeString ?: "")
            textViewDate?.text = NsDate.dateFormatCalendar3.format(date ?: "")
            textViewTime?.text = NsDate.dateFormatChatDialog.format(date ?: "")
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun initView() {
        try {
            // The map frame height is 52% of screen width: a screen 1080 pixels wide gives 561.6,
            // which toInt truncates to 561.
            ViewConstants.changeHeight((ViewConstants.SCREEN_WIDTH * 0.52).toInt(), binding.frameLayutMapView)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment framework adds the returned root itself.
        _binding = FragmentHotelStayInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * initView and setEvent prepare the layout before loadInfo fills it and starts the map
     * request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            setDarkStatusBar()
            setStatusBarColor(R.color.colorMatiePrimary)
            initView()
            setEvent()
            loadInfo()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun setEvent() {
        try {
            binding.frameLayoutClose.setSafeOnClickListener {
                dismiss()
            }

            // The root layout receives the inherited mOnCloseAction, so closing from it runs the
            // same action the base dialog defines.
            binding.frameLayoutRoot.mCloseAction = mOnCloseAction
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
