/*
 * Robolectric tests start MainActivity, wait until its startup gate has settled on the
 * initialization-error screen, then navigate its NavController straight to the screen under test.
 * Where a test needs a user, it signs one up and in through the app's own account service, seeds
 * that user's User document in AppwriteServer and runs checkAuthStatus so the app's session
 * reactions fire. Results are read from the UI (current destination, visibility, toasts, texts
 * gathered by texts) and from the server through the same account service. Conditions are awaited
 * with idleUntil, and fixed spans with idle, which pumps the main looper while background work
 * proceeds.
 */
package com.evmerix.app.ui.activity

import com.evmerix.app.idleUntil
import com.evmerix.app.toast
import com.evmerix.app.ui.fragments.user.SecurityFragment
import com.evmerix.app.ui.fragments.user.UserFragment
import app.state.AuthLoggedOut
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.hardware.biometrics.BiometricManager
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.subscription.SubscriptionTier
import com.evmerix.app.R
import com.evmerix.app.model.SubscriptionState
import com.evmerix.app.viewmodels.SubscriptionViewModel
import app.state.FreePlan
import com.google.android.material.snackbar.Snackbar
import io.appwrite.stub.AppwriteServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.RuntimeEnvironment
import io.appwrite.enums.OAuthProvider
import com.revenuecat.purchases.Purchases
import com.evmerix.app.ui.fragments.PaywallDialogFragment
import org.robolectric.shadows.ShadowDialog
import com.evmerix.app.ui.fragments.CreateCustomAvatarFragment
import com.evmerix.app.ui.fragments.SettingsFragment
import com.evmerix.app.ui.fragments.HomeFragment
import com.google.android.material.chip.Chip
import app.viewmodels.coroutines.checkAuthStatus
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** Activity jobs, paywall gating and settings screens, behind the gate. */
@RunWith(RobolectricTestRunner::class)
class ActivityPaywallSettingsTest {

    /**
     * Runs before every test; tests reuse the same email and document ids, so each one must start
     * from a reset AppwriteServer.
     */
    @Before
    fun setUp() {
        AppwriteServer.reset()
    }

