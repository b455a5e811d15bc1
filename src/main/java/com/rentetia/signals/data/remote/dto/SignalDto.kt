package com.rentetia.signals.data.remote.dto

import com.squareup.moshi.Json

/**
 * DTO (Data Transfer Object) pour représenter un signal reçu via l'API.
 * Contient les informations sur les paires de devises et les prévisions de prix.
 */
data class SignalDto(
    @Json(name = "id") val id: String,
    @Json(name = "timeframe") val timeframe: Int,
    @Json(name = "pair") val pair: String,
    @Json(name = "open") val open: Double,
    @Json(name = "tp1") val tp1: Double,
    @Json(name = "tp2") val tp2: Double,
    @Json(name = "tp3") val tp3: Double,
    @Json(name = "stop_loss") val stopLoss: Double,
    @Json(name = "pattern") val pattern: String,
    @Json(name = "action") val action: String,
    @Json(name = "image") val image: String,
    @Json(name = "createdAt") val createdAt: String,
    @Json(name = "updatedAt") val updatedAt: String
)
