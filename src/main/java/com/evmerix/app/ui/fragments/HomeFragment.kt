/*
 * Runs the image-generation form: a prompt field, aspect-ratio chips gated by subscription tier,
 * and a generate button. onCreateView inflates the binding and hides the action bar and bottom
 * navigation. onViewCreated wires the chips, the button, collectors on the auth, generation and
 * subscription view models, the notification permission request and a prompt passed in arguments.
 * A generate click turns the checked chip into width and height, then calls
 * generateImageContinuation with this fragment. userId is filled in by the auth collector and used
 * in onResume; binding exists only between onCreateView and onDestroyView.
 */
package com.evmerix.app.ui.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.chip.Chip
import com.evmerix.app.R
import com.evmerix.app.model.AspectRatioOption
import com.evmerix.app.ui.activity.MainActivity
import com.evmerix.app.viewmodels.AuthViewModel
import com.evmerix.app.viewmodels.ImageGenerationViewModel
import com.evmerix.app.viewmodels.SubscriptionViewModel
import com.evmerix.app.viewmodels.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ChipFormBinding
import filter.ContentFilter
import kotlinx.coroutines.launch
import timber.log.Timber
import app.subscription.SubscriptionTier
import app.subscription.hide
import app.subscription.setDebouncedClickListener
import app.ui.coroutines.AspectRatioChipListener
import app.ui.coroutines.generateImageContinuation
import app.ui.listeners.MultiTextWatcher
import app.viewmodels.coroutines.FetchSubscriptionStatus
import kotlinx.coroutines.flow.map
import app.viewmodels.coroutines.StateViewModel

@AndroidEntryPoint
class HomeFragment : app.ui.coroutines.HomeBaseFragment() {

    companion object {
        // Define a constant for the default tab index
        const val defaultTab = 0
    }

    @JvmField var binding: ChipFormBinding? = null

    /**
     * Each option pairs a chip ID with a width, height, minimum tier and label. onViewCreated uses
     * the tier to lock chips and the label to pick the icon. onGenerateButtonClicked uses its own
     * size table, not these widths and heights.
     */
    @JvmField val aspectRatioOptions = listOf(
        AspectRatioOption(R.id.chip_option_1, 1024, 1024, SubscriptionTier.BASIC, "1:1"), // Basic
        AspectRatioOption(R.id.chip_option_2, 1024, 1280, SubscriptionTier.BASIC, "4:5"), // Basic
        AspectRatioOption(R.id.chip_option_3, 1280, 1024, SubscriptionTier.HOBBY, "5:4"), // Hobby
        AspectRatioOption(R.id.chip_option_4, 1024, 768, SubscriptionTier.HOBBY, "4:3"), // Hobby
        AspectRatioOption(R.id.chip_option_5, 768, 1024, SubscriptionTier.HOBBY, "3:4"), // Hobby
        AspectRatioOption(R.id.chip_option_6, 1024, 1536, SubscriptionTier.HOBBY, "2:3")  // Hobby
    )

    /**
     * Registered as a field because registerForActivityResult must be called before the fragment
     * is created. The result callback is empty, so a grant or denial changes nothing on this
     * screen.
     */
    @JvmField val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {}


    // Default Values
    @JvmField val emptyPrompt = ""
    /**
     * prompt starts empty; width and height start at 1024 and are overwritten on every generate
     * click.
     */
    @JvmField var prompt: String = ""
    @JvmField var width:Int = 1024
    @JvmField var height: Int = 1024
    /**
     * Fixed request values; nothing in this class changes them.
     */
    @JvmField val batchCount = 4
    @JvmField val outputFormat = "png"
    @JvmField val responseFormat = "url"

    lateinit var filter: ContentFilter

    val imageGenerationViewModel: ImageGenerationViewModel by activityViewModels()
    val authViewModel: AuthViewModel by activityViewModels()
    val userViewModel: UserViewModel by activityViewModels()

    val viewModel: StateViewModel by activityViewModels()

    val subscriptionViewModel: SubscriptionViewModel by activityViewModels()

    /**
     * Stays empty until the auth flow emits a session. onResume can run before that and pass the
     * empty string, and the last ID is kept when the session later becomes null.
     */
    @JvmField var userId: String = ""

