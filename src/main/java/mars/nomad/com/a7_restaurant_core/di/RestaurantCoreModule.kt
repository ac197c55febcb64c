/*
 * Koin module that registers the restaurant core: one repository bound to IRestaurantRepository
 * and six use cases, each a singleton, that read categories, items and menus from the local
 * database (FromDb) or the server (FromSv). Each use case gets its argument through get(), so all
 * of them share the one repository instance.
 */
package mars.nomad.com.a7_restaurant_core.di

import mars.nomad.com.a7_restaurant_core.repository.IRestaurantRepository
import mars.nomad.com.a7_restaurant_core.repository.RestaurantRepositoryImpl
import mars.nomad.com.a7_restaurant_core.usecase.UseCaseGetRestaurantCategoryFromDb
import mars.nomad.com.a7_restaurant_core.usecase.UseCaseGetRestaurantCategoryListFromSv
import mars.nomad.com.a7_restaurant_core.usecase.UseCaseGetRestaurantItemFromDb
import mars.nomad.com.a7_restaurant_core.usecase.UseCaseGetRestaurantItemFromSv
import mars.nomad.com.a7_restaurant_core.usecase.UseCaseGetRestaurantMenuFromDb
import mars.nomad.com.a7_restaurant_core.usecase.UseCaseGetRestaurantMenuFromSv
import org.koin.dsl.module

val restaurantCoreModule = module {
    // The repository builds RestaurantApiModel from UserApi on every call, so only UserApi,
    // UserNetworkController and CachedUserInfo are taken from the container.
    single<IRestaurantRepository> { RestaurantRepositoryImpl(get(), get(), get()) }
    // get() resolves the argument by the constructor parameter's type, and a single is created
    // lazily on first request, so a missing binding only fails when that use case is first asked
    // for.
    single { UseCaseGetRestaurantCategoryFromDb(get()) }
    single { UseCaseGetRestaurantCategoryListFromSv(get()) }
    single { UseCaseGetRestaurantItemFromDb(get()) }
    single { UseCaseGetRestaurantItemFromSv(get()) }
    single { UseCaseGetRestaurantMenuFromDb(get()) }
    single { UseCaseGetRestaurantMenuFromSv(get()) }
}
