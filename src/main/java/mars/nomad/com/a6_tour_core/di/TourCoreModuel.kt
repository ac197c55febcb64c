/*
 * Koin module that wires the tour core. It binds a TourApiModel obtained from UserApi, a
 * repository built from the user API, network controller and cached user info, and five use cases.
 * Every binding is single, so each object is created once on first request and shared by all who
 * ask.
 */
package mars.nomad.com.a6_tour_core.di

import mars.nomad.com.a6_tour_core.api.TourApiModel
import mars.nomad.com.a6_tour_core.repository.ITourRepository
import mars.nomad.com.a6_tour_core.repository.TourRepositoryImpl
import mars.nomad.com.a6_tour_core.usecase.UseCaseGetTourCategoryFromDb
import mars.nomad.com.a6_tour_core.usecase.UseCaseGetTourCategoryFromSv
import mars.nomad.com.a6_tour_core.usecase.UseCaseGetTourDetail
import mars.nomad.com.a6_tour_core.usecase.UseCaseGetTourItemFromDb
import mars.nomad.com.a6_tour_core.usecase.UseCaseGetTourItemFromSv
import mars.nomad.com.dowhatuser_common.http.UserApi
import mars.nomad.com.dowhatuser_common.http.UserNetworkController
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo
import org.koin.dsl.module

val tourCoreModule = module {
    // Resolves the shared UserApi and asks it for this interface via asNoToken.
    single<TourApiModel> {
        val api = get<UserApi>()
        api.asNoToken(TourApiModel::class.java)
    }

    // The repository gets UserApi directly, not the TourApiModel bound above.
    single<ITourRepository> {
        TourRepositoryImpl (
            mApi = get<UserApi>(),
            userNetworkController = get<UserNetworkController>(),
            myInfo = get<CachedUserInfo>()
        )


    }
    // Each use case takes only the repository, so swapping the ITourRepository binding changes the
    // data source for all five at once.
    single<UseCaseGetTourCategoryFromDb> {
        UseCaseGetTourCategoryFromDb(  repository = get<ITourRepository>() )
    }
    single<UseCaseGetTourCategoryFromSv> {
        UseCaseGetTourCategoryFromSv(  repository = get<ITourRepository>() )
    }
    single<UseCaseGetTourDetail> {
        UseCaseGetTourDetail(  repository = get<ITourRepository>() )
    }
    single<UseCaseGetTourItemFromSv> {
        UseCaseGetTourItemFromSv(  repository = get<ITourRepository>() )
    }
    single<UseCaseGetTourItemFromDb> {
        UseCaseGetTourItemFromDb(  repository = get<ITourRepository>() )
    }

}
