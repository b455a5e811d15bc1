/*
 * Events that the news presentation layer handles; the only case asks for news for one currency
 * pair string.
 */
package com.rentetia.news.presentation

sealed class NewsEvent {
    data class NewsByPair(val pair: String) : NewsEvent()
}