    /**
     * Only reads hasBadWords, which it does not set, and enables submit when that flag is false.
     */
    private val promptTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            Timber.d("hasBadWords: $hasBadWords")
            binding?.submitButton?.isEnabled = !hasBadWords
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Starts false, so the submit button is enabled until a content check sets it.
     */
    @JvmField var hasBadWords: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate so it exists before any view is built; reading this lateinit field
        // earlier would throw.
        filter = ContentFilter(23)
    }

    // Function to create the binding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Inflate the layout using View Binding
        binding = ChipFormBinding.inflate(inflater, container, false)

        // Bind the layout to this fragment's lifecycle
        binding!!.lifecycleOwner = this

        // Hide the action Bar
        val actionBarHolder = activity as AppCompatActivity?
        actionBarHolder!!.supportActionBar?.hide()

        // Hide the bottom navigation view
        val knownActivity = activity as MainActivity
        // The host must be MainActivity; any other host makes this cast throw ClassCastException.
        val navView = knownActivity.binding.bottomNav
        hide(navView)

        // Return the inflated view
        return binding!!.root
    }


    // Perform view binding and initialization
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val knownActivity = (activity as MainActivity?)!!

        val title = knownActivity.resources.getString(R.string.imagin_8)

        knownActivity.setTitle(title)

        // Show the subscription logo
        val subscriptionLogo: View = knownActivity.findViewById(R.id.subscriptionLogo)
        subscriptionLogo.visibility = View.VISIBLE

        // Hide the settings icon
        val settingsIcon: View = knownActivity.findViewById(R.id.settings)
        settingsIcon.visibility = View.GONE

        setDebouncedClickListener(binding!!.submitButton) {
            onGenerateButtonClicked()
        }

        aspectRatioOptions.forEach { option ->
            val chip = binding!!.chipGroup.findViewById<Chip>(option.chipId)
            // Sets the starting state: a locked chip gets the lock icon and cannot be checked, so
            // a size above the user's plan cannot be selected.
            val isInSubscription = subscriptionViewModel.isFeatureEnabled(option.requiredFeature)

            chip.chipIcon = if(!isInSubscription) ContextCompat.getDrawable(requireContext(), R.drawable.ic_locked) else getAspectRatioIcon(option.displayRatio)
            chip.text = option.displayRatio
            chip.isCheckable = isInSubscription
        }

        // ChipGroup keeps a single checked-state listener, so the one set further down replaces
        // this one.
        binding!!.chipGroup.setOnCheckedStateChangeListener { _, checkedIds ->
            lifecycleScope.launch {
                AspectRatioChipListener(this@HomeFragment, 0).onCheckedChanged(binding!!.chipGroup, checkedIds)
            }
        }

        // Collect the current user ID from the AuthViewModel
        viewLifecycleOwner.lifecycleScope.launch {
            // Any auth state that is not an AuthSession maps to null, which only logs and leaves
            // userId unchanged.
            authViewModel.authState.map { (it as? app.state.AuthSession)?.session?.userId }.collect { uid ->
                if (uid != null) {
                    userId = uid

                    // Log the ID
                    Timber.d("Current User ID: $uid")

                } else {
                    Timber.d("Current User ID is null")
                }
            }
        }

        // The chips follow the plan state as it changes (lock icon, checkable)
        viewLifecycleOwner.lifecycleScope.launch { app.ui.coroutines.HomeSubscriptionCollector(this@HomeFragment).collect() }

        // Keep the generate button state in sync with the generation progress
        viewLifecycleOwner.lifecycleScope.launch {
            // Generation itself runs on the result screen, so this screen's button is never busy.
            imageGenerationViewModel.generationStateFlow.map { false }.collect { generating ->
                binding?.submitButton?.isEnabled = !generating
            }
        }

        // Request notification permission
        val sdkInt = Build.VERSION.SDK_INT
        // POST_NOTIFICATIONS is a runtime permission only from API 33. There are three cases:
        // already granted; a rationale dialog whose Ok button makes the request; or a direct
        // request.
        if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                Timber.d("Permission already granted")
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                AlertDialog.Builder(requireContext())
                    .setTitle("Notification Permission Needed")
                    .setMessage("This app needs notification to keep you updated with the latest news and updates. please grant the permission.")
                    .setPositiveButton("Ok") { _, _ ->
                        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                    .setNegativeButton("Cancel") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .create()
                    .show()
            } else {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        } else {
            Timber.d("No permission needed for this Android version")
        }

        // Only a non-null "prompt" argument reaches the input field. The text watchers are added
        // after this setText, so hasBadWords is not worked out for a passed prompt until the text
        // is edited.
        arguments?.let { bundle ->
            val promptText = bundle.getString("prompt")
            val seedText = bundle.getString("seed")
            val strengthText = bundle.getString("strength")

            if (promptText != null) {
                binding!!.inputField.setText(promptText)
                Timber.d("prompt received: $promptText")
            }
        }

        // One coroutine handles each change of checked chips and runs the kind 0 listener, then
        // the kind 1 listener, in that order.
        binding!!.chipGroup.setOnCheckedStateChangeListener { _, checkedIds ->
            lifecycleScope.launch {
                AspectRatioChipListener(this@HomeFragment, 0).onCheckedChanged(binding!!.chipGroup, checkedIds)
                AspectRatioChipListener(this@HomeFragment, 1).onCheckedChanged(binding!!.chipGroup, checkedIds)
            }
        }

        // Home's content check (kind 3) sets hasBadWords before promptTextWatcher reads it.
        binding!!.inputField.addTextChangedListener(MultiTextWatcher(3, this))
        binding!!.inputField.addTextChangedListener(promptTextWatcher)

        Timber.d("hasBadWords: $hasBadWords")

        // Tapping the bottom navigation view finishes the host activity, not just this fragment.
        knownActivity.bottomNav.setOnClickListener {
            requireActivity().finish()
        }
    }

    // This function is called when the generate button is clicked
    private fun onGenerateButtonClicked() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Fallback side for both dimensions: with no chip checked, or an unknown chip ID, the
            // size is 800 by 800.
            val threshold = 800

            // Only the first checked ID counts. For example, chip_option_2 gives 1024 by 1280.
            val imageBounds = binding!!.chipGroup.checkedChipIds.firstOrNull()?.let { selectedId ->
                when (selectedId) {
                    R.id.chip_option_1 -> listOf(1024, 1024)
                    R.id.chip_option_6 -> listOf(1280, 1536)
                    R.id.chip_option_5 -> listOf(768, 1024)
                    R.id.chip_option_4 -> listOf(1024, 768)
                    R.id.chip_option_2 -> listOf(1024, 1280)
                    R.id.chip_option_3 -> listOf(1280, 1024)
                    else -> listOf(threshold, threshold) // Default dimensions
                }
            } ?: listOf(threshold, threshold) // Default if no selection
            // Stored on the fragment before generateImageContinuation is called with it.
            width = imageBounds[0]
            height = imageBounds[1]
            // Checks the prompt, the chip and the credits, then goes to the result screen.
            generateImageContinuation(this@HomeFragment)
        }
    }

    // Returns the icon that matches the given aspect ratio
    fun getAspectRatioIcon(aspectRatio: String): Drawable? {
        // Determine the resource ID based on the aspect ratio
        val resId = when (aspectRatio) {
            "4:5" -> R.drawable.ic_ratio_portrait
            "5:4" -> R.drawable.ic_ratio_landscape
            "4:3" -> R.drawable.ic_ratio_landscape
            "3:4" -> R.drawable.ic_ratio_portrait
            "2:3" -> R.drawable.ic_ratio_portrait_2_3
            "1:1" -> R.drawable.ic_ratio_square
            else -> null
        }
        // An unknown label gives null, so the chip shows no icon. "5:4" and "4:3" share the
        // landscape icon, and "4:5" and "3:4" share the portrait icon.
        return resId?.let { ContextCompat.getDrawable(requireContext(), it) }
    }

    // Function to clean up references
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view be collected; code that uses binding?.
        // after this does nothing.
        binding = null // Clean up references
    }

    // Refresh the user and subscription state
    override fun onResume() {
        // Runs on every resume, so coming back to this screen reloads the user and the
        // subscription status with the current userId.
        super.onResume()

        userViewModel.loadUser(userId)

        // Trigger subscription check
        lifecycleScope.launch { FetchSubscriptionStatus(subscriptionViewModel, userId).invoke() }
    }
}
