/*
 * Terms screen state; it starts as waiting and becomes successful once stored user info loads.
 */
package com.rentetia.terms.presentation

data class TermsScreenState(
    val isWaiting: Boolean = true,
    val isSuccessful: Boolean = false,
    val isAccepted: Boolean = false
)
