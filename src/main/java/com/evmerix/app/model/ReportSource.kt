/*
 * Wraps one of two argument types as a sealed choice, so a when over it can be exhaustive.
 */
package com.evmerix.app.model

import app.ui.coroutines.DetailedDiscoverImageFragmentArgs
import app.ui.coroutines.ReportDialogFragmentArgs

sealed interface ReportSource {
    data class FromDetailed(val args: DetailedDiscoverImageFragmentArgs) : ReportSource
    data class FromResult(val args: ReportDialogFragmentArgs) : ReportSource
}
