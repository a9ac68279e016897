/*
 * Turns values from many different flows into UI and state updates. Each instance is built with a
 * numeric kind and a target object, and emit switches on the kind to cast both the value and the
 * target to the types that branch expects. Some kinds update Compose state or forward values to a
 * channel; others drive fragment views, navigation or view-model state. Auth, result and list
 * values are passed to handleEvent, handleResult and handleList, which switch on the same kind
 * again, so a kind must agree in both places. A kind, target or value of the wrong type fails with
 * an exception at the cast.
 */
package app.flow

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.state.AuthError
import app.state.AuthLoggedOut
import app.state.AuthSession
import app.state.AuthSignedOut
import app.state.AuthState
import app.state.BaseResult
import app.state.ConfigError
import app.state.ConfigRefreshing
import app.state.ConfigState
import app.state.DefaultResult
import app.state.EmptyResult
import app.state.ImageRestored
import app.state.MessageResult
import app.state.ModerationFailed
import app.state.OfferingsError
import app.state.OfferingsEvent
import app.state.OfferingsLoading
import app.state.OfferingsSuccess
import app.state.PasswordRecoveryEvent
import app.state.PeriodVariant
import app.state.PurchaseCompleted
import app.state.PurchaseError
import app.state.PurchaseIdle
import app.state.PurchaseInProgress
import app.state.PurchaseResult
import app.state.ResetError
import app.state.ResetLoading
import app.state.ResetSent
import app.state.RestoreError
import app.state.RestoreSuccess
import app.state.UserLikedImages
import app.subscription.showToast
import app.ui.coroutines.SubscriptionFragment
import app.ui.coroutines2.dismissChangePasswordAfterDelay
import app.ui.coroutines2.fetchUserCoroutine
import app.ui.coroutines2.ImagesFragment
import app.ui.recovery.PasswordResetCoroutine
import com.evmerix.app.R
import com.evmerix.app.model.ResponseImage
import com.evmerix.app.ui.fragments.ExplorePromptFragment
import com.evmerix.app.ui.fragments.InitializationErrorFragment
import com.evmerix.app.ui.fragments.ReportDialogFragment
import com.evmerix.app.ui.fragments.SplashFragment
import com.evmerix.app.ui.fragments.toolboxui.AiToolboxFragment
import com.evmerix.app.ui.fragments.toolboxui.FixFaceFragment
import com.evmerix.app.ui.fragments.toolboxui.UpscaleImageFragment
import com.evmerix.app.ui.fragments.user.ChangePasswordFragment
import com.evmerix.app.ui.fragments.user.EditUserInfoFragment
import com.evmerix.app.ui.password_recovery.PasswordRecoveryFragment
import com.evmerix.app.viewmodels.ImageGenerationViewModel
import com.evmerix.app.viewmodels.LikeViewModel
import com.evmerix.app.viewmodels.ReportViewModel
import com.evmerix.app.viewmodels.UserViewModel
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * kind is read on every emission and never changes, so one instance serves exactly one flow and
 * one target type. Kinds 4, 9, 11, 12 and 15 share handleEvent, 13 and 17 share handleResult, and
 * 10 and 18 share handleList. Any kind outside 0 to 19 forwards to a channel, just like kind 2.
 */
class UiEventCollector(val kind: Int, val target: Any?) : FlowCollector<Any?> {

    /**
     * Builds a forwarding collector: kind 2 makes emit send each value into the given channel.
     */
    constructor(channel: SendChannel<*>) : this(2, channel)

