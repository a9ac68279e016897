/*
 * Shows the result of an image generation request for the query and user id passed as navigation
 * arguments, and lets the user regenerate, save the shown image to the gallery, or report it. On
 * the first view, generation starts in the shared generation view model's scope. A state observer
 * tied to the view lifecycle drives the switch between loading, completed and error layouts.
 * startGeneration dims the current image and shows an overlay before it launches another run.
 * binding exists only between onCreateView and onDestroyView, so every path that dereferences it
 * with !! must run while the view is alive.
 */
package com.evmerix.app.ui.fragments

import android.Manifest
import android.content.ContentValues
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.evmerix.app.R
import com.evmerix.app.ui.activity.MainActivity
import com.evmerix.app.viewmodels.ImageCostViewModel
import com.evmerix.app.viewmodels.ImageGenerationViewModel
import com.evmerix.app.viewmodels.ImageStorageViewModel
import databinding.ResultBinding
import kotlinx.coroutines.launch
import app.ui.coroutines.ResultBaseFragment
import app.ui.coroutines.ResultFragmentArgs
import coil.request.Disposable as PollingTask
import timber.log.Timber
import app.subscription.showToast
import app.subscription.startMessageRotation
import app.subscription.stopMessageRotation
import app.ui.coroutines.GenerationStateObserver
import app.viewmodels.coroutines.GenerateImagesCoroutine
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.subscription.LoadingMessages
import app.viewmodels.coroutines.StateViewModel
import java.io.IOException

