/*
 * Shows one pricing page, Hobby or Pro according to the is_hobby argument, each with a weekly and
 * a monthly option, and reports the user's choice as a SelectedPlan. onCreateView inflates one of
 * two bindings. The click handlers recolor the options, store the interval in selectedPlanType and
 * call selectPlan, which finds the matching package in the activity-scoped view model's current
 * offerings. A coroutine collects planState, and on each OfferingsSuccess it hides the shimmer,
 * writes the price texts, reselects the stored interval and sets the discount badges.
 */
package app.ui.coroutines

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import app.databinding.HobbyPricingBinding
import app.databinding.ProPricingBinding
import app.state.OfferingsSuccess
import app.state.PeriodOption
import app.state.PeriodType
import app.state.PeriodVariant.secondary as HOBBY
import app.state.PeriodVariant.primary as MONTHLY
import app.state.PeriodVariant.tertiary as PRO
import app.state.WeeklyPeriod.INSTANCE as WEEKLY
import com.evmerix.app.R
import com.evmerix.app.model.DiscountMetadata
import com.evmerix.app.model.SelectedPlan
import com.evmerix.app.model.SubscriptionPackage
import com.evmerix.app.viewmodels.SubscriptionViewModel
import com.revenuecat.purchases.Offering
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import timber.log.Timber

class SubscriptionFragment : androidx.fragment.app.Fragment() {
    /**
     * Scoped to the activity, so every page instance shares one SubscriptionViewModel and one
     * planState; the delegate is exposed as a public JvmField.
     */
    @JvmField val viewModelLazy = activityViewModels<SubscriptionViewModel>()
    private val viewModel: SubscriptionViewModel by viewModelLazy
    /**
     * The color helpers set this from PeriodType.interval, and bindPackages compares it with the
     * literals weekly and monthly to decide which package to reselect.
     */
    private var selectedPlanType: String = "weekly" // Default to weekly
    /**
     * onCreateView sets exactly one of the two bindings, according to isHobbyPlan; onDestroyView
     * nulls both, so code that runs after the view is gone sees null.
     */
    var proBinding: ProPricingBinding? = null
    var hobbyBinding: HobbyPricingBinding? = null

