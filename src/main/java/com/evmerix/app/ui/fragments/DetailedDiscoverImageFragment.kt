/*
 * Shows one discovered image in detail. Once the view exists, it takes an image id from the
 * arguments and loads the document through ImageStorageViewModel. If the activity-scoped
 * AuthViewModel holds a session, it stores the user id and starts loading the image with its like
 * state; otherwise it opens the discover screen. View-scoped coroutines keep userId and the like
 * button in step with the view models, and ImageDetailsBinderLauncher passes loaded results to
 * ImageDetailsBinder. The report and save buttons read imageDocument and userId, which only that
 * load sets, while saveToGallery downloads the bytes off the main thread and writes them through
 * MediaStore.
 */
package com.evmerix.app.ui.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.facebook.shimmer.ShimmerFrameLayout
import dagger.hilt.internal.Preconditions as WA
import dagger.hilt.android.flags.FragmentGetContextFix as zv
import com.evmerix.app.R
import com.evmerix.app.model.ImageDocument
import com.evmerix.app.ui.activity.MainActivity
import com.evmerix.app.viewmodels.AuthViewModel
import com.evmerix.app.viewmodels.ImageStorageViewModel
import com.evmerix.app.viewmodels.LikeViewModel
import dagger.hilt.android.internal.managers.FragmentComponentManager as g_2
import android.content.ContextWrapper as k_2
import app.databinding.DetailedDiscoverImageFragmentBinding
import dagger.hilt.internal.GeneratedComponentManager as b_2
import elnevex.DetailedDiscoverImageBlock as GeneratedInjector
import kotlinx.coroutines.launch
import android.content.ContentValues
import android.provider.MediaStore
import app.subscription.ImageDownloader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.state.DefaultResult
import app.state.MessageResult
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import app.ui.coroutines.ImageDetailsBinder
import kotlinx.coroutines.flow.filterIsInstance
import app.viewmodels.coroutines.LoadImageWithLikeCoroutine
import app.subscription.showToast
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories as h_2
import app.state.AuthState
import app.state.EmptyResult as IdleState
import app.state.AuthSession

class DetailedDiscoverImageFragment : Fragment(), b_2<Any> {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: DetailedDiscoverImageFragmentBinding? = null
    val binding: DetailedDiscoverImageFragmentBinding get() = _binding!!

    /**
     * Built once by initComponent and returned by getContext from then on.
     */
    private var componentContext: k_2? = null
    /**
     * When true, getContext still returns componentContext after the base context is gone.
     */
    private var hasParentContext = false
    private val componentLock = Any()
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
     * has finished assigning.
     */
    @Volatile private var componentManager: g_2? = null
    private var isInjected = false
    val likeViewModel: LikeViewModel by viewModels()
    val imageStorageViewModel: ImageStorageViewModel by viewModels()
    /**
     * Scoped to the host activity, so authState is the same one MainActivity works with rather
     * than one owned by this screen.
     */
    val authViewModel: AuthViewModel by activityViewModels()

    /**
     * Set only when loadImageById returns a document; the report and save handlers read it, and a
     * tap before that throws UninitializedPropertyAccessException.
     */
    lateinit var imageDocument: ImageDocument
    /**
     * Set by checkAuthAndLoad or collectAuthState from the session's userId.
     */
    lateinit var userId: String

    companion object {
        const val defaultFlag = 0

        /**
         * Runs after the document has loaded: with a session it records the user id, shows the
         * placeholder and starts the real load; any other auth state sends the user to the
         * discover screen.
         */
        private fun checkAuthAndLoad(fragment: DetailedDiscoverImageFragment) {
            // Reads the current value once instead of collecting, so a session that arrives later
            // does not retry this load.
            when (val state = fragment.authViewModel.authState.value) {
                is AuthSession -> {
                    fragment.userId = state.session.userId
                    fragment.showLoadedImage()
                    // Must follow the userId assignment, because refreshImageState passes userId
                    // on.
                    fragment.refreshImageState()
                }
                else -> fragment.findNavController().navigate(R.id.discoverFragment)
            }
        }

    }