class ResultFragment : ResultBaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the companion functions read it through
     * the fragment reference.
     */
    var binding: ResultBinding? = null
    val storageViewModel: ImageStorageViewModel by viewModels()
    /**
     * Scoped to the activity, so this view model and its viewModelScope outlive this fragment's
     * view.
     */
    val generationViewModel: ImageGenerationViewModel by activityViewModels()
    val sharedViewModel: StateViewModel by activityViewModels()
    val costViewModel: ImageCostViewModel by activityViewModels()
    val args: ResultFragmentArgs by navArgs()
    /**
     * Registered as a field initializer, which meets the Activity Result API rule that launchers
     * are registered before the fragment is created. A granted result saves the image and a
     * refusal shows a toast.
     */
    @JvmField val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) saveImageToGallery() else context?.let { it.showToast("Permission denied") }
    }
    /**
     * Disposed in onDestroyView; null means nothing is pending.
     */
    var pollingTask: PollingTask? = null
    /**
     * An instance field, so it survives a view being destroyed and recreated while the fragment
     * stays on the back stack, but starts false in a new fragment instance.
     */
    private var generationRequested = false


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("onCreateView called")
        // Setting lifecycleOwner to the view lifecycle lets the layout's data bindings observe
        // only while the view exists.
        binding = ResultBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        return binding!!.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated called")


        Timber.d("ViewModel instance: ${generationViewModel.hashCode()}")  // Log instance


        binding!!.generateButton.setOnClickListener { startGeneration(this) }
        // The storage permission asked for depends on the API level (ResultClickListener 1).
        binding!!.downloadButton.setOnClickListener(app.ui.coroutines.ResultClickListener(this, 1))
        binding!!.reportButton.setOnClickListener {
            // Show the report dialog
            findNavController().navigate(R.id.action_global_reportDialogFragment, Bundle().apply {
                putString("userId", args.userId)
                putString("originFragment", "ResultFragment")
            })
        }

        val query = args.query
        val userId = args.userId
        // Runs only for the first view of this fragment; a recreated view keeps the existing
        // result.
        if (savedInstanceState == null && !generationRequested) {
            // Returning here by back navigation recreates the view with savedInstanceState null,
            // but the flag is already true, so no second run starts. After a configuration change,
            // savedInstanceState is non-null instead.
            generationRequested = true
            // Launched in the view model's scope rather than the view's, so the run keeps going if
            // the view is destroyed before it finishes.
            generationViewModel.viewModelScope.launch { GenerateImagesCoroutine(generationViewModel, userId, query).run() }
        }

        // Init State Observer
        viewLifecycleOwner.lifecycleScope.launch {
            // Tied to the view lifecycle, so observation stops when the view is destroyed and
            // starts again with the next view.
            GenerationStateObserver(this@ResultFragment).observe()
        }

        (requireActivity() as MainActivity).apply {
            // apply returns the activity, so the findViewById below finds the activity's
            // subscription logo, not a view in this layout.
            setToolbarTitle("Result")
            hideBottomNavigation()
        }.findViewById<View>(R.id.subscriptionLogo).visibility = View.GONE

    }


    override fun onDestroyView()
    {
        Timber.tag("ResultFragment").d("onDestroyView called")
        // Runs before binding is cleared, because it needs generatingText.
        stopMessageRotation(binding!!.generatingText, null)

        // Cancel pending tasks
        pollingTask?.dispose()

        // Release binding
        binding = null
        super.onDestroyView()
    }

    fun saveImageToGallery() {
        // Only a BitmapDrawable can be saved; a null bitmap returns without writing anything or
        // showing a toast.
        val bitmap = (binding!!.resultImage.drawable as BitmapDrawable).bitmap ?: return
        // The current time in milliseconds gives each display name a distinct value, in the form
        // imageTitle_<millis>.png.
        val title = "imageTitle_${System.currentTimeMillis()}.png"
        val description = "imageDescription"

        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, title)
            put(MediaStore.Images.Media.DESCRIPTION, description)
        }

        // Creates the gallery entry first; a null uri skips the write below and shows no toast.
        val uri = requireContext().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        try {
            uri?.let {
                val stream = requireContext().contentResolver.openOutputStream(uri) ?: return
                stream.use {
                    // PNG is lossless, so compress ignores the quality value 100.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                    it.close()
                    context?.let { context -> context.showToast("Image Saved") }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // Deletes the entry inserted above, so a failed write does not leave an empty image in
            // the gallery.
            uri?.let { requireContext().contentResolver.delete(it, null, null) }
            context?.let { context -> context.showToast(e.message ?: "Failed to save image") }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 1 is handled here; other codes reach only super.
        if (requestCode == 1) {
            // An empty grantResults array, as when the request is interrupted, counts as denied.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveImageToGallery()
            } else {
                context?.let { it.showToast("Permission denied") }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Timber.tag("ResultFragment").d("onResume called")
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Returns early when binding is null, so it does nothing without a live view. Otherwise it
         * dims imageContainer to 0.3 alpha, fades the overlay in over 300 ms, and launches a new
         * run with the same user id and query from the navigation arguments.
         */
        @JvmStatic fun startGeneration(fragment: ResultFragment)
        {
            val binding = fragment.binding ?: return
            // Dim the current content
            binding.imageContainer.animate().alpha(0.3f).setDuration(300L).start()
            binding.generatingLayout.visibility = View.VISIBLE
            // Fade in the overlay
            binding.overlayView.visibility = View.VISIBLE
            // Reset to 0 so the fade always starts from transparent, even if the overlay was left
            // visible.
            binding.overlayView.alpha = 0f

            binding.overlayView.animate()
                .alpha(1f)
                .setDuration(300L)
                .start()
            // Show the progress bar
            fragment.binding!!.progressIndicator.visibility = View.VISIBLE

            // Unlike the first run, this one runs in the view's lifecycle scope, so it is
            // cancelled if the view is destroyed.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                GenerateImagesCoroutine(fragment.generationViewModel, fragment.args.userId, fragment.args.query).run()
            }
         }

        /**
         * COMPLETED shows the result card and buttons and undoes the dim. ERROR hides the result
         * controls and stops the messages with an error text. LOADING hides the result controls
         * and rotates loading messages. Any other state leaves the layout unchanged. The binding
         * must exist.
         */
        @JvmStatic fun updateUiState(fragment: ResultFragment, state: GenerationState)
        {
            when (state) {
                GenerationState.COMPLETED -> {

                 // Stop progress bar animation
                fragment.binding!!.progressIndicator.hide()
                stopMessageRotation(fragment.binding!!.generatingText, "Generation complete!")
                fragment.binding!!.generatingText.visibility = View.GONE
                fragment.binding!!.resultCardView.visibility = View.VISIBLE
                fragment.binding!!.downloadButton.visibility = View.VISIBLE
                fragment.binding!!.reportButton.visibility = View.VISIBLE
                fragment.binding!!.linearLayout3.visibility = View.VISIBLE
                fragment.binding!!.overlayView.visibility = View.GONE
                // Restores full alpha after the 0.3 dim set by startGeneration; the overlay is
                // hidden just above.
                fragment.binding!!.imageContainer.animate().alpha(1f).setDuration(300L).start()

            }

                // The overlay and dimmed container are not reset here, so they stay as
                // startGeneration left them.
                GenerationState.ERROR -> {
                fragment.binding!!.resultCardView.visibility = View.GONE
                fragment.binding!!.downloadButton.visibility = View.GONE
                fragment.binding!!.reportButton.visibility = View.GONE
                fragment.binding!!.linearLayout3.visibility = View.GONE
                fragment.binding!!.progressIndicator.hide()
                stopMessageRotation(fragment.binding!!.generatingText, "Error occurred")
            }

                // Shows generatingText again, since COMPLETED sets it to GONE.
                GenerationState.LOADING -> {
                fragment.binding!!.resultCardView.visibility = View.GONE
                fragment.binding!!.downloadButton.visibility = View.GONE
                fragment.binding!!.reportButton.visibility = View.GONE
                fragment.binding!!.linearLayout3.visibility = View.GONE
                fragment.binding!!.progressIndicator.show()
                fragment.binding!!.generatingText.visibility = View.VISIBLE
                startMessageRotation(fragment.binding!!.generatingText, LoadingMessages.messages)

            }

                else -> {}
            }
        }
    }
}
