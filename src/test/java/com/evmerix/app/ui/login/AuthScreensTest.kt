/*
 * Drives MainActivity under Robolectric through the welcome, sign-in, sign-up, password-recovery,
 * change-password and logout screens, and checks each one against AppwriteServer. setUp resets
 * that server and the persisted remember-me and biometric settings. It then builds the activity
 * and waits for the initialization error screen, after which each test moves with open and
 * confirms where it landed with arrived. The helpers create accounts through separate
 * AppwriteRepository clients, while loginApp signs in through the activity's own account service
 * so the screens see a session. Assertions read the navigation destination, the toast texts and
 * the server's recorded mails, push targets and documents.
 */
package com.evmerix.app.ui.login

import com.evmerix.app.idleUntil
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.backend.AppwriteRepository
import com.evmerix.app.R
import com.evmerix.app.ui.activity.MainActivity
import io.appwrite.Client
import io.appwrite.ID
import io.appwrite.services.Account
import com.evmerix.app.ui.fragments.user.ChangePasswordFragment
import io.appwrite.stub.AppwriteServer
import app.auth2.CredentialsDataStore
import com.evmerix.app.ui.password_recovery.PasswordRecoveryFragment
import com.evmerix.app.ui.password_recovery.ResetPasswordFragment
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowBiometricPrompt
import preferences.UserPreferences
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows
import android.widget.TextView
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/**
 * Welcome, sign-in, sign-up and password screens, reached from the app's start
 * behind the security gate (the gate refuses under Robolectric; the test then navigates).
 */
@RunWith(RobolectricTestRunner::class)
class AuthScreensTest {

