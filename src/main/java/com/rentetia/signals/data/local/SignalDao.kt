package com.rentetia.signals.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.rentetia.signals.data.local.entity.SignalEntity

/**
 * Interface d'accès à la base de données pour les signaux.
 * Gère les opérations d'insertion, de recherche et de suppression de signaux.
 */
@Dao
interface SignalDao {
    /**
     * Pair matches as a substring, so an empty pair returns every row; the action and timeframe
     * filters accept any non-null value.
     */
    @Query("SELECT * FROM signalentity WHERE pair LIKE '%' || :pair || '%' AND action LIKE '%' AND timeframe LIKE '%'")
    suspend fun getFavoritesByPair(pair: String): List<SignalEntity>

    /**
     * A signal whose id already exists overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSignals(signals: List<SignalEntity>)

    @Query("SELECT * FROM SignalEntity WHERE id = '' || :id || ''")
    suspend fun getSignalById(id: String): SignalEntity

    /**
     * createdAt is compared as text; limit 20, offset 40 returns the third page.
     */
    @Query("""SELECT * FROM signalentity ORDER BY createdAt DESC LIMIT :limit OFFSET :offset """)
    suspend fun fetchAll(limit: Int, offset : Int): List<SignalEntity>

    @Query("DELETE FROM SignalEntity")
    suspend fun clearSignal()
}
