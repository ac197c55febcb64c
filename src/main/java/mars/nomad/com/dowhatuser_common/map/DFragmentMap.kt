/*
 * Shows a full-screen dialog holding a map centred on coordinates read from a MapViewModel shared
 * with the host activity, with one marker and a close button. onViewCreated sets up the window and
 * wires the close button, then asks the embedded map fragment for its map asynchronously.
 */
package mars.nomad.com.dowhatuser_common.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.dowhat2020.databinding.FragmentMapBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.dowhatuser_common.map.presentation.MapViewModel
import mars.nomad.com.l4_dialog.base.BaseDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class DFragmentMap : BaseDialogFragment(2) {

    private var _binding: FragmentMapBinding? = null
    /**
     * Reading this throws before onCreateView or after onDestroyView, since _binding is null
     * outside that span.
     */
    private val binding get() = _binding!!
    private val mMapViewModel: MapViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMapBinding.inflate(inflater, container, false)
        return binding.root // 뷰 바인딩된 루트 뷰 반환
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding the destroyed view hierarchy
        // while it lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            setLightStatusBar()
            setLayoutForFullScreen(binding.frameLayoutContainer, binding.frameLayoutTopBar)
            initView()
            setEvent()

            // The arguments go longitude first, to match the parameter order of loadMap.
            loadMap(mMapViewModel.lon, mMapViewModel.lat)//맵로딩
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun setEvent() {
        try {
            binding.imageViewClose.setSafeOnClickListener {
                dismiss()
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun initView() {

    }

    private fun loadMap(longitude: Double, latitude: Double) {
        try {
            // If the child map fragment is not found, the cast yields null and nothing is drawn.
            val mapFragment = childFragmentManager.findFragmentById(R.id.fragmentMapView) as SupportMapFragment?
            mapFragment?.getMapAsync { googleMap ->
                try {
                    googleMap?.uiSettings?.isZoomControlsEnabled = true
                    googleMap?.uiSettings?.isZoomGesturesEnabled = false

                    // LatLng takes latitude first, so the parameters are swapped back here.
                    val latLng = LatLng(latitude, longitude)
                    // Zoom level 16 is applied at once, without animation.
                    googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))

                    // 마커 추가
                    val options = MarkerOptions()
                    options.position(latLng)

                    // Clearing first keeps exactly one marker if the map is loaded again.
                    googleMap?.clear() // 기존 마커 제거
                    googleMap?.addMarker(options)
                } catch (e: Exception) {
                    ErrorController.showError(e)
                }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