    /**
     * Kept alongside activity so tests can hand new intents, such as the OAuth success link and
     * the reset link, to the running activity.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        // Reset before the activity is built, so no account, mail or document from an earlier test
        // is visible to it.
        AppwriteServer.reset()
        // Remember-me and the biometric switch live in DataStores that outlive one test.
        runBlocking {
            // Both writes run inside runBlocking, so they are complete before the activity below
            // is built.
            CredentialsDataStore(RuntimeEnvironment.getApplication()).clear()
            UserPreferences(RuntimeEnvironment.getApplication()).setEnabled(false)
        }
        // setup() takes the activity through create, start and resume, so the NavHostFragment
        // exists before current() looks it up.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        // The gate refuses under Robolectric; tests navigate only once its error screen shows.
        assertTrue(idleUntil { dest() == R.id.initializationErrorFragment && current()?.view != null })
    }

    /**
     * Advances the paused main looper by ms of fake time, running the posted and delayed tasks
     * that fall due; the default is half a second.
     */
    private fun idle(ms: Long = 500) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)
    }

    /**
     * Returns the fragment the NavHostFragment in fragment_container_view is showing. The cast
     * fails if that container holds anything else, and the result is null before a destination is
     * attached.
     */
    private fun current(): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /**
     * Navigates straight to a destination id, bypassing the screens' own buttons, and returns the
     * fragment only after arrived has seen it with a view.
     */
    private fun open(id: Int): Fragment {
        activity.navController.navigate(id)
        return arrived(id)
    }

    /** Waits until [id] is the destination and its fragment has its view. */
    private fun arrived(id: Int): Fragment {
        assertTrue(idleUntil { dest() == id && current()?.view != null })
        // The !! holds because the wait above passes only once current() has a view.
        return current()!!
    }

    /** The texts of the app's toasts (custom views with R.id.toast_text). */
    private fun toasts(): List<String> = Shadows.shadowOf(activity.application).shownToasts
        .mapNotNull { it.view?.findViewById<TextView>(R.id.toast_text)?.text?.toString() }

    /**
     * Null while the nav controller has no current destination, and null never equals an R.id
     * value.
     */
    private fun dest() = activity.navController.currentDestination?.id

    /**
     * Looks the view up only in the fragment now shown, so the id must belong to the current
     * screen; the idle afterwards gives the click's posted work 500 ms to run.
     */
    private fun click(id: Int) {
        current()!!.requireView().findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Creates an account through a separate client and signs nobody in; its address is never
     * verified, which unverifiedAccountGoesToEmailVerification relies on.
     */
    private fun createUser(email: String, password: String) = runBlocking {
        AppwriteRepository(Client(activity)).createAccount(email, password)
    }

    /** A user whose e-mail is verified: the stand-in verifies it when an e-mail code makes a session. */
    private fun createVerifiedUser(email: String, password: String): String = runBlocking {
        val user = AppwriteRepository(Client(activity)).createAccount(email, password)
        val account = Account(Client(activity))
        account.createEmailToken(ID.unique(), email)
        // The last code mail is used, so a token from an earlier call for the same address is not
        // picked up.
        account.createSession(user.id, AppwriteServer.mailsTo(email, "code").last().secret)
        user.id
    }

    /** Logs the app's own (DI) client in, as StartupTest does. */
    private fun loginApp(email: String, password: String) = runBlocking {
        // Signs in the activity's own account service directly, so screens that need a session,
        // such as change password and settings, can be opened without the sign-in form.
        activity.authViewModel.authRepository.accountService.loginWithEmail(email, password, null)
    }

    // ---- welcome ----

    @Test
    fun welcomeSignInOpensSignIn() {
        open(R.id.welcomeScreenFragment)
        click(R.id.label_text)
        arrived(R.id.signInFragment2)
    }

    @Test
    fun welcomeSignUpOpensSignUp() {
        open(R.id.welcomeScreenFragment)
        click(R.id.primary_button)
        arrived(R.id.signUpFragment2)
    }

    @Test
    fun welcomeGoogleSignsInThroughTheSuccessLink() {
        open(R.id.welcomeScreenFragment)
        // secondary_button starts the Google sign-in; the wait below holds until the provider flow
        // has started an activity.
        click(R.id.secondary_button)
        // The stand-in's provider page answers with the app's success link, delivered as a new intent.
        assertTrue(idleUntil { Shadows.shadowOf(activity).peekNextStartedActivity() != null })
        val link = Shadows.shadowOf(activity).nextStartedActivity
        // The host and path identify the app's OAuth success link. controller.newIntent then hands
        // that link back to MainActivity, as a returning browser would.
        assertEquals("oauth.example", link.data!!.host)
        assertEquals("/oauth2/success", link.data!!.path)
        controller.newIntent(link)
        assertTrue(idleUntil { dest() == R.id.homeFragment })
        // getCurrentUser can return null; the !! fails the test if the link produced no session.
        val user = runBlocking { activity.authViewModel.authRepository.accountService.getCurrentUser() }!!
        assertEquals("google.user@example.com", user.email)
        // The user document was ensured on the way in.
        val databases = activity.authViewModel.authRepository.accountService.databases
        // runCatching turns the error thrown for a missing document into a failure, so the wait
        // keeps idling until the document exists.
        assertTrue(idleUntil { runCatching { runBlocking { databases.getDocument("artify_1", "User", user.id) } }.isSuccess })
    }

    // ---- sign-in ----

    private fun signIn(email: String, password: String, remember: Boolean = false): SignInFragment {
        // Fills the form through the fragment's binding and presses the real button, so the
        // screen's own validation and login path run. remember sets the checkbox that
        // rememberMeFillsTheFormOnReturn later reads back.
        val f = open(R.id.signInFragment2) as SignInFragment
        f.binding!!.emailInput.setText(email)
        f.binding!!.passwordInput.setText(password)
        f.binding!!.rememberCheckBox.isChecked = remember
        click(R.id.sign_in_button)
        return f
    }

    @Test
    fun rightPasswordLogsInAndMovesIntoTheApp() {
        createVerifiedUser("ann@example.com", "secret123")
        signIn("ann@example.com", "secret123")
        // toasts() lists every toast shown so far, so this check still holds if other toasts
        // follow.
        assertTrue(idleUntil { "logged in successfully" in toasts() })
        assertTrue(idleUntil { dest() == R.id.homeFragment })
    }

    @Test
    fun storedFcmTokenBecomesAPushTarget() {
        val userId = createVerifiedUser("ann@example.com", "secret123")
        // commit rather than apply writes the token synchronously, so it is stored before the
        // sign-in below.
        activity.getSharedPreferences("appMessage", 0).edit().putString("fcmToken", "fcm-token-1").commit()
        signIn("ann@example.com", "secret123")
        // Polled rather than checked once, because the push target may appear only after later
        // main-looper work.
        assertTrue(idleUntil { AppwriteServer.pushTargets(userId).isNotEmpty() })
        assertEquals("fcm-token-1", AppwriteServer.pushTargets(userId).first().identifier)
    }

    @Test
    fun rememberMeFillsTheFormOnReturn() {
        createVerifiedUser("ann@example.com", "secret123")
        signIn("ann@example.com", "secret123", remember = true)
        assertTrue(idleUntil { dest() == R.id.homeFragment })
        val f = open(R.id.signInFragment2) as SignInFragment
        // The reopened form is filled from the saved credentials, so the email is polled until the
        // saved value has loaded.
        assertTrue(idleUntil { f.binding?.emailInput?.text.toString() == "ann@example.com" })
        assertEquals("secret123", f.binding!!.passwordInput.text.toString())
    }

    @Test
    fun wrongPasswordShowsTheErrorToast() {
        createUser("ann@example.com", "secret123")
        signIn("ann@example.com", "wrong-pass")
        assertTrue(idleUntil { ShadowToast.getLatestToast() != null })
        // Exactly one toast: a failed login must show the error and no success message.
        assertEquals(listOf("Invalid credentials"), toasts())
        assertEquals(R.id.signInFragment2, dest())
    }

    @Test
    fun unverifiedAccountGoesToEmailVerification() {
        createUser("ann@example.com", "secret123")
        signIn("ann@example.com", "secret123")
        // A correct password on an unverified address leads to the verification screen instead of
        // home.
        arrived(R.id.verifyEmailFragment)
    }

    @Test
    fun biometricPromptLogsInWithTheSavedCredentials() {
        createVerifiedUser("ann@example.com", "secret123")
        runBlocking {
            // Saved credentials and the biometric switch are both in place before the screen
            // opens, so the sign-in screen raises the prompt by itself.
            CredentialsDataStore(activity).save("ann@example.com", "secret123")
            UserPreferences(activity).setEnabled(true)
        }
        open(R.id.signInFragment2)
        assertTrue(idleUntil { ShadowBiometricPrompt.getCurrentPrompt() != null })
        // Reports a successful biometric check, which makes the screen log in with the saved email
        // and password.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        assertTrue(idleUntil { "logged in successfully" in toasts() })
        assertTrue(idleUntil { dest() == R.id.homeFragment })
    }

    @Test
    fun forgotPasswordAndSignUpLinksOpenTheirScreens() {
        open(R.id.signInFragment2)
        click(R.id.forgot_password_text)
        arrived(R.id.forgotPasswordFragment)
        // popBackStack lands back on sign-in, which shows that forgot-password was pushed on top
        // of it.
        activity.navController.popBackStack()
        arrived(R.id.signInFragment2)
        click(R.id.sign_up_text)
        arrived(R.id.signUpFragment2)
    }

    @Test
    fun emptyPasswordLaunchesNothing() {
        createUser("ann@example.com", "secret123")
        // The password is only spaces. Two seconds later, no toast and no move show that no login
        // was attempted.
        signIn("ann@example.com", "  ")
        idle(2000)
        assertEquals(emptyList<String>(), toasts())
        assertEquals(R.id.signInFragment2, dest())
    }

    // ---- forgot password, reset link, change password, log out ----

    @Test
    fun forgotPasswordCreatesTheRecoveryWithTheResetUrl() {
        createUser("ann@example.com", "secret123")
        val f = open(R.id.forgotPasswordFragment)
        f.requireView().findViewById<TextView>(R.id.input).text = "ann@example.com"
        click(R.id.button)
        assertTrue(idleUntil { "Password recovery email sent successfully" in toasts() })
        // single() also asserts that exactly one recovery mail went out.
        val mail = AppwriteServer.mailsTo("ann@example.com", "recovery").single()
        // The link is passed as the assertion message so a failure prints it; the prefix ties the
        // link to ResetPasswordFragment.RESET_URL followed by its query.
        assertTrue(mail.link!!, mail.link!!.startsWith(ResetPasswordFragment.RESET_URL + "?"))
    }

    @Test
    fun forgotPasswordWithoutAnEmailAsksForIt() {
        open(R.id.forgotPasswordFragment)
        click(R.id.button)
        assertEquals(listOf("Please enter your email"), toasts())
        // No mail of any kind was recorded, so validation stopped before any server call.
        assertTrue(AppwriteServer.mails.isEmpty())
    }

    /** Opens the set-new-password screen through the link of a recovery mail, as the mail app would. */
    private fun openResetLink(email: String): PasswordRecoveryFragment {
        // The recovery is requested through a separate client with RESET_URL, so AppwriteServer
        // records a recovery mail whose link is built on that URL.
        runBlocking { AppwriteRepository(Client(activity)).createPasswordRecoveryToken(email, ResetPasswordFragment.RESET_URL) }
        val link = AppwriteServer.mailsTo(email, "recovery").last().link!!
        // An ACTION_VIEW intent carrying the link is delivered as a new intent, and the app routes
        // it to passwordRecoveryFragment.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        return arrived(R.id.passwordRecoveryFragment) as PasswordRecoveryFragment
    }

    @Test
    fun resetLinkSetsTheNewPasswordThenOpensSignIn() {
        createUser("ann@example.com", "secret123")
        val f = openResetLink("ann@example.com")
        f.binding!!.passwordField.setText("newSecret456")
        f.binding!!.emailField.setText("newSecret456")
        // Clicked directly rather than through click(), so the waits below do the idling.
        f.binding!!.nextButton.performClick()
        // The footer turning visible is the success signal that comes before the move to sign-in.
        assertTrue(idleUntil { f.binding?.footerLayout?.visibility == View.VISIBLE })
        assertTrue(idleUntil { dest() == R.id.signInFragment2 })
        // loginWithEmail throws if the new password is not accepted, which fails the test.
        runBlocking { AppwriteRepository(Client(activity)).loginWithEmail("ann@example.com", "newSecret456", null) }
    }

    @Test
    fun resetLinkRefusesMismatchedPasswords() {
        createUser("ann@example.com", "secret123")
        val f = openResetLink("ann@example.com")
        f.binding!!.passwordField.setText("newSecret456")
        f.binding!!.emailField.setText("newSecret457")
        f.binding!!.nextButton.performClick()
        idle()
        assertEquals(listOf("Passwords do not match"), toasts())
        // The mismatch keeps the user on the recovery screen.
        assertEquals(R.id.passwordRecoveryFragment, dest())
        // The old password still holds.
        runBlocking { AppwriteRepository(Client(activity)).loginWithEmail("ann@example.com", "secret123", null) }
    }

    /**
     * The new password goes into both input2 and input3, so the only thing that differs between
     * the tests is the old password.
     */
    private fun changePassword(old: String, new: String): ChangePasswordFragment {
        val f = open(R.id.changePasswordFragment) as ChangePasswordFragment
        f.binding.input1.setText(old)
        f.binding.input2.setText(new)
        f.binding.input3.setText(new)
        click(R.id.button)
        return f
    }

    @Test
    fun changePasswordSucceedsAndCloses() {
        createVerifiedUser("ann@example.com", "secret123")
        loginApp("ann@example.com", "secret123")
        changePassword("secret123", "newSecret456")
        assertTrue(idleUntil { "Password changed successfully" in toasts() })
        // Any destination other than change password counts as the screen having closed.
        assertTrue(idleUntil { dest() != R.id.changePasswordFragment })
        // The stand-in now takes the new password, not the old one.
        runBlocking { AppwriteRepository(Client(activity)).loginWithEmail("ann@example.com", "newSecret456", null) }
    }

    @Test
    fun changePasswordWithAWrongOldPasswordShowsTheError() {
        createVerifiedUser("ann@example.com", "secret123")
        loginApp("ann@example.com", "secret123")
        changePassword("not-my-password", "newSecret456")
        assertTrue(idleUntil { ShadowToast.getLatestToast() != null })
        // single() asserts there is exactly one toast; startsWith allows text after the message.
        assertTrue(toasts().single().startsWith("Invalid credentials"))
        assertEquals(R.id.changePasswordFragment, dest())
    }

    @Test
    fun logoutConfirmationEndsTheSessionAndGoesToSignIn() {
        createVerifiedUser("ann@example.com", "secret123")
        loginApp("ann@example.com", "secret123")
        open(R.id.settingsFragment)
        click(R.id.settings_logout)
        // getLatestDialog returns the dialog that the logout click opened, and its confirm button
        // is pressed directly.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.logout_confirm_button).performClick()
        assertTrue(idleUntil { dest() == R.id.signInFragment2 })
        val sessionEnded = runCatching { runBlocking { activity.authViewModel.authRepository.accountService.getCurrentUser() } }
        // Either a thrown error or a null user counts as the session being gone.
        assertTrue(sessionEnded.isFailure || sessionEnded.getOrNull() == null)
    }
}
