/*
 * Declares the manual data contract. Categories and per-category items can be fetched from the
 * server and saved, or read back from the local database. A single manual detail is looked up by
 * its item sequence.
 */
package mars.nomad.com.a3_manual_core.repository

import kotlinx.coroutines.flow.Flow

import mars.nomad.com.a3_manual_core.entity.Manual2020
import mars.nomad.com.a3_manual_core.entity.ManualCategory2020
import mars.nomad.com.a3_manual_core.entity.ManualDetail2020

interface IManualRepository {

    suspend fun saveManualCategoryFromSv(): Flow<List<ManualCategory2020>>

    suspend fun getManualCategoryFromDb(): Flow<List<ManualCategory2020>>

    suspend fun saveManualItemFromSv(category: Int): Flow<List<Manual2020>>
    suspend fun getManualItemFromDb(category: Int): Flow<List<Manual2020>>

    suspend fun getManualDetail(itemSeq: Int): Flow<ManualDetail2020>

}
