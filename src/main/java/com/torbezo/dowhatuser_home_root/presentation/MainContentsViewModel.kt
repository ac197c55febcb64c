/*
 * Feeds the home screen. loadContents returns a cold flow that, once collected, fills one
 * StateFlow first from the database and then from the server on the IO dispatcher, and emits a
 * single Unit after both finish. callNextContents posts 0 as a signal.
 */
package com.torbezo.dowhatuser_home_root.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

import mars.nomad.com.a2_home_core.db.DbMainContents2020
import mars.nomad.com.a2_home_core.state.MainMediaState
import mars.nomad.com.a2_home_core.usecase.UseCaseLoadMainContentsFromDb
import mars.nomad.com.a2_home_core.usecase.UseCaseLoadMainContentsFromServer
import mars.nomad.com.a2_home_core.usecase.UseCaseSendMainContentsLog

class MainContentsViewModel(
    private val useCaseLoadMainContentsFromDb: UseCaseLoadMainContentsFromDb,
    private val useCaseLoadMainContentsFromServer: UseCaseLoadMainContentsFromServer,
    val useCaseSendMainContentsLog: UseCaseSendMainContentsLog
) : ViewModel() {
    private val _mMainContents = MutableStateFlow(emptyList<DbMainContents2020>())
    val mMainContents: StateFlow<List<DbMainContents2020>> = _mMainContents

    /**
     * Stays null until callNextContents posts a value.
     */
    private val _mCallNext = MutableLiveData<Int?>(null)
    val mCallNext: LiveData<Int?> = _mCallNext

    private val _mPlayMode = MutableLiveData<MainMediaState>(MainMediaState.PLAYING)
    val mPlayMode: LiveData<MainMediaState> = _mPlayMode

    /**
     * This runs off the main thread, so postValue is used instead of setValue.
     */
    fun callNextContents(): Job = viewModelScope.launch(Dispatchers.IO) {
        try {
            _mCallNext.postValue(0)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    fun loadContents(): Flow<Unit> = flow {
        // Rethrowing a failure here ends the flow before the server load runs, and the collector
        // gets the error.
        useCaseLoadMainContentsFromDb.run()
            .catch { throw it }
            .collect {
                _mMainContents.emit(it)
            }

        // Each emit replaces the whole list, so the server result overwrites the database result.
        useCaseLoadMainContentsFromServer.run()
            .catch { throw it }
            .collect {
                _mMainContents.emit(it)
            }

        // Emitted only after both sources complete.
        emit(Unit)
    }.flowOn(Dispatchers.IO)

}
