/*
 * Events the terms view model handles or emits; only Navigate carries a route.
 */
package com.rentetia.terms.presentation

sealed class TermsEvent {
    object ShowTerms : TermsEvent()
    data class Navigate(val route: String) : TermsEvent()
    object LoadUserInfo : TermsEvent()
    object TermsAccepted : TermsEvent()
}
