/*
 * Drives a subscription screen: it keeps screen state in a Compose state holder and sends one-off
 * events, errors and navigating back, through a channel that the UI reads as a flow. On creation
 * it marks the screen as loading. The LoadSubscription event then reads the stored user info,
 * starts watching the premium entitlement and requests offerings from Qonversion. The offerings
 * callback clears loading and either stores the offerings or records an error that is also
 * forwarded as a ShowError event. Every state write copies the current state, so each change keeps
 * the earlier fields.
 */
package com.rentetia.subscription

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rentetia.core.domain.preferences.Preferences
import com.rentetia.core.util.Resource
import com.rentetia.core.util.qonversion.QonversionUtils
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.dto.offerings.QOfferings
import com.qonversion.android.sdk.listeners.QonversionOfferingsCallback
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class SubscriptionViewModel @Inject constructor(
 private val preferences: Preferences,
 private val qonversionUtils: QonversionUtils
): ViewModel()  {
    /**
     * A default Channel has no buffer, so each send suspends until the UI collects it; that is why
     * every send runs inside a launched coroutine.
     */
    private val _uiEvent = Channel<SubscriptionEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    private val stateHolder = mutableStateOf(SubscriptionScreenState())

    init{
        viewModelScope.launch {
            // Loading is set before the load starts, so both offerings outcomes below begin from
            // isLoading true and clear it.
            setState(state.copy(isLoading  = true))
            onEvent(SubscriptionEvent.LoadSubscription)
        }
    }
    private fun setState(state: SubscriptionScreenState) {
        stateHolder.value = state
    }

    val state: SubscriptionScreenState
        get() = stateHolder.value

    fun onEvent(event: SubscriptionEvent) {
        Timber.e("############terms event "+event)
        when (event) {
            is SubscriptionEvent.LoadSubscription -> {
                setState(state.copy(user = preferences.loadUserInfo()))
                loadSubscription()
            }
            is SubscriptionEvent.UpdatePermissions -> { updatePermissions() }
            is SubscriptionEvent.ShowError->{viewModelScope.launch {
                // The event goes to the channel, not back into onEvent, so handling ShowError does
                // not loop.
                _uiEvent.send(SubscriptionEvent.ShowError(event.msg))
            }}
            is SubscriptionEvent.NavigateUp -> navigateUp()
            else->{}
        }
    }

    fun loadSubscription(){
        // Both calls start at once and do not wait for each other, so navigation can fire while
        // offerings are still loading.
        updatePermissions()
        displayingProducts()
    }

    // Leaves the screen as soon as the premium entitlement is reported active
    fun updatePermissions() {
        viewModelScope.launch {
            qonversionUtils.isPremiumActive().collect { resource ->
                when (resource) {
                    is Resource.Success -> {
                         // Only a true result navigates; false keeps the user on the screen.
                         if(resource.data!!){ navigateUp()}
                    }
                    is Resource.Error -> { }
                    is Resource.Loading -> {}
                }
            }
        }
   }

    fun displayingProducts() {
        Qonversion.sharedInstance.offerings(object :
            QonversionOfferingsCallback {
            override fun onError(error: QonversionError) {
                val message =  "Error, Products for sell -> ${error.additionalMessage}"
                setState(state.copy(isLoading  = false, errorMessage = message))
                onEvent(SubscriptionEvent.ShowError(message))
            }
            override fun onSuccess(offerings: QOfferings) {
                val offering =
                    offerings.availableOfferings
                // A null list and an empty list both count as failure.
                if (!offering.isNullOrEmpty()) {

                    setState(state.copy(isLoading  = false, offerings = offerings.availableOfferings))
                } else {
                    val errorMessage  = "Null or empty , Products for sell"
                    setState(state.copy(isLoading  = false, errorMessage = errorMessage))
                    onEvent(SubscriptionEvent.ShowError(errorMessage))
                }
            }
        })
    }

    fun navigateUp() {

            viewModelScope.launch {
                _uiEvent.send(SubscriptionEvent.NavigateUp)
            }

    }



}
