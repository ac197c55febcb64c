/*
 * Creates a Kotlin MutableStateFlow whose initial value is a new empty ArrayList, so each call
 * gets its own list.
 */
package com.torbezo.dowhatuser_roomservice.p0_main.presentation;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class StateFlowFactory {
    public static <T> MutableStateFlow<List<T>> createListStateFlow() {
        return StateFlowKt.MutableStateFlow(new ArrayList<>());
    }
}
