package cost

import app.backend.AppwriteRepository

/**
 * Records what a generation actually cost.
 */
class CostRepository(val accountService: AppwriteRepository) {
    suspend fun updateImageCost(userId: String, cost: Double) {
        accountService.logImageCost(userId, cost)
    }
}
