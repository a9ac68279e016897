/*
 * Collects the auth state of the upscale fragment's auth view model with a UiEventCollector built
 * from 12 and the fragment.
 */
package app.toolbox

import app.flow.UiEventCollector
import com.evmerix.app.ui.fragments.toolboxui.UpscaleImageFragment

suspend fun collectUpscaleAuth(fragment: UpscaleImageFragment) {
    fragment.authViewModel.value.authState.collect(UiEventCollector(12, fragment))
}
