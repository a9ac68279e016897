/*
 * Shows the user's created images in a two-column paged grid with loading, empty and retry states,
 * and deletes an image when asked. onCreateView inflates the binding and makes this fragment the
 * adapter's delete listener. It then starts two view-scoped coroutines, one for paging load states
 * and one for auth events. ImagesLoadStateCollector writes load states into binding and reports
 * errors through showError. The retry button and each successful delete both call the adapter's
 * refresh.
 */
package app.ui.coroutines2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.ListProgressBinding
import app.subscription.GridSpacingDecoration
import app.subscription.showToast
import app.ui.adapters.UserCreatedAdapter as ImagesAdapter
import app.ui.adapters.OnDeleteClickListener as ImagesAdapterListener
import app.ui.coroutines2.collectPagingCoroutine
import app.ui.coroutines2.repeatOnLifecycleAuthEvents
import app.viewmodels.coroutines.deleteCreatedImage
import com.evmerix.app.model.UserCreatedImageDocument
import com.evmerix.app.R
import com.evmerix.app.viewmodels.AuthViewModel
import com.evmerix.app.viewmodels.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ImagesFragment : Fragment(), ImagesAdapterListener {
    companion object {
        /** Static marker the delete dialog listener reads. */
        const val DEFAULT_COUNT = 0
        /**
         * Makes the retry button visible and toasts the throwable's message. The binding must
         * still be non-null, while a null context only skips the toast.
         */
        fun showError(fragment: ImagesFragment, e: Throwable) {
            fragment.binding.retryButton.visibility = View.VISIBLE
            fragment.context?.showToast("An error occurred: ${e.message}")
        }
    }
    private var _binding: ListProgressBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, so only code bound to the view
     * lifecycle may read it.
     */
    internal val binding get() = _binding!!
    internal val authViewModel by activityViewModels<AuthViewModel>()
    internal val userViewModel by activityViewModels<UserViewModel>()
    lateinit var createdImagesAdapter: ImagesAdapter
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)=
    (ListProgressBinding.inflate(inflater, container,false)).also { _binding = it }.run {
        createdImagesAdapter = ImagesAdapter(this@ImagesFragment)
        itemList.adapter = createdImagesAdapter
        itemList.layoutManager = GridLayoutManager(requireContext(), 2)
        itemList.addItemDecoration(GridSpacingDecoration(2,
            resources.getDimensionPixelSize(R.dimen.grid_spacing_bottom)
        ))
        // Runs on the view lifecycle scope, so onDestroyView cancels it.
        viewLifecycleOwner.lifecycleScope.launch { collectPagingCoroutine() }
        binding.retryButton.setOnClickListener { createdImagesAdapter.refresh() }
        viewLifecycleOwner.lifecycleScope.launch { repeatOnLifecycleAuthEvents(this@ImagesFragment) }
        root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the RecyclerView's reference to the adapter before the binding itself is dropped.
        _binding?.itemList?.adapter = null
        _binding = null
    }

    /** Delete of a row: the image goes from storage, the database and the list. */
    override fun onDeleteClick(document: UserCreatedImageDocument) {
        // The callback receives true on success. refresh then reloads the pages so the removed row
        // disappears.
        userViewModel.deleteCreatedImage(document) { deleted ->
            if (deleted) createdImagesAdapter.refresh() else context?.showToast("Failed to delete image")
        }
    }
}
