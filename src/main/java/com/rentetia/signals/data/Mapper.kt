/*
 * Converts signal records between the network DTO, the Room entity and the domain model, and turns
 * a timeframe number into a short label. All four converters pass the same thirteen fields by
 * position, so each depends on the target constructor listing its parameters in exactly this
 * order.
 */
package com.rentetia.signals.data

import com.rentetia.signals.data.local.entity.SignalEntity
import com.rentetia.signals.data.remote.dto.SignalDto
import com.rentetia.signals.domain.model.Signal

 /**
  * Arguments are positional, so reordering two same-typed parameters in the constructor would
  * silently swap their values instead of failing to compile.
  */
 fun SignalEntity.toSignal(): Signal = Signal(
    id,
    timeframe,
    pair,
    open,
    tp1,
    tp2,
    tp3,
    stopLoss,
    pattern,
    action,
    image,
    createdAt,
    updatedAt
)

fun Signal.toSignalEntity(): SignalEntity {
    return SignalEntity(
        id,
        timeframe,
        pair,
        open,
        tp1,
        tp2,
        tp3,
        stopLoss,
        pattern,
        action,
        image,
        createdAt,
        updatedAt
    )
}

fun SignalDto.toSignalEntity(): SignalEntity {
    return SignalEntity(
        id,
        timeframe,
        pair,
        open,
        tp1,
        tp2,
        tp3,
        stopLoss,
        pattern,
        action,
        image,
        createdAt,
        updatedAt
    )
}

fun SignalDto.toSignal(): Signal {
    return Signal(
        id,
        timeframe,
        pair,
        open,
        tp1,
        tp2,
        tp3,
        stopLoss,
        pattern,
        action,
        image,
        createdAt,
        updatedAt
    )
}

/**
 * Reads the number as minutes, so 240 gives "H4" and 1440 gives "D1"; any value not listed, such
 * as 0, 2 or a negative, falls back to "--".
 */
fun Int.toTimeFrameLabel(): String {
    return when (this) {
        1 -> "M1"
        5 -> "M5"
        15 -> "M15"
        30 -> "M30"
        60 -> "H1"
        240 -> "H4"
        1440 -> "D1"
        10080 -> "W1"
        43200 -> "MN1"
        else -> "--"
    }
}
