/*
 * Robolectric tests that check what the image detail, report, paywall, learning and sign-in
 * screens show on screen. Each test starts MainActivity, waits for the gate's error screen,
 * optionally signs in, and then jumps to a screen with open, which waits for that fragment's view.
 * shownTexts collects the text of visible views so that assertions match what a user actually
 * sees. paywallPage resets Purchases and waits for it to be configured. It then opens the paywall
 * once and switches its pager, returning the SubscriptionFragment built for the chosen page.
 */
package com.evmerix.app.ui.fragments

import android.graphics.PixelFormat
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.coroutines.InfoDialogFragment
import app.ui.coroutines.SubscriptionFragment
import app.viewmodels.coroutines.checkAuthStatus
import com.evmerix.app.R
import com.evmerix.app.idleUntil
import com.evmerix.app.toast
import com.evmerix.app.ui.activity.MainActivity
import com.evmerix.app.ui.login.SignInFragment
import com.revenuecat.purchases.Purchases
import io.appwrite.stub.AppwriteServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** What the detail, report, paywall, learning and sign-in screens show, behind the gate. */
@RunWith(RobolectricTestRunner::class)
class ScreenLayoutsTest {

    @Before
    fun setUp() {
        // Clears the seeded and created documents and accounts so every test starts from an empty
        // server.
        AppwriteServer.reset()
    }

    private lateinit var activity: MainActivity

    /** MainActivity once the gate has refused (its error screen shows); tests then navigate behind it. */
    private fun start(signedIn: Boolean = true): String? {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(idleUntil { current() is InitializationErrorFragment })
        if (!signedIn) return null
        return runBlocking {
            val appwrite = activity.authViewModel.authRepository.accountService
            appwrite.createAccount("ann@example.com", "secret123")
            val session = appwrite.loginWithEmail("ann@example.com", "secret123", null)
            checkAuthStatus(activity.authViewModel)
            session.userId
        }
    }

