/*
 * Backs a gallery picker screen. It loads album folder headers either through the use case or
 * straight from the ImageDirCache store, puts a "전체" entry first, and publishes them in
 * headerList. Picking a header through goToDetailList sets detailHeader, and loadDetailedAlbumList
 * then queries MediaStore for images, videos or both under that folder's path and posts the items
 * to detailList, flagging those already in the shared selection. applyLoadOptions should run
 * first, because mType steers the loads and mMaxSelection caps reverseSelection. Selection changes
 * are made on copies and posted as a fresh list, and the clear methods reset either the detail
 * state alone or everything.
 */
package mars.nomad.com.l3_imageloader_m.presentation

import android.content.Context
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import com.torbezo.mars.nsdefaultprojectsettings.coroutine.CoroutineRunner
import com.torbezo.mars.nsdefaultprojectsettings.crypto.Nks
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.string.StringChecker
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import mars.nomad.com.l3_imageloader_m.usecase.UseCaseCacheAndReturnImageHeaderList
import mars.nomad.com.l8_datamodel.common.CommonGalleryDataModel
import mars.nomad.com.l8_datamodel.db.ImageDirCache

class DfGalleryViewModel constructor(
    private val useCaseCacheAndReturnImageHeaderList: UseCaseCacheAndReturnImageHeaderList,
) : ViewModel() {

    /**
     * 내부 폴더 리스트
     */
    private val _headerList = MutableLiveData<MutableList<ImageDirCache>>()
    val headerList: LiveData<MutableList<ImageDirCache>> = _headerList

    /**
     * 상세리스트로 가기 위해 상세폴더 세팅
     */
    private val _detailHeader = MutableLiveData<ImageDirCache>()
    val detailHeader: LiveData<ImageDirCache> = _detailHeader

    /**
     * 사용자가 선택한 이미지 리스트들은 서로 공유가 되기 때문에 여기에서 관리하면서 뷰모델에서 가지고있는다
     */
    private val _mMySelection = MutableLiveData<MutableList<CommonGalleryDataModel>>(mutableListOf())
    val mMySelection: LiveData<MutableList<CommonGalleryDataModel>> = _mMySelection

    /**
     * 상세 폴더 리스트 - 가장 최신꺼 부터 먼저 보여준다.
     */
    private val _detailList = MutableLiveData<MutableList<CommonGalleryDataModel>>()
    val detailList: LiveData<MutableList<CommonGalleryDataModel>> = _detailList

    /**
     * Scroll position the UI can restore; clearCachePartial resets it to 0.
     */
    private val _scrollIdx = MutableLiveData<Int>(0)
    val scrollIdx: LiveData<Int> = _scrollIdx

    /**
     * loadDetailedAlbumList compares this against "IMG", "MOV" and "BOTH", and any other value
     * loads images the same way "IMG" does. It is also passed unchanged to the use case and to
     * ImageDirCache.findByType.
     */
    private var mType: String = "IMG"
    /**
     * Cap checked in reverseSelection; with the default of 1, a second pick is refused until the
     * first one is removed.
     */
    private var mMaxSelection: Int = 1


    /**
     * Only stores the values and does not reload anything, so call it before the load methods.
     */
    fun applyLoadOptions(type: String, maxSelection: Int) {
        try {
            mType = type

            /**
             * 선택 가능한 최대 개수
             */
            mMaxSelection = maxSelection
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * The block runs on IO once observed, and 60000L keeps it alive for 60 s after the last
     * observer leaves. The returned LiveData gets Success even when the use case returns Error,
     * since that case only shows a message; only a thrown exception emits Error with code 200.
     */
    fun loadHeaderList(): LiveData<BaseCallback<Unit>> = liveData(Dispatchers.IO, 60000L) {
        try {
            val useCaseResult = useCaseCacheAndReturnImageHeaderList.action(mType, true)

            if (useCaseResult is BaseCallback.Success) {
                val list = useCaseResult.items.toMutableList()

                /**
                 * 전체폴더가 없으면 전체폴더를 리스트의 첫번째 아이템으로 추가한다.
                 */
                addAllIfNotExist(list)
                // postValue is used because this runs off the main thread.
                _headerList.postValue(list)
            } else if (useCaseResult is BaseCallback.Error) {
                ErrorController.showMessage(useCaseResult.errorMessage)
            }

            emit(BaseCallback.Success(Unit))
        } catch (e: Exception) {
            ErrorController.showError(e)
            emit(BaseCallback.Error(200, e.message ?: ""))
        }
    }

    /**
     * DB에 캐싱된 헤더리스트 가져오기만
     */
    fun loadCachedHeaderList(): LiveData<BaseCallback<Unit>> = liveData(Dispatchers.IO) {
        try {
            // Reads only the stored headers for mType, with no use-case call, so nothing is
            // refreshed from MediaStore.
            val headerList = ImageDirCache.findByType(mType).toMutableList()

            /**
             * 전체폴더가 없으면 전체폴더를 리스트의 첫번째 아이템으로 추가한다.
             */
            addAllIfNotExist(headerList)

            val idSet = HashSet<String>() /** 이미 있는 폴더 경로라면 false 리턴값 */
            // The loop keeps the first entry for each directoryPath in list order; for example,
            // paths ["", a, b, a] become ["", a, b].
            val filteredList: MutableList<ImageDirCache> = mutableListOf()
            /**
             * HashSet 을 만들어준다. 중복키가 없을때 리스트에 담는다.
             */
            headerList.forEach {
                /** 리스트 데이터(이미지 폴더 경로 기준으로) 중복 제거 */
                if (idSet.add(it.directoryPath)) filteredList.add(it)
            }

            _headerList.postValue(filteredList.toMutableList())
            emit(BaseCallback.Success(Unit))
        } catch (e: Exception) {
            ErrorController.showError(e)
            emit(BaseCallback.Error(200, e.message ?: ""))
        }
    }

    /**
     * BOTH 이면 이미지와 비디오 모두 가져오기
     */
    fun loadDetailedAlbumList(context: Context, album: ImageDirCache): LiveData<BaseCallback<Unit>> = CoroutineRunner.liveData(Dispatchers.IO) {
        // Built with CoroutineRunner.liveData rather than the androidx builder; the catch block
        // shows the error without emitting.
        try {
            val list = mutableListOf<CommonGalleryDataModel>()
            // For "BOTH", image and video results are merged into one list and ordered by regDate,
            // highest string first.
            if (mType == "BOTH") {
                list.addAll(getImageDetailData(context, album))
                list.addAll(getVideoDetailData(context, album))
                if (list.size > 1) list.sortByDescending { selectorRecent(it) }
            } else {
                list.addAll(if (mType == "MOV") getVideoDetailData(context, album) else getImageDetailData(context, album))
            }

            /** 가장 최신 데이터부터 나타낸다 */
            if (list.size > 1) list.sortByDescending { selectorDate(it) }

            // The list is posted even when empty, so observers receive an empty detail list for a
            // folder with no matching media.
            _detailList.postValue(list)

            emit(BaseCallback.Success(Unit))
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * Walks every row of the image collection ordered by _ID and keeps the matching paths. On an
     * exception the error is shown and the items gathered so far are returned.
     */
    private fun getImageDetailData(activity: Context, album: ImageDirCache) : MutableList<CommonGalleryDataModel> {
        val list = mutableListOf<CommonGalleryDataModel>()

        try {
            // Fallback for a null DATE_TAKEN: ten calendar years before now in epoch milliseconds.
            // For example, at 1,700,000,000,000 ms it gives roughly 1,384,000,000,000, stored as a
            // string.
            val c = Calendar.getInstance();
            c.add(Calendar.YEAR, -10);

            val defaultDate = c.time.time

            // A snapshot of the selection, used only to flag rows already chosen; a value still
            // pending from postValue is not seen here.
            val cachingList = (_mMySelection.value?: mutableListOf()).map { it.copy() }.toMutableList()

            val projection = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID, MediaStore.Images.Media.DATE_TAKEN)

            val cursor = activity.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                MediaStore.Files.FileColumns._ID
            )

            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    // Both indexes come from the projection above; they are looked up again on
                    // every row.
                    val dateColIdx = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_TAKEN)
                    val pathColIdx = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)

                    // DATE_TAKEN is read as a string, so regDate is a String just like the
                    // fallback.
                    val cacheDate = if (!cursor.isNull(dateColIdx)) cursor.getString(dateColIdx) else null

                    val regDate = cacheDate ?: defaultDate.toString()
                    val fullPath = cursor.getString(pathColIdx)

                    if (StringChecker.isStringNotNull(fullPath)) {
                        // Matches when directoryPath occurs anywhere in fullPath; an empty
                        // directoryPath matches every row.
                        if (fullPath.contains(album.directoryPath)) {
                            val type = Nks.decrypt("WP3Y1KzP+risXUbAmfU0iw==")
                            // The fourth constructor argument is true when this path is already in
                            // the selection copy.
                            val matchedItem = (if (cachingList.isNotEmpty()) cachingList.find { it.fullPath == fullPath } else null)

                            list.add(CommonGalleryDataModel(fullPath, regDate, type, matchedItem != null, false))
                        }
                    }

                }
            }

            cursor?.close()

            // Reversing turns the ascending _ID order into descending, so later-inserted rows come
            // first before any date sort by the caller.
            list.reverse()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }

        return list
    }

    /**
     * Same scan as getImageDetailData, run against the video collection with its own type value.
     */
    private fun getVideoDetailData(activity: Context, album: ImageDirCache) : MutableList<CommonGalleryDataModel> {
        val list = mutableListOf<CommonGalleryDataModel>()

        try {
            val c = Calendar.getInstance();
            c.add(Calendar.YEAR, -10);

            val defaultDate = c.time.time

            val cachingList = (_mMySelection.value?: mutableListOf()).map { it.copy() }.toMutableList()

            val projection = arrayOf(MediaStore.Video.Media.DATA, MediaStore.Video.Media._ID, MediaStore.Video.Media.DATE_TAKEN)

            val cursor = activity.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                MediaStore.Files.FileColumns._ID
            )

            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val pathColIdx = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)

                    val fullPath = cursor.getString(pathColIdx)
                    val dateColIdx = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_TAKEN)

                    val cacheDate = if (!cursor.isNull(dateColIdx)) cursor.getString(dateColIdx) else null

                    val regDate = cacheDate ?: defaultDate.toString()

                    if (StringChecker.isStringNotNull(fullPath)) {
                        if (fullPath.contains(album.directoryPath)) {
                            val type = Nks.decrypt("k3sDhfFzhxXlpC692gmpxw==")
                            val matchedItem = (if (cachingList.isNotEmpty()) cachingList.find { it.fullPath == fullPath } else null)

                            list.add(CommonGalleryDataModel(fullPath, regDate, type, matchedItem != null, false))
                        }
                    }

                }
            }

            cursor?.close()

            list.reverse()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }

        return list
    }

    /**
     * postValue lets this be called from any thread; if several values are posted before the main
     * thread runs, only the last one is delivered.
     */
    fun applyScrollIdx(idx: Int) {
        try {
            _scrollIdx.postValue(idx)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * Changes the given list in place. If no entry has the name "전체" and an empty directoryPath,
     * one is inserted at index 0, taking its last constructor argument from the first item's
     * titleImgPath, or "" when the list is empty. For example, [A, B] becomes [전체, A, B] carrying
     * A's titleImgPath.
     */
    private fun addAllIfNotExist(list: MutableList<ImageDirCache>) {
        try {
            val alreadyExist = list.find { it.directoryName == "전체" && it.directoryPath == "" }

            /**
             * 제일 처음 아이템에 모든이미지 리스트를 추가해준다.
             */
            if (alreadyExist == null) {
                val totalPath = if (list.isNotEmpty()) list[0].titleImgPath else ""

                list.add(
                    0,
                    ImageDirCache(
                        "",
                        "전체",
                        "",
                        totalPath
                    )
                )
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * 기존 이미지 데이터를 다른 리스트에 복사해서 동일한 레퍼런스를 가지지 않게 만들어야함 안그러면 같은 레퍼런스를 가리키기 때문에 공유하고있는 데이터가 다 같이 바뀐다
     */
    fun reverseSelection(item: CommonGalleryDataModel): Boolean {
        // Works on copies, so the posted list shares no element objects with the previous value.
        try {
            val list = (_mMySelection.value?: mutableListOf()).map { it.copy() }.toMutableList()

            // A true isSelected on the passed item removes the entry with the same path, and the
            // call returns true even when nothing matched. A false isSelected adds the item only
            // while room remains; for example, with mMaxSelection 3 and three items chosen, size <
            // 3 fails and the call returns false.
            if (item.isSelected) {
                val matchedItem = list.find { it.fullPath == item.fullPath }
                matchedItem?.let { list.removeAt(list.indexOf(it)) }
                _mMySelection.postValue(list)

                return true
            } else {
                if (list.size < mMaxSelection) {
                    // The passed item itself is stored, not a copy.
                    list.add(item)
                    _mMySelection.postValue(list)
                    return true
                }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }

        return false
    }


    fun goToDetailList(header: ImageDirCache) {
        try {
            _detailHeader.postValue(header)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * Resets the detail state (header to null, an empty list, scroll to 0) but keeps the selection
     * and headerList.
     */
    fun clearCachePartial() {
        try {
            _detailHeader.postValue(null)
            _detailList.postValue(mutableListOf())
            _scrollIdx.postValue(0)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * Also empties the shared selection; headerList is left as it is.
     */
    fun clearAllCache() {
        try {
            clearCachePartial()
            _mMySelection.postValue(mutableListOf())
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * Both selectors return regDate, so the two sorts in loadDetailedAlbumList use the same key.
     */
    internal fun selectorRecent(user: CommonGalleryDataModel): String {
        return user.regDate
    }

    internal fun selectorDate(item: CommonGalleryDataModel): String {
        return item.regDate
    }

    /**
     * Emits an Error with code 200 after 500 ms, so a caller can exercise its failure path.
     */
    fun test(): LiveData<BaseCallback<Unit>> = liveData(Dispatchers.IO) {
        delay(500)
        /** emit 으로 오류를 던진다 <onFailed> **/
        emit(BaseCallback.Error(200, "ERROR TEST"))
    }
}
