/*
 * Encrypts a music-room parameter set, posts it to the Aplayz API, and either emits a single Unit
 * or throws. The parameters become Gson JSON, are encrypted by AplayzCrypto, lose their newlines
 * and are wrapped in MusicRoomParamEnc before insertMusicRoomInfo is called.
 */
package com.torbezo.mars.express_checkin_core.repository

import com.google.gson.Gson
import com.torbezo.mars.express_checkin.datamodel.MusicRoomParam
import com.torbezo.mars.express_checkin.datamodel.MusicRoomParamEnc
import com.torbezo.mars.express_checkin_core.api.AplayzApiModel
import com.torbezo.mars.express_checkin_core.api.AplayzResponseModel
import com.torbezo.mars.express_checkin_core.crypto.AplayzCrypto
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import kotlinx.coroutines.flow.FlowCollector

internal class ApplyMusicRoomFlow(private val param : MusicRoomParam, private val repository : ExpressCheckinRepositoryImpl) {
	suspend operator fun invoke(collector : FlowCollector<Unit>) {
		val enc = AplayzCrypto.enc(Gson().toJson(param)).run {
			MusicRoomParamEnc(this.replace("\n", ""))
		}
		ErrorController.showMessage("[TEST] applyMusicRoom $param,\nbody : ${Gson().toJson(enc)}")

		val response = repository.mApi.asAplayz(
			classType = AplayzApiModel::class.java
		).insertMusicRoomInfo(enc)

		// With no body, the error body is read as an encrypted envelope and its param is decrypted
		// into an AplayzResponseModel. Any exception in that block ends in the catch, which logs
		// it and throws the HTTP code with the error body text.
		if (response.body() == null) {
			try {
				val errorBody = Gson().fromJson(response.errorBody()!!.string(), MusicRoomParamEnc::class.java)
				ErrorController.showMessage("[TEST] music error dec : ${AplayzCrypto.dec(errorBody.param)}")
				val er = Gson().fromJson(AplayzCrypto.dec(errorBody.param), AplayzResponseModel::class.java)
				ErrorController.showMessage("[TEST] music error response : $er")
				throw Exception(er.resultMsg)
			} catch (e : Exception) {
				ErrorController.showError(e)
				throw Exception("${response.code()}, ${response.errorBody()?.string()}")
			}
		} else {
			ErrorController.showMessage("[TEST] music response raw: ${response.body()}")
			response.body().run {
				// A response counts as success only when isSuccess is exactly true, and its
				// resultMsg becomes the error message otherwise.
				if (this?.isSuccess != true) {
					throw Exception(this?.resultMsg)
				}
			}
			collector.emit(Unit)
		}
	}
}