    private fun current(): Fragment? = (activity.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment

    /**
     * Reified T lets both the wait and the cast check the expected fragment type; the pairs become
     * the navigation arguments.
     */
    private inline fun <reified T : Fragment> open(id: Int, vararg args: Pair<String, Any?>): T {
        activity.navController.navigate(id, bundleOf(*args))
        assertTrue(idleUntil { (current() as? T)?.view != null })
        return current() as T
    }

    /** The texts a user sees: those of shown views. */
    private fun shownTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun imageDetailShowsThePromptAndTheActionsOnceLoaded() {
        start()
        AppwriteServer.seedDocument("artify_1", "images", "img1", mapOf("image_url" to "https://example.com/img1.png",
            "prompt" to "fjord at blue hour", "style" to "Anime", "number_of_likes" to 3))
        val detail = open<DetailedDiscoverImageFragment>(R.id.detailedFragment, "imageId" to "img1")
        // The loading text going GONE signals that the image document has been applied.
        assertTrue(idleUntil { detail.binding.loadingText.visibility == View.GONE })
        val b = detail.binding
        // The like count of 3 shows as the text "3".
        assertTrue(shownTexts(b.root).containsAll(listOf("fjord at blue hour", "Anime", "3")))
        assertFalse(shownTexts(b.root).contains("Loading…"))
        // isShown also requires every ancestor to be visible, so this proves the actions are
        // really on screen.
        assertTrue(listOf(b.promptText, b.styleText, b.likeIcon, b.reportImage, b.saveButton, detail.requireView().findViewById(R.id.shareButton)).all { it.isShown })
    }

    @Test
    fun reportThankYouFormHidesTheQuestions() {
        val userId = start()!!
        val report = open<ReportDialogFragment>(R.id.reportDialogFragment, "imageId" to "img42", "userId" to userId, "originFragment" to "discover")
        report.binding.optionGroup.check(R.id.radio_spam)
        report.binding.confirmButton.performClick()
        assertTrue(idleUntil { report.binding.formLayout.visibility == View.VISIBLE })
        val form = report.binding.formLayout
        val questions = report.binding.rootLayout
        // The form's bounds must cover the question layout, and it must be clickable and opaque,
        // so the questions neither take taps nor show through.
        assertTrue(form.top <= questions.top && form.bottom >= questions.bottom && form.width >= questions.width)
        assertTrue("the form takes the taps", form.isClickable)
        assertEquals(PixelFormat.OPAQUE, form.background.opacity)
    }

    /** The paywall for a signed-in user, on [page] (0 Hobby, 1 Pro), and that page's SubscriptionFragment once built. */
    private fun paywallPage(paywall: PaywallDialogFragment?, page: Int): Pair<PaywallDialogFragment, SubscriptionFragment> {
        // Passing an existing paywall only switches its page; passing null builds a fresh one
        // after signing in.
        val shown = paywall ?: run {
            // Reset before start, so the isConfigured wait reflects this test's setup only.
            Purchases.resetForTest()
            val userId = start()!!
            assertTrue(idleUntil { Purchases.isConfigured })
            open<PaywallDialogFragment>(R.id.paywallDialogFragment, "userId" to userId)
        }
        // false jumps without smooth scrolling.
        shown.binding.pager.setCurrentItem(page, false)
        // Page 0 must match the fragment whose isHobbyPlan is true, and page 1 the one where it is
        // false, and only once its view exists.
        fun built() = shown.childFragmentManager.fragments.firstOrNull { (it as? SubscriptionFragment)?.isHobbyPlan() == (page == 0) && it.view != null }
        assertTrue(idleUntil { built() != null })
        return shown to built() as SubscriptionFragment
    }

    @Test
    fun hobbyCardsSelectThePlanTheyShow() {
        val (paywall, hobby) = paywallPage(null, 0)
        // cancelButton and inputField are the weekly and monthly cards, despite their names.
        val weekly = hobby.hobbyBinding!!.cancelButton
        val monthly = hobby.hobbyBinding!!.inputField
        assertTrue(idleUntil { shownTexts(weekly).any { it.startsWith("120 credits for \$2.99/week") } })
        assertTrue(shownTexts(monthly).any { it.startsWith("360 credits") })
        monthly.performClick()
        // selectedPlan's package identifier follows the card tapped last.
        assertEquals("Hobby-Monthly", paywall.selectedPlan!!.rcPackage!!.identifier)
        weekly.performClick()
        assertEquals("Hobby-Weekly", paywall.selectedPlan!!.rcPackage!!.identifier)
    }

    @Test
    fun theTappedHobbyCardIsTheHighlightedOne() {
        val (_, hobby) = paywallPage(null, 0)
        val weekly = hobby.hobbyBinding!!.cancelButton
        val monthly = hobby.hobbyBinding!!.inputField
        val highlight = androidx.core.content.ContextCompat.getColor(activity, R.color.color_primary_700)
        // Weekly starts out highlighted.
        assertEquals(highlight, weekly.strokeColor)
        monthly.performClick()
        assertEquals(highlight, monthly.strokeColor)
        // Tapping monthly moves the highlight away from weekly.
        assertTrue(weekly.strokeColor != highlight)
    }

    @Test
    fun discountBadgeShowsOnBothPagesAsTheOfferingAsks() {
        val (paywall, hobby) = paywallPage(null, 0)
        assertTrue(idleUntil { hobby.hobbyBinding!!.let { b -> listOf(b.discountText, b.discountText2).all { it.isShown && it.text == "33% OFF" } } })
        // Reuses the same paywall, so only the pager moves to the Pro page.
        val pro = paywallPage(paywall, 1).second
        assertTrue(idleUntil { pro.proBinding!!.let { b -> listOf(b.discountText, b.discountText2).all { it.isShown && it.text == "33% OFF" } } })
    }

    @Test
    fun learningTopicSheetOpensAtFullWidth() {
        start(signedIn = false)
        val learning = open<LearningFragment>(R.id.learningFragment)
        val list = learning.requireView().findViewById<RecyclerView>(R.id.item_list)
        assertTrue(idleUntil { list.childCount > 0 })
        list.getChildAt(0).performClick()
        // A nonzero width means the sheet has been laid out.
        assertTrue(idleUntil { (learning.childFragmentManager.findFragmentByTag("LearningDetail") as? InfoDialogFragment)?.view?.width?.let { it > 0 } == true })
        val sheet = learning.childFragmentManager.findFragmentByTag("LearningDetail") as InfoDialogFragment
        // The sheet's window must be exactly as wide as the activity's window.
        assertEquals(activity.window.decorView.width, sheet.requireDialog().window!!.decorView.width)
    }

    @Test
    fun signInFormShowsNoProgressBeforeOrAfterASignIn() {
        start(signedIn = false)
        // The session check the app runs once the gate lets it through (it finds none).
        runBlocking { checkAuthStatus(activity.authViewModel) }
        val signIn = open<SignInFragment>(R.id.signInFragment2)
        val progress = signIn.requireView().findViewById<View>(R.id.progress_indicator)
        // The progress indicator must be hidden before any attempt.
        assertFalse(progress.isShown)
        signIn.binding!!.emailInput.setText("ann@example.com")
        signIn.binding!!.passwordInput.setText("wrong-pass")
        signIn.requireView().findViewById<View>(R.id.sign_in_button).performClick()
        // The wrong password produces this toast, and the progress indicator must then be hidden
        // again.
        assertTrue(idleUntil { toast() == "Invalid credentials" })
        assertFalse(progress.isShown)
    }
}
