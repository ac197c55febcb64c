/*
 * Keeps a category's manual items in a state flow and refreshes them through a cold flow that
 * chains the database read and server-save use cases on the IO dispatcher.
 */
package mars.nomad.com.dowhatuser_manual.presentation

import androidx.lifecycle.ViewModel
import com.torbezo.dowhatuser_roomservice.p0_main.presentation.StateFlowFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mars.nomad.com.a3_manual_core.entity.Manual2020
import mars.nomad.com.a3_manual_core.usecase.UseCaseGetManualItemFromDb
import mars.nomad.com.a3_manual_core.usecase.UseCaseSaveManualItemFromSv

class ManualSubViewModel(
    internal val useCaseSaveManualItemFromSv: UseCaseSaveManualItemFromSv,
    private val useCaseGetManualItemFromDb: UseCaseGetManualItemFromDb
) : ViewModel() {

    // 화면에 띄워줄 매뉴얼 항목 목록
    internal val _mManualItemList: MutableStateFlow<List<Manual2020>> = StateFlowFactory.createListStateFlow()
    /**
     * Read-only view of the same flow, so observers get the latest list without being able to
     * change it.
     */
    val mManualItemList: StateFlow<List<Manual2020>>
        get()  { return _mManualItemList }

    // DB 에서 항목을 읽은 뒤, 서버 항목을 저장하고 그 결과를 목록에 반영함
    fun loadManualItem(categorySeq: Int): Flow<Unit> = flow {
        // Runs only once the returned flow is collected; each database emission starts a
        // server-save run for the same category, and errors from either use case reach the
        // collector.
        useCaseGetManualItemFromDb.run(categorySeq)
            .catch { throw it }
            .collect { list ->
                useCaseSaveManualItemFromSv.run(categorySeq)
                    .catch { throw it }
                    .collect {
                        // Each result replaces the whole list, then one Unit is emitted per
                        // update.
                        _mManualItemList.value = it
                        emit(Unit)
                    }
            }
    }.flowOn(Dispatchers.IO)
}
