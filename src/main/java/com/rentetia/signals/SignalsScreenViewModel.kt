/*
 * Holds the signals screen's Compose state and turns screen events into state changes. Each event
 * goes through onEvent, which either updates state, starts collecting a use-case or repository
 * flow in viewModelScope, or queues a one-shot UiEvent on a channel for the screen to consume.
 * Construction and Refresh both call init, which dispatches FetchSignals and FetchNews. Each
 * OnResume restarts the premium-status collector in userInfoJob, so at most one such collector is
 * tracked at a time.
 */
package com.rentetia.signals

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rentetia.core.domain.model.FirebaseAppConfig
import com.rentetia.core.navigation.Route
import com.rentetia.core.util.Resource
import com.rentetia.core.util.UiEvent
import com.rentetia.core_ui.components.admob.AdmobInterstitial
import com.rentetia.signals.domain.use_case.SignalUseCases
import com.rentetia.signals.presentation.SignalsEvent
import com.rentetia.signals.repository.SignalRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class SignalsScreenViewModel @Inject constructor(
    private val signalRepository: SignalRepository,
    private val signalUseCases: SignalUseCases,
    val admobInterstitial: AdmobInterstitial,
    private val config: FirebaseAppConfig,
) : ViewModel() {

    /**
     * Starts with the interstitial ratio from config, and the private setter means only this class
     * replaces the state.
     */
    var state by mutableStateOf(
        SignalsScreenState(adsShowRatios = config.adsInterstitialCount)
    )
        private set

    /**
     * The channel buffers nothing, so each send waits until the screen collects. receiveAsFlow
     * hands each event to a single collector.
     */
    private val _uiEvent = Channel<UiEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    /**
     * This block runs before the userInfoJob initializer further down, so init only dispatches
     * events that never touch that field.
     */
    init {
        init()
    }

    fun onEvent(event: SignalsEvent) {
        when (event) {
            is SignalsEvent.Refresh -> {
                // A Refresh also asks the repository to refresh permissions before re-running both
                // fetches.
                state = state.copy(
                    isLoading = false,
                )
                forceRefreshPermission()
                init()
            }

            is SignalsEvent.OnResume -> {
                state = state.copy(onResumeCount = state.onResumeCount.plus(1))
                // Cancelling the previous job stops its isPremiumActive collector before a new one
                // starts.
                userInfoJob?.cancel()
                userInfoJob = viewModelScope.launch { loadUserInfo() }
            }

            SignalsEvent.FetchSignals -> {
                viewModelScope.launch { refreshSignals() }
            }

            is SignalsEvent.DetailsSignals -> sendUiEvent(
                UiEvent.ShowDetails(event.id)
            )

            SignalsEvent.SubscriptionDetails -> sendUiEvent(
                UiEvent.Navigate(Route.SUBSCRIPTION)
            )

            SignalsEvent.FetchNews -> {
                viewModelScope.launch { fetchNews() }
            }

            SignalsEvent.AdmobInterstitialLoaded -> {
                state = state.copy(isAdsLoading = true)
            }
            SignalsEvent.AdmobInterstitialCosed -> {}
            // When the ad fails to load, news is fetched instead.
            SignalsEvent.AdmobInterstitialFailed -> {
                viewModelScope.launch { fetchNews() }
            }

        }
    }

    suspend fun refreshSignals() {
        // launchIn starts collecting in viewModelScope and returns at once. Success with null data
        // becomes an empty list, Error clears the list and stores the message, and Loading copies
        // the flag.
        signalUseCases.fetchSignal().onEach { response ->
            when (response) {
                is Resource.Success -> {
                    Timber.i("############Success ${response.data?.size}")
                    state = state.copy(
                        signals = response.data ?: emptyList(),
                        isLoading = false,
                        errorMessage = null
                    )
                }

                is Resource.Loading -> {
                    state = state.copy(
                        isLoading = response.isLoading,
                        errorMessage = null
                    )
                    Timber.i("############Loading State ${state.isLoading}")
                }

                is Resource.Error -> {
                    state = state.copy(
                        signals = emptyList(),
                        isLoading = false,
                        errorMessage = response.message
                    )
                    Timber.e("############ refreshSignals Error State ${state.isLoading}")
                }

            }
        }.launchIn(viewModelScope)
    }

    suspend fun fetchNews() {
        // The news flow is only collected here and never written to state.
        signalUseCases.fetchNewsUseCase()
            .launchIn(viewModelScope)
    }


    private var userInfoJob: Job? = null

    private suspend fun loadUserInfo() {
        // The collection runs inside the coroutine launched per OnResume, which cancels the
        // previous resume's collector of isPremiumActive. The user's info load refreshes the topic subscriptions.
        signalRepository.getUserInfo().launchIn(viewModelScope)
        // collect suspends until the flow ends or userInfoJob is cancelled.
        signalRepository.isPremiumActive().collect { result ->
            state = state.copy(
                isPro = result
            )
        }
    }

    private fun init() {
        onEvent(SignalsEvent.FetchSignals)
        onEvent(SignalsEvent.FetchNews)
    }

    private fun forceRefreshPermission() {
        signalRepository.forceRefreshPermission()
    }

    /**
     * Sending inside a coroutine keeps onEvent from suspending while the channel waits for a
     * collector.
     */
    private fun sendUiEvent(event: UiEvent) {
        viewModelScope.launch { _uiEvent.send(event) }
    }


}
