package com.rentetia.signals.data.remote.dto

import com.squareup.moshi.Json

/**
 * DTO (Data Transfer Object) pour représenter les actualités issues de l'API.
 * Contient le titre, le pays, le timestamp et d'autres informations pertinentes.
 */
data class NewsDto (
    @Json(name = "title")  var title: String,
    @Json(name = "country") val country: String,
    @Json(name = "timestamp") val timestamp: Long,
    @Json(name = "impact") val impact: String,
    @Json(name = "forecast") val forecast: String,
    @Json(name = "previous") val previous: String
)