    /**
     * Every session the flow emits updates userId; other states leave the last id in place.
     */
    suspend fun collectAuthState() {
        authViewModel.authState.collect { state ->
            if (state is AuthSession) userId = state.session.userId
        }
    }

    suspend fun collectLikeState() {
        // Only ImageLikeSuccess values reach the button; other like states are dropped here.
        likeViewModel.likeStateFlow.filterIsInstance<app.state.ImageLikeSuccess>().collect { state ->
            updateLikeButton(state.likeCount, state.isLiked)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Holds the enter transition until the image view's first pre-draw, set up in
        // onCreateView.
        postponeEnterTransition()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DetailedDiscoverImageFragmentBinding.inflate(inflater, container, false)
        // doOnPreDraw fires once, so the postponed transition is started once per view.
        binding.detailedDiscoveredImage.doOnPreDraw { startPostponedEnterTransition() }
        binding.likeViewModel = likeViewModel
        binding.imageStorageViewModel = imageStorageViewModel
        binding.authViewModel = authViewModel
        // Lets the layout's binding expressions observe data against the view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    fun updateLikeButton(likeCount: Int, isLiked: Boolean) {
        // For example, isLiked true shows ic_like and false shows ic_disliked, next to the count
        // as decimal text.
        binding.likeIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), if (isLiked) R.drawable.ic_like else R.drawable.ic_disliked))
        binding.likeCountText.text = likeCount.toString()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment-scoped view models outlive the view, so both states go back to IdleState;
        // otherwise a new view would start from the previous image's result.
        imageStorageViewModel._imageState.value = IdleState()
        imageStorageViewModel.uploadResult.value = IdleState()
        binding.subtitleText.visibility = View.GONE
        // Cleared last, after the subtitle is reset, because binding throws once this is null.
        _binding = null
    }

    fun hideActionViews() {
        // INVISIBLE rather than GONE keeps these views' space, so the layout keeps its size while
        // they are hidden.
        binding.likeCount.visibility = View.INVISIBLE
        binding.infoLayout.visibility = View.INVISIBLE
        binding.contentRow.visibility = View.INVISIBLE
        binding.logoImage.visibility = View.INVISIBLE
    }

    fun showLoadedImage() {
        binding.detailedDiscoveredImage.setImageResource(R.drawable.white_shade)
        // The shimmer is looked for two levels above the image view; any other layout leaves
        // shimmerLayout null and skips it.
        val shimmerLayout = binding.detailedDiscoveredImage.parent.parent as? ShimmerFrameLayout
        // Starts the shimmer only once
        if (shimmerLayout != null && !shimmerLayout.isShimmerStarted) {
            shimmerLayout.showShimmer(true)
            shimmerLayout.startShimmer()
        }
        binding.subtitleText.visibility = View.VISIBLE
        hideActionViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws if the fragment is detached or hosted by an activity other than MainActivity.
        val mainActivity = (activity as MainActivity?)!!
        mainActivity.setToolbarTitle("Post")
        mainActivity.supportActionBar?.show()
        val button: ImageButton = binding.reportImage
        button.setOnClickListener { findNavController().navigate(R.id.action_global_reportDialogFragment, Bundle().apply { putString("imageId", imageDocument.imageId); putString("userId", userId); putString("originFragment", "DetailedDiscoverImageFragment") }) }
        // The auth collector runs in a child launch so that the like collector is not blocked
        // behind it; both stop when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            launch { collectAuthState() }
            collectLikeState()
        }
        binding.likeIcon.setOnClickListener(app.ui.coroutines.DiscoverImageClickListener(this, 0))
        binding.root.findViewById<View>(R.id.shareButton).setOnClickListener(app.ui.coroutines.DiscoverImageClickListener(this, 1))
        // Launched on the view scope, so leaving the screen cancels a save in progress.
        binding.saveButton.setOnClickListener { viewLifecycleOwner.lifecycleScope.launch { saveToGallery(requireContext(), imageDocument.imageUrl, imageDocument.prompt) } }
        // Uses the imageId string argument, or else the imageId of an ImageDocument passed as
        // detailedImage; with neither, nothing is loaded.
        val imageId = arguments?.getString("imageId") ?: (arguments?.getSerializable("detailedImage") as? ImageDocument)?.imageId
        if (imageId != null) {
            viewLifecycleOwner.lifecycleScope.launch {
                // A null document ends the coroutine through notFound, so checkAuthAndLoad never
                // runs.
                imageDocument = imageStorageViewModel.loadImageById(imageId) ?: return@launch notFound()
                checkAuthAndLoad(this@DetailedDiscoverImageFragment)
            }
        }
    }

    /** An unknown id shows "Image not found" and goes back. */
    fun notFound() {
        context?.showToast("Image not found")
        findNavController().navigateUp()
    }

    fun refreshImageState() {
        // Both launches run side by side: one runs LoadImageWithLikeCoroutine with the image id
        // and userId, while the other hands each _imageState result to ImageDetailsBinder.
        viewLifecycleOwner.lifecycleScope.launch { LoadImageWithLikeCoroutine(imageStorageViewModel, imageDocument.imageId, userId).run() }
        viewLifecycleOwner.lifecycleScope.launch { ImageDetailsBinderLauncher.collect(this@DetailedDiscoverImageFragment) }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = componentContext
        // On the first attach the condition holds because componentContext is still null.
        WA.checkState(wrapper == null || g_2.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        initComponent()
        // Keeps this block to one run, although the Context overload's super call also reaches the
        // Activity overload.
        if (!isInjected) {
            isInjected = true
            (generatedComponent() as GeneratedInjector).javaClass
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponent()
        if (!isInjected) {
            isInjected = true
            (generatedComponent() as GeneratedInjector).javaClass
        }
    }

    private fun initComponent() {
        // Only the first call builds the wrapper; later calls keep it.
        if (componentContext == null) {
            componentContext = g_2.createContextWrapper(super.getContext(), this)
            hasParentContext = zv.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun getContext(): Context? {
        // Returns null only when the base context is gone and hasParentContext is false; otherwise
        // it returns the wrapper, built first if needed.
        if (super.getContext() == null && !hasParentContext) return null
        initComponent()
        return componentContext
    }

    /**
     * The viewModels() delegates above create their view models with the factory this returns.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
        h_2.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun generatedComponent(): Any {
        // Double-checked: the outer check skips the lock once the manager exists, and the inner
        // one under componentLock stops two threads from both creating it.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) componentManager = g_2(this)
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(g_2.createContextWrapper(inflater, this))
    }
}

/**
 * Saves the image at url to the gallery through MediaStore (the detail screen's save button), and
 * says so in a toast.
 */
suspend fun saveToGallery(context: Context, url: String, description: String?) {
    try {
        // The download runs on Dispatchers.IO; a result that is not a ByteArray throws
        // ClassCastException and reaches the catch below.
        val bytes = withContext(Dispatchers.IO) { ImageDownloader(url, null).invokeSuspend(Unit) as ByteArray }
        val values = ContentValues().apply {
            // The millisecond time keeps names apart, for example imageTitle_1000.png at 1000 ms.
            put(MediaStore.Images.Media.DISPLAY_NAME, "imageTitle_${System.currentTimeMillis()}.png")
            // A null description is stored as an empty string.
            put(MediaStore.Images.Media.DESCRIPTION, description ?: "")
        }
        // If insert returns null, the function ends without any toast.
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return
        // use closes the stream even when write throws.
        context.contentResolver.openOutputStream(uri)?.use { it.write(bytes) }
        context.showToast("Image Saved")
    } catch (e: Exception) {
        // Shows the exception's own message when it has one, otherwise the fallback text.
        context.showToast(e.message ?: "Could not save the image")
    }
}

/**
 * Feeds each loaded ImageWithLikeStatus of the detail screen to ImageDetailsBinder; a message
 * result (for example "Image not found") shows its toast.
 */
object ImageDetailsBinderLauncher {
    suspend fun collect(fragment: DetailedDiscoverImageFragment) {
        // Collects until the calling coroutine is cancelled or the flow completes.
        fragment.imageStorageViewModel._imageState.collect { result ->
            when (result) {
                is DefaultResult -> suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                    ImageDetailsBinder(fragment, null).invoke(result.payload, cont)
                }
                is MessageResult -> result.tag?.let { fragment.context?.showToast(it) }
                else -> Unit
            }
        }
    }
}
