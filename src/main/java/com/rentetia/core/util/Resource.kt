package com.rentetia.core.util

/**
 * Result of a load: Success with its data, Error with a message, or Loading with a flag.
 */
sealed class Resource<T>(val data: T? = null, val message: String? = null) {
    class Success<T>(data: T?) : Resource<T>(data)
    class Error<T>(message: String, data: T? = null) : Resource<T>(data, message)
    /**
     * Loading never carries data; Loading(false) marks the end of a load.
     */
    class Loading<T>(val isLoading: Boolean = true) : Resource<T>(null)
}
