package mars.nomad.com.l3_imageloader_m.presentation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.StrictMode
import android.os.StrictMode.VmPolicy
import android.provider.MediaStore

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import com.torbezo.mars.nsdefaultprojectsettings.crypto.Nks
import com.torbezo.mars.nsdefaultprojectsettings.file.FileUtil
import com.torbezo.mars.nsdefaultprojectsettings.info.CommonConstants
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.string.StringChecker

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import mars.nomad.com.l2_baseview.BaseFragment
import mars.nomad.com.l3_imageloader_m.DFragmentCommonGallery
import mars.nomad.com.l4_dialog.generic.CommonGenericBottomSheet
import mars.nomad.com.l8_datamodel.common.CommonGalleryDataModel

@Suppress("UNCHECKED_CAST", "DEPRECATION", "LocalVariableName", "CanBeVal", "CascadeIf",
    "PrivatePropertyName", "FunctionName", "LocalVariableName", "RemoveRedundantQualifierName"
)
class ImageSelectionPresenterNav {
    private var fileForNote2: File? = null
    private var imageCaptureUri: Uri? = null
    private var mCaptureFile: File? = null
    var mIgnoreFileExtFilter = false
    internal var mVideoFile: File? = null
    var targetType = ""

    internal fun setImageCaptureUriNote2(uri: File) {
        fileForNote2 = uri
    }

