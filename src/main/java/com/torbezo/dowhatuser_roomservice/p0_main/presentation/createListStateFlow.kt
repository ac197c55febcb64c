package com.torbezo.dowhatuser_roomservice.p0_main.presentation

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A MutableStateFlow that starts with an empty list (see StateFlowFactory).
 */
fun <T> createListStateFlow(): MutableStateFlow<List<T>> = StateFlowFactory.createListStateFlow()
