/*
 * Drives MainActivity under Robolectric through sign-up, the six-box e-mail code screen and the
 * personal info screen. Results are checked against AppwriteServer and the activity's auth view
 * model. setUp resets the server, builds the activity and waits for the initialization error
 * screen; after that, tests jump to a destination with open. Some helpers first set up the state a
 * screen expects: openCodeScreen registers through the view model, and openPersonalInfo signs in,
 * creates the user document and puts the temp password in _pendingState. Each test then works the
 * screen through its binding and reads back toasts, destinations, mails, the current user and the
 * User document.
 */
package com.evmerix.app.ui.login

import com.evmerix.app.idleUntil
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.viewmodels.coroutines.checkAuthStatus
import app.viewmodels.coroutines.register
import com.evmerix.app.R
import com.evmerix.app.ui.activity.MainActivity
import com.evmerix.app.ui.signup.EmailVerificationFragment
import com.evmerix.app.ui.signup.PersonalInfoFragment
import com.evmerix.app.ui.signup.SignUpFragment
import io.appwrite.stub.AppwriteServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper
import java.io.ByteArrayInputStream
import java.util.concurrent.TimeUnit

/**
 * Sign-up, the e-mail code and personal info, reached from the app's start behind the
 * security gate (the gate refuses under Robolectric; the test then navigates).
 */
