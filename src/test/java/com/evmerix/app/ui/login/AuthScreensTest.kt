package com.evmerix.app.ui.login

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
 * Issues 9, 10, 11: welcome, sign-in, sign-up and password screens, reached from the app's start
 * behind the security gate (the gate refuses under Robolectric; the test then navigates).
 */
@RunWith(RobolectricTestRunner::class)
class AuthScreensTest {

    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        AppwriteServer.reset()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    private fun idle(ms: Long = 500) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)
    }

    /** Runs the main looper until [done] or 20 s of real time. */
    private fun idleUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            idle(250)
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    private fun current(): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    private fun open(id: Int): Fragment {
        activity.navController.navigate(id)
        idle()
        return current()!!
    }

    /** The texts of the app's toasts (custom views with R.id.toast_text). */
    private fun toasts(): List<String> = Shadows.shadowOf(activity.application).shownToasts
        .mapNotNull { it.view?.findViewById<TextView>(R.id.toast_text)?.text?.toString() }

    private fun dest() = activity.navController.currentDestination?.id

    private fun click(id: Int) {
        current()!!.requireView().findViewById<View>(id).performClick()
        idle()
    }

    private fun createUser(email: String, password: String) = runBlocking {
        AppwriteRepository(Client(activity)).createAccount(email, password)
    }

    /** A user whose e-mail is verified: the stand-in verifies it when an e-mail code makes a session. */
    private fun createVerifiedUser(email: String, password: String): String = runBlocking {
        val user = AppwriteRepository(Client(activity)).createAccount(email, password)
        val account = Account(Client(activity))
        account.createEmailToken(ID.unique(), email)
        account.createSession(user.id, AppwriteServer.mailsTo(email, "code").last().secret)
        user.id
    }

    /** Logs the app's own (DI) client in, as StartupTest does. */
    private fun loginApp(email: String, password: String) = runBlocking {
        activity.authViewModel.authRepository.accountService.loginWithEmail(email, password, null)
    }

    // ---- issue 9: welcome ----

    @Test
    fun welcomeSignInOpensSignIn() {
        open(R.id.welcomeScreenFragment)
        click(R.id.label_text)
        assertEquals(R.id.signInFragment2, dest())
    }

    // ---- issue 9: sign-in ----

    private fun signIn(email: String, password: String, remember: Boolean = false): SignInFragment {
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
        assertTrue(idleUntil { "logged in successfully" in toasts() })
        assertTrue(idleUntil { dest() == R.id.homeFragment })
    }

    @Test
    fun storedFcmTokenBecomesAPushTarget() {
        val userId = createVerifiedUser("ann@example.com", "secret123")
        activity.getSharedPreferences("appMessage", 0).edit().putString("fcmToken", "fcm-token-1").commit()
        signIn("ann@example.com", "secret123")
        assertTrue(idleUntil { AppwriteServer.pushTargets(userId).isNotEmpty() })
        assertEquals("fcm-token-1", AppwriteServer.pushTargets(userId).first().identifier)
    }

    @Test
    fun rememberMeFillsTheFormOnReturn() {
        createVerifiedUser("ann@example.com", "secret123")
        signIn("ann@example.com", "secret123", remember = true)
        assertTrue(idleUntil { dest() == R.id.homeFragment })
        val f = open(R.id.signInFragment2) as SignInFragment
        assertTrue(idleUntil { f.binding?.emailInput?.text.toString() == "ann@example.com" })
        assertEquals("secret123", f.binding!!.passwordInput.text.toString())
    }

    @Test
    fun wrongPasswordShowsTheErrorToast() {
        createUser("ann@example.com", "secret123")
        signIn("ann@example.com", "wrong-pass")
        assertTrue(idleUntil { ShadowToast.getLatestToast() != null })
        assertEquals(listOf("Invalid credentials"), toasts())
        assertEquals(R.id.signInFragment2, dest())
    }

    @Test
    fun emptyPasswordLaunchesNothing() {
        createUser("ann@example.com", "secret123")
        signIn("ann@example.com", "  ")
        idle(2000)
        assertEquals(emptyList<String>(), toasts())
        assertEquals(R.id.signInFragment2, dest())
    }

    // ---- issue 11: change password, log out ----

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
        assertTrue(toasts().single().startsWith("Invalid credentials"))
        assertEquals(R.id.changePasswordFragment, dest())
    }

    @Test
    fun logoutConfirmationEndsTheSessionAndGoesToSignIn() {
        createVerifiedUser("ann@example.com", "secret123")
        loginApp("ann@example.com", "secret123")
        open(R.id.settingsFragment)
        click(R.id.settings_logout)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.logout_confirm_button).performClick()
        assertTrue(idleUntil { dest() == R.id.signInFragment2 })
        val sessionEnded = runCatching { runBlocking { activity.authViewModel.authRepository.accountService.getCurrentUser() } }
        assertTrue(sessionEnded.isFailure || sessionEnded.getOrNull() == null)
    }
}