    override suspend fun emit(value: Any?) {
        when (this.kind) {
            0 -> {
                // Hover enter, focus and press are added as they are. Their ends remove the
                // interaction they end. Any other type leaves the collection unchanged.
                val interaction = value as Interaction
                @Suppress("UNCHECKED_CAST")
                val interactions = this.target as SnapshotStateList<Interaction>
                when (interaction) {
                    is HoverInteraction.Enter -> {
                        interactions.add(interaction)
                    }
                    is HoverInteraction.Exit -> {
                        // An Exit carries the Enter it ends, so removing that object drops the
                        // exact entry added earlier. If that entry is not in the list, remove
                        // leaves the list as it is.
                        interactions.remove(interaction.enter)
                    }
                    is FocusInteraction.Focus -> {
                        interactions.add(interaction)
                    }
                    is FocusInteraction.Unfocus -> {
                        interactions.remove(interaction.focus)
                    }
                    is PressInteraction.Press -> {
                        interactions.add(interaction)
                    }
                    is PressInteraction.Release -> {
                        // Release and Cancel both end the same Press, so either one removes it.
                        interactions.remove(interaction.press)
                    }
                    is PressInteraction.Cancel -> {
                        interactions.remove(interaction.press)
                    }
                    else -> Unit
                }
            }
            1 -> {
                // Any Number is accepted and narrowed to Float, so an Int 3 becomes 3.0f. A
                // non-Number value fails the cast.
                val floatValue = (value as Number).toFloat()
                @Suppress("UNCHECKED_CAST")
                val state = this.target as MutableState<Float>
                // Writing to a MutableState makes Compose readers of that state see the new value.
                state.value = floatValue
            }
            2 -> {
                // send suspends this collector until the channel accepts the value, so a full
                // buffer slows the upstream flow. A closed channel makes send throw.
                @Suppress("UNCHECKED_CAST")
                (this.target as SendChannel<Any?>).send(value)
            }
            3 -> {
                // trySend never suspends and its result is ignored, so a value is dropped without
                // notice when the channel is full or closed. The value itself must be Unit.
                @Suppress("UNCHECKED_CAST")
                (this.target as SendChannel<Unit>).trySend(value as Unit)
            }
            4 -> {
                // The auth kinds only pass the state on; handleEvent switches on kind again to
                // choose the target fragment.
                this.handleEvent(value as AuthState)
            }
            5 -> {
                val loadStates = value as CombinedLoadStates
                val fragment: ExplorePromptFragment =
                    this.target as ExplorePromptFragment
                // binding is force-unwrapped here and in each branch below, so this kind expects
                // the fragment's view to still exist whenever a load state arrives.
                val binding = fragment.binding!!
                // The choice between the loading, error and idle UI is made on the paging source's
                // own refresh state.
                val refreshState = loadStates.source.refresh
                // Loading changes the retry and empty view visibility and starts the infinite
                // rotation on the progress bar. The Error and NotLoading branches both clear that
                // animation.
                if (refreshState is LoadState.Loading) {
                    binding.retryButton.visibility = 8
                    binding.emptyView.visibility = 8
                    fragment.binding!!.progressbar.visibility = 0
                    fragment.binding!!.progressbar.startAnimation(
                        AnimationUtils.loadAnimation(fragment.requireContext(), com.evmerix.app.R.anim.rotate_infinite)
                    )
                } else if (refreshState is LoadState.Error) {
                    fragment.binding!!.progressbar.visibility = 8
                    fragment.binding!!.progressbar.clearAnimation()
                    // The refresh error is shown only while the fragment reports its view as
                    // alive.
                    if (!fragment.isViewDestroyed) {
                        fragment.showError(refreshState.error)
                    }
                } else if (refreshState is LoadState.NotLoading) {
                    fragment.binding!!.progressbar.visibility = 8
                    fragment.binding!!.progressbar.clearAnimation()
                    val adapterCount = fragment.promptAdapter.itemCount
                    // The list counts as empty only when the adapter holds no items and append has
                    // reached the end. For example, 0 items with endOfPaginationReached true
                    // selects the empty view, while 0 items with more pages still pending selects
                    // the list instead.
                    val isEmpty = adapterCount == 0 && loadStates.append.endOfPaginationReached
                    binding.emptyView.visibility = if (isEmpty) 0 else 8
                    binding.rvExplorePrompt.visibility = if (isEmpty) 8 else 0
                    binding.retryButton.visibility = 8
                }
                // Checks source append, source prepend, combined append and combined prepend in
                // that order and uses the first Error found. At most one paging error comes from
                // this step per emission, though a refresh error above may already have been
                // shown.
                val appendError = loadStates.source.append as? LoadState.Error
                    ?: (loadStates.source.prepend as? LoadState.Error)
                    ?: (loadStates.append as? LoadState.Error)
                    ?: (loadStates.prepend as? LoadState.Error)
                if (appendError != null && !fragment.isViewDestroyed) {
                    fragment.showError(appendError.error)
                }
            }
            6 -> {
                val stateValue = value as ConfigState
                // A refresh sends the user back to the splash destination instead of updating this
                // screen's views.
                if (stateValue is ConfigRefreshing) {
                    (this.target as InitializationErrorFragment).findNavController()
                        .navigate(R.id.action_initializationError_to_splash, null, null, null)
                } else {
                    val fragment: InitializationErrorFragment =
                        this.target as InitializationErrorFragment
                    if (stateValue is ConfigError) {
                        // Only this case tolerates a missing binding and returns quietly; the
                        // non-error case below force-unwraps it.
                        val binding = fragment.binding ?: return

                        // An error enables the button as a retry action. Any state other than
                        // ConfigError and ConfigRefreshing disables the button and labels it as
                        // checking.
                        binding.titleView.text = stateValue.error.message
                        fragment.binding!!.actionButton.isEnabled = true
                        fragment.binding!!.actionButton.text = fragment.getString(R.string.init_error_retry)
                    } else {
                        fragment.binding!!.actionButton.isEnabled = false
                        fragment.binding!!.actionButton.text = fragment.getString(R.string.init_error_checking)
                    }
                }
            }
            7 -> {
                val stateValue = value as OfferingsEvent
                val fragment: SubscriptionFragment =
                    this.target as SubscriptionFragment
                if (stateValue is OfferingsSuccess) {
                    val forest = Timber.Forest
                    forest.d("Offerings success: " + stateValue.packages.size + " packages")
                    fragment.showContent()
                    // Log all available packages for debugging
                    val packageInfo = stateValue.packages.map { "${it.id}: ${it.type}" }
                    forest.d("All packages received: $packageInfo")
                    // The plan type decides which binding receives the packages: the hobby binding
                    // with PeriodVariant.secondary, or the pro binding with
                    // PeriodVariant.tertiary. Each binding gets its own pair of view ids.
                    if (fragment.isHobbyPlan()) {
                        Timber.Forest.d("Updating Hobby pricing with packages: " + stateValue.packages)
                        val binding1 = fragment.hobbyBinding
                            ?: throw IllegalStateException("Hobby binding is null")
                        fragment.bindPackages(stateValue.packages, binding1, 2131362530, 2131362528, PeriodVariant.secondary)
                    } else {
                        Timber.Forest.d("Updating Pro pricing with packages: " + stateValue.packages)
                        val binding2 = fragment.proBinding
                            ?: throw IllegalStateException("Pro binding is null")
                        fragment.bindPackages(stateValue.packages, binding2, 2131362531, 2131362529, PeriodVariant.tertiary)
                    }
                    // The discount badge step checks the same binding again, but skips quietly
                    // when it is null.
                    val defaultOffer = stateValue.defaultOffering
                    if (fragment.isHobbyPlan()) {
                        val binding3 = fragment.hobbyBinding
                        if (binding3 != null) {
                            val views = arrayOf<TextView>(binding3.discountText, binding3.discountText2)
                            fragment.applyDiscountBadge(defaultOffer, views)
                        }
                    } else {
                        val binding4 = fragment.proBinding
                        if (binding4 != null) {
                            val views = arrayOf<TextView>(binding4.discountText, binding4.discountText2)
                            fragment.applyDiscountBadge(defaultOffer, views)
                        }
                    }
                } else if (stateValue is OfferingsLoading) {
                    Timber.Forest.d("Offerings loading...")
                    // Loading starts the shimmer on the current plan's root layout and changes one
                    // extra view per plan: the divider for hobby and the cancel button for pro. A
                    // missing binding is skipped.
                    if (fragment.isHobbyPlan()) {
                        val binding9 = fragment.hobbyBinding
                        if (binding9 != null) {
                            binding9.rootLayout.setVisibility(0)
                            binding9.rootLayout.startShimmer()
                            binding9.divider.setVisibility(8)
                        }
                    } else {
                        val binding6 = fragment.proBinding
                        if (binding6 != null) {
                            binding6.rootLayout.setVisibility(0)
                            binding6.rootLayout.startShimmer()
                            binding6.cancelButton.setVisibility(8)
                        }
                    }
                } else if (stateValue is OfferingsError) {
                    // An error only logs and calls showContent; no message reaches the user here.
                    Timber.Forest.e("Offerings error: " + stateValue.message)
                    fragment.showContent()
                }
            }
            8 -> {
                // All four purchase states drive a ReportDialogFragment; any other PurchaseResult
                // is ignored.
                val stateValue = value as PurchaseResult
                if (stateValue is PurchaseInProgress) {
                    val fragment: ReportDialogFragment =
                        this.target as ReportDialogFragment
                    // While in progress, the confirm button stays disabled. In this branch only
                    // PurchaseError enables it again.
                    fragment.binding!!.loadingIndicator.visibility = 0
                    fragment.binding!!.confirmButton.isEnabled = false
                    if (fragment.binding!!.loadingIndicator.visibility == 0) {
                        fragment.binding!!.loadingIndicator.startAnimation(
                            AnimationUtils.loadAnimation(fragment.requireContext(), com.evmerix.app.R.anim.rotate_infinite)
                        )
                    } else {
                        fragment.binding!!.loadingIndicator.clearAnimation()
                    }
                } else if (stateValue is PurchaseCompleted) {
                    val fragment: ReportDialogFragment =
                        this.target as ReportDialogFragment
                    // Completion dims the root to 0.3 alpha over 300 ms and fades the form in from
                    // 0 to 1 over the same 300 ms. PurchaseIdle below restores alpha 1 at once,
                    // without animating.
                    fragment.binding!!.rootLayout.animate().alpha(0.3f).setDuration(300L).start()
                    fragment.binding!!.divider.visibility = 0
                    fragment.binding!!.formLayout.visibility = 0
                    fragment.binding!!.formLayout.alpha = 0.0f
                    fragment.binding!!.formLayout.animate().alpha(1.0f).setDuration(300L).start()
                } else if (stateValue is PurchaseError) {
                    val fragment: ReportDialogFragment =
                        this.target as ReportDialogFragment
                    val errorMessage = stateValue.message
                    fragment.binding!!.loadingIndicator.visibility = 8
                    fragment.binding!!.confirmButton.isEnabled = true

                    // The toast needs a Context, so it is skipped when the fragment is detached.
                    val context = fragment.context
                    if (context != null) {
                        context.showToast(errorMessage)
                    }
                } else if (stateValue is PurchaseIdle) {
                    val fragment: ReportDialogFragment =
                        this.target as ReportDialogFragment
                    fragment.binding!!.rootLayout.alpha = 1.0f
                    fragment.binding!!.divider.visibility = 8
                    fragment.binding!!.formLayout.visibility = 8
                }
            }
            9 -> {
                this.handleEvent(value as AuthState)
            }
            10 -> {
                this.handleList(value as List<Any>?)
            }
            11 -> {
                this.handleEvent(value as AuthState)
            }
            12 -> {
                this.handleEvent(value as AuthState)
            }
            13 -> {
                this.handleResult(value as BaseResult)
            }
            14 -> {
                // A null URL shows the default profile drawable instead of loading anything.
                val imageUrl = value as String?
                val fragment: EditUserInfoFragment =
                    this.target as EditUserInfoFragment
                if (imageUrl != null) {
                    val imageView = fragment.binding.avatarImage
                    val imageLoader = coil.Coil.imageLoader(imageView.getContext())
                    // Crossfades over 100 ms, with a placeholder while loading and an error image.
                    val request = coil.request.ImageRequest.Builder(imageView.getContext())
                        .data(imageUrl)
                        .target(imageView)
                        .transitionFactory(coil.transition.CrossfadeTransition.Factory(100))
                        .placeholder(R.drawable.ic_image_placeholder)
                        .error(R.drawable.ic_image_error)
                        .build()
                    // enqueue returns at once and the image arrives asynchronously, so emit does
                    // not wait for the load.
                    imageLoader.enqueue(request)
                } else {
                    fragment.binding.avatarImage.setImageResource(R.drawable.ic_profile_default)
                }
            }
            15 -> {
                this.handleEvent(value as AuthState)
            }
            16 -> {
                val passwordRecoveryState = value as PasswordRecoveryEvent
                val fragment: PasswordRecoveryFragment =
                    this.target as PasswordRecoveryFragment
                if (passwordRecoveryState is ResetSent) {
                    fragment.setLoading(true)
                } else if (passwordRecoveryState is ResetLoading) {
                    fragment.setLoading(false)

                    fragment.binding!!.contentLayout.animate().alpha(0.3f).setDuration(300L).start()
                    fragment.binding!!.separator.visibility = 0
                    fragment.binding!!.footerLayout.visibility = 0
                    fragment.binding!!.footerLayout.alpha = 0.0f
                    fragment.binding!!.footerLayout.animate().alpha(1.0f).setDuration(300L).start()

                    fragment.setLoading(true)
                    // The launched coroutine is tied to the view lifecycle, so it is cancelled if
                    // the view is destroyed before it finishes.
                    fragment.viewLifecycleOwner.lifecycleScope.launch(
                        block = PasswordResetCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit
                    )
                } else if (passwordRecoveryState is ResetError) {
                    // An error turns loading off and shows the event's message as a toast. Any
                    // event not handled above only turns loading off.
                    fragment.setLoading(false)
                    fragment.showToast(passwordRecoveryState.message)
                } else {
                    fragment.setLoading(false)
                }
            }
            17 -> {
                this.handleResult(value as BaseResult)
            }
            18 -> {
                this.handleList(value as List<Any>?)
            }
            19 -> {
                // true maps to PurchaseCompleted and false maps to a PurchaseError with a fixed
                // message; these are the same result types kind 8 renders. The value is written to
                // reportState and not to any view.
                val submitted = value as Boolean
                val reportViewModel: ReportViewModel =
                    this.target as ReportViewModel
                reportViewModel.reportState.value =
                    if (submitted) PurchaseCompleted.INSTANCE else PurchaseError("Failed to submit report")
            }
            else -> {
                // Forwards each value to the producer's channel
                @Suppress("UNCHECKED_CAST")
                (this.target as SendChannel<Any?>).send(value)
            }
        }
    }

