/*
 * Runs a paywall: it shows a spinner from view creation until a plan button is checked, wires the
 * plan and purchase listeners, asks RevenueCat for offerings and keeps three collectors running on
 * the view lifecycle. userId is read from the navigation arguments in onCreate, which runs before
 * onCreateView, so the listeners can read it. The purchasing flag and selectedPlan are public
 * fields that outside listeners and collectors read and write. resetPurchaseButton ends a purchase
 * attempt, and closePaywall leaves the screen.
 */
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
import app.ui.coroutines.PaywallClickListener
import app.ui.coroutines.PaywallPlanListener
import app.ui.coroutines.PaywallPriceCollector
import app.ui.coroutines.PaywallStateCollector
import app.ui.coroutines.paywallStateCollector2

class PaywallDialogFragment : PaywallDialogBaseFragment(), UiCallbackMarker {

    companion object {
        const val INIT_MARKER = 0
    }

    /** Leaves the paywall (after a purchase, or when applying it failed). */
    fun closePaywall() {
        // findNavController needs the fragment to be attached, so a call that arrives after
        // detachment does nothing.
        if (isAdded) findNavController().popBackStack()
    }

    private var _binding: ActionButtonsBaseBinding? = null
    /**
     * Reading binding outside the onCreateView to onDestroyView window throws a
     * NullPointerException.
     */
    val binding get() = _binding!!

    private val routeArgs: PaywallDialogFragmentArgs by navArgs()

    /**
     * Reading userId before onCreate has run throws UninitializedPropertyAccessException.
     */
    lateinit var userId: String
    private val subscriptionViewModel: SubscriptionViewModel by activityViewModels()
    /**
     * userViewModel delegates to this same Lazy, so code that uses the field and code that uses
     * the property get one activity-scoped UserViewModel.
     */
    @JvmField val userViewModelLazy = activityViewModels<UserViewModel>()
    private val userViewModel: UserViewModel by userViewModelLazy
    @JvmName("subscriptionViewModel")
    fun getSubscriptionViewModel(): SubscriptionViewModel = subscriptionViewModel

    /**
     * The purchasing flag blocks a second purchase tap while one is running, and
     * resetPurchaseButton clears it.
     */
    @JvmField var purchasing: Boolean = false
    @JvmField var selectedPlan: SelectedPlan? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ActionButtonsBaseBinding.inflate(layoutInflater, container, false)
        // The spinner starts before any offering can arrive, and hideProgress stops it later.
        showProgress()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                paywallStateCollector2(this@PaywallDialogFragment)
            }
        }

        binding.retryButton.setOnClickListener {
            findNavController().navigate(R.id.action_paywallDialogFragment_to_pricingView)
        }

        binding.pager.run {
            adapter = FragmentListPagerAdapter(this@PaywallDialogFragment)
            // With swiping disabled, the pager changes page only through setCurrentItem calls.
            isUserInputEnabled = false
        }

        binding.prevButton.isEnabled = false

        // The group also fires this listener when a button is unchecked (isChecked false), and
        // that event must not hide the spinner.
        binding.buttonGroup.addOnButtonCheckedListener { _, _, isChecked ->
            if (!isChecked) return@addOnButtonCheckedListener

            hideProgress()
        }
        binding.prevButton.setOnClickListener {
            if (purchasing) return@setOnClickListener
            if (userId.isNullOrEmpty()) {
                findNavController().popBackStack()
                return@setOnClickListener
            }

            purchasing = true
            binding.prevButton.text = ""

            binding.prevButton.isEnabled = false
            binding.prevButton.icon = null
        }
        // The purchase itself runs in PaywallClickListener (kind 1), which replaces the listener above.
        binding.prevButton.setOnClickListener(PaywallClickListener(this, 1))
        binding.buttonGroup.addOnButtonCheckedListener(PaywallPlanListener(this))

        // Setting the page with smoothScroll false jumps to page 0 at once, without the page
        // animation.
        binding.pager.setCurrentItem(0, false)
        binding.nextButton.isChecked = true
        // The purchase button starts disabled, and within this class only resetPurchaseButton
        // turns it back on.
        binding.prevButton.isEnabled = false

        // Offerings can only be requested once the RevenueCat SDK has been configured
        if (!Purchases.isConfigured) {
            Timber.d("RevenueCat not configured yet")
        } else {
            // planState is set to loading before the asynchronous getOfferings call, so observers
            // see the loading state before OfferingsCallback gets a reply.
            subscriptionViewModel.planState.value = OfferingsLoading.INSTANCE
            Purchases.sharedInstance.getOfferings(
                OfferingsCallback(subscriptionViewModel)
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // This collector stops whenever the view drops below STARTED and restarts on return,
            // while the price collector below keeps running for as long as the view exists.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                PaywallStateCollector(this@PaywallDialogFragment)()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                PaywallPriceCollector(this@PaywallDialogFragment)()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userId = routeArgs.userId
        Timber.d("userId: $userId")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // hideProgress reads the binding, so it must run before _binding is cleared.
        hideProgress()
        _binding = null
    }

    /**
     * Clears the purchasing flag, then restores the button's label, enabled state and empty icon
     * for another attempt.
     */
    fun resetPurchaseButton() {
        purchasing = false
        val btnText = getString(R.string.subscribe_now)
        binding.prevButton.apply {
            text = btnText
            isEnabled = true
            icon = null
        }
    }

    fun hideProgress() {
        binding.progressIndicator.visibility = View.GONE
        binding.progressIndicator.clearAnimation()
    }

    fun showProgress() {
        binding.progressIndicator.visibility = View.VISIBLE
        // requireContext throws if the fragment is detached, and each call starts a fresh copy of
        // the rotate animation.
        val anim =
            AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_infinite)
        binding.progressIndicator.startAnimation(anim)
    }
}
