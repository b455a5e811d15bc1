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
            // Built on every read, since SimpleDateFormat is not thread-safe; HH is the 24-hour
            // clock, so morning and evening times differ.
            val format = SimpleDateFormat("MM/dd/yyyy  HH:mm")
            format.format(Date(date!!))
        } catch (e: Exception) {
            "--"
        }
}
