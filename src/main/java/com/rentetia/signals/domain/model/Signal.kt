/*
 * Immutable data class for one signal; equality and copy cover all thirteen fields, and createdAt
 * and updatedAt stay raw strings.
 */
package com.rentetia.signals.domain.model

data class Signal(
    val id: String,
    val timeframe: Int,
    val pair: String,
    val open: Double,
    val tp1: Double,
    val tp2: Double,
    val tp3: Double,
    val stopLoss: Double,
    val pattern: String,
    val action: String,
    val image: String,
    val createdAt: String,
    val updatedAt: String
)