    /**
     * Resolved once, on first use; it stays null when neither the argument nor a
     * PaywallDialogFragment parent supplies a callback, and then selections are dropped.
     */
    private val onPlanSelected: ((SelectedPlan) -> Unit)? by lazy {
        @Suppress("UNCHECKED_CAST")
        arguments?.getSerializable("onPlanSelected") as? (SelectedPlan) -> Unit
            // Nobody puts that argument; the hosting paywall (ChoiceHost) takes the plan instead.
            ?: (parentFragment as? com.evmerix.app.ui.fragments.PaywallDialogFragment)?.let { host ->
                { plan: SelectedPlan ->
                    // Only the page on screen chooses (page 0 is Hobby, page 1 Pro): a page built
                    // off screen must not replace the plan the user sees.
                    if (host.binding.pager.currentItem == (if (isHobbyPlan()) 0 else 1)) {
                        // Example: for a Hobby page the check is currentItem == 0, so while the
                        // pager shows page 1 a Hobby selection leaves host.selectedPlan unchanged.
                        host.selectedPlan = plan
                        // prevButton is only ever enabled here, never disabled.
                        host.binding.prevButton.isEnabled = true
                    }
                }
            }
    }
    /**
     * Read once from the arguments and defaults to false, so a missing bundle or key shows the Pro
     * page.
     */
    private val isHobby: Boolean by lazy { arguments?.getBoolean("is_hobby") ?: false }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The page kind decides which binding class is inflated; attachToParent is false because
        // the fragment manager adds the returned root itself.
        return if (isHobbyPlan()) {
            HobbyPricingBinding.inflate(inflater, group, false)
                .also { hobbyBinding = it }
                .root
        } else {
            ProPricingBinding.inflate(inflater, group, false)
                .also { proBinding = it }
                .root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, applyHobbyPlanColors and applyProPlanColors throw IllegalStateException, and
        // showContent does nothing.
        hobbyBinding = null
        proBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The first selectPlan runs at once; if offerings are not loaded yet it returns early, and
        // the collector's bindPackages call reselects later.
        if (isHobbyPlan()) {
            // HOBBY PLAN SETUP
            val binding = hobbyBinding ?: throw IllegalStateException("Hobby binding is null")

            // On the Hobby page, cancelButton acts as the weekly option and inputField as the
            // monthly option.
            binding.cancelButton.setOnClickListener {
                applyHobbyPlanColors(WEEKLY)
                selectPlan(HOBBY, WEEKLY)
            }
            binding.inputField.setOnClickListener {
                applyHobbyPlanColors(MONTHLY)
                selectPlan(HOBBY, MONTHLY)
            }
            // Apply hobby plan colors and select default
            applyHobbyPlanColors(WEEKLY)
            selectPlan(HOBBY, WEEKLY)

        } else {
            // PRO PLAN SETUP
            val binding = proBinding ?: throw IllegalStateException("Pro binding is null")

            // On the Pro page, loadingIndicator is the weekly option and divider the monthly one;
            // no selectPlan runs here at setup, so the Pro plan is first chosen when bindPackages
            // meets a matching package.
            binding.loadingIndicator.setOnClickListener {
                applyProPlanColors(WEEKLY)
                selectPlan(PRO, WEEKLY)
            }
            binding.divider.setOnClickListener {
                applyProPlanColors(MONTHLY)
                selectPlan(PRO, MONTHLY)
            }
            // Apply pro plan colors
            applyProPlanColors(WEEKLY)
        }

        // The collector lives in the view lifecycle scope and runs on every planState emission, so
        // prices, reselection and badges are redone each time OfferingsSuccess arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.planState.collect { resource ->
                if (resource is OfferingsSuccess) {
                    showContent()
                    bindPackages(
                        items = resource.packages,
                        pricingBinding = if (isHobbyPlan()) hobbyBinding!! else proBinding!!,
                        priceOne = if (isHobbyPlan()) R.id.hobby_price_weekly else R.id.pro_price_weekly,
                        priceTwo = if (isHobbyPlan()) R.id.hobby_price_monthly else R.id.pro_price_monthly,
                        planType = if (isHobbyPlan()) HOBBY else PRO
                    )
                    // The discount badges follow the offering's metadata.
                    applyDiscountBadge(resource.defaultOffering, hobbyBinding?.let { arrayOf(it.discountText, it.discountText2) }
                        ?: proBinding!!.let { arrayOf(it.discountText, it.discountText2) })
                }
            }
        }
    }

    /**
     * Stops the shimmer on rootLayout and swaps it for the content view, which is divider on Hobby
     * and cancelButton on Pro; with no binding it does nothing.
     */
    fun showContent() {
        when {
            isHobbyPlan() -> {
                hobbyBinding?.let {
                    it.rootLayout.stopShimmer()
                    it.rootLayout.visibility = View.GONE  // Hide the shimmer placeholder
                    it.divider.visibility = View.VISIBLE  // Show the plan content
                }
            }
            else -> {
                proBinding?.let {
                    it.rootLayout.stopShimmer()
                    it.rootLayout.visibility = View.GONE  // Hide the shimmer placeholder
                    it.cancelButton.visibility = View.VISIBLE  // Show the plan content
                }
            }
        }
    }

    fun isHobbyPlan(): Boolean = isHobby

    /**
     * Reads planState.value once instead of collecting, so a selection made before offerings load
     * is dropped, not queued.
     */
    fun selectPlan(plan: PeriodOption, interval: PeriodType) {
        val state = viewModel.planState.value
        if (state !is OfferingsSuccess) {
            Timber.d("No offerings available")
            return
        }

        // Pro packages match on identifier alone, while Hobby packages also need the product
        // period unit to agree; with no match, selectedPackage is null and a SelectedPlan with a
        // null package is still sent.
        val selectedPackage = state.rcPackages.find { pkg ->
            when {
                plan == PRO && interval == WEEKLY -> pkg.identifier == "\$rc_weekly"
                plan == PRO && interval == MONTHLY -> pkg.identifier == "\$rc_monthly"
                plan == HOBBY && interval == WEEKLY -> {
                    pkg.identifier == "Hobby-Weekly" &&
                            pkg.product.period?.unit == com.revenuecat.purchases.models.Period.Unit.WEEK
                }
                plan == HOBBY && interval == MONTHLY -> {
                    pkg.identifier == "Hobby-Monthly" &&
                            pkg.product.period?.unit == com.revenuecat.purchases.models.Period.Unit.MONTH
                }
                else -> false
            }
        }

        Timber.d("""
        Selected package details:
        Identifier: ${selectedPackage?.identifier}
        Package Type: ${selectedPackage?.packageType}
        Product ID: ${selectedPackage?.product?.id}
        RevenueCat Package ID: ${selectedPackage?.product?.id}
        For Plan: $plan, Interval: $interval
    """.trimIndent())

        // Update the selected plan state
        onPlanSelected?.invoke(SelectedPlan(plan, interval, selectedPackage))
    }

    /**
     * For each package of planType, writes its price into the weekly (priceOne) or monthly
     * (priceTwo) view, then calls selectPlan if its interval equals selectedPlanType. Example: on
     * the Pro page with weekly stored, $rc_monthly only gets its price, while $rc_weekly gets its
     * price and selectPlan(PRO, WEEKLY).
     */
    fun bindPackages(
        items: List<SubscriptionPackage>,
        pricingBinding: ViewDataBinding,
        priceOne: Int,
        priceTwo: Int,
        planType: PeriodOption
    ) {
        items.forEach { subscriptionPackage ->
            Timber.d("Processing package: ${subscriptionPackage.id} of type ${subscriptionPackage.type}")
            when {
                // PRO PLAN SELECTION
                planType == PRO && subscriptionPackage.id == "\$rc_monthly" -> {
                    bindPriceView(pricingBinding, priceTwo, subscriptionPackage)
                    if (selectedPlanType == "monthly") selectPlan(planType, MONTHLY)
                }
                planType == PRO && subscriptionPackage.id == "\$rc_weekly" -> {
                    bindPriceView(pricingBinding, priceOne, subscriptionPackage)
                    if (selectedPlanType == "weekly") selectPlan(planType, WEEKLY)
                }

                // HOBBY PLAN SELECTION
                planType == HOBBY && subscriptionPackage.id == "Hobby-Monthly" -> {
                    bindPriceView(pricingBinding, priceTwo, subscriptionPackage)
                    if (selectedPlanType == "monthly") selectPlan(planType, MONTHLY)
                }
                planType == HOBBY && subscriptionPackage.id == "Hobby-Weekly" -> {
                    bindPriceView(pricingBinding, priceOne, subscriptionPackage)
                    if (selectedPlanType == "weekly") selectPlan(planType, WEEKLY)
                }
                else -> {
                    // Packages of the other tier and unknown ids are only logged, and no view
                    // changes for them.
                    Timber.d("Skipping package ${subscriptionPackage.id} as it doesn't match ${planType.toString().lowercase()} plans")
                }
            }
        }
    }

    /**
     * The period is month when the id contains monthly in any letter case, otherwise week, and the
     * credit totals are fixed per id. Example: Hobby-Monthly priced P gives "360 credits for
     * P/month" and then "Billed every month"; an unknown id gives 0 credits per week.
     */
    fun buildPriceText(subscriptionPackage: SubscriptionPackage): String {
        // Calculate total credits based on product ID
        val period = if (subscriptionPackage.id.contains("monthly", ignoreCase = true)) "month" else "week"
        val totalCredits = when {
            subscriptionPackage.id.contains("\$rc_monthly") -> "720"  // Pro monthly
            subscriptionPackage.id.contains("\$rc_weekly") -> "240"   // Pro weekly
            subscriptionPackage.id == "Hobby-Monthly" -> "360"        // Hobby monthly
            subscriptionPackage.id == "Hobby-Weekly" -> "120"         // Hobby weekly
            else -> "0"
        }

        return buildString {
            append("$totalCredits credits for ")
            append(subscriptionPackage.formattedPrice)
            append("/$period\n")
            append("Billed every $period")
        }
    }

    fun applyDiscountBadge(offering: Offering?, views: Array<TextView>) {
        // Read the discount badge settings from the offering's metadata, falling back to defaults
        val metadata = try {
            // Only a map under the discount key is read; a missing offering, a missing key or
            // wrong value types leave show false with the default text, and any thrown exception
            // gives the same defaults.
            val discount = offering?.metadata?.get("discount") as? Map<*, *>
            DiscountMetadata(
                discount?.get("show") as? Boolean ?: false,
                discount?.get("text") as? String ?: "33% OFF"
            )
        } catch (e: Exception) {
            DiscountMetadata(false, "33% OFF")
        }

        // Each badge fades toward opaque or transparent and becomes VISIBLE or GONE only when the
        // animation ends; the text is set at once in both cases.
        for (view in views) {
            view.animate()
                .alpha(if (metadata.show) 1.0f else 0.0f)
                .withEndAction { view.visibility = if (metadata.show) View.VISIBLE else View.GONE }
            view.text = metadata.text
        }
    }

    /**
     * Finds the view by id under the binding's root, cast to ViewGroup; a missing view or any
     * exception is only logged, and the existing text stays.
     */
    fun bindPriceView(pricingBinding: ViewDataBinding, priceViewId: Int, subscriptionPackage: SubscriptionPackage) {
        try {
            val priceView = (pricingBinding.root as ViewGroup).findViewById<TextView>(priceViewId)
            if (priceView != null) {
                val priceText = buildPriceText(subscriptionPackage)
                Timber.d("Setting price: $priceText")
                priceView.text = priceText
            } else {
                Timber.e("Price TextView not found for ID: $priceViewId")
            }
        } catch (e: Exception) {
            Timber.e(e, "Error updating price for package: $subscriptionPackage")
        }
    }


    /**
     * Highlights the chosen interval with color_primary_700 and greys the other with
     * color_surface_7d, on both the option's stroke and its icon tint. Example: MONTHLY greys
     * cancelButton and submitButton and highlights inputField and loadingIndicator. It also stores
     * the interval for later bindPackages passes. It throws IllegalStateException on the Pro page
     * or after the view is destroyed.
     */
    fun applyHobbyPlanColors(planType: PeriodType) {
        val binding = hobbyBinding ?: throw IllegalStateException("Hobby binding is null")

        selectedPlanType = planType.interval
        val colorResId = if (planType == WEEKLY) R.color.color_primary_700 else R.color.color_surface_7d
        val color = ContextCompat.getColor(requireContext(), colorResId)
        val colorList = ColorStateList.valueOf(color)

        // Apply to cancel button (weekly)
        binding.cancelButton.setStrokeColor(color)
        // submitButton's tint follows the weekly color and loadingIndicator's tint follows the
        // monthly color.
        binding.submitButton.apply { imageTintList = colorList }

        // Apply to input field (monthly)
        val monthlyColorResId = if (planType == MONTHLY) R.color.color_primary_700 else R.color.color_surface_7d
        val monthlyColor = ContextCompat.getColor(requireContext(), monthlyColorResId)
        binding.inputField.setStrokeColor(monthlyColor)
        binding.loadingIndicator.apply { imageTintList = ColorStateList.valueOf(monthlyColor) }
    }

    /**
     * Same scheme for the Pro page: loadingIndicator and submitButton are the weekly pair, and
     * divider and inputField are the monthly pair; it throws on the Hobby page.
     */
    fun applyProPlanColors(planType: PeriodType) {
        val binding = proBinding ?: throw IllegalStateException("Pro binding is null")

        selectedPlanType = planType.interval
        val colorResId = if (planType == WEEKLY) R.color.color_primary_700 else R.color.color_surface_7d
        val color = ContextCompat.getColor(requireContext(), colorResId)
        val colorList = ColorStateList.valueOf(color)

        // Apply to loading indicator (weekly)
        binding.loadingIndicator.setStrokeColor(color)
        binding.submitButton.apply { imageTintList = colorList }

        // Apply to divider (monthly)
        val monthlyColorResId = if (planType == MONTHLY) R.color.color_primary_700 else R.color.color_surface_7d
        val monthlyColor = ContextCompat.getColor(requireContext(), monthlyColorResId)
        binding.divider.setStrokeColor(monthlyColor)
        binding.inputField.apply { imageTintList = ColorStateList.valueOf(monthlyColor) }
    }
}
