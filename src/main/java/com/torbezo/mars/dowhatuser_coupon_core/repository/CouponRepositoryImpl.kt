/*
 * Wraps the coupon API calls and the local coupon cache as cold flows that run on the IO
 * dispatcher once they are collected. Each network method builds a token-bearing CouponApiModel
 * through mApi and runs the request inside networkController.waitAndRun. It then emits the
 * successful body, or a part of it, and rethrows any error so that it reaches the collector. The
 * language code comes from LanguagePack.currentCodeForApi, and room and check-in data come from
 * myInfo. getCouponListFromSv saves the coupons it fetches under their language, and
 * getCouponListFromDb reads them back.
 */
package com.torbezo.mars.dowhatuser_coupon_core.repository

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.a13_checkout_core.repository.wrapCallback
import com.torbezo.mars.dowhatuser_coupon_core.api.CouponApiModel
import com.torbezo.mars.dowhatuser_coupon_core.api.response.CouponListResponse
import com.torbezo.mars.dowhatuser_coupon_core.entity.MyCoupon
import com.torbezo.mars.nsdefaultprojectsettings.click.isErrorSuspend
import com.torbezo.mars.nsdefaultprojectsettings.click.isSuccessSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mars.nomad.com.dowhatuser_common.db.Coupon
import mars.nomad.com.dowhatuser_common.http.UserApi
import mars.nomad.com.dowhatuser_common.http.UserNetworkController
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo

class CouponRepositoryImpl(
    val mApi: UserApi,
    private val networkController: UserNetworkController,

    val myInfo:CachedUserInfo
):ICouponRepository {

    /**
     * Emits the whole response unchanged, after querying with the room's company sequence, the
     * check-in auth code and the current language.
     */
    override suspend fun getCouponList(): Flow<CouponListResponse> {
        return flow {
            networkController.waitAndRun {
                mApi.asToken(CouponApiModel::class.java)
                    .getCouponList(
                        myInfo.roomInfo?.company_seq.toString(),myInfo.checkInInfo?.authCode.toString(),LanguagePack.currentCodeForApi)
                    .wrapCallback()
                    .isSuccessSuspend {
                        emit(it)
                    }
                    .isErrorSuspend {
                        // Rethrowing ends the flow, so the collector receives the failure instead
                        // of an emission.
                        throw it
                    }
            }
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun getCouponListFromDb(): Flow<List<Coupon>> {
        return flow {
            // Reads only the coupons saved under the current language code, so switching language
            // shows a different cached set.
            val list = Coupon.getCachedList(LanguagePack.currentCodeForApi)
            emit(list)
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun getCouponListFromSv(): Flow<List<Coupon>> {
        return flow {
            // Read once, so the request, the langType stamp and the saved rows all use the same
            // code even if the language changes during the request.
            val code = LanguagePack.currentCodeForApi 
            this@CouponRepositoryImpl.networkController.waitAndRun {

                this@CouponRepositoryImpl.mApi.asToken(CouponApiModel::class.java)
                    .getCouponListForUser(myInfo.companySeq,code,myInfo.authCode)
                    .wrapCallback()
            }.isSuccessSuspend {
                it.roomCouponList.forEach {
                    // Tags each coupon with its language so it can be saved and read back under
                    // that code.
                    it.langType = code
                    // Takes the first file's thumbnail. A file_list whose first entry has
                    // thumb_path "a.jpg" yields "a.jpg", and an empty list or a null thumb_path
                    // yields "".
                    it.file_path_android = it.file_list.run {
                        if(isNotEmpty())
                            get(0).thumb_path?:""
                        else
                            ""
                    }
                }
                // Saving before emitting means the cache already holds this list when the
                // collector receives it.
                Coupon.saveByLangCode(code, it.roomCouponList)
                emit(it.roomCouponList)
            }.isErrorSuspend {
                throw it
            }
        }.flowOn(Dispatchers.IO)

    }

    /**
     * Unlike the server list above, these coupons are not language-tagged or cached, and only the
     * thumbnail path is filled in.
     */
    override suspend fun getMyCouponDetailList(companySeq: String): Flow<List<Coupon>> {
        return flow {
            this@CouponRepositoryImpl.networkController.waitAndRun {
                this@CouponRepositoryImpl.mApi.asToken(CouponApiModel::class.java)
                    .getMyCouponDetailList(LanguagePack.currentCodeForApi,companySeq)
                    .wrapCallback()
                    .isSuccessSuspend {
                        it.roomCouponList.forEach {
                            it.file_path_android = it.file_list.run {
                                if(isNotEmpty())
                                    get(0).thumb_path?:""
                                else
                                    ""
                            }
                        }
                        emit(it.roomCouponList)
                    }.isErrorSuspend {
                        throw it
                    }
            }
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun getMyCouponList(): Flow<List<MyCoupon>> {
        return flow {
            networkController.waitAndRun {
                mApi.asToken(CouponApiModel::class.java)
                    .getMyCouponList()
                    .wrapCallback()
                    .isSuccessSuspend {
                        // Emits only companyList from the response.
                        emit(it.companyList)
                    }
                    .isErrorSuspend {
                        throw it
                    }
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Emits a single Unit on success as a completion signal, and passes both coupon sequences
     * through as given.
     */
    override suspend fun useCoupon(customerCouponSeq: String, couponSeq: String): Flow<Unit> {
        return flow {
            networkController.waitAndRun {
                mApi.asToken(CouponApiModel::class.java)
                    .useCoupon(myInfo.roomInfo?.company_seq.toString(),myInfo.checkInInfo?.authCode.toString(),customerCouponSeq,couponSeq)
                    .wrapCallback()
                    .isSuccessSuspend {
                        emit(Unit)
                    }
                    .isErrorSuspend {
                        throw it
                    }
            }
        }.flowOn(Dispatchers.IO)
    }
}
