/*
 * Runs the profile screen. It reads flows from the activity-scoped UserViewModel and AuthViewModel
 * and fills in the name, email, phone, avatar and credit balance. loadUser starts the account
 * load, and a successful currentUserResult then triggers refreshAlbums. The four profile fields
 * are combined into one render. Logout, from the button or from the isLoggedIn flow, navigates to
 * login only when the current destination has that action. A tab pager, the settings entry in the
 * host app bar and a tap on the avatar to edit the profile complete the screen.
 */
package com.evmerix.app.ui.fragments.user

import app.ui.adapters.LearningPagerAdapter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.tabs.TabLayoutMediator
import com.evmerix.app.R
import com.evmerix.app.ui.activity.MainActivity
import com.evmerix.app.utils.NetworkResult
import com.evmerix.app.utils.Quadruple
import com.evmerix.app.viewmodels.AuthViewModel
import com.evmerix.app.viewmodels.UserViewModel
import app.state.BalanceLoaded
import app.ui.coroutines2.collectUserStateCoroutine
import app.viewmodels.coroutines.currentUserResult
import app.viewmodels.coroutines.isLoggedIn
import app.viewmodels.coroutines.markAsLoggedOut
import app.viewmodels.coroutines.newEmail
import app.viewmodels.coroutines.newFirstName
import app.viewmodels.coroutines.newLastName
import app.viewmodels.coroutines.newPhoneNumber
import app.viewmodels.coroutines.refreshAlbums
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.TabPagerBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@AndroidEntryPoint
class UserFragment : Fragment() {

    private var _binding: TabPagerBinding? = null
    val binding get() = _binding!!

    val authViewModel: AuthViewModel by activityViewModels()
    val userViewModel: UserViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TabPagerBinding.inflate(layoutInflater, container, false)

        // Observe user state
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view stops and starts again each time it reaches
            // STARTED, so a held Success can call refreshAlbums again.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                userViewModel.currentUserResult.collectLatest { result ->
                    when(result) {
                        is NetworkResult.Success -> {
                            // Update UI with user data
                            userViewModel.refreshAlbums()
                        }

                        is NetworkResult.Error -> {
                            // Handle error (show error message, etc.)
                        }

                        is NetworkResult.Idle -> {}
                        is NetworkResult.Loading -> null
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Emits nothing until each of the four flows has emitted once, then emits again
                // whenever any one of them changes.
                combine(
                    userViewModel.newFirstName,
                    userViewModel.newLastName,
                    userViewModel.newEmail,
                    userViewModel.newPhoneNumber
                ) { firstName, lastName, email, phone ->
                    Quadruple(firstName, lastName, email, phone)
                }.collectLatest { (firstName, lastName, email, phone) ->
                    binding.titleText.text = "$firstName $lastName"
                    // Only the first and last names are joined with a space. The email is shown as
                    // it arrives.
                    binding.emailAdress.text = email
                    // A null phone shows the prompt text, while an empty string is shown as it is.
                    binding.phoneNumber.text = if(phone == null) "Add phone number" else phone
                }
            }
        }

        // Runs once per view creation. explorePromptEntryPoint calls it again on each start.
        userViewModel.loadUser()

        // Listen to the login state
        viewLifecycleOwner.lifecycleScope.launch {
            // Not wrapped in repeatOnLifecycle, so this keeps collecting while the view exists,
            // even when it is stopped.
            authViewModel.isLoggedIn.collect { isLoggedIn ->
                if (!isLoggedIn && findNavController().currentDestination?.getAction(R.id.action_userFragment_to_loginFragment) != null) {
                    // The check above keeps navigate from throwing when the current destination
                    // has already changed and lacks this action.
                    findNavController().navigate(R.id.action_userFragment_to_loginFragment)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // A null URL changes nothing, so the avatar keeps whatever it showed before.
            userViewModel.profileImageState.collect { profilePictureUrl ->
                profilePictureUrl?.let {
                    // Cancel any previous requests and clear the view
                    Glide.with(requireContext())
                        .clear(binding.avatarImage)

                    // Loads with a circular crop. The default profile drawable is set both as the
                    // placeholder and for errors.
                    Glide.with(requireContext())
                        .load(it)
                        .placeholder(R.drawable.ic_profile_default) // Optional placeholder
                        .error(R.drawable.ic_profile_default) // Optional error drawable
                        .circleCrop()
                        .listener(object : RequestListener<Drawable> {
                            // The exception is logged under the ProfileFragment tag.
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                Log.e("ProfileFragment", "Load failed", e)
                                return true // Returning true means the load is handled
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                return false // Allow the image to be set
                            }
                        })
                        .into(binding.avatarImage)
                }
            }
        }

        // Setup ViewPager adapter
        val adapter = LearningPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        // The adapter is tied to this view's lifecycle and child fragment manager, so its pages
        // are removed along with the view.
        binding.viewPager.adapter = adapter
        // Keeps one page on each side of the current page created.
        binding.viewPager.offscreenPageLimit = 1

        // Setup TabLayout with ViewPager
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position ->
        }.attach()

        // Hide subscription logo and show settings button in Main app bar
        val mainActivity = activity as MainActivity?
        mainActivity!!.setToolbarTitle("Profile")
        // The subscription logo is hidden on this screen, while settings is shown.
        val subscriptionLogo: View = mainActivity.findViewById(R.id.subscriptionLogo)
        subscriptionLogo.visibility = View.GONE
        val settings: View = mainActivity.findViewById(R.id.settings)
        settings.visibility = View.VISIBLE
        (activity as MainActivity?)!!.findViewById<View>(R.id.settings).setOnClickListener {
            // The listener is set on the host's view each time this view is created, and it
            // replaces any listener set before.
            findNavController().navigate(R.id.settingsFragment)
        }

        // The avatar opens edit profile (OpenEditProfileCoroutine).
        @Suppress("UNCHECKED_CAST")
        binding.avatarImage.setOnClickListener {
            // Each tap launches a new OpenEditProfileCoroutine in the view's scope, so it is
            // cancelled when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch(block = app.ui.coroutines2.OpenEditProfileCoroutine(this@UserFragment, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        }

        binding.actionButton.setOnClickListener {
            // The isLoggedIn collector may react to this change as well. Whichever navigates
            // first, the other navigates only if the current destination still has the action.
            authViewModel.markAsLoggedOut()
            if (findNavController().currentDestination?.getAction(R.id.action_userFragment_to_loginFragment) != null) {
                findNavController().navigate(R.id.action_userFragment_to_loginFragment)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            collectUserStateCoroutine()
        }

        // The credit balance, kept current by the user document's realtime updates.
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs only while the view is at least STARTED. States other than BalanceLoaded leave
            // the last text in place.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // balanceText is nullable in the binding, and when it is null nothing is set. A
                // balance of 40, for example, shows as "40 credits".
                userViewModel.balanceState.collect { state ->
                    if (state is BalanceLoaded) binding.balanceText?.text = "${state.balance} credits"
                }
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the pager and avatar views are not kept after the view is
        // destroyed.
        _binding = null
    }

    /** Runs each time the view is STARTED (UserFragmentLifecycleCollector): the account is loaded again. */
    fun explorePromptEntryPoint() {
        userViewModel.loadUser()
    }

    companion object {
        @JvmField
        var stableVersion = 0
    }
}
