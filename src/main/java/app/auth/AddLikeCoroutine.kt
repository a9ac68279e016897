/*
 * Wraps one reportImage call on the holder's remote source so it can run as a flow body, emitting
 * that call's single result to the given collector.
 */
package app.auth

import kotlinx.coroutines.flow.FlowCollector

class AddLikeCoroutine(
    private val someHolder: LikeRemoteModule,
    private val imageId: String,
    private val isSaved: String,
    private val saveProgress: Int,
    private val saveMessage: String,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(
            someHolder.remoteSource.reportImage(
                imageId,
                isSaved,
                saveProgress,
                saveMessage
            )
        )
    }
}
