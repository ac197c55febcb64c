/*
 * Holds the current screen and the restaurant category list as state flows for the UI to observe.
 * loadRestaurantCategory returns a cold flow, so nothing loads until a caller collects it; each
 * database result is then published and starts a server fetch whose results replace it.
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
import mars.nomad.com.a7_restaurant_core.entity.RestaurantCategory2020
import mars.nomad.com.a7_restaurant_core.usecase.UseCaseGetRestaurantCategoryFromDb
import mars.nomad.com.a7_restaurant_core.usecase.UseCaseGetRestaurantCategoryListFromSv

class RestaurantViewModel(
    private val useCaseGetRestaurantCategoryListFromSv: UseCaseGetRestaurantCategoryListFromSv,
    private val useCaseGetRestaurantCategoryFromDb : UseCaseGetRestaurantCategoryFromDb
) : ViewModel() {
    /**
     * Values that mCurrentFragment takes.
     */
    companion object {
        const val RESTAURANT_CATEGORY = 1
        const val RESTAURANT_ITEM = 2
    }

    var mSelectCategory: RestaurantCategory2020? = null

    private val _mCurrentFragment: MutableStateFlow<Int> = MutableStateFlow(RESTAURANT_CATEGORY)
    /**
     * Read-only view, so only this class can change the current screen.
     */
    val mCurrentFragment: StateFlow<Int> get() = _mCurrentFragment

    private val _mRestaurantCategoryList: MutableStateFlow<List<RestaurantCategory2020>> =
        StateFlowFactory.createListStateFlow()
    val mRestaurantCategoryList: StateFlow<List<RestaurantCategory2020>> get() = _mRestaurantCategoryList

    // Shows the categories stored in the database, then refreshes them from the server.
    fun loadRestaurantCategory() = flow<Unit> {
        // Rethrowing passes database errors on to whoever collects the returned flow.
        useCaseGetRestaurantCategoryFromDb.run().catch {
            throw it
        }.collect {
            _mRestaurantCategoryList.value = it
            // Runs once per database emission, so each new database list triggers another server
            // fetch.
            useCaseGetRestaurantCategoryListFromSv.run().catch {
                throw it
            }.collect { list ->
                _mRestaurantCategoryList.value = list
                // Collectors get a signal only after server data arrives, never for the database
                // list alone.
                emit(Unit)
            }
        }
    }.flowOn(Dispatchers.IO)
}
