/*
 * Hands NavHelper.runWithLifecycle the view lifecycle owner and the detailedDiscoverImageBlock
 * built for this fragment.
 */
package app.ui.coroutines

import com.evmerix.app.ui.fragments.DetailedDiscoverImageFragment
import helpers.NavHelper

suspend fun DetailedDiscoverImageFragment.detailedDiscoverImageCollector2() =
    NavHelper.runWithLifecycle(viewLifecycleOwner, detailedDiscoverImageBlock(this))
