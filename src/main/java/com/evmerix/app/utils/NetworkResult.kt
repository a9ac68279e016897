package com.evmerix.app.utils

/**
 * Result of a network call as the screens observe it: not started, running, done with data, or
 * failed with a message.
 */
sealed class NetworkResult {
    data class Success(val data: Any? = null) : NetworkResult()
    data class Error(val message: String?) : NetworkResult()
    object Idle : NetworkResult()
    object Loading : NetworkResult()
}