    internal fun takePictureFromCamera(fragment: Fragment) {
        try {
            CommonConstants.setImmuneToLock(true)
            StrictMode.setVmPolicy(VmPolicy.Builder().build())
            // 임시로 사용할 파일의 경로를 생성
            val ntmp = System.currentTimeMillis()
            val outputFile = File(fragment.requireContext().cacheDir, ntmp.toString() + Nks.decrypt(""))
            outputFile.createNewFile()
            setImageCaptureUriNote2(File(outputFile.path))
            mCaptureFile = outputFile
            imageCaptureUri = FileProvider.getUriForFile(fragment.requireContext(), fragment.requireContext().packageName + ".fileprovider", outputFile)
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageCaptureUri)
            fragment.startActivityForResult(intent, REQUEST_CAM)
        } catch (ee: Exception) {
            try{
                ErrorController.showError(ee)
            }catch (ee2: Exception){
                ErrorController.showError(ee2)
            }
        }
    }
    fun chooseFromFile(fragment: Fragment) {
        try {
            CommonConstants.setImmuneToLock(true)
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = Nks.decrypt("")
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
            fragment.startActivityForResult(intent, 9092)
        } catch (ex: Exception) {
            ErrorController.showError(ex)
        }
    }
    fun chooseImageFromGallery(fragment: Fragment,maxCount:Int =1,type:String = "IMG",onSelection: (List<CommonGalleryDataModel>) -> Unit) {
        try {
            DFragmentCommonGallery(type,maxCount,onSelection).show(fragment.childFragmentManager,null)
        } catch (ex: Exception) {
            ErrorController.showError(ex)
        }
    }

    fun handlerGalleryResult(fragment: BaseFragment): List<CommonGalleryDataModel> {
        return try{
            val data = fragment.getNavigationResult("SELECT_DATA") as List<CommonGalleryDataModel>? ?: emptyList()
            data.forEach{
                ErrorController.showMessage("[ImageNav] onGalleryResult "+it.fullPath)
            }
            fragment.clearBackStack<Any>("SELECT_DATA")
            data
        }catch (ee:Exception){
            ErrorController.showError(ee)
            emptyList()
        }
    }

    fun handlerImageFileResult(
        fragment: BaseFragment,
        requestCode:Int? = 0,
        resultCode:Int? = 0,
        data:Intent?= null,
        onLoadList: (List<CommonGalleryDataModel>) -> Unit = {}
    ){
        try {
            if(requestCode == null || requestCode != REQUEST_CAM){
                onLoadList.invoke(handlerGalleryResult(fragment))
            }else{
                onActivityResult(
                    fragment,
                    requestCode,
                    resultCode ?:0,
                    data,
                    onSelect = { onLoadList.invoke(it) },
                    onFailed = fragment.showErrorToast
                )
            }

        }catch (ee:Exception){
           ErrorController.showError(ee)
        }
    }

    fun onActivityResult(
        fragment: Fragment,
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        maxSize: Long = 100,
        onSelect: (List<CommonGalleryDataModel>) -> Unit,
        onLoading: (Boolean) -> Unit={},
        onFailed: (String) -> Unit= {},
    ) {
        if (requestCode == 9092 && resultCode == Activity.RESULT_OK) {
            try {
                val uri = data!!.data
                val fileSize = FileUtil.getRealSizeFromUri(fragment.requireContext(),uri)
                ErrorController.showMessage("FILE SIZE : "+ fileSize)
                if (fileSize.toLong() > 1048576 * maxSize) {
                    onFailed(maxSize.toString() + "MB \uc774\uc0c1\uc758 \ud30c\uc77c\uc740 \uc804\uc1a1\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.")
                    return
                }
                onLoading(true)
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        ErrorController.showMessage(Nks.decrypt("") + uri)
                        val filePath = FileUtil.from(fragment.requireContext(),uri)?.path
                        ErrorController.showMessage("[FILE] [p12] file path : " + filePath + " " + targetType)
                        if (filePath != null) {
                            CoroutineScope(Dispatchers.Main).launch {
                                try {
                                    onLoading(false)
                                    val type = if (StringChecker.isStringNotNull(targetType)) {
                                        targetType
                                    } else {
                                        Nks.decrypt("")
                                    }
                                    onSelect(mutableListOf(CommonGalleryDataModel(filePath,type = type)))
                                } catch (ee: Exception) {
                                    ErrorController.showError(ee)
                                }
                            }
                        } else {
                            CoroutineScope(Dispatchers.Main).launch {
                                try {
                                    onLoading(false)
                                    onFailed(Nks.decrypt(""))
                                } catch (ee: Exception) {
                                    ErrorController.showError(ee)
                                }
                            }
                        }
                    } catch (run: Exception) {
                        ErrorController.showError(run)
                        CoroutineScope(Dispatchers.Main).launch {
                            try {
                                onLoading(false)
                            } catch (ee: Exception) {
                                ErrorController.showError(ee)
                            }
                        }
                    }
                }
            } catch (ex: Exception) {
                ErrorController.showError(ex)
            }
        } else if (requestCode == REQUEST_CAM && resultCode == Activity.RESULT_OK) {
            try {
                StrictMode.setVmPolicy(VmPolicy.Builder().build())
            } catch (ee: Exception) {
                try{
                    ErrorController.showError(ee)
                }catch (ee2: Exception){
                    ErrorController.showError(ee2)
                }
            }
            try {
                var tempList: MutableList<CommonGalleryDataModel>

                if (imageCaptureUri != null) {
                    val imagePath = mCaptureFile?.absolutePath ?: ""
                    tempList = mutableListOf(CommonGalleryDataModel(imagePath).apply {
                        isSelected = false
                        type = Nks.decrypt("")
                    })
                    imageCaptureUri = null
                    ErrorController.showMessage("123235")
                } else if (fileForNote2 != null) {
                    val imagePath = fileForNote2!!.path
                    tempList = mutableListOf(
                        CommonGalleryDataModel(
                            imagePath
                        ).apply {
                            isSelected = false
                            type = Nks.decrypt("")
                        })
                    ErrorController.showMessage("1234")
                } else {
                    var selected_image_Uri: Uri? = null
                    try {
                        ErrorController.showMessage("123")
                        selected_image_Uri = data!!.data
                    } catch (ee: Exception) {
                        ErrorController.showError(ee)
                    }
                    val originalFilePath = FileUtil.getPath((fragment.requireContext()),selected_image_Uri)
                    if (!StringChecker.isStringNotNull(originalFilePath)) {
                        onFailed(Nks.decrypt(""))
                        return
                    }
                    tempList = mutableListOf(
                        CommonGalleryDataModel(
                            originalFilePath!!,
                            type = Nks.decrypt("")
                        )
                    )
                }
                onSelect(tempList)
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        } else if (requestCode == REQUEST_VIDEO && resultCode == Activity.RESULT_OK) {
            try {
                StrictMode.setVmPolicy(VmPolicy.Builder().build())
            } catch (ee: Exception) {
                try{
                    ErrorController.showError(ee)
                }catch (ee2: Exception){
                    ErrorController.showError(ee2)
                }
            }
            try {
                val selected_image_Uri = try {
                    data!!.data
                } catch (ee: Exception) {
                    ErrorController.showError(ee)
                    imageCaptureUri
                }
                val originalFilePath = FileUtil.getPath(fragment.requireContext(),selected_image_Uri)
                if (originalFilePath == null) {
                    onFailed(Nks.decrypt(""))
                    return
                }
                if (!FileUtil.sizeCheck(
                        originalFilePath,
                        maxSize
                    )
                ){
                    onFailed(maxSize.toString() + "MB \uc774\uc0c1\uc758 \ud30c\uc77c\uc740 \uc804\uc1a1\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.")
                    return
                }
                onSelect(mutableListOf(CommonGalleryDataModel(originalFilePath,type = Nks.decrypt(""))))
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        }
    }

    fun showSelectionBottomSheet(
        fragment: Fragment,
        maxCount: Int = 1,
        predefinedList : List<String> = mutableListOf(),
        customClickListener:(String) -> Unit= {},
        onSelection:(List<CommonGalleryDataModel>) -> Unit = {}
    ) {
        try {
            val contents = mutableListOf<String>().apply{
                addAll(0,predefinedList)
                add(SELECT_FROM_ALBUM)
                add(SELECT_FROM_CAMERA)
            }
            CommonGenericBottomSheet(contents, { it }, {
                try {
                    if (it == SELECT_FROM_ALBUM) {
                        chooseImageFromGallery(fragment,maxCount,onSelection = onSelection)
                    }else if(it == SELECT_FROM_CAMERA){
                        takePictureFromCamera(fragment)
                    }else{
                        customClickListener.invoke(it)
                    }
                } catch (e: Exception) {
                    ErrorController.showError(e)
                }
            }).show(fragment.childFragmentManager, null)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
    fun showSelectionBottomSheet3(
        fragment: Fragment,
    ) {
        try {
            val list = mutableListOf<String>().apply{
                add(Nks.decrypt(""))
                add(Nks.decrypt(""))
            }
            CommonGenericBottomSheet(list, { it }, {
                try {
                    if (it == list[0]) {
                        takePictureFromCamera(fragment)
                    }else{
                        CommonConstants.setImmuneToLock(true)
                        StrictMode.setVmPolicy(VmPolicy.Builder().build())
                        mVideoFile = File(fragment.requireContext().cacheDir, System.currentTimeMillis().toString() + Nks.decrypt(""))
                        mVideoFile?.createNewFile()
                        setImageCaptureUriNote2(File(mVideoFile!!.absolutePath))
                        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, mVideoFile!!.absoluteFile)
                        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 25)
                        fragment.startActivityForResult(intent,REQUEST_VIDEO)
                    }
                } catch (e: Exception) {
                    ErrorController.showError(e)
                }
            }).show(fragment.childFragmentManager, null)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
    fun takeVideoFromCamera(fragment: Fragment) {
        try {
            CommonConstants.setImmuneToLock(true)
            StrictMode.setVmPolicy(VmPolicy.Builder().build())
            mVideoFile = File(fragment.requireContext().cacheDir, System.currentTimeMillis().toString() + Nks.decrypt(""))
            mVideoFile!!.createNewFile()
            setImageCaptureUriNote2(File(mVideoFile!!.absolutePath))
            val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mVideoFile!!.absoluteFile)
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 25)
            fragment.startActivityForResult(intent,REQUEST_VIDEO)

        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    companion object {
        val SELECT_FROM_CAMERA = Nks.decrypt("")
        val SELECT_FROM_ALBUM = Nks.decrypt("")
        val SELECT_IMAGE_DELETE = Nks.decrypt("")
        const val REQUEST_CAM = 13108
        const val REQUEST_VIDEO = 9091
        const val REQUEST_VIDEO2 = 9980
        const val REQUEST_GAL = 13109
    }
}
