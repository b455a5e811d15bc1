package com.rentetia.signals.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Entité Room pour stocker les signaux dans la base de données.
 * Cette classe contient toutes les informations importantes d'un signal financier, y compris les prévisions de prix (TP1, TP2, TP3, StopLoss).
 */
@Entity
data class SignalEntity(
    @PrimaryKey val id: String,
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
