/*
 * Exposes the signal list as one invocable call over SignalRepository.
 */
package com.rentetia.signals.domain.use_case

import com.rentetia.core.util.Resource
import com.rentetia.signals.domain.model.Signal
import com.rentetia.signals.domain.repository.SignalRepository
import kotlinx.coroutines.flow.Flow

class FetchSignal (
    private val repository: SignalRepository
){
    /**
     * Always asks for remote data and keeps the interface defaults of 50 and 0.
     */
    suspend operator fun invoke(): Flow<Resource<List<Signal>>> {
        return repository.getSignals(fetchFromRemote = true)
    }
}
