/*
 * Closed set of events the signals presentation layer can receive, so a when over it can cover
 * every case without an else branch.
 */
package com.rentetia.signals.presentation

sealed class SignalsEvent {
    data class DetailsSignals(val id: String) : SignalsEvent()
    object FetchSignals : SignalsEvent()
    object FetchNews : SignalsEvent()
    object Refresh : SignalsEvent()
    object OnResume : SignalsEvent()
    object AdmobInterstitialLoaded : SignalsEvent()
    object AdmobInterstitialFailed : SignalsEvent()
    object AdmobInterstitialCosed : SignalsEvent()
    object SubscriptionDetails : SignalsEvent()

}
