package app.auth

import app.backend.AppwriteRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Reports of images (read as `auth.ReportRepository` by the report view model).
 */
class LikeRemoteModule(val remoteSource: AppwriteRepository) {
    /**
     * Emits once: whether the report was stored.
     */
    fun addUserReport(imageId: String, userId: String, reason: Int, comments: String): Flow<Any?> =
        flow { AddLikeCoroutine(this@LikeRemoteModule, imageId, userId, reason, comments)(this) }
}
