/*
 * Robolectric tests that drive MainActivity through the home prompt, the result screen and the
 * report dialog, using the AppwriteServer, ImageApiServer and VisionServer test servers. Each test
 * starts the activity and waits for the initialization error screen. It may then create and sign
 * in a user through the activity's own account service, and it navigates the NavController
 * straight to the screen under test. The helpers build on each other: start yields a user id,
 * openHome seeds that user's balance and waits for HomeFragment to load it, generate fills the
 * prompt and chip and taps submit, and resultWithImage waits for ResultFragment's bitmap. Most
 * assertions poll with idleUntil, because the work finishes on later looper turns.
 */
package com.evmerix.app.ui.fragments

import com.evmerix.app.idleUntil
import com.evmerix.app.toast
import android.Manifest
import android.provider.MediaStore
import android.view.View
import com.google.android.material.chip.Chip
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.report.reasonFor
import com.evmerix.app.R
import com.evmerix.app.ui.activity.MainActivity
import io.appwrite.stub.AppwriteServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowDialog
import com.evmerix.app.model.BaseImageQuery
import stubs.imageapi.ImageApiServer
import stubs.vision.VisionServer
import java.util.concurrent.TimeUnit

/**
 * Home prompt and Result, and the report dialog, from the app's start behind the gate:
 * MainActivity starts, a user signs in on the DI's Appwrite client, and the NavController is sent to the screen.
 */
@RunWith(RobolectricTestRunner::class)
class GenerateAndReportTest {

    @Before
    fun setUp() {
        // Several assertions call single() or isEmpty() on collections such as reports and
        // temp_image_storage, so documents left by an earlier test would break them.
        AppwriteServer.reset()
    }

    /**
     * Kept so a test can recreate, pause or resume the same activity; after recreate, activity
     * must be read from it again.
     */
    private lateinit var controller: org.robolectric.android.controller.ActivityController<MainActivity>
    private lateinit var activity: MainActivity

    /**
     * A getter, not a stored value, so after the activity is reassigned it reads the new
     * activity's account service.
     */
    private val appwrite get() = activity.authViewModel.authRepository.accountService

    /**
     * Returns the new user's id, or null when signedIn is false; the account is created, logged
     * in, and then checkAuthStatus updates the auth view model, all inside runBlocking because
     * these calls suspend.
     */
    private fun start(signedIn: Boolean = true): String? {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        // The gate refuses under Robolectric: wait for its error screen before navigating behind it.
        assertTrue(idleUntil { current() is InitializationErrorFragment })
        if (!signedIn) return null
        return runBlocking {
            appwrite.createAccount("ann@example.com", "secret123")
            appwrite.loginWithEmail("ann@example.com", "secret123", null)
            // Called by hand because the app runs this session check only once the gate lets it
            // through, and under Robolectric the gate refuses.
            app.viewmodels.coroutines.checkAuthStatus(activity.authViewModel)
            // The !! makes the test fail at once if the login left no current user.
            appwrite.getCurrentUser()!!.id
        }
    }

