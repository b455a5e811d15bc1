/*
 * Serves Forex news to callers as flows of Resource states, checking the local database before the
 * remote API. getNews emits the cached page first, then refreshes from the API when the cache is
 * empty or a refresh is requested. getForexNewsByCountry reads only from the database, using the
 * currency pair derived from the country string. getRemoteForexNews turns network and HTTP
 * failures into an error message instead of throwing.
 */
package com.rentetia.signals.data.repository

import com.rentetia.core.util.Resource
import com.rentetia.core.util.getCurrencyPair
import com.rentetia.news.data.toForexNews
import com.rentetia.news.data.toNews
import com.rentetia.news.data.toNewsEntity
import com.rentetia.news.data.local.NewsDao
import com.rentetia.signals.data.remote.NewsApi
import com.rentetia.signals.data.remote.dto.NewsDto
import com.rentetia.signals.domain.model.ForexNews
import com.rentetia.signals.domain.repository.NewsRepository
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class NewsRepositoryImpl(
    private val api: NewsApi,
    val dao: NewsDao
) : NewsRepository {

    /**
     * When getRemoteForexNews returns, exactly one of these fields is set: the fetched list or the
     * error message.
     */
    data class RemoteForexNewsResponse(
        var news: List<NewsDto>? = null,
        var errorMessage: String? = null
    )

    override suspend fun getNews(
        fetchFromRemote: Boolean,
        limit: Int,
        offset: Int
    ): Flow<Resource<List<ForexNews>>> {
        return flow {
            emit(Resource.Loading(true))

            val localNews = dao.fetchAll(limit, offset)
            // Cached rows are emitted even when empty, so a collector may see an empty success
            // before the remote result arrives.
            emit(Resource.Success(localNews.map { it.toForexNews() }))

            val isDbEmpty = localNews.isEmpty()

            // For example, with 5 cached rows and fetchFromRemote false the flow stops here, but
            // with 0 rows the remote fetch runs even when fetchFromRemote is false.
            val shouldJustLoadFromCache = !isDbEmpty && !fetchFromRemote
            if (shouldJustLoadFromCache) {
                emit(Resource.Loading(false))
                return@flow
            }

            val remoteForexNews = getRemoteForexNews()

            remoteForexNews.errorMessage?.let { errorMessage ->
                emit(Resource.Error(errorMessage))
            }

            remoteForexNews.news?.let { news ->
                dao.clearNews()
                dao.insertNews(news.map { it.toNewsEntity() })
                emit(Resource.Success(news.map { it.toForexNews() }))
            }
            emit(Resource.Loading(false))

        }
    }

    override suspend fun getForexNewsByCountry(country: String): Flow<Resource<List<ForexNews>>> {
        return flow {
            emit(Resource.Loading(true))

            val currencyPair = country.getCurrencyPair()

            // A null result leads to the error below, while an empty non-null result still counts
            // as success.
            val localNews = dao.getNewsByCountry(currencyPair.first, currencyPair.second)
            localNews?.let { news ->
                emit(Resource.Success(news.toNews()))
                emit(Resource.Loading(false))
                return@flow
            }

            // Here loading ends before the error is emitted, the reverse of the order in getNews.
            emit(Resource.Loading(false))
            emit(Resource.Error("Couldn't load ForexNews."))

        }
    }

    private suspend fun getRemoteForexNews(): RemoteForexNewsResponse {
        val remoteNews = RemoteForexNewsResponse()

        try {
            val response = api.getNews()
            remoteNews.news = response
        } catch (e: IOException) {
            e.printStackTrace()
            remoteNews.errorMessage = "Couldn't load data. Please check your connection"
        } catch (e: HttpException) {
            e.printStackTrace()
            remoteNews.errorMessage = "Couldn't load data. Please check your connection"
        }

        return remoteNews
    }


}
