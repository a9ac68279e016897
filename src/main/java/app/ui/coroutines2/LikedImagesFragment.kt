/*
 * Shows liked images in a two-column grid. onCreateView inflates the binding, attaches a new
 * UserLikedAdapter with a grid layout and spacing decoration, and starts two coroutines on the
 * view lifecycle scope, each given this fragment. The AuthViewModel and LikeViewModel are built
 * lazily on first access. onDestroyView detaches the adapter and drops the binding, so binding is
 * non-null only between those two calls.
 */
package app.ui.coroutines2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.ListImageBinding
import app.subscription.GridSpacingDecoration
import app.toolbox.ViewModelAccessor
import app.ui.adapters.ItemDiffCallback
import app.ui.adapters.UserLikedAdapter
import app.ui.coroutines.CreationExtrasLambda
import app.ui.coroutines.ViewModelFactoryLookup
import app.ui.coroutines.ViewModelStoreLambda
import com.evmerix.app.viewmodels.AuthViewModel
import com.evmerix.app.viewmodels.LikeViewModel
import kotlinx.coroutines.launch

class LikedImagesFragment : UserFragmentComponentBase() {
    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! read relies on running
     * between those two calls.
     */
    var binding: ListImageBinding? = null
    lateinit var userLikedImagesAdapter: UserLikedAdapter

    val authViewModel: Lazy<AuthViewModel> = createViewModelLazy(
        AuthViewModel::class,
        { ViewModelAccessor(28, this).getViewModelStore() },
        { ActivityCreationExtrasProvider(this, 7).creationExtras() },
        { ViewModelAccessor(29, this).getDefaultViewModelFactory() }
    )

    /**
     * ViewModelOwnerLambda with kind 0 returns this fragment, so the owner handed to the store,
     * extras and factory lambdas is the fragment itself; LazyThreadSafetyMode.NONE resolves it
     * once with no locking.
     */
    val likeViewModel: Lazy<LikeViewModel> = run {
        val ownerProducer = ViewModelOwnerLambda(0, this)

        val ownerLazy: Lazy<androidx.lifecycle.ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { ownerProducer.invoke() as androidx.lifecycle.ViewModelStoreOwner }

        createViewModelLazy(
            LikeViewModel::class,
            { ViewModelStoreLambda(ownerLazy, 9)() },
            { CreationExtrasLambda(ownerLazy, 9)() },
            { ViewModelFactoryLookup(this, ownerLazy, 9)() }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<ListImageBinding>(
            inflater,
            2131558502,
            container,
            false,
            null /* component */
        )

        // A new adapter is built on every view creation, replacing the one from any earlier view
        // of this fragment.
        userLikedImagesAdapter = UserLikedAdapter(ItemDiffCallback(4))

        binding!!.itemList.adapter = userLikedImagesAdapter
            ?: throw UninitializedPropertyAccessException("userLikedImagesAdapter")

        // Two spans give the two columns; the decoration below also takes 2, so both must change
        // together to keep the spacing aligned.
        val layoutManager = GridLayoutManager(requireContext(), 2).also {
            binding!!.itemList.layoutManager = it
        }

        val spacing = resources.getDimensionPixelSize(2131165346)
        binding!!.itemList.addItemDecoration(
            GridSpacingDecoration(
                2,
                spacing
            )
        )

        // Tied to the view lifecycle, so this job is cancelled with the view; so is the next one.
        viewLifecycleOwner.lifecycleScope.launch { launchLikedImagesAdapter(this@LikedImagesFragment) }

        viewLifecycleOwner.lifecycleScope.launch { launchLikesAuthState(this@LikedImagesFragment) }

        return binding!!.root
    }

    /**
     * The adapter is detached before the binding is dropped so the RecyclerView stops holding it;
     * the adapter field itself stays until the next onCreateView replaces it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.itemList?.adapter = null
        binding = null
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
