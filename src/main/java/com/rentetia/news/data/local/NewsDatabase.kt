/*
 * Room database that holds only the news table at schema version 4, with schema export turned off.
 */
package com.rentetia.news.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.rentetia.news.data.local.entity.NewsEntity

@Database(
    entities = [NewsEntity::class],
    exportSchema = false,
    version = 4,
)
abstract class NewsDatabase : RoomDatabase() {
    abstract val dao : NewsDao
}
