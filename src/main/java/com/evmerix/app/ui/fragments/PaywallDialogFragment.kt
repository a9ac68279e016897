package com.evmerix.app.ui.fragments

import app.ui.adapters.FragmentListPagerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.viewmodels.coroutines.OfferingsCallback
import com.evmerix.app.R
import com.evmerix.app.model.SelectedPlan
import com.evmerix.app.viewmodels.SubscriptionViewModel
import com.evmerix.app.viewmodels.UserViewModel
import com.revenuecat.purchases.Purchases
import app.databinding.ActionButtonsBaseBinding
import kotlinx.coroutines.launch
import app.state.OfferingsLoading
import timber.log.Timber
import app.ui.coroutines.PaywallDialogBaseFragment
import app.ui.coroutines.PaywallDialogFragmentArgs
import app.ui.coroutines.UiCallbackMarker

class PaywallDialogFragment : PaywallDialogBaseFragment(), UiCallbackMarker {

    private var _binding: ActionButtonsBaseBinding? = null
    private val binding get() = _binding!!

    private val routeArgs: PaywallDialogFragmentArgs by navArgs()

    private lateinit var userId: String
    private val subscriptionViewModel: SubscriptionViewModel by activityViewModels()
    private val userViewModel: UserViewModel by activityViewModels()

    /**
     * Blocks repeated taps while a purchase runs; only resetPurchaseButton clears it.
     */
    private var purchasing: Boolean = false
    private lateinit var selectedPlan: SelectedPlan

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ActionButtonsBaseBinding.inflate(layoutInflater, container, false)
        // The spinner shows from inflation until a button in buttonGroup is checked or the view is
        // destroyed.
        showProgress()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {

            }
        }

        binding.retryButton.setOnClickListener {
            findNavController().navigate(R.id.action_paywallDialogFragment_to_pricingView)
        }

        binding.pager.run {
            adapter = FragmentListPagerAdapter(this@PaywallDialogFragment)
            // Swiping is off, so pages change only through setCurrentItem calls.
            isUserInputEnabled = false
        }

        binding.prevButton.isEnabled = false

        binding.buttonGroup.addOnButtonCheckedListener { _, _, isChecked ->
            if (!isChecked) return@addOnButtonCheckedListener

            hideProgress()
        }
        binding.prevButton.setOnClickListener {
            if (purchasing) return@setOnClickListener
            // With no user id there is nothing to buy for, so the dialog closes instead.
            if (userId.isNullOrEmpty()) {
                findNavController().popBackStack()
                return@setOnClickListener
            }

            purchasing = true
            // The label and icon are cleared and the button is disabled for the purchase;
            // resetPurchaseButton restores the subscribe text and the enabled state.
            binding.prevButton.text = ""

            binding.prevButton.isEnabled = false
            binding.prevButton.icon = null
        }

        binding.pager.setCurrentItem(0, false)
        binding.nextButton.isChecked = true
        binding.prevButton.isEnabled = false

        // Offerings can only be requested once the RevenueCat SDK has been configured
        if (!Purchases.isConfigured) {
            Timber.d("RevenueCat not configured yet")
        } else {
            // Set before the request so observers show loading until OfferingsCallback reports a
            // result.
            subscriptionViewModel.planState.value = OfferingsLoading
            Purchases.sharedInstance.getOfferings(
                OfferingsCallback(subscriptionViewModel)
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onViewCreated, so this lateinit is set before any click listener
        // can read it.
        userId = routeArgs.userId
        Timber.d("userId: $userId")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must run before _binding is cleared, because hideProgress reads binding.
        hideProgress()
        _binding = null
    }

    private fun resetPurchaseButton() {
        purchasing = false
        val btnText = getString(R.string.subscribe_now)
        binding.prevButton.apply {
            text = btnText
            isEnabled = true
            icon = null
        }
    }

    private fun hideProgress() {
        binding.progressIndicator.visibility = View.GONE
        // GONE alone would leave the infinite rotation attached to the view.
        binding.progressIndicator.clearAnimation()
    }

    private fun showProgress() {
        binding.progressIndicator.visibility = View.VISIBLE
        val anim =
            AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_infinite)
        binding.progressIndicator.startAnimation(anim)
    }
}