    /**
     * Handles an AuthState according to kind. Kinds 4, 11, 12 and the default branch react only to
     * AuthSession and use its user id to load data. Kind 9 alone handles several auth states, for
     * splash navigation.
     */
    suspend fun handleEvent(event: AuthState) {
        when (kind) {
            4 -> {
                if (!(event is AuthSession)) {
                    return
                }
                val handler = target as app.ui.coroutines.BaseFragment
                // The id is stored on the fragment before loadUser is called, so the fragment
                // holds the same id the load started with.
                handler.userId = event.session.userId
                val vm = handler.userViewModelProvider
                vm.loadUser(handler.userId)
            }
            9 -> {
                val fragment = target as SplashFragment
                // Events that reach a fragment that is not added, is detached or is being removed
                // are dropped before any nav controller lookup.
                if (!fragment.isAdded || fragment.isDetached || fragment.isRemoving) {
                    return
                }
                if (event is AuthSession) {
                    val currentDest = fragment.findNavController().currentDestination
                    // Navigation runs only while the current destination is the splash screen. A
                    // repeated AuthSession after leaving that destination does nothing.
                    if (currentDest != null && currentDest.id == R.id.splashFragment) {
                        // With a deep-link image id, the id is passed under the key imageId to the
                        // detail destination; without one, the user goes home.
                        val imageId = fragment.imageId
                        if (imageId != null) {
                            Timber.Forest.d("Navigating to deep link image: $imageId")
                            val bundle = bundleOf(Pair("imageId", fragment.imageId))
                            fragment.findNavController().navigate(R.id.action_splash_to_detailed, bundle, null, null)
                        } else {
                            Timber.Forest.d("Navigating to home")
                            fragment.findNavController().navigate(R.id.action_splash_to_home, null, null, null)
                        }
                    }
                } else if (event is AuthLoggedOut) {
                    // Logged-out and error states both take the same path through
                    // navigateToNextScreen.
                    fragment.navigateToNextScreen()
                } else if (event is AuthError) {
                    fragment.navigateToNextScreen()
                } else if (event is AuthSignedOut) {
                    // A signed-out state does not navigate; it only updates the title text.
                    fragment.binding!!.titleText.text = "Checking authentication..."
                }
            }
            11 -> {
                if (!(event is AuthSession)) {
                    return
                }
                val fixFaceFragment = target as FixFaceFragment
                // pendingPrompt receives the session's user id and is then passed to loadUser.
                fixFaceFragment.pendingPrompt = event.session.userId
                fixFaceFragment.userViewModel
                    .loadUser(fixFaceFragment.pendingPrompt)
            }
            12 -> {
                if (!(event is AuthSession)) {
                    return
                }
                // Same steps as kind 11, applied to the upscale screen.
                val upscaleFragment = target as UpscaleImageFragment
                upscaleFragment.pendingPrompt = event.session.userId
                upscaleFragment.userViewModel
                    .loadUser(upscaleFragment.pendingPrompt)
            }
            else -> {
                // The default target is ImagesFragment. Because the fetch runs in the collecting
                // coroutine, it stops when collection stops and the next collection starts it again.
                if (!(event is AuthSession)) {
                    return
                }
                val userId = event.session.userId
                val imagesFragment = target as ImagesFragment
                // launch returns at once, so emit does not wait for the fetch. Each AuthSession
                // starts another fetch, and any earlier fetch keeps running alongside it.
                CoroutineScope(currentCoroutineContext()).launch {
                    imagesFragment.fetchUserCoroutine(userId)
                }
            }
        }
    }

