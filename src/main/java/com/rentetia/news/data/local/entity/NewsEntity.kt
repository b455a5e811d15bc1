/*
 * Room row for one news item, keyed by a string id that the mappers fill with a random UUID.
 */
package com.rentetia.news.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "news")
data class NewsEntity(
    @PrimaryKey val id: String,
    var title: String,
    val country: String,
    val timestamp: Long,
    val impact: String,
    val forecast: String,
    val previous: String
)
