package com.rentetia.core.navigation

/**
 * Object contains constants for all navigation routes from nav graph.
 */
object Route {
    //--------------------- independent routes
    const val SPLASH = "splash"
    /**
     * These routes have no path arguments and can be navigated to as written.
     */
    const val TERMS = "terms"
    const val INDICATORS_DETAILS = "indicators_details"

    //--------------------- SIGNALS branch
    const val SIGNALS = "signals"
    /**
     * The {id} placeholder is a navigation argument; build the actual route by substituting a
     * value before navigating.
     */
    const val SIGNALS_DETAILS = "signals/{id}/details"

    //--------------------- NEWS branch
    const val NEWS = "news/{id}"

    //--------------------- HEATMAP branch
    const val HEAT_MAP_BY_TIMEFRAME = "heat_map_by_timeframe/{id}"

    //--------------------- SUBSCRIPTION branch
    const val SUBSCRIPTION = "subscription"
}
