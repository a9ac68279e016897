package app.auth

import app.backend.AppwriteRepository
import com.evmerix.app.data.local.ImagesDatabase

/**
 * Credits (the user document's balance) over the account service. A generation is allowed when the
 * balance covers its cost; the cost is taken only after an image came back.
 */
class CreditRepository(
    val accountService: AppwriteRepository,
    val database: ImagesDatabase
) {
    suspend fun hasEnough(userId: String, amount: Int): Boolean =
        accountService.getBalance(userId) >= amount

    /**
     * Takes amount from the balance; false, with nothing taken, when the balance is short.
     */
    suspend fun tryDeduct(userId: String, amount: Int): Boolean {
        val balance = accountService.getBalance(userId)
        if (balance < amount) return false
        accountService.updateBalance(userId, balance - amount)
        return true
    }

    suspend fun addBalance(userId: String, amount: Int) {
        accountService.updateBalance(userId, accountService.getBalance(userId) + amount)
    }
}
