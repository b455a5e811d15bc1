package com.rentetia.harmonic.data.model.realm

import io.realm.RealmModel
import io.realm.annotations.RealmClass

import java.text.SimpleDateFormat
import java.util.Date

@RealmClass
open class Calendar constructor(
    var title: String? = "",
    var currency: String? = "",
    var date: Long? = 0,
    var impact: String? = "",
    var forecast: String? = "",
    var previous: String? = ""
) : RealmModel {

    /**
     * Falls back to "--" when formatting throws, including when date is null; a zero date still
     * formats as the epoch.
     */
    val datumString: String
        get() = try {
            // Built on every read, since SimpleDateFormat is not thread-safe; hh is the 12-hour
            // clock with no AM/PM marker.
            val format = SimpleDateFormat("MM/dd/yyyy  hh:mm")
            format.format(Date(date!!))
        } catch (e: Exception) {
            "--"
        }
}
