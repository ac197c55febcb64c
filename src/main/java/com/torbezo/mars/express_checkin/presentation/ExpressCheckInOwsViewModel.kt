/*
 * Drives an OWS express check-in: callers first set the company, hotel and search fields, then
 * collect the cold flows these methods return, each calling one use case and re-emitting its
 * results. loadDataOws caches the reservation it finds, and checkInOws later reads it to build a
 * follow-up DoWhat check-in. OWS errors are rethrown to the collector, while DoWhat errors are
 * shown through ErrorController and swallowed.
 */
package com.torbezo.mars.express_checkin.presentation

import androidx.lifecycle.ViewModel
import com.torbezo.mars.express_checkin_core.body.DoWhatCheckInBody
import com.torbezo.mars.express_checkin_core.body.OwsCheckInBody
import com.torbezo.mars.express_checkin_core.entity.ows.OwsReservation
import com.torbezo.mars.express_checkin_core.usecase.UseCaseApplyDowhatCheckIn
import com.torbezo.mars.express_checkin_core.usecase.UseCaseOwsCheckIn
import com.torbezo.mars.express_checkin_core.usecase.UseCaseOwsPaymentCharge
import com.torbezo.mars.express_checkin_core.usecase.UseCaseOwsPaymentDeposit
import com.torbezo.mars.express_checkin_core.usecase.UseCaseOwsSearchReservation
import com.torbezo.mars.express_checkin_core.usecase.UseCaseOwsSearchRoom
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ExpressCheckInOwsViewModel(
    val useCaseOwsSearchReservation: UseCaseOwsSearchReservation,
    val useCaseOwsSearchRoom: UseCaseOwsSearchRoom,
    val useCaseOwsCheckIn: UseCaseOwsCheckIn,
    val useCaseOwsPaymentCharge: UseCaseOwsPaymentCharge,
    val useCaseOwsPaymentDeposit: UseCaseOwsPaymentDeposit,
    val useCaseApplyDowhatCheckIn: UseCaseApplyDowhatCheckIn
) : ViewModel() {

    /**
     * Set only by loadDataOws; checkInOws reads its end date and names from it, so a search should
     * be collected before check-in.
     */
    var mOwsReservationData: OwsReservation? = null

    /**
     * mHotelSeq and mCompanySeq must hold integer text before any flow is collected, because every
     * method parses them with toInt(), which otherwise throws NumberFormatException.
     */
    var mHotelSeq: String = ""
    var mCompanySeq: String = ""
    var mSearchRsrvNo: String = ""
    var mPhoneNumber: String = ""
    var mName: String = ""

    /**
     * Runs on Dispatchers.IO; a failure is reported and turned into a Unit emission, so a DoWhat
     * failure still ends the check-in flow normally.
     */
    private fun applyDowhatCheckIn(body: DoWhatCheckInBody) = flow {
        useCaseApplyDowhatCheckIn.run(body).catch {
            ErrorController.showError(it)
            emit(Unit)
        }.collect {

            emit(Unit)
        }

    }.flowOn(Dispatchers.IO)

    /**
     * Has no flowOn, so the OWS call runs on the collector's dispatcher; Unit is emitted for each
     * DoWhat result that follows an OWS check-in result.
     */
    fun checkInOws(body: OwsCheckInBody) = flow {
        useCaseOwsCheckIn.run(
            mCompanySeq.toInt(),
            mHotelSeq.toInt(),
            body
        ).catch {
            // Rethrowing sends OWS check-in failures to the collector and skips the DoWhat step.
            throw it
        }.collect {
            // After the OWS check-in, register the stay with DoWhat as well
            val doWhatBody = DoWhatCheckInBody(
                mCompanySeq,
                mHotelSeq,
                UUID.randomUUID().toString(),
                body.roomNumer,
                mOwsReservationData?.endDate + " 11:00:00",
                "",
                mOwsReservationData?.firstName + mOwsReservationData?.lastName,
                body.resvId.toString(),
                0
            )
            // The DoWhat body gets a new random UUID on every call, the reservation end date with
            // " 11:00:00" appended, and the first and last names joined with no separator.
            applyDowhatCheckIn(doWhatBody).catch {
                ErrorController.showError(it)
                emit(Unit)
            }.collect {
                emit(Unit)
            }
        }
    }

    fun loadDataOws() = flow {
        useCaseOwsSearchReservation.run(
            mCompanySeq.toInt(),
            mHotelSeq.toInt(),
            mSearchRsrvNo,
            mName,
            mPhoneNumber
        ).catch {
            throw it
        }.collect {
            // Cached before emitting, so a collector reacting to this result can call checkInOws
            // straight away.
            mOwsReservationData = it.reservation
            emit(it)
        }

    }.flowOn(Dispatchers.IO)

    /**
     * Unlike most of its siblings, it is not moved to Dispatchers.IO, so it runs wherever it is
     * collected.
     */
    fun loadRoomDataOws(roomType: String) = flow {
        useCaseOwsSearchRoom.run(
            mCompanySeq.toInt(),
            mHotelSeq.toInt(),
            roomType
        ).catch {
            throw it
        }.collect {
            emit(it)
        }
    }

    /**
     * Charges the reservation named by mSearchRsrvNo, not the cached reservation, and passes the
     * amount through as text.
     */
    fun owsPaymentCharge(charge: String) = flow {
        useCaseOwsPaymentCharge.run(
            mCompanySeq.toInt(),
            mHotelSeq.toInt(),
            mSearchRsrvNo,
            charge
        ).catch {
            throw it
        }.collect {
            emit(it)
        }


    }.flowOn(Dispatchers.IO)

    /**
     * Same shape as owsPaymentCharge, but sends a deposit amount for mSearchRsrvNo.
     */
    fun owsPaymentDeposit(deposit: String) = flow {
        useCaseOwsPaymentDeposit.run(
            mCompanySeq.toInt(),
            mHotelSeq.toInt(),
            mSearchRsrvNo,
            deposit
        ).catch {
            throw it
        }.collect {
            emit(it)
        }


    }.flowOn(Dispatchers.IO)

}
