/*
 * Turns heat map screen events into Compose state and one-shot navigation events. A time frame
 * event starts collecting the use case's resource flow and folds each loading, success or error
 * emission into state. Navigate-up goes through a channel that the screen reads as uiEvent. The
 * pro flag comes from preferences once, at construction.
 */
package com.rentetia.heat_map.presentation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.rentetia.core.domain.preferences.Preferences
import com.rentetia.core.util.Resource
import com.rentetia.core.util.UiEvent
import com.rentetia.heat_map.domain.use_case.HeatMapUseCases
import com.rentetia.signals.HeatMapScreenState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
class HeatMapScreenViewModel @Inject constructor(
    private val heatUseCases: HeatMapUseCases,
    private val preferences: Preferences
) : ViewModel() {

    /**
     * Compose snapshot state that only this class replaces, always through copy so unrelated
     * fields survive.
     */
    var state by mutableStateOf(HeatMapScreenState())
        private set

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below state. Above
     * it, copy would run on an uninitialized field.
     */
    init {
        loadeUserProfile()
    }


    /**
     * Default rendezvous channel: send suspends until a collector receives, and receiveAsFlow
     * hands each event to a single collector.
     */
    private val _uiEvent = Channel<UiEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()


    fun onEvent(event: HeatMapEvent) {
        when (event) {
            is HeatMapEvent.HeatMApByTimeFrame -> {
                viewModelScope.launch {
                    fetchHeatMap(event.timeFrame)
                }
            }
            is HeatMapEvent.NavigateUpEvent -> {
                viewModelScope.launch {
                    _uiEvent.send(UiEvent.NavigateUp)
                }
            }
        }
    }

    private var fetchJob: Job? = null

    /**
     * Each call cancels the previous collection in viewModelScope, so only the last time frame's
     * fetch writes to state.
     */
    suspend fun fetchHeatMap(timeFrame: String) {
        Timber.i("############ fetchHeatMap Success $timeFrame")
        fetchJob?.cancel()
        // launchIn runs collection in viewModelScope, apart from the caller's coroutine, and it
        // stops when the view model is cleared.
        fetchJob = heatUseCases.fetchHeatMapByTimeFrame(timeFrame)
            .onEach { resource ->
                when (resource) {
                    is Resource.Success -> {
                        Timber.i("############ HeatMap Success ${resource.data}")
                        state = state.copy(
                            heatMAp = resource.data,
                            isLoading = false,
                            errorMessage = null
                        )
                    }
                    is Resource.Loading -> {
                        // Keeps the last heatMAp, so an earlier map stays visible while a new one
                        // loads.
                        state = state.copy(
                            isLoading = resource.isLoading,
                            errorMessage = null
                        )
                        Timber.i("############ HeatMapLoading State ${state.isLoading}")
                    }
                    is Resource.Error -> {
                        // Clears the map so an error is not shown beside stale data.
                        state = state.copy(
                            heatMAp = null,
                            isLoading = false,
                            errorMessage = resource.message
                        )
                        Timber.e("############ HeatMap Error State ${state.isLoading}")
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Reads preferences synchronously during construction; only isPro is copied into state.
     */
    private fun loadeUserProfile() {
        val userInfo = preferences.loadUserInfo()
        state = state.copy(
            isPro = userInfo.isPro
        )
    }
}
