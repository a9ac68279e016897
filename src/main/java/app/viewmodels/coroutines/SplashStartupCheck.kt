/*
 * Runs the splash-screen startup sequence and reports each stage through the view model's
 * initState. The stages go Loading, then Checking, then Ready, then Refreshing. A failed security
 * check stops at ConfigError. Any exception stops the sequence wherever it occurs.
 */
package app.viewmodels.coroutines

import app.state.ConfigChecking
import app.state.ConfigError
import app.state.ConfigLoading
import app.state.ConfigReady
import app.state.ConfigRefreshing
import app.state.UpdateException
import app.state.UpdateRequired

import com.evmerix.app.viewmodels.SplashViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SplashStartupCheck(private val viewModel: SplashViewModel) : suspend (CoroutineScope) -> Unit {
    /** Launched from Java as a coroutine block: `launch(scope, ..., SplashStartupCheck(viewModel, null))`. */
    constructor(viewModel: SplashViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend fun invoke() {
        try {
            viewModel.initState.value = ConfigLoading.INSTANCE
            val success = viewModel.securityManager.runSecurityChecks()
            // A false result ends the sequence here, so the version check and verifySecurity never
            // run.
            if (!success) {
                viewModel.initState.value = ConfigError(SecurityException("Security check failed"))
            } else {
                viewModel.initState.value = ConfigChecking.INSTANCE
                viewModel.securityManager.checkAppVersion()
                // Ready is published before verifySecurity runs. If verifySecurity throws,
                // observers see the state move from Ready to ConfigError or UpdateRequired.
                viewModel.initState.value = ConfigReady.INSTANCE
                viewModel.appInitializer.verifySecurity()
                viewModel.initState.value = ConfigRefreshing.INSTANCE
            }
        } catch (e: Exception) {
            // UpdateException carries its config into UpdateRequired. Every other exception,
            // including one from runSecurityChecks, becomes ConfigError.
            viewModel.initState.value =
                when (e) {
                    is UpdateException -> UpdateRequired(e.config)
                    else -> ConfigError(e)
                }
        }
    }
}
