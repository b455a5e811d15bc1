/*
 * Contract for refreshing premium permissions and observing whether premium is active.
 */
package com.rentetia.core.util.qonversion

import com.rentetia.core.util.Resource
import kotlinx.coroutines.flow.StateFlow

interface QonversionUtils {
    fun updatePermissions()
    fun isPremiumActive(): StateFlow<Resource<Boolean>>
}
