/*
 * Declares the contract for loading restaurant categories, restaurants and menus, each with a Db
 * and an Sv variant. Every method is suspend and returns a Flow, so callers get values only by
 * collecting it. Both menu methods take itemSeq, but the Sv one returns a whole
 * UserRestaurantResponse instead of a list.
 */
package mars.nomad.com.a7_restaurant_core.repository

import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a7_restaurant_core.api.UserRestaurantResponse
import mars.nomad.com.a7_restaurant_core.entity.Restaurant2020
import mars.nomad.com.a7_restaurant_core.entity.RestaurantCategory2020
import mars.nomad.com.a7_restaurant_core.entity.RestaurantMenu2020

interface IRestaurantRepository {
    suspend fun getRestaurantCategoryFromDb(): Flow<List<RestaurantCategory2020>>
    suspend fun getRestaurantCategoryFromSv(): Flow<List<RestaurantCategory2020>>
    suspend fun getRestaurantItemFromDb(categorySeq: String): Flow<List<Restaurant2020>>
    suspend fun getRestaurantItemFromSv(categorySeq: String): Flow<List<Restaurant2020>>
    suspend fun getRestaurantMenuFromDb(itemSeq: String):Flow<List<RestaurantMenu2020>>
    /**
     * Only itemSeq is required here; the three custom values may each be null.
     */
    suspend fun getRestaurantMenuFromSv(
        itemSeq : String,
        customCompanySeq : String?,
        customHotelSeq : String?,
        customAuthCode : String?
    ) : Flow<UserRestaurantResponse>
}
