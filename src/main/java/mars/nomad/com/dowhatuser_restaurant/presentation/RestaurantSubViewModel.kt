/*
 * Holds the restaurant screen's data as state flows and returns cold flows that refresh them. Each
 * load first publishes the local database result and then the server result. Nothing runs until
 * the caller collects the returned flow. Each emitted Unit tells the caller that a server response
 * has been stored in the state flows. Favorite toggling calls either the add or the cancel use
 * case, depending on the target's current flag.
 */
package mars.nomad.com.dowhatuser_restaurant.presentation

import androidx.lifecycle.ViewModel
import com.torbezo.dowhatuser_roomservice.p0_main.presentation.StateFlowFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mars.nomad.com.a7_restaurant_core.entity.Restaurant2020
import mars.nomad.com.a7_restaurant_core.entity.RestaurantMenu2020
import mars.nomad.com.a7_restaurant_core.usecase.UseCaseGetRestaurantItemFromDb
import mars.nomad.com.a7_restaurant_core.usecase.UseCaseGetRestaurantItemFromSv
import mars.nomad.com.a7_restaurant_core.usecase.UseCaseGetRestaurantMenuFromDb
import mars.nomad.com.a7_restaurant_core.usecase.UseCaseGetRestaurantMenuFromSv
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo
import mars.nomad.com.dowhatuser_common.usecase.UseCaseAddFavorite
import mars.nomad.com.dowhatuser_common.usecase.UseCaseCancelFavorite

class RestaurantSubViewModel(
    private val useCaseGetRestaurantItemFromDb: UseCaseGetRestaurantItemFromDb,
    private val useCaseGetRestaurantItemFromSv: UseCaseGetRestaurantItemFromSv,
    private val useCaseGetRestaurantMenuFromDb: UseCaseGetRestaurantMenuFromDb,
    private val useCaseGetRestaurantMenuFromSv: UseCaseGetRestaurantMenuFromSv,
    private val useCaseAddFavorite: UseCaseAddFavorite,
    private val useCaseCancelFavorite: UseCaseCancelFavorite,
    val myInfo: CachedUserInfo
) : ViewModel() {

    //1. StateFlow ---------------------------------------------------------------------------------------

    private val _mRestaurantItemList = StateFlowFactory.createListStateFlow<Restaurant2020>()
    /**
     * Read-only view for observers; only this class writes through the mutable backing flow.
     */
    val mRestaurantItemList: StateFlow<List<Restaurant2020>> = _mRestaurantItemList

    private val _mMenuList = StateFlowFactory.createListStateFlow<RestaurantMenu2020>()
    val mMenuList: StateFlow<List<RestaurantMenu2020>> = _mMenuList

    /**
     * Stays null until the first server menu response arrives, since the database step fills only
     * the menu list.
     */
    private val _mRestaurantDetail = MutableStateFlow<Restaurant2020?>(null)
    val mRestaurantDetail: StateFlow<Restaurant2020?> = _mRestaurantDetail

    //2. Action ---------------------------------------------------------------------------------------

    fun loadItemList(categorySeq: Int): Flow<Unit> = flow {
        // The server request is started inside the database collect, so cached data shows first.
        // The server is queried once per database emission. The catch only rethrows, so any
        // failure reaches whoever collects the returned flow.
        useCaseGetRestaurantItemFromDb
            .run(categorySeq.toString())
            .catch { error-> throw error }
            .collect {
                _mRestaurantItemList.value = it

                useCaseGetRestaurantItemFromSv
                    .run(categorySeq.toString())
                    .catch { error-> throw error }
                    .collect {
                        _mRestaurantItemList.value = it
                        // Unit is emitted only after a server result, so a database-only result
                        // never signals the collector.
                        emit(Unit)
                    }

            }
    }.flowOn(Dispatchers.IO)


    /**
     * There is no flowOn here, unlike the other actions, so this work runs in the collector's
     * context. The custom company, hotel and auth values go only to the server call; the database
     * lookup uses itemSeq alone.
     */
    fun loadMenuList(itemSeq: Int,
                     customCompanySeq: String? = null,
                     customHotelSeq: String? = null,
                     customAuthCode: String? = null): Flow<Unit> = flow{
        useCaseGetRestaurantMenuFromDb
            .run(itemSeq.toString())
            .catch { error-> throw error }
            .collect {
                _mMenuList.value = it
                useCaseGetRestaurantMenuFromSv
                    .run(itemSeq.toString(),
                        customCompanySeq,
                        customHotelSeq,
                        customAuthCode  )
                    .catch { error-> throw error }
                    .collect {
                        _mMenuList.value = it.menuList
                        // The detail and the menu list come from the same server response, so they
                        // stay consistent with each other.
                        _mRestaurantDetail.value = it.restaurantData
                        emit(Unit)
                    }

            }
    }


    /**
     * If is_mytrip is 0, the restaurant is added as a favorite; any other value, for example 1,
     * cancels it. This flow does not change target or the list, so the caller must reload to see
     * the new state.
     */
    fun selectFavorite(target: Restaurant2020, customCompanySeq: String? = null,
                       customHotelSeq: String? = null): Flow<Unit> = flow {

        if (target.is_mytrip == 0) {
            useCaseAddFavorite.run(
                "RESTAURANT",
                target.restaurant_seq.toString(),
                customCompanySeq,
                customHotelSeq
            ).catch { error-> throw error }
                .collect {
                    emit(Unit)
                }


        } else {
             useCaseCancelFavorite.run(
                "RESTAURANT",
                target.restaurant_seq.toString(),
                customCompanySeq,
                customHotelSeq
            )
                 .catch { error-> throw error }
                .collect {
                    emit(Unit)
                }

        }
    }.flowOn(Dispatchers.IO)


}
