/*
 * One-off subscription screen events; only ShowError carries data, a message string.
 */
package com.rentetia.subscription

sealed class SubscriptionEvent {

    object NavigateUp : SubscriptionEvent()

    data class ShowError(val msg: String) : SubscriptionEvent()

    object UpdatePermissions : SubscriptionEvent()

    object LoadSubscription : SubscriptionEvent()
}
