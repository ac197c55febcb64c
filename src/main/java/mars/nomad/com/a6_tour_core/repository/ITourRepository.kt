/*
 * Declares the tour data source, with a local db and a server variant for category lists and for a
 * category's tour items.
 */
package mars.nomad.com.a6_tour_core.repository

import kotlinx.coroutines.flow.Flow

import mars.nomad.com.a6_tour_core.entity.Tour2020
import mars.nomad.com.a6_tour_core.entity.TourCategory

interface ITourRepository {
    suspend fun getTourCategoryFromDb(): Flow<List<TourCategory>>

    suspend fun getTourCategoryFromSv(): Flow<List<TourCategory>>

    suspend fun getTourItemFromDb(categorytSeq: Int): Flow<List<Tour2020>>

    suspend fun getTourItemFromSv(categorytSeq: Int): Flow<List<Tour2020>>

    /**
     * Each emission is a single Tour2020 for the given seq, not a list.
     */
    suspend fun getTourDetail(tourSeq: Int): Flow<Tour2020>
}
