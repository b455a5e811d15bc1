/*
 * Forwards a signal id to SignalRepository and returns its flow unchanged, so callers invoke the
 * class like a function.
 */
package com.rentetia.signals.domain.use_case

import com.rentetia.core.util.Resource
import com.rentetia.signals.domain.model.Signal
import com.rentetia.signals.domain.repository.SignalRepository
import kotlinx.coroutines.flow.Flow

class FetchSignalDetails(
    private val repository: SignalRepository
){
    suspend operator fun invoke(id: String): Flow<Resource<Signal>> {
        return repository.getSignalById(id)
    }
}
