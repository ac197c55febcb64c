/*
 * Keeps the device's latest location in shared object state while check-in decides whether the
 * guest is near the hotel. turnOnFusedGps resets the state, seeds it from the last known fixes and
 * registers one listener on the enabled providers. compareGps reads only that stored location.
 * closeGps must be called to stop the updates, as the root fragment does when its view is
 * destroyed.
 */
package com.torbezo.mars.express_checkin.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

/**
 * Keeps the latest device location while express check-in asks whether the guest is near the
 * hotel. Location comes from the platform LocationManager (GPS and network providers).
 */
object DoWhatGpsUtil {

    private var mLocationManager: LocationManager? = null
    private var mLastLocation: Location? = null

    /**
     * Each update from either provider overwrites mLastLocation, so the newest fix wins whichever
     * provider sent it.
     */
    private val mListener = LocationListener { location ->
        mLastLocation = location
    }

    /**
     * Starts location updates from every enabled provider and seeds the last known location.
     */
    @SuppressLint("MissingPermission")
    fun turnOnFusedGps(activity: Activity) {
        try {
            // Removing the old listener first keeps it from being registered twice when this is
            // called again.
            closeGps()
            mLastLocation = null
            val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            mLocationManager = manager
            for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
                if (manager.isProviderEnabled(provider)) {
                    // GPS is tried first, so its last fix wins; the network fix is used only when
                    // GPS has none.
                    manager.getLastKnownLocation(provider)?.let { if (mLastLocation == null) mLastLocation = it }
                    // Updates come at most every 1000 ms with no minimum distance and are
                    // delivered on the main thread.
                    manager.requestLocationUpdates(provider, 1000L, 0f, mListener, Looper.getMainLooper())
                }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * Success(true) when the last location lies within distance metres of the hotel. With no
     * location yet an Error(500) asks the caller to poll again; a location that is too far ends the
     * check with Error(999).
     */
    fun compareGps(lat: Double, lon: Double, distance: Int): BaseCallback<Boolean> {
        val current = mLastLocation ?: return BaseCallback.Error(500, "위치 정보를 가져오는 중입니다.")
        val result = FloatArray(1)
        // result[0] receives the distance in metres between the two points.
        Location.distanceBetween(current.latitude, current.longitude, lat, lon, result)
        ErrorController.showMessage("[GPS] distance : ${result[0]} / limit : $distance")
        // The limit is inclusive, e.g. 300.0 m with distance 300 passes.
        return if (result[0] <= distance) {
            BaseCallback.Success(true)
        } else {
            BaseCallback.Error(999, "호텔 근처에서만 셀프 체크인이 가능합니다.")
        }
    }

    fun closeGps() {
        try {
            mLocationManager?.removeUpdates(mListener)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
        // mLastLocation is kept after closing and is cleared only by the next turnOnFusedGps.
        mLocationManager = null
    }

    /**
     * All permissions granted runs onGranted; an empty or partly denied result runs onDenied.
     */
    fun onRequestPermissionResult(
        requestCode: Int,
        grantResults: IntArray,
        onGranted: () -> Unit,
        onDenied: () -> Unit
    ) {
        ErrorController.showMessage("[GPS] permission result : $requestCode")
        // e.g. an empty array, as after a cancelled request, runs onDenied.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            onGranted()
        } else {
            onDenied()
        }
    }
}
