/*
 * Decides on creation whether the terms screen must be shown. Stored user info sets the state. If
 * terms were already accepted, acceptance is saved and a navigation to the signals route is sent;
 * otherwise ShowTerms is sent. A Navigate event from the screen takes the same accept path.
 */
package com.rentetia.terms.presentation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rentetia.core.domain.preferences.Preferences
import com.rentetia.core.navigation.Route
import com.rentetia.core.util.qonversion.QonversionUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class TermsViewModel @Inject constructor(
    private val preferences: Preferences,
    private val qonversionUtils: QonversionUtils
) : ViewModel() {

    /**
     * Default rendezvous channel: each send suspends until a collector receives it, and each event
     * reaches only one collector.
     */
    private val _uiEvent = Channel<TermsEvent>()
    val uiEvent: Flow<TermsEvent> = _uiEvent.receiveAsFlow()

    var state by mutableStateOf(TermsScreenState())
        private set

    init {
        viewModelScope.launch {
            state = state.copy(isWaiting = true)
            onEvent(TermsEvent.LoadUserInfo)
        }
    }

    fun onEvent(event: TermsEvent) {
        Timber.e("############terms event $event")
        when (event) {
            is TermsEvent.Navigate -> {
                // Sends a new Navigate event out through the channel rather than back into
                // onEvent, so handling Navigate does not loop.
                onTermsAcceptedClick()
                state = state.copy(
                    isWaiting = false,
                    isSuccessful = true,
                    isAccepted = true
                )
            }
            is TermsEvent.LoadUserInfo -> {
                loadUserInfo()
                loadUserPermission()
            }
            else -> Unit
        }
    }

    fun onTermsAcceptedClick() {
        viewModelScope.launch {
            viewModelScope.launch {
                preferences.saveIsTermsAccepted(true)
                _uiEvent.send(TermsEvent.Navigate(Route.SIGNALS))
            }
        }
    }

    private fun loadUserInfo() {
        viewModelScope.launch {
            // Success is set even when terms are unaccepted; isAccepted mirrors the stored flag.
            val info = preferences.loadUserInfo()
            state = state.copy(
                isWaiting = false,
                isSuccessful = true,
                isAccepted = info.isTermAccepted
            )
            // Accepted users skip the terms: the saved flag is written again and the screen is
            // told to navigate.
            if (info.isTermAccepted) onTermsAcceptedClick()
            else
                _uiEvent.send(TermsEvent.ShowTerms)
        }
    }

    private fun loadUserPermission() {
        qonversionUtils.updatePermissions()
    }
}
