/*
 * Holds the signal details screen state in a Compose state holder, seeded from remote config, and
 * changes it only through copy-and-replace. UI events enter through onEvent, which either sends a
 * one-off navigation event over a channel or starts a coroutine that collects a use-case or
 * repository flow into the state. A WaitingEvent, sent from init and again from onResume, sets
 * isLoading and restarts the premium-status collector. FetchSignalByIdEvent loads data only while
 * isLoading is true. A successful signal load then requests news for that signal's pair.
 */
package com.rentetia.signals.presentation.details

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rentetia.core.domain.model.FirebaseAppConfig
import com.rentetia.core.navigation.Route
import com.rentetia.core.util.Resource
import com.rentetia.core.util.UiEvent
import com.rentetia.signals.data.toTimeFrameLabel
import com.rentetia.signals.domain.model.ForexNews
import com.rentetia.signals.domain.model.Signal
import com.rentetia.signals.domain.use_case.SignalDetailsUseCases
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
class SignalDetailsViewModel @Inject constructor(
    private val signalRepository: SignalRepository,
    private val firebaseAppConfig: FirebaseAppConfig,

    private val signalDetailsUseCases: SignalDetailsUseCases,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * The initial state takes the media URL and the currency-strength visibility flag from config;
     * every later change swaps in a new copy, so Compose readers see each assignment.
     */
    private val stateHolder = mutableStateOf(
        SignalsDetailsScreenState(
            imageBaseUrl = firebaseAppConfig.mediaUrl,
            currencyStrengthVisibleForAll = firebaseAppConfig.currencyStrengthVisibleForAll
        )
    )
    var state: SignalsDetailsScreenState
        get() = stateHolder.value
        /**
         * Only code in this module can replace the state; screens read it through the getter.
         */
        internal set(value) {
            stateHolder.value = value
        }

    /**
     * The default Channel is a rendezvous channel, so send suspends until the flow's collector
     * takes the event. receiveAsFlow hands each event to just one collector.
     */
    private val _uiEvent = Channel<UiEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    // Declared before init, which already starts the first collector through loadUserInfo.
    private var userInfoJob: Job? = null

    init {
        // Running WaitingEvent at creation puts the screen into loading and starts the premium
        // collector before any fetch request comes in.
        viewModelScope.launch {
          onEvent(DetailsSignalsEvent.WaitingEvent)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        viewModelScope.launch {
            onEvent(DetailsSignalsEvent.WaitingEvent)
        }
    }

    fun onEvent(event: DetailsSignalsEvent) {
        when (event) {
            is DetailsSignalsEvent.FetchSignalByIdEvent -> {
                // The isLoading check runs inside the coroutine. After a Success or Error clears
                // isLoading, repeated fetch requests are ignored until the next WaitingEvent sets
                // it again.
                viewModelScope.launch {
                    // Only fetch while a load is pending
                    if (state.isLoading) {
                        getSignalDetails(event.signalId)
                    }
                }
            }
            is DetailsSignalsEvent.NavigateUpEvent -> {
                viewModelScope.launch {
                    _uiEvent.send(UiEvent.NavigateUp)
                }
            }
            is DetailsSignalsEvent.SubscriptionDetails -> {
                viewModelScope.launch {
                    _uiEvent.send(UiEvent.Navigate(Route.SUBSCRIPTION))
                }
            }
            is DetailsSignalsEvent.NavigateToHeatMap -> {
                viewModelScope.launch {
                    // The time frame is turned into its label and built into a heat-map route.
                    // That route string is wrapped in a new Navigate event.
                    _uiEvent.send(
                        UiEvent.Navigate(
                            UiEvent.Navigate(Route.HEAT_MAP_BY_TIMEFRAME).createDetailsRoute(
                                event.timeFrame.toTimeFrameLabel()
                            )
                        )
                    )
                }
            }
            is DetailsSignalsEvent.FetchNewsByPairEvent -> {
                viewModelScope.launch {
                    fetchNewsByPair(event.pair)
                }
            }
            is DetailsSignalsEvent.WaitingEvent -> {
                // This runs on the caller's thread with no coroutine. It clears any old error
                // message and sets isLoading, which allows the next fetch request through.
                state = state.copy(isLoading = true, message = null)
                loadUserInfo()
            }
        }
    }

    fun loadUserInfo(){
        // loadUserInfo runs on each WaitingEvent, so the previous collector is cancelled first and
        // only one collector of this flow is active at once; every emission overwrites isPro.
        userInfoJob?.cancel()
        userInfoJob = viewModelScope.launch {
            signalRepository.isPremiumActive().collect { resource ->
                state = state.copy(
                    isPro = resource
                )
            }

        }
    }

    suspend fun getSignalDetails(signalId: String) {
        // launchIn starts the collection in viewModelScope and returns at once, so this function
        // does not wait for results. Each call adds another collector and does not cancel an
        // earlier one.
        signalDetailsUseCases.fetchSignalDetails(signalId)
            .onEach { resource: Resource<Signal> ->
                if (resource is Resource.Success) {
                    Timber.i("############Success ${resource.data}")
                    state = state.copy(
                        signal = resource.data,
                        isLoading = false,
                        message = null
                    )
                    // News is requested only when the success carries a non-null signal; with null
                    // data, forexNews keeps its previous value.
                    resource.data?.let {
                        onEvent(DetailsSignalsEvent.FetchNewsByPairEvent(pair = it.pair))
                    }
                } else if (resource is Resource.Loading) {
                    state = state.copy(
                        isLoading = true,
                        message = null,
                    )
                    Timber.i("############Loading State ${state.isLoading}")
                } else if (resource is Resource.Error) {
                    // An error drops any signal shown before and exposes the error message in
                    // place of loading.
                    state = state.copy(
                        signal = null,
                        isLoading = false,
                        message = resource.message
                    )
                    Timber.e("############Error State ${state.isLoading}")
                }
            }
            .launchIn(viewModelScope)
    }


    suspend fun fetchNewsByPair(pair: String) {
        // Only Success changes the state, and null data becomes an empty list; Loading and Error
        // leave the earlier news untouched.
        signalDetailsUseCases.fetchNewsByPairUseCase.invoke(pair = pair)
            .onEach { resource: Resource<List<ForexNews>> ->
                if (resource is Resource.Success) {
                    state = state.copy(
                        forexNews = resource.data ?: emptyList()
                    )
                }
            }
            .launchIn(viewModelScope)
    }
}
