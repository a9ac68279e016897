/*
 * Collects one of two flows into DiscoverFragment, chosen by caseIndex. Index 0 receives AuthState
 * values. Any other index receives paging CombinedLoadStates, which drive the progress spinner,
 * the empty view and error reporting. Values are cast without checks, so a collector given the
 * wrong index for its flow throws ClassCastException.
 */
package app.ui.coroutines

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.state.AuthState
import com.evmerix.app.ui.fragments.DiscoverFragment
import kotlinx.coroutines.flow.FlowCollector

class DiscoverEmitter(
    val fragment: DiscoverFragment,
    val caseIndex: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val state = value as AuthState
                if (state is app.state.AuthSession) {
                    state.session.userId
                }
            }
            else -> {
                val loadStates = value as CombinedLoadStates
                val source = loadStates.source
                // Only the source refresh state decides the spinner; each of the three LoadState
                // subclasses is handled.
                when (source.refresh) {
                    is LoadState.Loading -> {
                        // binding!! throws if the view binding is null, so emissions must stop
                        // before the fragment's binding is cleared.
                        fragment.binding!!.progressCircular.visibility = View.VISIBLE
                    }

                    is LoadState.Error -> {
                        fragment.binding!!.progressCircular.visibility = View.GONE
                        fragment.showLoadError((source.refresh as LoadState.Error).error)
                    }

                    is LoadState.NotLoading -> {
                        fragment.binding!!.progressCircular.visibility = View.GONE
                        // Example: a refresh that returns no rows with append end reached and
                        // itemCount 0 shows the empty view; a single item hides it.
                        if (loadStates.append.endOfPaginationReached && fragment.discoverAdapter.itemCount == 0) {
                            fragment.binding!!.emptyView.visibility = View.VISIBLE
                        } else {
                            fragment.binding!!.emptyView.visibility = View.GONE
                        }
                    }
                }
                // First error among source append, source prepend, append and prepend
                val errorState = source.append as? LoadState.Error
                    ?: source.prepend as? LoadState.Error
                    ?: loadStates.append as? LoadState.Error
                    ?: loadStates.prepend as? LoadState.Error
                // This runs after the refresh branch, so if refresh and append both hold errors,
                // showLoadError is called twice for one emission.
                errorState?.let {
                    fragment.showLoadError(it.error)
                }
            }
        }
    }
}
