/*
 * Adds value to a user's balance through the view model's credit repository, suspending until
 * addBalance returns.
 */
package app.viewmodels.coroutines

import com.evmerix.app.viewmodels.UserViewModel

class UpdateUserField(
    private val viewModel: UserViewModel,
    private val userId: String,
    private val value: Int
) {
    suspend fun invoke() {
        viewModel.creditRepository.addBalance(userId, value)
    }
}
