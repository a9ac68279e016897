/*
 * Fetches a user's balance and publishes idle, loaded or error to the view model's balance state.
 */
package app.viewmodels.coroutines

import app.state.BalanceError
import app.state.BalanceIdle
import app.state.BalanceLoaded
import com.evmerix.app.viewmodels.UserViewModel

suspend fun loadCount(
    viewModel: UserViewModel,
    userId: String
) {
    viewModel._balanceState.value = BalanceIdle.INSTANCE
    try {
        val count = viewModel.creditRepository.accountService.getBalance(userId)
        viewModel._balanceState.value = BalanceLoaded(count)
    } catch (e: Exception) {
        // Any exception, not only service ones, ends in the error state.
        viewModel._balanceState.value = BalanceError(e.message ?: "Unknown error occurred")
    }
}
