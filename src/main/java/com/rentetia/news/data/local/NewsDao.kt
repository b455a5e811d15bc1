/*
 * Room data access for the news table: batch insert, paged read, full delete and a lookup by two
 * country values.
 */
package com.rentetia.news.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.rentetia.news.data.local.entity.NewsEntity

@Dao
interface NewsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNews(news: List<NewsEntity>)

    @Query("SELECT * FROM news LIMIT:limit OFFSET:offset")
    suspend fun fetchAll(limit: Int, offset: Int): List<NewsEntity>

    @Query("DELETE FROM news")
    suspend fun clearNews()

    /**
     * Matches rows whose country equals either argument, earliest timestamp first; passing the
     * same value twice matches a single country.
     */
    @Query("SELECT * FROM news WHERE country = :country1 OR country = :country2 ORDER BY timestamp")
    suspend fun getNewsByCountry(
        country1: String,
        country2: String
    ): MutableList<NewsEntity>


}
