/*
 * Holds the manual category list as a StateFlow for the UI and offers cold flows that load
 * categories and details through three use cases on the IO dispatcher. Categories go into the
 * shared state and the caller gets only a Unit signal, while details pass straight to the caller.
 */
package mars.nomad.com.dowhatuser_manual.presentation

import androidx.lifecycle.ViewModel
import com.torbezo.dowhatuser_roomservice.p0_main.presentation.StateFlowFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mars.nomad.com.a3_manual_core.entity.ManualCategory2020
import mars.nomad.com.a3_manual_core.entity.ManualDetail2020
import mars.nomad.com.a3_manual_core.usecase.UseCaseGetManualCategoryFromDb
import mars.nomad.com.a3_manual_core.usecase.UseCaseGetManualDetail
import mars.nomad.com.a3_manual_core.usecase.UseCaseSaveManualCategoryListFromSv

class ManualViewModel(
    private val useCaseSaveManualCategoryFromSv: UseCaseSaveManualCategoryListFromSv,
    private val useCaseGetManualCategoryFromDb: UseCaseGetManualCategoryFromDb,
    private val useCaseGetManualDetail: UseCaseGetManualDetail
) : ViewModel() {
    /**
     * Backing state written only by loadManualCategory, exposed read-only below.
     */
    private val _mManualCategoryList: MutableStateFlow<List<ManualCategory2020>> = StateFlowFactory.createListStateFlow<ManualCategory2020>()
    val mManualCategoryList: StateFlow<List<ManualCategory2020>> = _mManualCategoryList
    /**
     * Set by callers; nothing in this class reads it.
     */
    var mSelectCategory : ManualCategory2020?= null

    // Emits the cached categories from the DB first, then refreshes them from the server.
    fun loadManualCategory(): Flow<Unit> = flow {
        // Each DB emission is published and then starts a new server load, so repeated DB
        // emissions repeat the server call. Unit is emitted only after a server result.
        useCaseGetManualCategoryFromDb.run()
            .catch { throw it }
            .collect { manualCategoryList ->
                _mManualCategoryList.emit(manualCategoryList)
                useCaseSaveManualCategoryFromSv.run()
                    .catch { throw it }
                    .collect { manualCategoryList ->
                        _mManualCategoryList.emit(manualCategoryList.toMutableList())
                        emit(Unit)
                    }
            }
    }.flowOn(Dispatchers.IO)

    fun loadManualDetail(itemSeq: Int): Flow<ManualDetail2020> = flow {
        // Errors are rethrown and reach the caller's collector.
        useCaseGetManualDetail.run(itemSeq)
            .catch { throw it }
            .collect { emit(it) }
    }.flowOn(Dispatchers.IO)
}
