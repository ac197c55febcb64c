/*
 * Starts the app's process-wide services in a fixed order: it logs a start message, refreshes the
 * image loader's signature string, initializes LitePal, reads the UI-mode setting, pins AppCompat
 * to light theme, and finally starts Koin with every feature module. All steps share one try
 * block, so an exception in any step skips every step after it. The error is only reported through
 * ErrorController, not rethrown. initApplication expects the Application instance and is meant to
 * run once, since startKoin sets up a single global Koin context.
 */
package com.torbezo.mars.dowhat2020

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import com.torbezo.al4_languagepack.di.languageCoreModule
import com.torbezo.dowhatuser_checkout.di.checkoutModule
import com.torbezo.dowhatuser_home_root.di.homeModule
import com.torbezo.dowhatuser_roomservice.di.roomServiceModule
import com.torbezo.dowhatuser_smartkey.di.smartKeyModule
import com.torbezo.mars.a13_checkout_core.di.checkoutCoreModule
import com.torbezo.mars.a14_evaluate_core.di.evaluateCoreModule
import com.torbezo.mars.c1_http.di.httpModule
import com.torbezo.mars.dowhat2020.di.userRootModule
import com.torbezo.mars.dowhatuser_concierge.di.conciergeModule
import com.torbezo.mars.dowhatuser_coupon.di.couponModule
import com.torbezo.mars.dowhatuser_coupon_core.di.couponCoreModule
import com.torbezo.mars.dowhatuser_evaluate.di.evaluateModule
import com.torbezo.mars.dowhatuser_iot.di.iotModule
import com.torbezo.mars.dowhatuser_parking.di.parkingModule
import com.torbezo.mars.express_checkin.di.expressCheckinModule
import com.torbezo.mars.express_checkin_core.di.expressCheckInCoreModule
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.a11_iot_core.di.iotCoreModule
import mars.nomad.com.a12_order_core.di.orderCoreModule
import mars.nomad.com.a1_init.di.initModule
import mars.nomad.com.a1_init_core.di.initCoreModule
import mars.nomad.com.a2_home_core.di.homeCoreModule
import mars.nomad.com.a3_manual_core.di.manualCoreModule
import mars.nomad.com.a4_concierge_core.di.conciergeCoreModule
import mars.nomad.com.a5_roomservice_core.di.roomserviceCoreModule
import mars.nomad.com.a6_tour_core.di.tourCoreModule
import mars.nomad.com.a7_restaurant_core.di.restaurantCoreModule
import mars.nomad.com.a8_vehicle_core.di.vehicleCoreModule
import mars.nomad.com.dowhatuser_checkin.di.checkInModule
import mars.nomad.com.dowhatuser_common.di.commonModule
import mars.nomad.com.dowhatuser_common.image.UserImageLoader
import mars.nomad.com.dowhatuser_manual.di.manualModule
import mars.nomad.com.dowhatuser_order.di.orderModule
import mars.nomad.com.dowhatuser_restaurant.di.restaurantModule
import mars.nomad.com.dowhatuser_tour.di.tourModule
import mars.nomad.com.dowhatuser_vehicle.di.vehicleModule
import mars.nomad.com.global.db.UiMode
import mars.nomad.com.global.di.globalModule
import mars.nomad.com.l3_imageloader_m.di.imageLoaderModule
import mars.nomad.com.l4_dialog.di.dialogModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.litepal.LitePal

/**
 * Stateless holder; everything it sets up lives in LitePal, AppCompatDelegate and the global Koin
 * context.
 */
object DoWhatBaseApplication {
    fun initApplication(application: Application){
        try {
            ErrorController.showMessage("[DoWhatBaseApplication] application started")
            UserImageLoader.updateSigString()
            // LitePal needs a context before any database access through it, and running it here
            // places it ahead of every object Koin creates.
            LitePal.initialize(application)
            UiMode.initAndGet().isDarkMode
            // MODE_NIGHT_NO makes AppCompat use the light theme process-wide, whatever the system
            // dark-mode setting is.
            AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_NO
            )
            // androidContext hands the Application to definitions that call androidContext(). Koin
            // resolves get() when an instance is requested, so dependencies across modules only
            // need every definition to be present in this list, in any order. A second startKoin
            // call throws, and that exception lands in the catch below.
            startKoin {
                // Android 日志控制
                androidLogger()
                // Koin Android 的上下文
                androidContext(application)
                // 加载模块
                koin.loadModules(listOf(
                    globalModule,
                    userRootModule,
                    imageLoaderModule,
                    languageCoreModule,
                    httpModule,
                    commonModule,
                    initModule,
                    initCoreModule,
                    checkInModule,
                    homeModule,
                    homeCoreModule,
                    manualModule,
                    manualCoreModule,
                    // concierge related
                    conciergeModule,
                    conciergeCoreModule,
                    // roomservice related
                    roomServiceModule,
                    roomserviceCoreModule,
                    // tour related
                    tourModule,
                    tourCoreModule,
                    // restaurant related
                    restaurantModule,
                    restaurantCoreModule,
                    // vehicle related
                    vehicleModule,
                    vehicleCoreModule,
                    // order related
                    orderModule,
                    orderCoreModule,
                    // checkout related
                    checkoutModule,
                    checkoutCoreModule,
                    dialogModule,
                    evaluateModule,
                    evaluateCoreModule,
                    couponModule,
                    couponCoreModule,
                    iotModule,
                    iotCoreModule,
                    smartKeyModule,
                    parkingModule,
                    expressCheckinModule,
                    expressCheckInCoreModule
                ))
            }
        }catch (e:Exception){
            // Reports the failure and returns normally, so later steps, possibly including Koin
            // startup, stay undone and the caller gets no signal.
            ErrorController.showError(e)
        }
    }
}
