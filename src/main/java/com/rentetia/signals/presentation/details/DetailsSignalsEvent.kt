/*
 * Lists the actions the signal details screen can raise: navigating up or to subscription details,
 * opening the heat map for a time frame, and fetching news for a pair or a signal by id.
 */
package com.rentetia.signals.presentation.details

sealed class DetailsSignalsEvent {
    object NavigateUpEvent : DetailsSignalsEvent()
    object SubscriptionDetails : DetailsSignalsEvent()
    data class NavigateToHeatMap(val timeFrame: Int) : DetailsSignalsEvent()
    object WaitingEvent : DetailsSignalsEvent()
    data class FetchNewsByPairEvent(val pair: String) : DetailsSignalsEvent()
    data class FetchSignalByIdEvent(val signalId: String) : DetailsSignalsEvent()
}
