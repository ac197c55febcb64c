/*
 * Holds the decoded body shared by all three restaurant GET calls: category, restaurant and menu
 * lists, one optional restaurant, and the fields inherited from BaseResponseModel.
 */
package mars.nomad.com.a7_restaurant_core.api

import com.torbezo.mars.c1_http.BaseResponseModel
import mars.nomad.com.a7_restaurant_core.entity.Restaurant2020
import mars.nomad.com.a7_restaurant_core.entity.RestaurantCategory2020
import mars.nomad.com.a7_restaurant_core.entity.RestaurantMenu2020

class UserRestaurantResponse() : BaseResponseModel() {
    var restaurantCategoryList = mutableListOf<RestaurantCategory2020>()
    var restaurantList = mutableListOf<Restaurant2020>()
    var menuList = mutableListOf<RestaurantMenu2020>()
    var restaurantData :Restaurant2020? = null
    /**
     * The text shows only these four fields, not those inherited from BaseResponseModel.
     */
    override fun toString(): String {
        return "UserRestaurantResponse(restaurantCategoryList=$restaurantCategoryList,restaurantList=$restaurantList,menuList=$menuList,restaurantData=$restaurantData)"
    }
}
