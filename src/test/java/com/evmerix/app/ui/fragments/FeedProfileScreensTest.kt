package com.evmerix.app.ui.fragments

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.coroutines.InfoDialogFragment
import com.evmerix.app.R
import com.evmerix.app.ui.activity.MainActivity
import io.appwrite.stub.AppwriteServer
import app.viewmodels.coroutines.checkAuthStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Issues 16-18 (discover, prompts and learning, profile), behind the gate: MainActivity's NavController is sent to the screen. */
@RunWith(RobolectricTestRunner::class)
class FeedProfileScreensTest {

    @Before
    fun setUp() {
        AppwriteServer.reset()
    }

    /** MainActivity once the gate has refused (its error screen shows); tests then navigate behind it. */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { activity ->
        assertTrue(idleUntil { activity.current() is InitializationErrorFragment })
    }

    private fun MainActivity.current(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    private fun idleUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS)
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** The text of the latest toast (the app's toasts carry a custom view with toast_text). */
    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_text)?.text?.toString()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun RecyclerView.layOut() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    @Test
    fun learningTopicOpensItsSheetWithItsText() {
        val activity = start()
        activity.navController.navigate(R.id.learningFragment)
        assertTrue(idleUntil { activity.current() is LearningFragment })
        val fragment = activity.current() as LearningFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.item_list)
        list.layOut()
        assertTrue(texts(list).containsAll(listOf("What is a Prompt?", "Engineering Perfect Prompts", "Strength Guide", "Negative Prompts")))
        list.getChildAt(2).performClick()
        assertTrue(idleUntil { fragment.childFragmentManager.findFragmentByTag("LearningDetail") != null })
        val sheet = fragment.childFragmentManager.findFragmentByTag("LearningDetail") as InfoDialogFragment
        assertTrue(texts(sheet.requireView()).containsAll(listOf("Strength Guide", "Strength controls how much influence the AI has...")))
    }

    private fun signIn(activity: MainActivity): String = runBlocking {
        val appwrite = activity.authViewModel.authRepository.accountService
        appwrite.createAccount("ann@example.com", "secret123")
        val session = appwrite.loginWithEmail("ann@example.com", "secret123", null)
        checkAuthStatus(activity.authViewModel)
        session.userId
    }

    private fun seedImage(id: String, prompt: String, timestamp: String, likes: Int = 0) =
        AppwriteServer.seedDocument("artify_1", "images", id, mapOf("image_url" to "https://example.com/$id.png",
            "prompt" to prompt, "style" to "Anime", "number_of_likes" to likes, "timestamp" to timestamp, "user" to "someone"))

    @Test
    fun anUnknownImageIdShowsImageNotFound() {
        val activity = start()
        signIn(activity)
        activity.navController.navigate(R.id.detailedFragment, android.os.Bundle().apply { putString("imageId", "missing") })
        assertTrue("${toast()} ${activity.current()}", idleUntil { toast() == "Image not found" })
    }

    @Test
    fun profileHeaderShowsNameAndBalanceAndFollowsABalanceChange() {
        val activity = start()
        val userId = signIn(activity)
        val appwrite = activity.authViewModel.authRepository.accountService
        runBlocking { appwrite.updateUserProfile("Ann Lee", "", "secret123") }
        AppwriteServer.seedDocument("artify_1", "User", userId, mapOf("balance" to 40, "email" to "ann@example.com"))
        activity.navController.navigate(R.id.userFragment)
        assertTrue(idleUntil { (activity.current() as? com.evmerix.app.ui.fragments.user.UserFragment)?.view?.let { texts(it).containsAll(listOf("Ann Lee", "ann@example.com", "Add phone number", "40 credits")) } == true })
        runBlocking { appwrite.updateBalance(userId, 55) }
        assertTrue(idleUntil { texts(activity.current()!!.requireView()).contains("55 credits") })
    }

    @Test
    fun editProfileSavesTheNameAndRefusesAnInvalidPhone() {
        val activity = start()
        val userId = signIn(activity)
        AppwriteServer.seedDocument("artify_1", "User", userId, mapOf("balance" to 40, "email" to "ann@example.com"))
        activity.navController.navigate(R.id.editUserInfoFragment)
        assertTrue(idleUntil { (activity.current() as? com.evmerix.app.ui.fragments.user.EditUserInfoFragment)?.view != null })
        val edit = activity.current() as com.evmerix.app.ui.fragments.user.EditUserInfoFragment
        val form = edit.binding
        val appwrite = activity.authViewModel.authRepository.accountService
        // An invalid phone without the password is refused and the account stays as it was.
        form.titleInput.setText("Ann Lee")
        form.emailInput.setText("+123")
        form.saveButton.performClick()
        assertTrue("${toast()} ${form.titleInput.text} ${form.emailInput.text}", idleUntil { toast() == "Password is required to update the phone number" })
        assertEquals("", runBlocking { appwrite.getCurrentUser()!!.phone })
        // A valid phone with the password: the form is sent and the name is saved on the account (the phone
        // does not reach the account yet, see the report of issue 18).
        form.emailInput.setText("+12015550123")
        form.nameInput.setText("secret123")
        form.saveButton.performClick()
        assertTrue("${toast()} ${runBlocking { appwrite.getCurrentUser() }?.let { it.name + "/" + it.phone }}", idleUntil { runBlocking { appwrite.getCurrentUser() }?.name == "Ann Lee" })
    }
}
