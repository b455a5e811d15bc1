package com.rentetia.signals.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.rentetia.signals.data.local.entity.SignalEntity

/**
 * Base de données Room pour stocker les informations sur les signaux.
 * Elle gère la persistance des signaux dans une base de données locale SQLite.
 */
@Database(entities = [SignalEntity::class], version = 1)
abstract class SignalDatabase: RoomDatabase() {
    // DAO pour accéder aux signaux dans la base de données
    abstract val dao : SignalDao
}
