/*
 * Runs the runtime permission flow for a Fragment. Each checkPermission overload either calls its
 * completion callback at once, when every listed permission is granted, or requests the whole list
 * under one shared request code. The host passes the platform's result back to
 * onRequestPermissionResult. That function collects the denied permissions, exempts some storage,
 * media and legacy Bluetooth ones by SDK level, and then calls onSuccess or builds a Korean
 * message for onFailed. getPermssionNameAsKor supplies the display names for that message. Any
 * exception is reported through ErrorController and ends the call with no callback.
 */
package com.torbezo.mars.nsdefaultprojectsettings.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

object PermissionUtil {
    // 권한 코드
    private const val NS_PERMISSION_CODE = 13101

    /**
     * Stops at the first permission that is not granted and requests the full list, including
     * permissions already granted. permissionCheckComplete runs only when all are granted, and
     * runs at once for an empty list. An unattached fragment makes requireContext throw; the
     * exception is caught and reported, and no callback runs.
     */
    fun checkPermission(fragment: Fragment, permissionList: List<String>, permissionCheckComplete: (Unit) -> Unit){

        try {

            for (permission in permissionList) {
                if (ContextCompat.checkSelfPermission(
                        fragment.requireContext(),
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // The result comes back later through the fragment's result callback.
                    // onRequestPermissionResult acts on it only when it carries this code.
                    fragment.requestPermissions(permissionList.toTypedArray(), NS_PERMISSION_CODE)
                    return
                }
            }

            permissionCheckComplete(Unit)
        }catch (e: Exception){
            ErrorController.showError(e)
        }

    }

    /**
     *  <권한 체크 요청>
     * 배터리 최적화 무시 권한을 목록에 추가한 뒤, 허용되지 않은 권한이 있으면 요청한다.
     */
    fun checkPermission(
        fragment: Fragment,
        permissionList:() -> MutableList<String>,
        permissionCheckComplete: (Unit) -> Unit
    ){

        try {
            // permissionList is invoked again at each use. The added permission reaches the loop
            // and the request only if the lambda returns the same mutable list instance each time.
            // A list that does not support add throws here and is reported. The permission is
            // added on every call, so a list kept between calls gains a copy each time.
            permissionList().add(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);

            for (permission in permissionList()) {
                if (ContextCompat.checkSelfPermission(
                        fragment.requireContext(),
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    fragment.requestPermissions(permissionList().toTypedArray(), NS_PERMISSION_CODE)
                    return
                }
            }

            permissionCheckComplete(Unit)
        }catch (e: Exception){
            ErrorController.showError(e)
        }

    }

    /**
     * A permission not listed below is returned as its raw string.
     */
    fun getPermssionNameAsKor(permission: String): String {
        var result = permission
        when(permission) {
            Manifest.permission.CAMERA -> result =  "카메라"

            Manifest.permission.BLUETOOTH_SCAN -> result =  "블루투스 스캔"
            Manifest.permission.BLUETOOTH_CONNECT -> result =  "블루투스 연결"
            Manifest.permission.BLUETOOTH -> result =  "블루투스"
            Manifest.permission.BLUETOOTH_ADMIN -> result =  "블루투스 어드민"

            Manifest.permission.READ_EXTERNAL_STORAGE -> result =  "스토리지 읽기"
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> result =  "스토리지 쓰기"

            Manifest.permission.ACCESS_COARSE_LOCATION -> result =  "위치"
            Manifest.permission.ACCESS_FINE_LOCATION -> result =  "대략적인 위치"

            Manifest.permission.READ_PHONE_STATE -> result =  "전화"
            Manifest.permission.POST_NOTIFICATIONS -> result =  "알림"
            Manifest.permission.FOREGROUND_SERVICE -> result =  "포어그라운드 서비스"

            Manifest.permission.ACCESS_NETWORK_STATE -> result =  "네트워크 상태 접근"

        }

        return result
    }


    /**
     * Only NS_PERMISSION_CODE is handled. Any other request code returns with neither callback.
     */
    fun onRequestPermissionResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
        onSuccess:(Unit) -> Unit,
        onFailed:(failReason: String) -> Unit,
    ){
        try {
            when (requestCode) {
                NS_PERMISSION_CODE -> {

                    //PackageManager.PERMISSION_GRANTED  --> 0
                    //PackageManager.PERMISSION_DENIED  --> -1
                    var failReason = ""
                    // Empty grantResults, as when the request is cancelled, is treated as denial
                    // of every requested permission.
                    if (grantResults.isNotEmpty()) {

                        val deniedPermissionList: MutableList<String> =
                            mutableListOf()

                        grantResults.forEachIndexed { index, i ->
                            val isGranted = grantResults.get(index) == PackageManager.PERMISSION_GRANTED

                            var curPermission = ""
                            // The name after removing this prefix is used for logging and for the
                            // denied list. If permissions has no entry at this index, the name
                            // stays empty.
                            try { curPermission = permissions[index].replace("permissions:android.permission.", "") }catch (e: Exception){}

                            ErrorController.showMessage("[PermissionUtil] permissions:${curPermission} ${isGranted}")

                            if(!isGranted) {

                                // A denied permission in this set is ignored on SDK 31 to 33. The
                                // newer set below applies from SDK 34; below 31 every denial
                                // counts. Example: WRITE_EXTERNAL_STORAGE denied on SDK 33 is
                                // ignored, so onSuccess can still run, while CAMERA denied on any
                                // level is listed.
                                val oldPermissionSet = setOf(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.BLUETOOTH_ADMIN,
                                    Manifest.permission.BLUETOOTH
                                )

                                val newPermissionSet = setOf(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.BLUETOOTH_ADMIN,
                                    Manifest.permission.BLUETOOTH,
                                    Manifest.permission.READ_MEDIA_IMAGES,
                                    Manifest.permission.READ_MEDIA_VIDEO,
                                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                                )

                                if(Build.VERSION.SDK_INT >= 34) { //Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                                    if (permissions[index] in newPermissionSet) {

                                    }else{
                                        // Stores the processed name, which getPermssionNameAsKor
                                        // matches against full Manifest constants, falling back to
                                        // the string itself.
                                        deniedPermissionList.add(curPermission)
                                    }
                                }
                                else if(Build.VERSION.SDK_INT >= 31) { //Build.VERSION_CODES.S
                                    if (permissions[index] in oldPermissionSet) {

                                    }else{
                                        deniedPermissionList.add(curPermission)
                                    }
                                }
                                else { //Build.VERSION_CODES.R = 30
                                    deniedPermissionList.add(curPermission)
                                }

                            }

                        }

                        // onSuccess runs when nothing counted as denied, even if some exempted
                        // permissions were refused.
                        if(
                            deniedPermissionList.isEmpty()
                        ) {
                            onSuccess(Unit)
                            return
                        }else{
                            ErrorController.showMessage("[PermissionUtil] Failed 1")
                            // The same comma-joined names appear twice: once in the warning and
                            // once in the request to allow them in settings.
                            failReason = "앱 ${
                                deniedPermissionList.joinToString(",") {
                                    getPermssionNameAsKor(it)
                                }
                            } 권한 미동의 시 앱을 사용하실 수 없습니다. 설정에서 ${deniedPermissionList.joinToString(",") {
                                getPermssionNameAsKor(it)
                            }} 권한을 허용으로 동의해 주세요."
                        }

                    } else {
                        // With no results, every requested permission is named in the message, and
                        // the SDK-based exemptions are not applied.
                        val deniedPermissionList = permissions.toList()

                        failReason = "앱 ${
                            deniedPermissionList.joinToString(",") {
                                getPermssionNameAsKor(
                                    it
                                )
                            }
                        } 권한 미동의 시 앱을 사용하실 수 없습니다. 설정에서 ${
                            deniedPermissionList.joinToString(",") {
                                getPermssionNameAsKor(it)
                            }
                        } 권한을 허용으로 동의해 주세요."

                        ErrorController.showMessage("[PermissionUtil] Failed 2")
                    }
                    // Reached from both failure paths, with the composed message as the reason.
                    onFailed(failReason)
                }

            }

        }catch (e: Exception){ErrorController.showError(e)}

    }
}
