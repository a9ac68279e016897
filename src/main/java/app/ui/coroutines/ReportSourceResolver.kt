package app.ui.coroutines

import com.evmerix.app.model.ReportSource
import com.evmerix.app.ui.fragments.ReportDialogFragment
import timber.log.Timber

/**
 * ReportSourceResolver
 *
 * Determines the report source based on navigation arguments.
 */
class ReportSourceResolver(
    private val fragment: ReportDialogFragment
) : () -> ReportSource {

    /**
     * Result arguments are tried first, so FromResult wins when both kinds are readable. If both
     * reads throw, the second exception is rethrown to the caller.
     */
    override fun invoke(): ReportSource {
        return try {
            val resultArgs = fragment.reportArgs.value
            // The result screen sends an empty image id; a real one means the detail screen.
            check(resultArgs.imageId.isEmpty()) { "opened from the detail screen" }
            Timber.d("Found result args")
            ReportSource.FromResult(resultArgs)
        } catch (e: Exception) {
            try {
                val detailedArgs = fragment.routeArgs.value
                Timber.d("Found detailed args")
                ReportSource.FromDetailed(detailedArgs)
            } catch (e: Exception) {
                Timber.e("No valid args found")
                throw e
            }
        }
    }

}
