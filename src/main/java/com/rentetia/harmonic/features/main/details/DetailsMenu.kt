/*
 * Groups integer section ids and string keys for the details screen.
 */
package com.rentetia.harmonic.features.main.details

object DetailsMenu {

    const val ID_DETAILS = 1
    const val ID_TRENDS = 2
    const val ID_CALENDAR = 3
    const val EXTRA_SIGNAL_ID = "signal_id"
    const val EXTRA_PATH_ID = "_trend.json"

}
