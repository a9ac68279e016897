package com.evmerix.app.ui.fragments

import app.ui.adapters.PromptAdapter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.evmerix.app.R
import com.evmerix.app.ui.activity.MainActivity
import com.evmerix.app.viewmodels.PromptViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.AbstractSearchBinding
import app.ui.coroutines.TryButtonListener
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import timber.log.Timber
import app.subscription.hide
import app.subscription.showToast
import app.ui.coroutines.explorePromptLifecycleStarter

@AndroidEntryPoint
class ExplorePromptFragment : app.ui.coroutines.ExplorePromptBaseFragment(), TryButtonListener {

    companion object {
        const val defaultTab = 0
    }

    @JvmField var binding: AbstractSearchBinding? = null

    // Job to manage the search operations, allowing cancellation when text changes
    @JvmField var searchJob: Job? = null

    @JvmField var isViewDestroyed = false

    // Delay in milliseconds before a search starts after the text changes
    @JvmField val searchDebounceMillis = 500L

    lateinit var promptAdapter: PromptAdapter

    val promptViewModel: PromptViewModel by viewModels()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = AbstractSearchBinding.inflate(inflater, container, false)

        // Initialize the promptAdapter
        promptAdapter = PromptAdapter(childFragmentManager, this)

        // Set up the RecyclerView with the adapter and layout manager
        binding!!.rvExplorePrompt.adapter = promptAdapter
        val layoutManager = GridLayoutManager(requireContext(), 2)

        // With two columns, positions 0 and 1 fill a whole row and later items pair up. For
        // example, positions 2 and 3 share one row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (position) {
                    // For FirstItem and CategoryChips, span across both columns
                    0, 1 -> layoutManager.spanCount
                    // For all other items, span only one column
                    else -> 1
                }
            }
        }

        binding!!.rvExplorePrompt.layoutManager = layoutManager

        viewLifecycleOwner.lifecycleScope.launch {
            // combine emits only after all three flows have emitted once, then again on any change
            // using the latest values. An error wins over the list, and a null or empty list shows
            // the empty view.
            // The paged prompts (trending for an empty query, else the search) go to the adapter
            // while the view is started; errors show retry and a toast.
            // Progress, the empty view and retry follow the adapter's load states (UiEventCollector 5).
            launch { app.ui.coroutines.explorePromptLifecycleCollector(this@ExplorePromptFragment) }
            explorePromptLifecycleStarter(this@ExplorePromptFragment)
        }

        // Set up the retry button to refetch prompts if there's an error
        binding!!.retryButton.setOnClickListener {
            // A retry only requests the trending prompts again. The result arrives through the
            // combined flows above.
            lifecycleScope.launch {
                promptAdapter.retry()
            }
        }

        // Fetch the trending prompts once the adapter is set up
        promptAdapter.let {
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    promptViewModel.promptState.value = ""
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so that destroying the view does not show a load
                    // error.
                    throw e
                } catch (e: Exception) {
                    showLoadError(e)
                }
            }
        }

        binding!!.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each keystroke cancels the pending search, so only text left unchanged for
                // searchDebounceMillis is searched. Typing "cat" quickly starts three jobs, the
                // first two are cancelled during their delay, and one search for "cat" runs.
                searchJob?.cancel() // Cancel previous search job if any
                val text = s?.toString().orEmpty()
                val gridLayoutManager = binding?.rvExplorePrompt?.layoutManager as? GridLayoutManager
                // Clearing the text restores the two-column trending list at once, with no
                // debounce.
                if (text.isBlank()) {
                    gridLayoutManager?.spanCount = 2
                    lifecycleScope.launch {
                        promptViewModel.promptState.value = ""
                    }
                }
                else {
                    searchJob = lifecycleScope.launch {
                        delay(searchDebounceMillis) // Debounce period
                        // The grid switches to one column only after the debounce, so the layout
                        // does not change while the user is still typing.
                        gridLayoutManager?.spanCount = 1
                        // The search runs as a child of searchJob, so cancelling searchJob also
                        // stops a search that is already running.
                        launch {
                            promptViewModel.promptState.value = text
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // return the inflated view
        return binding!!.root
    }

    fun showLoadError(error: Throwable) {
        // Check if view is still available
        if (!isViewDestroyed) {
            binding!!.retryButton.visibility = View.VISIBLE
            context?.showToast("An error occurred: ${error.message}")
        }
    }

    fun showError(error: Throwable) {
        // Check if view is still available
        if (!isViewDestroyed) {
            binding!!.retryButton.visibility = View.VISIBLE
            binding!!.emptyView.visibility = View.GONE
            binding!!.rvExplorePrompt.visibility = View.VISIBLE
            context?.showToast(error.localizedMessage ?: "An error occurred")
            Timber.e(error)
        }
    }

    // Function to set functionality to the toolbar
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val knownActivity = (activity as MainActivity?)!!

        knownActivity.setTitle("Prompt Explore")

        // Hide the settings icon
        val settingsIcon: View = knownActivity.findViewById(R.id.settings)
        hide(settingsIcon)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding?.let {
            outState.putString("search_query", it.searchEditText.text?.toString())
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.getString("search_query")?.let {
            // setText fires the text watcher, so a restored query starts a debounced search again.
            // A blank query reloads the trending prompts.
            binding!!.searchEditText.setText(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancel any ongoing search job to prevent leaks
        searchJob?.cancel()
        // Clean up references
        binding = null
    }
}
