/*
 * Converts news between the network DTO, the Room entity and the domain ForexNews model by copying
 * the same six fields. Conversions into NewsEntity create a new random UUID string as the primary
 * key, and conversions out of the entity drop that id. The list variants map each element in
 * order, so an empty list gives an empty list.
 */
package com.rentetia.news.data

import com.rentetia.news.data.local.entity.NewsEntity
import com.rentetia.signals.data.remote.dto.NewsDto
import com.rentetia.signals.domain.model.ForexNews
import java.util.UUID

fun NewsEntity.toForexNews(): ForexNews {
    return ForexNews(
        title = title,
        country = country,
        timestamp = timestamp,
        impact = impact,
        forecast = forecast,
        previous = previous
    )
}

fun ForexNews.toNewsEntity(): NewsEntity {
    // Each call makes a new id, so converting the same item twice gives two entities with
    // different keys, not one.
    return NewsEntity(
        id = UUID.randomUUID().toString(),
        title = title,
        country = country,
        timestamp = timestamp,
        impact = impact,
        forecast = forecast,
        previous = previous
    )
}


//Remote DTO Mapper
fun NewsDto.toNewsEntity(): NewsEntity {
    return NewsEntity(
        id = UUID.randomUUID().toString(),
        title = title,
        country = country,
        timestamp = timestamp,
        impact = impact,
        forecast = forecast,
        previous = previous,
    )
}

fun NewsDto.toForexNews(): ForexNews {
    return ForexNews(
        title = title,
        country = country,
        timestamp = timestamp,
        impact = impact,
        forecast = forecast,
        previous = previous
    )
}

fun List<NewsDto>.toForexNews(): List<ForexNews> {
    return map { news ->
        news.toForexNews()
    }
}

//Room Mapper

fun NewsEntity.toNews(): ForexNews {
    return ForexNews(
        title = title,
        country = country,
        timestamp = timestamp,
        impact = impact,
        forecast = forecast,
        previous = previous
    )
}

fun List<NewsEntity>.toNews(): List<ForexNews> {
    return map { news ->
        news.toNews()
    }
}