    /**
     * The screen on show is the NavHostFragment child manager's primary navigation fragment; the
     * cast fails if the container holds something else.
     */
    private fun current() = (activity.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment

    /**
     * Navigates straight to the dialog with "discover" as its origin, and waits until the dialog
     * is current and also has a view, because its binding cannot be touched before that.
     */
    private fun openReport(imageId: String, userId: String): ReportDialogFragment {
        activity.navController.navigate(R.id.reportDialogFragment, bundleOf("imageId" to imageId, "userId" to userId, "originFragment" to "discover"))
        assertTrue(idleUntil { current() is ReportDialogFragment && (current() as ReportDialogFragment).view != null })
        return current() as ReportDialogFragment
    }

    /**
     * Lists every document in the reports collection with no queries and keeps only their data
     * maps, so tests can check for zero or one submission.
     */
    private fun reports(): List<Map<String, Any>> = runBlocking {
        appwrite.databases.listDocuments("artify_1", "reports", emptyList()).documents.map { it.data }
    }

    /**
     * The User document is seeded, keyed by the signed-in id, before navigating, so HomeFragment
     * finds the given balance when it loads.
     */
    private fun openHome(balance: Int): HomeFragment {
        val userId = start()!!
        AppwriteServer.seedDocument("artify_1", "User", userId, mapOf("balance" to balance, "name" to "Ann", "email" to "ann@example.com"))
        activity.navController.navigate(R.id.homeFragment)
        assertTrue(idleUntil { current() is HomeFragment })
        val home = current() as HomeFragment
        // HomeFragment fills userId asynchronously; tests read home.userId afterwards, so they
        // wait for it to match here.
        idleUntil { home.userId == userId }
        return home
    }

    /**
     * Idling the main looper between the chip check and the click lets chip-change handling finish
     * before submit reads the selection; chip_option_1 is the default.
     */
    private fun generate(home: HomeFragment, prompt: String, chip: Int = R.id.chip_option_1) {
        home.binding!!.inputField.setText(prompt)
        home.binding!!.chipGroup.check(chip)
        ShadowLooper.idleMainLooper()
        home.binding!!.submitButton.performClick()
    }

    @Test
    fun homePromptAndChipLeadToResultAndTheBalanceDrops() {
        ImageApiServer.startForApp()
        VisionServer.startForApp()
        val home = openHome(balance = 10)
        generate(home, "a red fox in the snow", R.id.chip_option_2)
        // Generation navigates to resultsFragment; the wait is on the destination id, since the
        // fragment instance appears only after navigation.
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.resultsFragment })
        val result = current() as ResultFragment
        // The query argument must be a FluxQuery, or the cast throws; choosing chip_option_2
        // yields a width of 1024 and a height of 1280.
        val query = result.requireArguments().get("query") as BaseImageQuery.FluxQuery
        assertEquals(1024, query.imageWidth)
        assertEquals(1280, query.imageHeight)
        assertEquals(home.userId, result.requireArguments().getString("userId"))
        assertTrue("the image shows", idleUntil { result.binding?.resultImage?.drawable is android.graphics.drawable.BitmapDrawable })
        // Only a strict drop below 10 is required, so the exact cost is not pinned.
        assertTrue("the cost is taken", idleUntil { runBlocking { appwrite.getBalance(home.userId) } < 10 })
        // single() requires exactly one temp_image_storage document, which the reset in setUp
        // makes possible.
        val record = runBlocking { appwrite.databases.listDocuments("artify_1", "temp_image_storage", emptyList()).documents.single().data }
        assertEquals("kept as a temporary record", "a red fox in the snow", record["prompt"])
        assertTrue((record["imageUrl"] as String).endsWith(".png"))
    }

    /** Generates through Home to Result and waits until the result image shows. */
    private fun resultWithImage(): ResultFragment {
        ImageApiServer.startForApp()
        VisionServer.startForApp()
        val home = openHome(balance = 10)
        generate(home, "a red fox in the snow")
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.resultsFragment })
        val result = current() as ResultFragment
        assertTrue("the image shows", idleUntil { result.binding?.resultImage?.drawable is android.graphics.drawable.BitmapDrawable })
        return result
    }

    @Test
    fun resultRotatedKeepsItsImageWithoutANewPaidGeneration() {
        val first = resultWithImage()
        val userId = first.args.userId
        assertTrue(idleUntil { runBlocking { appwrite.getBalance(userId) } < 10 })
        val balance = runBlocking { appwrite.getBalance(userId) }
        // recreate rebuilds the activity, which is why activity is reassigned on the next line.
        controller.recreate()
        activity = controller.get()
        assertTrue(idleUntil { (current() as? ResultFragment)?.binding?.resultImage?.drawable is android.graphics.drawable.BitmapDrawable })
        // The dispatcher records requests as strings; exactly one POST under /v1/ means the
        // rebuilt Result reused its image instead of generating again.
        assertEquals(1, ImageApiServer.dispatcher!!.requests.count { it.startsWith("POST /v1/") })
        assertEquals(balance, runBlocking { appwrite.getBalance(userId) })
        // One ImageGenerationCost document means only the first generation was charged.
        assertEquals(1, runBlocking { appwrite.databases.listDocuments("artify_1", "ImageGenerationCost", emptyList()).documents.size })
    }

    @Test
    fun resultShareCreatesImageDocument() {
        val result = resultWithImage()
        // Sharing must add a document to the images collection, which starts empty after the
        // reset.
        result.binding!!.share.performClick()
        assertTrue(idleUntil { runBlocking { appwrite.databases.listDocuments("artify_1", "images", emptyList()).documents.isNotEmpty() } })
    }

    @Test
    fun resultSaveToGalleryWritesTheImageAndSaysSaved() {
        val result = resultWithImage()
        // On API 34+ the save asks for READ_MEDIA_VISUAL_USER_SELECTED first; the user grants it.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        result.binding!!.downloadButton.performClick()
        assertTrue(idleUntil { toast() == "Image Saved" })
        // single() requires the save to make exactly one ContentResolver insert, and it must
        // target external images.
        val insert = shadowOf(activity.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
        assertTrue(insert.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME).startsWith("imageTitle_"))
    }

    @Test
    fun resultModerationFailureShowsTheFallbackWithTheActionsHidden() {
        ImageApiServer.startForApp()
        VisionServer.startForApp()
        val home = openHome(balance = 10)
        // The Vision stand-in rates a picture whose address carries "unsafe" as adult content.
        generate(home, "an unsafe rope bridge")
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.resultsFragment })
        val result = current() as ResultFragment
        // createdFromResId shows which resource the drawable came from, so this waits until the
        // fallback drawable replaces the image.
        assertTrue(idleUntil { result.binding?.resultImage?.drawable?.let { shadowOf(it).createdFromResId } == R.drawable.fallback })
        val b = result.binding!!
        // Compared in order: download, report, share and skip are GONE, while the result card
        // stays VISIBLE.
        assertEquals(listOf(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE),
            listOf(b.downloadButton, b.reportButton, b.share, b.skip, b.resultCardView).map { it.visibility })
    }

    @Test
    fun resultGenerationErrorShowsItsToast() {
        // The image API stand-in refuses the key the app holds.
        ImageApiServer.startForApp("another-key")
        VisionServer.startForApp()
        val home = openHome(balance = 10)
        generate(home, "a red fox in the snow")
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.resultsFragment })
        // Navigation still reaches Result; the refusal surfaces there as this toast.
        assertTrue(idleUntil { toast() == "Unauthorized: please check your credentials." })
        // The balance stays at 10, so a failed generation charges nothing.
        assertEquals(10, runBlocking { appwrite.getBalance(home.userId) })
    }

    @Test
    fun homeBlankPromptIsRefused() {
        val home = openHome(balance = 10)
        // A prompt of only spaces counts as blank.
        generate(home, "   ")
        assertTrue(idleUntil { toast() == "Please enter a prompt" })
        // The user stays on Home after the refusal.
        assertEquals(R.id.homeFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun homeInappropriatePromptIsRefused() {
        val home = openHome(balance = 10)
        // Refused at submit time with its own toast, not the blank-prompt one.
        generate(home, "a nude statue")
        assertTrue(idleUntil { toast() == "Your prompt contains inappropriate content" })
        assertEquals(R.id.homeFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun homeTypingABlockedWordFlagsTheFieldAndDisablesGenerate() {
        val b = openHome(balance = 10).binding!!
        b.inputField.setText("a knight covered in gore")
        // Pairs let one assertEquals check both the error text and the button state; nothing idles
        // first, so the field's listener must update both within setText.
        assertEquals("Inappropriate content detected" to false, b.inputField.error?.toString() to b.submitButton.isEnabled)
        b.inputField.setText("a knight")
        // Clearing the blocked word removes the error and re-enables the button.
        assertEquals(null to true, b.inputField.error to b.submitButton.isEnabled)
    }

    @Test
    fun homeZeroCreditsOpensTheOutOfCreditsDialog() {
        val home = openHome(balance = 0)
        generate(home, "a red fox")
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        // The summaryFormat view marks the dialog as the out-of-credits one.
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.summaryFormat) != null)
        assertEquals(R.id.homeFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun homeOutOfCreditsRewardedAdGrantsACredit() {
        val home = openHome(balance = 0)
        generate(home, "a red fox")
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog()
        // Tapping summaryFormat takes the rewarded-ad path, which moves the balance from 0 to 1
        // and closes the dialog.
        dialog.findViewById<View>(R.id.summaryFormat).performClick()
        assertTrue(idleUntil { runBlocking { appwrite.getBalance(home.userId) } == 1 })
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aLockedChipOpensThePaywallForABasicUser() {
        val home = openHome(balance = 10)
        val group = home.binding!!.chipGroup
        val hobbyChip = group.findViewById<Chip>(R.id.chip_option_3)
        // A locked chip is made non-checkable; the wait covers the plan arriving asynchronously.
        assertTrue("5:4 is a Hobby ratio: locked for a Basic user", idleUntil { !hobbyChip.isCheckable })
        assertEquals("the lock icon", R.drawable.ic_lock_chip, shadowOf(hobbyChip.chipIcon).createdFromResId)
        // Checking the chip directly runs the same check handler a tap would.
        group.check(R.id.chip_option_3)
        // The gate runs at once on the check (checked before idling: drawing the paywall's shapes is slow under Robolectric).
        assertTrue(activity.navController.currentDestination?.id == R.id.paywallDialogFragment
            || idleUntil { activity.navController.currentDestination?.id == R.id.paywallDialogFragment })
        // The paywall entry on the back stack must carry the home user's id.
        assertEquals(home.userId, activity.navController.currentBackStackEntry?.arguments?.getString("userId"))
        // After sending the user to the paywall, the locked chip is unchecked again.
        assertTrue("the chip is cleared", group.checkedChipIds.isEmpty())
    }

    @Test
    fun onResumeThePlanIsRefreshedAndTheChipsFollowIt() {
        val home = openHome(balance = 10)
        val hobbyChip = home.binding!!.chipGroup.findViewById<Chip>(R.id.chip_option_3)
        assertTrue(idleUntil { !hobbyChip.isCheckable })
        // The user buys Hobby elsewhere; coming back to the screen refreshes the plan.
        AppwriteServer.seedDocument("artify_1", "User", home.userId, mapOf("balance" to 10, "is_subscribed" to true, "subscription_type" to "hobby"))
        // Pausing and then resuming the activity runs HomeFragment's onResume, which refetches the
        // plan and unlocks the chip.
        controller.pause().resume()
        assertTrue(idleUntil { hobbyChip.isCheckable && hobbyChip.isEnabled })
    }

    @Test
    fun homeOpenedWithAPromptArgumentShowsIt() {
        start()
        // A prompt argument passed in the navigation bundle must end up in the input field.
        activity.navController.navigate(R.id.homeFragment, bundleOf("prompt" to "a lighthouse at dusk"))
        assertTrue(idleUntil { current() is HomeFragment })
        assertEquals("a lighthouse at dusk", (current() as HomeFragment).binding!!.inputField.text.toString())
    }

    @Test
    fun reportReasonSubmitsReportDocument() {
        val userId = start()!!
        // Opened from the image's detail page, whose report button hands over the image id and the user.
        AppwriteServer.seedDocument("artify_1", "images", "img42", mapOf("image_url" to "https://img/img42.png", "prompt" to "a fox", "style" to "anime", "number_of_likes" to 0))
        activity.navController.navigate(R.id.detailedFragment, bundleOf("imageId" to "img42"))
        // Waits until the detail fragment holds both the image id and the user id; runCatching
        // turns a read that throws before loading into null, so polling continues.
        assertTrue(idleUntil { (current() as? DetailedDiscoverImageFragment)?.let { it.isAdded && runCatching { it.imageDocument.imageId + it.userId }.getOrNull() == "img42$userId" } == true })
        (current() as DetailedDiscoverImageFragment).binding.reportImage.performClick()
        assertTrue(idleUntil { (current() as? ReportDialogFragment)?.view != null })
        val report = current() as ReportDialogFragment
        // Checking radio_spam must store the reason that reasonFor returns for 5.
        report.binding.optionGroup.check(R.id.radio_spam)
        report.binding.confirmButton.performClick()
        // The thank-you form becomes VISIBLE only after the report document is written.
        assertTrue("the thank-you form shows", idleUntil { report.binding.formLayout.visibility == View.VISIBLE })
        val doc = reports().single()
        assertEquals("img42", doc["image_id"])
        assertEquals(userId, doc["user_id"])
        assertEquals(reasonFor(5), doc["reason"])
    }

    @Test
    fun reportFromResultDoneReturnsToThatResult() {
        val result = resultWithImage()
        result.binding!!.reportButton.performClick()
        assertTrue(idleUntil { (current() as? ReportDialogFragment)?.view != null })
        val report = current() as ReportDialogFragment
        report.binding.optionGroup.check(R.id.radio_animal_abuse)
        report.binding.confirmButton.performClick()
        assertTrue("the thank-you form shows", idleUntil { report.binding.formLayout.visibility == View.VISIBLE })
        // When the report is opened from Result, the stored image_id is the empty string.
        assertEquals("a report from Result carries the empty image id", "", reports().single()["image_id"])
        // The thank-you form's submit button closes the dialog.
        report.binding.submitButton.performClick()
        // === requires the very same ResultFragment instance, so returning does not rebuild Result
        // and its image stays.
        assertTrue(idleUntil { current() === result && result.binding?.resultImage?.drawable is android.graphics.drawable.BitmapDrawable })
    }

    @Test
    fun reportOtherWithEmptyTextIsRefused() {
        val userId = start()!!
        val report = openReport("img42", userId)
        report.binding.optionGroup.check(R.id.radio_other)
        // Choosing Other reveals the free-text input.
        assertEquals(View.VISIBLE, report.binding.inputLayout.visibility)
        report.binding.confirmButton.performClick()
        // A single idle is enough for the validation toast; no document may be written.
        ShadowLooper.idleMainLooper()
        assertEquals("Please provide a reason", toast())
        assertTrue(reports().isEmpty())
    }

    @Test
    fun reportFailedSubmitShowsError() {
        start(signedIn = false)
        // With no session, "someone" is only a plain id, and submitting fails.
        val report = openReport("img42", "someone")
        report.binding.optionGroup.check(R.id.radio_spam)
        report.binding.confirmButton.performClick()
        assertTrue(idleUntil { toast() == "Failed to submit report" })
        // On failure the thank-you form stays GONE.
        assertEquals(View.GONE, report.binding.formLayout.visibility)
    }
}