    /**
     * Returns the activity only once the gate has refused; every test navigates onward from that
     * error screen, so a gate that settled elsewhere fails here rather than in the test's own
     * assertions.
     */
    private fun start(intent: Intent? = null): MainActivity {
        // With no intent, Robolectric supplies its default launch intent; a given intent is the
        // one the activity is created with.
        val controller = if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
        else Robolectric.buildActivity(MainActivity::class.java, intent)
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views and NavController exist before the wait.
        val activity = controller.setup().get()
        // The gate refuses under Robolectric: the app settles on its initialization-error screen.
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.initializationErrorFragment })
        return activity
    }

    /**
     * Pumps the main looper for a fixed span of wall-clock time, for steps with no single
     * condition to wait on. Each pass advances the looper's clock by 250 ms and runs what falls
     * due, then sleeps 20 ms so background threads can post results. The loop stops on real time,
     * so with the default 1500 ms the looper's clock moves far further ahead than 1500 ms.
     */
    private fun idle(ms: Long = 1500) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    /**
     * The fragment shown for the current destination, which the NavHostFragment's child manager
     * marks as its primary navigation fragment; null before any destination has a fragment.
     */
    private fun MainActivity.current() =
        (supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /**
     * Collects the text of every TextView in a view tree, depth first in child order. Buttons,
     * chips and edit fields count because they are TextViews; any other leaf view adds nothing, so
     * a tree without text gives an empty list.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    // ---- activity-level jobs ----

    @Test
    fun oauthFailureLinkShowsItsToast() {
        val activity = start()
        // A link whose path ends in oauth2/failure must lead to the failure toast.
        activity.handleLink(Intent(Intent.ACTION_VIEW, Uri.parse("https://oauth.example/oauth2/failure")))
        // The toast is read through its view's texts; a toast with no view gives null here, so the
        // wait keeps going instead of matching.
        assertTrue(idleUntil { ShadowToast.getLatestToast()?.view?.let { texts(it) }?.contains("OAuth processing failed") == true })
    }

    @Test
    fun oauthSuccessLinkLogsInThroughAppwrite() {
        val activity = start()
        // This is the account service the app itself was built with, so a session made here is the
        // one the app's code sees.
        val appwrite = activity.authViewModel.authRepository.accountService
        // Google sign-in through the stand-in's provider page, which returns with the success link.
        runBlocking { appwrite.loginWithOAuth(activity, OAuthProvider.GOOGLE) }
        // The login begun above is finished by handing the started intent back to handleLink;
        // nextStartedActivity takes that intent from Robolectric's queue of started activities.
        val link = shadowOf(activity).nextStartedActivity
        assertEquals("oauth.example", link.data!!.host)
        activity.handleLink(link)
        // account.get() throws while no session exists, so runCatching turns that into null and
        // the wait continues until the session's account carries the Google user's email.
        assertTrue(idleUntil { runCatching { runBlocking { appwrite.account.get().email } }.getOrNull() == "google.user@example.com" })
    }

    @Test
    fun imageLinkOpensTheDetailScreenForItsId() {
        val activity = start()
        val seen = ArrayList<Pair<Int, String?>>()
        // The NavController calls a new listener at once with its current destination, the error
        // screen, so that first entry is dropped before comparing.
        activity.navController.addOnDestinationChangedListener { _, d, args -> seen += d.id to args?.getString("imageId") }
        activity.handleLink(Intent(Intent.ACTION_VIEW, Uri.parse("https://app-pages.example/image?id=img42")))
        // The wait's result is not asserted; the comparison below reports what was seen if the
        // detail screen never came.
        idleUntil { seen.any { it.first == R.id.detailedFragment } }
        // The link must open discover first and then the detail screen with the query's id, img42,
        // with no other destination between them.
        assertEquals(listOf(R.id.discoverFragment to null, R.id.detailedFragment to "img42"), seen.drop(1).take(2))
    }

    // ---- plan gating ----

    @Test
    fun aBasicUsersHobbyChipStaysLocked() {
        val activity = start()
        val model = activity.subscriptionViewModel
        // Feeds an active state on FreePlan straight into the view model's feature rules with no
        // account involved: BASIC must unlock while HOBBY stays locked.
        SubscriptionViewModel.updateFeatureAvailability(model,
            SubscriptionState(SubscriptionState.Status.Active, FreePlan, null, null, null))
        assertTrue(model.isFeatureEnabled(SubscriptionTier.BASIC))
        assertFalse(model.isFeatureEnabled(SubscriptionTier.HOBBY))
    }

    // ---- settings, terms ----

    @Test
    fun termsFromSignUpKeepTheBottomBarHidden() {
        val activity = start()
        // Forced visible first, so GONE afterwards can only come from the navigation and not from
        // the bar's starting state.
        activity.bottomNav.visibility = View.VISIBLE
        // fromSignUp set to true is the case under test; with it the terms screen must keep the
        // bar hidden.
        activity.navController.navigate(R.id.termsFragment, bundleOf("fromSignUp" to true))
        // Runs the posted destination-change work on the main looper before the checks.
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.termsFragment, activity.navController.currentDestination?.id)
        assertEquals(View.GONE, activity.bottomNav.visibility)
    }

    /** Signs a user up and in through the app's own Appwrite repository (the DI's Client). */
    private fun signIn(activity: MainActivity, name: String = "Ann"): String = runBlocking {
        // Creates the account, logs in with the same credentials, and returns the signed-in user's
        // id, which tests use as the User document id.
        val appwrite = activity.authViewModel.authRepository.accountService
        appwrite.createAccount("ann@example.com", "secret123")
        appwrite.loginWithEmail("ann@example.com", "secret123", null)
        appwrite.account.get().id
    }

    private fun openSettings(activity: MainActivity): SettingsFragment {
        // Navigates and runs the main looper so the destination's fragment exists; the cast fails
        // if another screen is shown.
        activity.navController.navigate(R.id.settingsFragment)
        ShadowLooper.idleMainLooper()
        return activity.current() as SettingsFragment
    }

    @Test
    fun settingsSaveUpdatesTheAccountAndShowsTheSavedCountry() {
        val activity = start()
        val userId = signIn(activity)
        // The signed-in user's User document must exist before the screen opens, so settings has a
        // document to read and to write the country into.
        AppwriteServer.seedDocument("artify_1", "User", userId, mapOf("country" to ""))
        val settings = openSettings(activity)
        // Lets the screen's loading finish before the fields are edited.
        idle(500)
        settings.binding!!.et.setText("Rosa Lindqvist")
        settings.binding!!.spinner.setText("Sweden")
        settings.binding!!.saveButton.performClick()
        val account = activity.authViewModel.authRepository.accountService.account
        // Both the account's name on the server and the success toast must appear; the country
        // field then still shows the chosen value.
        assertTrue(idleUntil { runBlocking { account.get().name } == "Rosa Lindqvist" && toast() == "Profile updated" })
        assertEquals("Sweden", settings.binding!!.spinner.text.toString())
        // Popping and reopening makes a new SettingsFragment, so the country it shows must come
        // from stored data and not from the old view.
        activity.navController.popBackStack()
        ShadowLooper.idleMainLooper()
        val again = openSettings(activity)
        assertTrue(idleUntil { again.binding!!.spinner.text.toString() == "Sweden" })
    }

    // ---- action bar; security, profile ----

    /** A signed-in user (session checked by the app) on the Profile tab, opened from Home. */
    private fun openProfile(activity: MainActivity) {
        signIn(activity)
        // checkAuthStatus makes the app's auth view model take up the new session; without it the
        // profile sends the user to sign in, as profileWithNoSessionLeadsToSignIn shows.
        runBlocking { checkAuthStatus(activity.authViewModel) }
        // Home is opened first so the profile is reached as from the Home tab; each idle lets the
        // destination's fragment settle.
        activity.navController.navigate(R.id.homeFragment)
        idle(500)
        activity.navController.navigate(R.id.userFragment)
        idle(500)
    }

    @Test
    fun profilesSettingsIconOpensSettingsWithItsTitle() {
        val activity = start()
        openProfile(activity)
        // The settings icon sits in the activity's action bar, which must be showing on the
        // profile screen.
        val settingsIcon = activity.findViewById<View>(R.id.settings)
        assertTrue(activity.supportActionBar!!.isShowing && settingsIcon.isShown)
        settingsIcon.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.settingsFragment, activity.navController.currentDestination?.id)
        // After the navigation, the activity's own title text shows the settings destination's
        // title.
        assertTrue(activity.binding.titleText.isShown)
        assertEquals("Settings", activity.binding.titleText.text.toString())
    }

    @Test
    fun securitySwitchWithoutBiometricsTurnsBackOffAndItsButtonOpensChangePassword() {
        val activity = start()
        openProfile(activity)
        openSettings(activity)
        // settings_account is the entry in settings that opens the security screen.
        activity.findViewById<View>(R.id.settings_account).performClick()
        ShadowLooper.idleMainLooper()
        val security = activity.current() as SecurityFragment
        // Biometrics are made unavailable before the switch is touched, because the switch's
        // reaction checks them at the moment it is turned on.
        Shadow.extract<ShadowBiometricManager>(activity.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        security.binding.switchCompat.isChecked = true
        // Checked right after setting it, with no looper run: the switch is turned back off within
        // the same call, and the toast gives the reason.
        assertFalse(security.binding.switchCompat.isChecked)
        assertEquals("Biometric not available", toast())
        // The security screen's button leads to change password.
        security.binding.button.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.changePasswordFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun profileWithNoSessionLeadsToSignIn() {
        val activity = start()
        // No account is signed in, so checkAuthStatus leaves the app without a session, and
        // opening the profile must lead to sign in.
        runBlocking { checkAuthStatus(activity.authViewModel) }
        activity.navController.navigate(R.id.userFragment)
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.signInFragment2 })
    }

    @Test
    fun settingsSwitchSurvivesARestartOfTheScreen() {
        val activity = start()
        // The toggle is set on the first instance; idle lets its change be stored before the
        // screen is left.
        openSettings(activity).binding!!.toggleView.isChecked = true
        idle(500)
        activity.navController.popBackStack()
        ShadowLooper.idleMainLooper()
        // A fresh instance must read the toggle back as on.
        val again = openSettings(activity)
        assertTrue(idleUntil { again.binding!!.toggleView.isChecked })
    }

    @Test
    fun customAvatarOpensFromSettingsAndBackReturns() {
        val activity = start()
        openSettings(activity).binding!!.customAvatarButton.performClick()
        assertTrue(idleUntil { (activity.current() as? CreateCustomAvatarFragment)?.view != null })
        // Back is found by position, as the third child of the avatar screen's root view; a change
        // in that layout's child order breaks this cast before any assertion.
        val back = (activity.current()!!.view as ViewGroup).getChildAt(2) as TextView
        assertEquals("Back", back.text.toString())
        back.performClick()
        // Clicking back must return to a shown SettingsFragment.
        assertTrue(idleUntil { (activity.current() as? SettingsFragment)?.view != null })
    }

    @Test
    fun deleteAccountAsksFirst() {
        val activity = start()
        // The id is kept to check afterwards that the account still exists.
        val userId = signIn(activity)
        openSettings(activity).binding!!.deleteAccountButton.performClick()
        ShadowLooper.idleMainLooper()
        // The latest dialog must be showing and carry the Delete Account text; the click alone
        // only asks.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog != null && dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).contains("Delete Account"))
        // Nothing is deleted before the confirmation: the session still stands.
        assertEquals(userId, runBlocking { activity.authViewModel.authRepository.accountService.account.get().id })
    }

    @Test
    fun onboardingsLastPageMarksItDoneAndOpensWelcome() {
        val activity = start()
        activity.navController.navigate(R.id.onboardingFragment)
        ShadowLooper.idleMainLooper()
        val next = activity.findViewById<View>(R.id.next_button)
        // Three taps on next are expected to reach the end of onboarding, each followed by a
        // looper run so the page change is processed.
        repeat(3) { next.performClick(); ShadowLooper.idleMainLooper() }
        // The finish is stored in private preferences (mode 0) named onBoarding under finished,
        // which reads false when absent.
        assertTrue(activity.getSharedPreferences("onBoarding", 0).getBoolean("finished", false))
        assertEquals(R.id.welcomeScreenFragment, activity.navController.currentDestination?.id)
    }

    // ---- session reactions ----

    @Test
    fun aSessionShowsTheBadgeWhenTheDocumentSaysSubscribed() {
        val activity = start()
        val userId = signIn(activity)
        // The User document says subscribed on the hobby type; checkAuthStatus makes the app read
        // it for the session.
        AppwriteServer.seedDocument("artify_1", "User", userId, mapOf("is_subscribed" to true, "subscription_type" to "hobby"))
        runBlocking { checkAuthStatus(activity.authViewModel) }
        // contentRow is the badge row and turns visible once the subscribed state arrives; the
        // same state must also unlock HOBBY.
        assertTrue(idleUntil { activity.binding.contentRow.visibility == View.VISIBLE })
        assertTrue(activity.subscriptionViewModel.isFeatureEnabled(SubscriptionTier.HOBBY))
    }

    @Test
    fun aRealtimePlanChangeReachesTheBadgeAndHomesChipsAtOnce() {
        val activity = start()
        val userId = signIn(activity)
        // Starts subscribed on pro, so the badge is visible before the change.
        AppwriteServer.seedDocument("artify_1", "User", userId, mapOf("is_subscribed" to true, "subscription_type" to "pro", "balance" to 10))
        runBlocking { checkAuthStatus(activity.authViewModel) }
        assertTrue(idleUntil { activity.binding.contentRow.visibility == View.VISIBLE })
        val databases = activity.authViewModel.authRepository.accountService.databases
        // Writes through the app's own databases client; the app must react to the update with no
        // further call and hide the badge.
        runBlocking { databases.updateDocument("artify_1", "User", userId, mapOf("is_subscribed" to false)) }
        assertTrue(idleUntil { activity.binding.contentRow.visibility != View.VISIBLE })
        activity.navController.navigate(R.id.homeFragment)
        assertTrue(idleUntil { activity.current() is HomeFragment })
        // chip_option_3 is the chip this test checks as the hobby option; while the user is
        // unsubscribed it must not be checkable.
        val hobbyChip = (activity.current() as HomeFragment).binding!!.chipGroup.findViewById<Chip>(R.id.chip_option_3)
        assertTrue(idleUntil { !hobbyChip.isCheckable })
        // Switching back to a subscribed hobby plan must make the same chip object checkable and
        // show the badge again, without reopening Home.
        runBlocking { databases.updateDocument("artify_1", "User", userId, mapOf("is_subscribed" to true, "subscription_type" to "hobby")) }
        assertTrue(idleUntil { hobbyChip.isCheckable && activity.binding.contentRow.visibility == View.VISIBLE })
    }

    @Test
    fun logOutOnProfileLandsOnSignInAndEndsTheSession() {
        val activity = start()
        openProfile(activity)
        (activity.current() as UserFragment).binding.actionButton.performClick()
        // Logging out shows first in the auth state; idle then lets the navigation that follows
        // complete.
        assertTrue(idleUntil { activity.authViewModel.authState.value is AuthLoggedOut })
        idle(500)
        assertEquals(R.id.signInFragment2, activity.navController.currentDestination?.id)
        val appwrite = activity.authViewModel.authRepository.accountService
        // With the session ended, account.get() on the server must fail.
        assertTrue(runCatching { runBlocking { appwrite.account.get() } }.isFailure)
    }

    // ---- paywall and purchase ----

    /** A signed-in user (RevenueCat set up for them by the session's reaction) on the paywall. */
    private fun openPaywall(activity: MainActivity): Pair<String, PaywallDialogFragment> {
        val userId = signIn(activity)
        // The document marks the user as not subscribed before the session is checked.
        AppwriteServer.seedDocument("artify_1", "User", userId, mapOf("is_subscribed" to false, "subscription_type" to ""))
        runBlocking { checkAuthStatus(activity.authViewModel) }
        // The session's reaction configures Purchases; the paywall is opened only after that has
        // happened.
        assertTrue(idleUntil { Purchases.isConfigured })
        // The user id reaches the paywall as its userId argument.
        activity.navController.navigate(R.id.paywallDialogFragment, bundleOf("userId" to userId))
        idle(800)
        // as binds tighter than to, so this pairs the id with the cast fragment; the cast fails if
        // the paywall is not the current fragment.
        return userId to activity.current() as PaywallDialogFragment
    }

    /**
     * Reads the user's balance from the server through the app's account service, blocking until
     * it answers.
     */
    private fun balance(activity: MainActivity, userId: String) =
        runBlocking { activity.authViewModel.authRepository.accountService.getBalance(userId) }

    /**
     * Texts of every toast the application has shown, read through each toast's view; toasts
     * without a view add nothing.
     */
    private fun toastTexts(): List<String> =
        shadowOf(RuntimeEnvironment.getApplication()).shownToasts.flatMap { t -> t.view?.let { texts(it) } ?: emptyList() }

    @Test
    fun paywallShowsBothPlansPricesFromTheOfferings() {
        // Each paywall test resets Purchases before the activity starts, so no setup or purchase
        // result from another test applies.
        Purchases.resetForTest()
        val activity = start()
        val (_, paywall) = openPaywall(activity)
        val shown = HashSet<String>()
        for (page in 0..1) {
            // Pages switch without smooth scrolling, so each page is current at once and its
            // prices can be read after the idle.
            paywall.binding.pager.setCurrentItem(page, false)
            idle(500)
            shown += texts(paywall.requireView())
        }
        // One price from each plan must appear somewhere across the two pages; which page shows
        // which is not checked.
        assertTrue(shown.any { it.contains("\$2.99") })
        assertTrue(shown.any { it.contains("\$4.99") })
    }

    @Test
    fun anUnpaidPurchaseShowsTheErrorAndGrantsNothing() {
        Purchases.resetForTest()
        val activity = start()
        val (userId, paywall) = openPaywall(activity)
        // The balance before the attempt, to show afterwards that nothing was granted.
        val before = balance(activity, userId)
        // prevButton is the control these tests click to buy; with no purchase result set
        // beforehand, the purchase does not succeed.
        paywall.binding.prevButton.performClick()
        idle(1500)
        // Some toast must report the failure; its wording is not checked.
        assertTrue(toastTexts().isNotEmpty())
        assertEquals(before, balance(activity, userId))
        assertFalse(activity.subscriptionViewModel.isFeatureEnabled(SubscriptionTier.HOBBY))
    }

    @Test
    fun aPurchaseSetToSucceedGrantsCreditsAndUnlocksHobby() {
        Purchases.resetForTest()
        val activity = start()
        val (userId, paywall) = openPaywall(activity)
        val before = balance(activity, userId)
        // The next purchase is set to succeed with the hobby result before the click.
        Purchases.setNextPurchaseResultForTest("hobby")
        paywall.binding.prevButton.performClick()
        assertTrue(idleUntil { toastTexts().any { it.endsWith("features unlocked!") } })
        assertTrue(toastTexts().contains("Hobby features unlocked!"))
        // A successful hobby purchase adds 120 credits: a balance of 0 before must become 120.
        assertTrue(idleUntil { balance(activity, userId) == before + 120 })
        assertTrue(activity.subscriptionViewModel.isFeatureEnabled(SubscriptionTier.HOBBY))
    }
}
