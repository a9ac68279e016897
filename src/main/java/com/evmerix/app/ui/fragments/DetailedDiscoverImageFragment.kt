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
import com.google.android.gms.internal.ads.WA
import com.google.android.gms.internal.ads.zv
import com.evmerix.app.R
import com.evmerix.app.model.ImageDocument
import com.evmerix.app.ui.activity.MainActivity
import com.evmerix.app.viewmodels.AuthViewModel
import com.evmerix.app.viewmodels.ImageStorageViewModel
import com.evmerix.app.viewmodels.LikeViewModel
import d6.g_2
import d6.k_2
import app.databinding.DetailedDiscoverImageFragmentBinding
import f6.b_2
import fragments.GeneratedInjector
import kotlinx.coroutines.launch
import p6.h_2
import app.state.AuthState
import state.IdleState
import utils.onClick

class DetailedDiscoverImageFragment : Fragment(), b_2 {

    private var _binding: DetailedDiscoverImageFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding: DetailedDiscoverImageFragmentBinding get() = _binding!!

    private var componentContext: k_2? = null
    private var hasParentContext = false
    private val componentLock = Any()
    @Volatile private var componentManager: g_2? = null
    private var isInjected = false
    private val likeViewModel: LikeViewModel by viewModels()
    private val imageStorageViewModel: ImageStorageViewModel by viewModels()
    private val authViewModel: AuthViewModel by activityViewModels()

    /**
     * Both are set only after loading. A click before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imageDocument: ImageDocument
    lateinit var userId: String

    companion object {

        /**
         * Reads the auth state once. userId must be set before the refresh that reads it. Any
         * state other than authenticated leaves the screen.
         */
        private fun checkAuthAndLoad(fragment: DetailedDiscoverImageFragment) {
            when (val state = fragment.authViewModel.authState.value) {
                is AuthState.Authenticated -> {
                    fragment.userId = state.session.userId
                    fragment.showLoadedImage()
                    fragment.refreshImageState()
                }
                else -> fragment.findNavController().navigate(R.id.discoverFragment)
            }
        }

    }

    /**
     * Later authenticated states replace userId. Other states keep the last value.
     */
    private suspend fun collectAuthState() {
        authViewModel.authState.collect { state ->
            if (state is AuthState.Authenticated) userId = state.session.userId
        }
    }

    /**
     * collect returns only when the scope is cancelled, so it must be the last call in its
     * coroutine.
     */
    private suspend fun collectLikeState() {
        likeViewModel.likeState.collect { state ->
            updateLikeButton(state.likeCount, state.isLiked)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The enter transition waits until the image view is about to draw its first frame.
        postponeEnterTransition()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DetailedDiscoverImageFragmentBinding.inflate(inflater, container, false)
        // This releases the transition postponed in onCreate.
        binding.detailedDiscoveredImage.doOnPreDraw { startPostponedEnterTransition() }
        binding.likeViewModel = likeViewModel
        binding.imageStorageViewModel = imageStorageViewModel
        binding.authViewModel = authViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    private fun updateLikeButton(likeCount: Int, isLiked: Boolean) {
        binding.likeIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), if (isLiked) R.drawable.ic_disliked else R.drawable.ic_like))
        binding.likeCountText.text = likeCount.toString()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        imageStorageViewModel.imageResult.j(null)
        imageStorageViewModel.storageState.j(IdleState())
        // This must run before _binding is cleared, because binding throws afterwards.
        binding.subtitleText.visibility = View.GONE
        _binding = null
    }

    private fun hideActionViews() {
        binding.likeCount.visibility = View.INVISIBLE
        binding.infoLayout.visibility = View.INVISIBLE
        binding.contentRow.visibility = View.INVISIBLE
        binding.logoImage.visibility = View.INVISIBLE
    }

    private fun showLoadedImage() {
        binding.detailedDiscoveredImage.setImageResource(R.drawable.white_shade)
        // The cast gives null if the image is not two levels inside a ShimmerFrameLayout, and then
        // no shimmer starts.
        val shimmerLayout = binding.detailedDiscoveredImage.parent.parent as? ShimmerFrameLayout
        // Starts the shimmer only once
        if (shimmerLayout != null && !shimmerLayout.I) {
            shimmerLayout.I = true
            shimmerLayout.c()
        }
        binding.subtitleText.visibility = View.VISIBLE
        hideActionViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This throws if the fragment is not hosted by MainActivity.
        val mainActivity = (activity as MainActivity?)!!
        mainActivity.setToolbarTitle("Post")
        mainActivity.supportActionBar?.show()
        val button: ImageButton = binding.reportImage
        onClick(button) { imageStorageViewModel.reportImage(imageDocument.imageId, userId) }
        viewLifecycleOwner.lifecycleScope.launch {
            // This runs in a child coroutine so that both endless collectors run at once.
            launch { collectAuthState() }
            collectLikeState()
        }
        binding.likeIcon.setOnClickListener { likeViewModel.toggleLike(imageDocument.imageId, userId) }
        binding.saveButton.setOnClickListener { imageStorageViewModel.saveImage(imageDocument, userId) }
        // With no imageId argument nothing loads, and imageDocument and userId stay unset.
        val imageId = arguments?.getString("imageId")
        if (imageId != null) {
            // Tied to the view lifecycle, so the load is cancelled if the view is destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                imageDocument = imageStorageViewModel.getImageDocument(imageId)
                checkAuthAndLoad(this@DetailedDiscoverImageFragment)
            }
        }
    }

    private fun refreshImageState() {
        imageStorageViewModel.fetchImageState(imageDocument.imageId, userId)
        likeViewModel.fetchLikes(imageDocument.imageId)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = componentContext
        WA.f(wrapper == null || g_2.c(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        initComponent()
        // Both onAttach overloads may run, and isInjected keeps injection to a single pass.
        if (!isInjected) {
            isInjected = true
            (b() as GeneratedInjector).injectFragment(this)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponent()
        if (!isInjected) {
            isInjected = true
            (b() as GeneratedInjector).injectFragment(this)
        }
    }

    private fun initComponent() {
        // The wrapper is built once and reused on every later attach.
        if (componentContext == null) {
            componentContext = k_2(super.getContext(), this)
            hasParentContext = zv.s(super.getContext())
        }
    }

    override fun getContext(): Context? {
        if (super.getContext() == null && !hasParentContext) return null
        initComponent()
        return componentContext
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        h_2.L(this, super.getDefaultViewModelProviderFactory())

    override fun b(): Any {
        // Double-checked locking on a volatile field means only one instance is ever created, even
        // under concurrent calls.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) componentManager = g_2(this)
            }
        }
        return componentManager!!.b()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(k_2(inflater, this))
    }
}
