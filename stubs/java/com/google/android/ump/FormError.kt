// Stand-in for Google's UMP FormError: the error given to the UMP failure listeners.
package com.google.android.ump

/**
 * Unlike UMP's FormError, the code and message can be read only through toString.
 */
class FormError internal constructor(private val errorCode: Int, private val message: String) {
    override fun toString() = "FormError(errorCode=$errorCode, message=$message)"
}