    /**
     * Handles a BaseResult according to kind. Kind 13 updates the change-password screen, and any
     * other kind turns the result into a new generationState value.
     */
    fun handleResult(event: BaseResult) {
        when (kind) {
            13 -> {
                when (event) {
                    is DefaultResult -> {
                        val cpf = target as ChangePasswordFragment
                        // Progress is hidden, the content layout fades in from alpha 0 over 300 ms
                        // while the container dims to 0.3, and progress is shown again while the
                        // delayed dismissal runs in the view lifecycle scope.
                        cpf.setProgressVisible(false)
                        cpf.binding!!.container.animate().alpha(0.3f).setDuration(300L).start()
                        cpf.binding!!.divider.visibility = View.VISIBLE
                        cpf.binding!!.contentLayout.visibility = View.VISIBLE
                        cpf.binding!!.contentLayout.alpha = 0.0f
                        cpf.binding!!.contentLayout.animate().alpha(1.0f).setDuration(300L).start()
                        cpf.setProgressVisible(true)
                        cpf.viewLifecycleOwner.lifecycleScope.launch {
                            dismissChangePasswordAfterDelay(cpf)
                        }
                        val ctx = cpf.context
                        if (ctx != null) {
                            ctx.showToast("Password changed successfully")
                        }
                    }
                    is MessageResult -> {
                        val cpf = target as ChangePasswordFragment
                        cpf.setProgressVisible(false)
                        val ctx = cpf.context
                        if (ctx != null) {
                            // A MessageResult without a tag falls back to a fixed failure text. No
                            // toast appears when the fragment has no context.
                            val msg = event.tag ?: "Failed to change password"
                            ctx.showToast(msg)
                        }
                    }
                    is EmptyResult -> {
                        val cpf = target as ChangePasswordFragment
                        cpf.setProgressVisible(true)
                    }
                    else -> Unit
                }
            }
            else -> {
                val viewModel = target as ImageGenerationViewModel
                val generationState = viewModel.generationState
                // EmptyResult, DefaultResult and MessageResult cover every BaseResult.
                val newState = when (event) {
                    is EmptyResult -> {
                        // An empty result maps to RestoreSuccess, which carries no image.
                        RestoreSuccess.INSTANCE
                    }
                    is DefaultResult -> {
                        // The payload is read as a nullable image, and moderation is reported only
                        // when an image exists and is flagged. For example, a flagged image with a
                        // null moderationMessage yields ModerationFailed with the default policy
                        // text.
                        val image = event.payload as ResponseImage?
                        if (image != null && image.isModerationFailed) {
                            val errorMessage = image.moderationMessage ?: "Content violated our policies"
                            ModerationFailed(errorMessage)
                        } else {
                            val responseImage = event.payload as ResponseImage
                            ImageRestored(responseImage)
                        }
                    }
                    is MessageResult -> {
                        // A null tag becomes the generic unknown-error text inside RestoreError.
                        val errorMessage = event.tag ?: "An unknown error occurred"
                        RestoreError(errorMessage)
                    }
                    // No other result kind exists; one would leave the state as it is.
                    else -> return
                }
                // There is a single assignment after the when, so each handled result replaces the
                // previous state exactly once.
                generationState.value = newState
            }
        }
    }

    /**
     * Kind 10 hands the list, which may be null, to the toolbox adapter. Any other kind wraps the
     * list in UserLikedImages on the like view model, also without a null check.
     */
    fun handleList(event: List<Any>?) {
        when (kind) {
            10 -> {
                val fragment = target as AiToolboxFragment
                fragment.adapter.submitList(event)
            }
            else -> {
                val viewModel = target as LikeViewModel
                viewModel.likeState.value = UserLikedImages(event)
            }
        }
    }
}
