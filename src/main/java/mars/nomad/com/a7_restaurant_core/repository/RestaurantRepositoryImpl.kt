/*
 * Supplies restaurant categories, restaurants and menus either from a local cache or from the
 * server, each as a cold Flow whose body runs on Dispatchers.IO when collected. The Db methods
 * read cached rows, keyed by company and hotel seq or by a parsed seq argument, and emit them
 * once. The Sv methods send the request through userNetworkController.waitAndRun, tag every
 * returned entity with the current API language code, save it, then emit. An error result is
 * rethrown into the collector. Company seq and auth code are read from the shared CachedUserInfo
 * each time a flow is collected.
 */
package mars.nomad.com.a7_restaurant_core.repository

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.a13_checkout_core.repository.ResponseCallbacks
import com.torbezo.mars.nsdefaultprojectsettings.click.isErrorSuspend
import com.torbezo.mars.nsdefaultprojectsettings.click.isSuccessSuspend
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mars.nomad.com.a7_restaurant_core.api.RestaurantApiModel
import mars.nomad.com.a7_restaurant_core.api.UserRestaurantResponse
import mars.nomad.com.a7_restaurant_core.entity.Restaurant2020
import mars.nomad.com.a7_restaurant_core.entity.RestaurantCategory2020
import mars.nomad.com.a7_restaurant_core.entity.RestaurantMenu2020
import mars.nomad.com.dowhatuser_common.http.UserApi
import mars.nomad.com.dowhatuser_common.http.UserNetworkController
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo

class RestaurantRepositoryImpl(
    private val mApi: UserApi,
    private val userNetworkController: UserNetworkController,
    private val myInfo: CachedUserInfo,
) : IRestaurantRepository {

    override suspend fun getRestaurantCategoryFromDb(): Flow<List<RestaurantCategory2020>> {
        return flow {
            // When roomInfo is missing, both seqs fall back to 0, so the lookup runs with 0
            // instead of failing.
            val result = RestaurantCategory2020.getCachedData(myInfo.roomInfo?.company_seq?:0,myInfo.roomInfo?.hotel_seq?:0)
            ErrorController.showMessage("20220310 - getRestaurantCategoryFromDb : "+result)
            emit(result)
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun getRestaurantCategoryFromSv(): Flow<List<RestaurantCategory2020>> {
        return flow {
            // If roomInfo or checkInInfo is null, the safe-call plus toString() yields the text
            // "null", and that text is what the request carries.
            val value = userNetworkController.waitAndRun {
                ResponseCallbacks.wrapCallback(
                    mApi.asToken(RestaurantApiModel::class.java).getRestaurantCategory(
                        myInfo.roomInfo?.company_seq.toString(),
                        myInfo.checkInInfo?.authCode.toString(),
                        LanguagePack.currentCodeForApi
                    )
                )
            }
            value.isSuccessSuspend {
                // Each category gets the language code the request used before saveData, so cached
                // rows record the language they were fetched in.
                it.restaurantCategoryList.forEach {
                    it.langCode = LanguagePack.currentCodeForApi
                    it.saveData()
                }
                emit(it.restaurantCategoryList)
            }
            value.isErrorSuspend {
                // Throwing inside the flow builder makes the exception reach whoever collects this
                // Flow, through collect or a catch operator.
                throw it
            }
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun getRestaurantItemFromDb(categorySeq:String): Flow<List<Restaurant2020>> {
        return flow {
            // toInt() throws NumberFormatException on a non-numeric seq, and that exception also
            // surfaces to the collector.
            val result = Restaurant2020.getCachedData(categorySeq.toInt())
            ErrorController.showMessage("20220310 - getRestaurantItemFromDb : "+result)
            emit(result)
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun getRestaurantItemFromSv(categorySeq:String): Flow<List<Restaurant2020>> {
        return flow {
            val value = userNetworkController.waitAndRun {
                ResponseCallbacks.wrapCallback(
                    mApi.asToken(RestaurantApiModel::class.java).getRestaurant(
                        myInfo.roomInfo?.company_seq.toString(),
                        myInfo.checkInInfo?.authCode.toString(),
                        LanguagePack.currentCodeForApi,
                        categorySeq
                    )
                )
            }
            value.isSuccessSuspend {
                it.restaurantList.forEach {
                    // The same language tagging as for categories is applied before each
                    // restaurant is cached.
                    it.langCode = LanguagePack.currentCodeForApi
                    it.saveData()
                }
                emit(it.restaurantList)
            }
            value.isErrorSuspend {
                throw it
            }
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun getRestaurantMenuFromDb(itemSeq: String): Flow<List<RestaurantMenu2020>> {
        return flow {
            val result = RestaurantMenu2020.getCachedData(itemSeq.toInt())
            emit(result)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Non-null custom arguments let a caller query with values other than those of the cached
     * user.
     */
    override suspend fun getRestaurantMenuFromSv(
        itemSeq: String,
        customCompanySeq : String?,
        customHotelSeq : String?,
        customAuthCode : String?
    ): Flow<UserRestaurantResponse> {
        return flow {
            val value = userNetworkController.waitAndRun {
                ResponseCallbacks.wrapCallback(
                    mApi.asToken(RestaurantApiModel::class.java).getRestaurantDetail(
                        itemSeq,
                        customCompanySeq?:myInfo.roomInfo?.company_seq.toString(),
                        customAuthCode?:myInfo.checkInInfo?.authCode.toString(),
                        LanguagePack.currentCodeForApi
                    )
                )
            }
            value.isSuccessSuspend {
                it.menuList.forEach {
                    it.langCode = LanguagePack.currentCodeForApi
                    it.saveData()
                }
                // Unlike the other Sv methods, this one emits the whole response rather than only
                // its list, after the menus are cached.
                emit(it)
            }
            value.isErrorSuspend {
                throw it
            }
        }.flowOn(Dispatchers.IO)
    }

}
