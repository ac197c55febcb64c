/*
 * Feeds a screen with tour data through cold flows that run on the IO dispatcher and do nothing
 * until collected. Tour lists go into one shared StateFlow, filled first from the database use
 * case and then from the server use case, while the returned flows only signal progress. Favourite
 * changes flip is_mytrip on the passed object itself.
 */
package mars.nomad.com.dowhatuser_tour.presentation

import androidx.lifecycle.ViewModel
import com.torbezo.dowhatuser_roomservice.p0_main.presentation.createListStateFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mars.nomad.com.a6_tour_core.entity.Tour2020
import mars.nomad.com.a6_tour_core.usecase.UseCaseGetTourDetail
import mars.nomad.com.a6_tour_core.usecase.UseCaseGetTourItemFromDb
import mars.nomad.com.a6_tour_core.usecase.UseCaseGetTourItemFromSv
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo
import mars.nomad.com.dowhatuser_common.usecase.UseCaseAddFavorite
import mars.nomad.com.dowhatuser_common.usecase.UseCaseCancelFavorite

class TourSubViewModel(
        private val useCaseGetTourItemFromSv: UseCaseGetTourItemFromSv,
        private val useCaseGetTourItemFromDb: UseCaseGetTourItemFromDb,
        private val useCaseGetTourDetail: UseCaseGetTourDetail,
        val myInfo : CachedUserInfo,
        private val useCaseAddFavorite : UseCaseAddFavorite,
        private val useCaseCancelFavorite : UseCaseCancelFavorite
) : ViewModel() {
    /**
     * Holds the latest tour list. loadTourItem is its only writer, so observers of mTourItem see
     * the database list first and then the server list.
     */
    private val _mTourItem = createListStateFlow<Tour2020>()
    val mTourItem: StateFlow<List<Tour2020>> = _mTourItem

    fun getTourDetail(itemSeq: Int) = flow {
        useCaseGetTourDetail.run(itemSeq)
                .catch {
                    // Rethrowing passes the error on to whoever collects this flow, so this catch
                    // changes nothing.
                    throw it
                }
                .collect {
                    emit(it)
                }
    }.flowOn(Dispatchers.IO)

    // Shows the cached items from the database first, then replaces them with the server's items
    fun loadTourItem(categorySeq: Int) = flow {
        useCaseGetTourItemFromDb.run(categorySeq)
                .catch { throwable -> throw throwable }
                .collect { tourItemFromDB ->
                    _mTourItem.value = tourItemFromDB
                    // The server request starts inside each database emission, so if the database
                    // flow emits twice, the server is queried twice.
                    useCaseGetTourItemFromSv.run(categorySeq)
                            .catch { throwable -> throw throwable }
                            .collect { tourItemFromSv ->
                                _mTourItem.value = tourItemFromSv
                                // Unit is emitted only after server data is stored, so if the
                                // server flow emits nothing, the collector gets no signal even
                                // though the database list is shown.
                                emit(Unit)
                            }
                }
    }.flowOn(Dispatchers.IO)

    // Toggles the favourite state: cancels it when already set, adds it otherwise
    fun selectFavorite(target: Tour2020, customCompanySeq : String? = null, customHotelSeq : String? = null) = flow {
        val favoriteResult = if (target.is_mytrip != 0) {
            useCaseCancelFavorite.run("TOUR", target.tour_seq.toString(), customCompanySeq, customHotelSeq)
        } else {
            useCaseAddFavorite.run("TOUR", target.tour_seq.toString(), customCompanySeq, customHotelSeq)
        }
        favoriteResult
                .catch { throwable -> throw throwable }
                .collect {
                    // The flip runs once per emission of the use case. Two emissions restore the
                    // old value, a failure leaves it unchanged, and any non-zero value such as 2
                    // becomes 0.
                    target.is_mytrip = if (target.is_mytrip != 0) 0 else 1
                    emit(Unit)
                }
    }.flowOn(Dispatchers.IO)
}
