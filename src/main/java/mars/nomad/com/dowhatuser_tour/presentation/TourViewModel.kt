/*
 * Holds the tour category list and the shown screen as StateFlows that observers can read.
 * getTourCategory returns a cold flow that does nothing until collected, then runs on the IO
 * dispatcher.
 */
package mars.nomad.com.dowhatuser_tour.presentation

import androidx.lifecycle.ViewModel
import com.torbezo.dowhatuser_roomservice.p0_main.presentation.StateFlowFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mars.nomad.com.a6_tour_core.entity.TourCategory
import mars.nomad.com.a6_tour_core.usecase.UseCaseGetTourCategoryFromDb
import mars.nomad.com.a6_tour_core.usecase.UseCaseGetTourCategoryFromSv

class TourViewModel(
    private val useCaseGetTourCategoryFromSv: UseCaseGetTourCategoryFromSv,
    private val useCaseGetTourCategoryFromDb: UseCaseGetTourCategoryFromDb
) : ViewModel() {

    /**
     * Plain mutable field, null until assigned; changes are not observable.
     */
    var mSelectCategory :TourCategory? = null

    private val _mCurrentFragment = MutableStateFlow(TOUR_CATEGORY)
    val mCurrentFragment : StateFlow<Int> = _mCurrentFragment
    /**
     * StateFlow ignores a value equal to the current one, so repeating a seq does not notify
     * collectors.
     */
    fun changeFragment(seq : Int){ _mCurrentFragment.value = seq }

    private val _mTourCategoryList = StateFlowFactory.createListStateFlow<TourCategory>()
    val mTourCategoryList : StateFlow<List<TourCategory>> = _mTourCategoryList

    /**
     * Failures from either use case reach the collector of this flow.
     */
    fun getTourCategory() : Flow<Unit>{
        return flow {

            // Publish the stored categories, then load and publish the server's list.
            useCaseGetTourCategoryFromDb.run()
                .catch { e -> throw e }
                .collect { list ->
                    _mTourCategoryList.emit(list)

                    // Nested inside the stored-list collect, so each stored emission starts
                    // another server fetch.
                    useCaseGetTourCategoryFromSv.run()
                        .catch { e -> throw e }
                        .collect { svList ->
                            _mTourCategoryList.emit(svList)
                            // One Unit per published server list.
                            emit(Unit)
                        }
                }

        }.flowOn(Dispatchers.IO)
    }

    companion object {
        /**
         * Values for mCurrentFragment, which starts at TOUR_CATEGORY.
         */
        const val TOUR_CATEGORY = 1
        const val TOUR_ITEM = 2
    }


}
