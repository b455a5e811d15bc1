/*
 * Exposes news-screen state to Compose and fills it from the news use cases' flow for a given
 * pair. onEvent launches getNewsByPair for a NewsByPair event; that method cancels any earlier
 * collection and starts a new one in viewModelScope. Each Resource emission becomes a copy of
 * state with the list, loading flag and error set to match.
 */
package com.rentetia.signals

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rentetia.core.domain.preferences.Preferences
import com.rentetia.core.util.Resource
import com.rentetia.core.util.UiEvent
import com.rentetia.news.domain.use_case.NewsUseCases
import com.rentetia.news.presentation.NewsEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class NewsScreenViewModel @Inject constructor(
    private val preferences: Preferences,
    private val newsUseCases: NewsUseCases
) : ViewModel() {

    /**
     * Compose can read this, but only this class writes it; every update uses copy, so fields a
     * branch does not set keep their values.
     */
    var state by mutableStateOf(NewsScreenState())
        private set


    private val _uiEvent = Channel<UiEvent>()


    fun onEvent(event: NewsEvent) {
        when (event) {

            is NewsEvent.NewsByPair -> {
                viewModelScope.launch {
                    getNewsByPair(event.pair)
                }
            }
        }

    }

    /**
     * Null until the first request, and kept so the next request can cancel it.
     */
    private var newsJob: Job? = null

    /**
     * Each call cancels the previous collection, so only the last pair's flow writes to state.
     */
    suspend fun getNewsByPair(pair: String) {

        newsJob?.cancel()
        // launchIn returns at once, so getNewsByPair finishes before any emission arrives.
        newsJob = newsUseCases.fetchNewsByPair(pair).onEach { news ->

            when (news) {
                is Resource.Success -> {
                    Timber.i("############Success ${news.data?.size}")
                    state = state.copy(
                        news = news.data ?: emptyList(),
                        isLoading = false,
                        error = null
                    )
                }
                is Resource.Loading -> {
                    // Loading keeps the current list, so items already shown stay visible while
                    // the flag changes.
                    state = state.copy(
                        news = state.news,
                        isLoading = news.isLoading,
                        error = null
                    )
                    Timber.i("############Loading State ${state.isLoading}")
                }
                is Resource.Error -> {
                    // Error empties the list, so no earlier pair's items remain next to the
                    // message.
                    state = state.copy(
                        news = emptyList(),
                        error = news.message,
                        isLoading = false
                    )
                    Timber.e("############Error State ${state.isLoading}")
                }
            }

        }.launchIn(viewModelScope)
    }

    private fun sendUiEvent(event: UiEvent) {
        viewModelScope.launch {
            _uiEvent.send(event)
        }
    }

}
