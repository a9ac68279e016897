package app.backend

import android.content.Context
import app.state.SecurityCheckException
import app.state.UpdateException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class SecurityGate(
    // Unused here. DI passes an R8-merged holder of the client and repository (b2_2, no library class).
    scope: Any,
    private val securityManager: SecurityVerifier,
    context: Context
) {

    private val integrityMutable = MutableStateFlow(false)
    val integrityState = integrityMutable.asStateFlow()
    private val basicCheckMutable = MutableStateFlow(false)
    val basicCheckState = basicCheckMutable.asStateFlow()

    suspend fun verifySecurity() {
        try {
            if (!securityManager.runSecurityChecks()) {
                throw SecurityException("Basic security check failed")
            }
            basicCheckMutable.value = true
            securityManager.checkAppVersion()
            integrityMutable.value = true
        } catch (e: Exception) {
            when (e) {
                is UpdateException -> throw e
                else -> throw SecurityCheckException(e.message ?: "Security check failed")
            }
        }
    }

    /** Suspends until verifySecurity has passed the basic checks (installer, signature, integrity). */
    suspend fun awaitBasicCheck() {
        basicCheckState.first { it }
    }

    /** Suspends until verifySecurity has passed every check, the version check included. */
    suspend fun awaitInitialization() {
        integrityState.first { it }
    }

    init {
        // The result of this call is not kept
        CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }
}
