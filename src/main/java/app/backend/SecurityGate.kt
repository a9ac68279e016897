package app.backend

import android.content.Context
import app.state.SecurityCheckException
import app.state.UpdateException
import com.google.android.gms.internal.measurement.b2_2
import g7.e_2
import H6.O_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import l6.l_2
import r6.f_2

class SecurityGate(
    scope: b2_2,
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

    init {
        // The result of this call is not kept
        f_2.a(e_2.A(l_2.a(), O_2.b))
    }
}