@RunWith(RobolectricTestRunner::class)
class SignUpScreensTest {

    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        AppwriteServer.reset()
        // setup() takes the activity through to resume before the wait for the error screen
        // begins.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The gate refuses under Robolectric; tests navigate only once its error screen shows.
        assertTrue(idleUntil { dest() == R.id.initializationErrorFragment && current()?.view != null })
    }

    /**
     * Advances the paused main looper by ms of fake time, 500 ms by default, running whatever
     * falls due.
     */
    private fun idle(ms: Long = 500) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    /**
     * The fragment shown by the NavHostFragment, or null before a destination is attached.
     */
    private fun current(): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    private fun dest() = activity.navController.currentDestination?.id

    private fun open(id: Int): Fragment {
        activity.navController.navigate(id)
        return arrived(id)
    }

    /** Waits until [id] is the destination and its fragment has its view. */
    private fun arrived(id: Int): Fragment {
        assertTrue(idleUntil { dest() == id && current()?.view != null })
        return current()!!
    }

    private fun toasts(): List<String> = Shadows.shadowOf(activity.application).shownToasts
        .mapNotNull { it.view?.findViewById<TextView>(R.id.toast_text)?.text?.toString() }

    /**
     * A getter, so every use reads the account service of the current activity.
     */
    private val appwrite get() = activity.authViewModel.authRepository.accountService

    /**
     * Null when getDocument throws, for example when no User document exists for the id.
     */
    private fun userDocument(userId: String) =
        runCatching { runBlocking { appwrite.databases.getDocument("artify_1", "User", userId) } }.getOrNull()

    // ---- sign up ----

    private fun signUp(email: String, password: String, terms: Boolean): SignUpFragment {
        // The email goes into firstInput and the password into secondInput, and the submit press
        // runs the screen's own checks.
        val f = open(R.id.signUpFragment2) as SignUpFragment
        f.binding.firstInput.setText(email)
        f.binding.secondInput.setText(password)
        f.binding.checkBox.isChecked = terms
        f.binding.submitButton.performClick()
        idle()
        return f
    }

    @Test
    fun signUpWithoutTheTermsShowsTheToast() {
        signUp("ann@example.com", "secret123", terms = false)
        assertEquals(listOf("You must agree to the terms and privacy policy to sign up."), toasts())
        // No mail recorded means the terms check stopped sign-up before the account was made.
        assertTrue(AppwriteServer.mails.isEmpty())
        assertEquals(R.id.signUpFragment2, dest())
    }

    @Test
    fun signUpCreatesTheAccountKeepsTheTempPasswordAndOpensTheCodeScreen() {
        signUp("ann@example.com", "secret123", terms = true)
        arrived(R.id.verifyEmailFragment)
        // The account exists in the stand-in, a code went out, and the password is kept for personal info.
        assertEquals(1, AppwriteServer.mailsTo("ann@example.com", "code").size)
        // Read straight from the view model's backing state.
        assertEquals("secret123", activity.authViewModel._pendingState.value)
        // Throws if the account was not created with this password.
        runBlocking { appwrite.loginWithEmail("ann@example.com", "secret123", null) }
    }

    @Test
    fun termsLinkOpensTheTermsFromSignUp() {
        val f = open(R.id.signUpFragment2) as SignUpFragment
        val opened = ArrayList<Pair<Int, Boolean?>>()
        // Records each destination together with its fromSignUp argument; first then picks the
        // earliest terms entry, which must carry true.
        activity.navController.addOnDestinationChangedListener { _, d, args -> opened += d.id to args?.getBoolean("fromSignUp") }
        f.binding.headerText.performClick()
        assertTrue(idleUntil { opened.any { it.first == R.id.termsFragment } })
        assertEquals(R.id.termsFragment to true, opened.first { it.first == R.id.termsFragment })
        // An idle with no time limit runs every pending task, after which the terms screen must
        // still be current.
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.termsFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun signInLinkOpensSignIn() {
        val f = open(R.id.signUpFragment2) as SignUpFragment
        f.binding.footerText.performClick()
        arrived(R.id.signInFragment2)
    }

    // ---- e-mail code ----

    /** Registers through the app's view model (as sign-up does), then opens the code screen. */
    private fun openCodeScreen(email: String): EmailVerificationFragment {
        // register sends the code mail the tests read, so it has to run before the screen opens.
        runBlocking { activity.authViewModel.register(email, "secret123") }
        return open(R.id.verifyEmailFragment) as EmailVerificationFragment
    }

    private fun EmailVerificationFragment.digits(): List<EditText> = binding!!.let {
        // The six code boxes in typing order, under the binding names the layout gives them.
        listOf(it.nameField, it.emailField, it.phoneField, it.addressField, it.cityField, it.zipField)
    }

    private fun EmailVerificationFragment.type(code: String) {
        // Puts one character in each box, in order. A code longer than six characters would index
        // past the list and throw.
        code.forEachIndexed { i, c -> digits()[i].setText(c.toString()) }
        idle()
    }

    @Test
    fun codeFieldsMoveTheFocusWhenTypingAndDeleting() {
        val f = openCodeScreen("ann@example.com")
        val d = f.digits()
        d[0].requestFocus()
        // Typing a digit moves the focus to the next box.
        d[0].setText("4")
        assertTrue(d[1].isFocused)
        d[1].setText("2")
        assertTrue(d[2].isFocused)
        // Backspace in the empty third field goes back to the second.
        d[2].dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        assertTrue(d[1].isFocused)
    }

    @Test
    fun rightCodeCreatesTheSessionAndTheUserDocumentAndMovesOn() {
        val f = openCodeScreen("ann@example.com")
        // Types the secret of the latest code mail for the address.
        f.type(AppwriteServer.mailsTo("ann@example.com", "code").last().secret)
        arrived(R.id.personalInfoFragment)
        val user = runBlocking { appwrite.getCurrentUser() }!!
        assertEquals("ann@example.com", user.email)
        assertTrue(user.emailVerification)
        // A fresh User document starts with a balance of 8; the value is read as any Number and
        // converted with toInt.
        assertEquals(8, (userDocument(user.id)!!.data["balance"] as Number).toInt())
    }

    @Test
    fun wrongCodeShowsTheErrorAndClearsTheFieldsThenTheRightOneMovesOnOnce() {
        val f = openCodeScreen("ann@example.com")
        val code = AppwriteServer.mailsTo("ann@example.com", "code").last().secret
        // Shifts every digit by one modulo 10 (4 becomes 5, 9 becomes 0), so each position differs
        // from the real code, provided the code is all digits.
        f.type(code.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
        assertTrue(idleUntil { toasts().isNotEmpty() })
        assertEquals(listOf("Invalid session credentials"), toasts())
        // A rejected code empties all six boxes, so the next code is typed into blank fields.
        assertTrue(f.digits().all { it.text.isEmpty() })
        assertEquals(R.id.verifyEmailFragment, dest())
        // The right code next moves on once, with no crash.
        val moves = ArrayList<Int?>()
        val crashes = ArrayList<Throwable>()
        // The listener fires at once for the current destination, which is why verifyEmailFragment
        // is the first entry expected below.
        activity.navController.addOnDestinationChangedListener { _, d, _ -> moves += d.id }
        // A coroutine's crash reaches the main thread's handler (the test would not see it otherwise).
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        f.type(code)
        arrived(R.id.personalInfoFragment)
        idle()
        // Cleared so the handler does not outlive this test.
        Thread.currentThread().uncaughtExceptionHandler = null
        assertEquals(emptyList<Throwable>(), crashes)
        // Exactly two entries: the code screen recorded when the listener was added, then a single
        // move to personal info.
        assertEquals(listOf(R.id.verifyEmailFragment, R.id.personalInfoFragment), moves)
        // Still only the earlier toast, so the right code raised no new error.
        assertEquals(listOf("Invalid session credentials"), toasts())
    }

    @Test
    fun resendIsOfferedAfterTheCountdownAndSendsANewCode() {
        val f = openCodeScreen("ann@example.com")
        val button = f.binding!!.saveButton
        // Right after the screen opens, the resend button is disabled and shows the countdown.
        assertFalse(button.isEnabled)
        assertTrue(button.text.toString().startsWith("Resend in "))
        // 61 seconds of fake time is enough for the countdown to run out.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
        assertTrue(button.isEnabled)
        assertEquals("RESEND OTP", button.text.toString())
        button.performClick()
        // A count of 2 means the first code mail plus the resent one.
        assertTrue(idleUntil { AppwriteServer.mailsTo("ann@example.com", "code").size == 2 })
        // Sent: the countdown runs again, and the new code signs the user in.
        assertTrue(idleUntil { !button.isEnabled })
        f.type(AppwriteServer.mailsTo("ann@example.com", "code").last().secret)
        arrived(R.id.personalInfoFragment)
    }

    // ---- personal info ----

    /** An account just verified by its e-mail code: signed in, user document made, temp password kept. */
    private fun openPersonalInfo(): Pair<PersonalInfoFragment, String> {
        // Everything goes through the activity's own service, so the screen sees this session;
        // checkAuthStatus lets the view model pick up the signed-in user.
        val userId = runBlocking {
            val user = appwrite.createAccount("ann@example.com", "secret123")
            appwrite.loginWithEmail("ann@example.com", "secret123", null)
            appwrite.createUserDocument(user.id, "")
            checkAuthStatus(activity.authViewModel)
            user.id
        }
        activity.authViewModel._pendingState.value = "secret123"
        val f = open(R.id.personalInfoFragment) as PersonalInfoFragment
        // Polled until the fragment has loaded the signed-in user's id.
        assertTrue(idleUntil { f.userId == userId })
        return f to userId
    }

    @Test
    fun avatarPickedThroughThePhotoPickerIsUploaded() {
        val (f, userId) = openPersonalInfo()
        f.binding!!.imageView.performClick()
        idle()
        // API 35 asks for READ_MEDIA_IMAGES; the user grants it.
        val ask = Shadows.shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), ask.requestedPermissions.toList())
        Shadows.shadowOf(activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // The permission is granted on the shadow application and the result is then delivered by
        // hand, as the system would do after its dialog.
        activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        val request = Shadows.shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_PICK_IMAGES, request.intent.action)
        val picked = Uri.parse("content://com.evmerix.test.picker/image/1")
        val bytes = byteArrayOf(1, 2, 3, 4, 5)
        // The shadow content resolver answers the picked URI with these five bytes, so the upload
        // can be compared byte for byte.
        Shadows.shadowOf(activity.contentResolver).registerInputStreamSupplier(picked) { ByteArrayInputStream(bytes) }
        Shadows.shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picked))
        // orEmpty treats a missing or null profile_image as not yet set, so the wait continues
        // until the upload has written the field.
        assertTrue(idleUntil { (userDocument(userId)?.data?.get("profile_image") as String?).orEmpty().isNotEmpty() })
        val url = userDocument(userId)!!.data["profile_image"] as String
        // fileBytes maps the stored URL back to the bytes AppwriteServer holds for that file.
        assertTrue(bytes.contentEquals(AppwriteServer.fileBytes(url)))
    }

    @Test
    fun saveUpdatesTheAccountWithTheTempPasswordAndMovesOn() {
        val (f, _) = openPersonalInfo()
        f.binding!!.firstInput.setText("Ann Lee")
        f.binding!!.secondInput.setText("+447911123456")
        f.binding!!.submitButton.performClick()
        // The overlay turning visible is the signal that the save went through.
        assertTrue(idleUntil { f.binding?.overlayView?.visibility == View.VISIBLE })
        // The stand-in takes the phone only with the account's password: the kept temp password.
        val user = runBlocking { appwrite.getCurrentUser() }!!
        assertEquals("Ann Lee", user.name)
        assertEquals("+447911123456", user.phone)
        // The screen moves on after two seconds; the temp password is cleared after five minutes.
        assertTrue(idleUntil { dest() == R.id.homeFragment })
        assertEquals("secret123", activity.authViewModel._pendingState.value)
        ShadowLooper.idleMainLooper(301, TimeUnit.SECONDS)
        // 301 seconds is five minutes plus one second, just past the point at which the temp
        // password is cleared.
        assertNull(activity.authViewModel._pendingState.value)
    }

    @Test
    fun aPhoneThatAnotherAccountHoldsShowsTheErrorAndStays() {
        runBlocking {
            appwrite.createAccount("bob@example.com", "bobpass12")
            appwrite.loginWithEmail("bob@example.com", "bobpass12", null)
            // Bob claims the phone number first and then logs out, so Ann's later save of the same
            // number conflicts.
            appwrite.updateUserProfile("Bob Ray", "+447911123456", "bobpass12")
            appwrite.logout()
        }
        val (f, _) = openPersonalInfo()
        f.binding!!.firstInput.setText("Ann Lee")
        f.binding!!.secondInput.setText("+447911123456")
        f.binding!!.submitButton.performClick()
        assertTrue(idleUntil { toasts().any { it.startsWith("Error updating profile: ") } })
        // 2.5 seconds is longer than the two-second move, so still being on the screen afterwards
        // shows the error stopped it.
        idle(2500)
        assertEquals("", runBlocking { appwrite.getCurrentUser() }!!.phone)
        assertEquals(R.id.personalInfoFragment, dest())
    }

    @Test
    fun invalidPhoneNumberIsRefused() {
        val (f, _) = openPersonalInfo()
        f.binding!!.firstInput.setText("Ann Lee")
        // "+1234" is refused by the screen's phone check.
        f.binding!!.secondInput.setText("+1234")
        f.binding!!.submitButton.performClick()
        idle()
        assertEquals(listOf("Please enter a valid phone number"), toasts())
        // The name is unchanged as well, so the check failed before any update.
        assertNotEquals("Ann Lee", runBlocking { appwrite.getCurrentUser() }!!.name)
    }

    @Test
    fun emptyNameSavesNothing() {
        val (f, _) = openPersonalInfo()
        f.binding!!.secondInput.setText("+447911123456")
        f.binding!!.submitButton.performClick()
        idle(2500)
        // No toast at all: an empty name is refused without a message, and neither the phone nor
        // the destination changes.
        assertEquals(emptyList<String>(), toasts())
        assertEquals("", runBlocking { appwrite.getCurrentUser() }!!.phone)
        assertEquals(R.id.personalInfoFragment, dest())
    }
}
