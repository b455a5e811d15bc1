package com.rentetia.core.util

/**
 * One-off events from a view model to its screen.
 */
abstract class UiEvent {
    /**
     * Every {id} in the route is replaced; a route without one comes back unchanged.
     */
    data class Navigate(val route: String) : UiEvent() {
        /**
         * Fills the {id} placeholder of this route template.
         */
        fun createDetailsRoute(id: String): String = route.replace("{id}", id)
    }

    data class ShowDetails(val id: String) : UiEvent()
    object NavigateUp : UiEvent()
}
