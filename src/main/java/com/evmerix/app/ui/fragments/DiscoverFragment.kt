package com.evmerix.app.ui.fragments

import app.ui.adapters.ImageAdapter
import app.ui.adapters.ItemDiffCallback
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import com.evmerix.app.R
import com.evmerix.app.ui.activity.MainActivity
import com.evmerix.app.viewmodels.AuthViewModel
import com.evmerix.app.viewmodels.ImageStorageViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.BaseItemBinding
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber
import app.subscription.GridSpacingDecoration
import app.subscription.hide
import app.subscription.showToast
import app.ui.coroutines.DiscoverFlowStarter
import app.ui.coroutines.ImageClickHandler
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class DiscoverFragment : app.ui.coroutines.DiscoverBaseFragment() {
    companion object {
        // Define a constant for the default tab index
        const val defaultTab = 0
    }

    // Nullable binding object for accessing the views in the layout
    @JvmField var binding: BaseItemBinding? = null

    lateinit var discoverAdapter: ImageAdapter

    // ViewModel scoped to this fragment
    val imageStorageViewModel: ImageStorageViewModel by viewModels()

    // ViewModel shared with the host activity
    val authViewModel: AuthViewModel by activityViewModels()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout using View Binding
        binding = BaseItemBinding.inflate(inflater, container, false)

        // The adapter is rebuilt with every new view. The diff callback lets setImages update only
        // the changed items.
        discoverAdapter = ImageAdapter(ItemDiffCallback(0))
        binding!!.recyclerView.adapter = discoverAdapter

        // Use a three-column grid layout manager for the RecyclerView
        binding!!.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)

        // Add appropriate spacing between grid items
        val spanCount = 3
        // spanCount has to match the three columns of the layout manager above, or the spacing
        // decoration computes its edges for the wrong column count.
        val spacingInPixels = resources.getDimensionPixelSize(R.dimen.grid_spacing)
        binding!!.recyclerView.addItemDecoration(GridSpacingDecoration(spanCount, spacingInPixels))

        // Start the process of fetching images
        fetchImages()

        // Set up the retry button to refetch images if there's an error
        binding!!.retryButton.setOnClickListener {
            fetchImages()
        }

        // Set up the adapter's click listener for each image
        discoverAdapter.itemClickListener = ImageClickHandler(this)

        // Collect the current user ID from the AuthViewModel
        viewLifecycleOwner.lifecycleScope.launch {
            authViewModel.authState.collect { uid ->
                Timber.d("Current User ID: $uid")
            }
        }

        // Collect the process of fetching images from the ViewModel and update the RecyclerView
        viewLifecycleOwner.lifecycleScope.launch {
            // A null value leaves the progress indicator showing and is only logged. Any non-null
            // list, even an empty one, hides the indicator and replaces the adapter contents.
            imageStorageViewModel.images.collectLatest { images ->
                if (images != null) {
                    binding!!.progressCircular.visibility = View.GONE // Hide the progress circular

                    // Set the fetched images to the RecyclerView
                    coroutineScope {
                        // An empty result keeps the grid empty and offers the retry button in place of
                        // the images.
                        launch {
                            discoverAdapter.loadStateFlow.first { (it as CombinedLoadStates).refresh is LoadState.NotLoading && it.append.endOfPaginationReached }
                            if (discoverAdapter.itemCount == 0) {
                                binding!!.retryButton.visibility = View.VISIBLE
                                Timber.e("No images found")
                            }
                        }
                        discoverAdapter.submitData(images)
                    }

                } else {
                    Timber.e("fetchedImages are null")
                }
            }
        }

        // Progress, empty view and retry follow the adapter's load states
        viewLifecycleOwner.lifecycleScope.launch { DiscoverFlowStarter(this@DiscoverFragment)() }

        // return the inflated view
        return binding!!.root
    }

    // Fetches the images on the fragment's lifecycle scope and shows the retry button on failure
    private fun fetchImages() {
        lifecycleScope.launch {
            try {
                discoverAdapter.refresh()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                showLoadError(e)
            }
        }
    }

    fun showLoadError(error: Throwable) {
        binding?.retryButton?.visibility = View.VISIBLE
        context?.showToast("An error occurred: ${error.message}")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    // Function to set functionality to the toolbar
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The host must be MainActivity. Any other host, or no host, throws here.
        val knownActivity = (activity as MainActivity?)!!

        knownActivity.setTitle("Discover")

        // Hide the settings icon
        val settingsIcon: View = knownActivity.findViewById(R.id.settings)
        // The settings icon belongs to the activity, so this screen hides it on each view
        // creation.
        hide(settingsIcon)
    }
}
