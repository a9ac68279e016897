package com.evmerix.app.ui.fragments.toolboxui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.evmerix.app.R
import com.evmerix.app.ui.activity.MainActivity
import com.evmerix.app.model.BaseImageQuery
import io.appwrite.stub.AppwriteServer
import stubs.imageapi.ImageApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The AI toolbox (issues 13-15): the catalogue and the tools behind it, behind the security gate. */
@RunWith(RobolectricTestRunner::class)
class ToolboxToolsTest {

    @Before
    fun setUp() {
        AppwriteServer.reset()
    }

    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun MainActivity.current() =
        (supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    private fun idleUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS)
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** Signs a user in on the app's own Appwrite client and gives them credits; returns the user id. */
    private fun signIn(activity: MainActivity, balance: Int = 10): String = runBlocking {
        val appwrite = activity.authViewModel.authRepository.accountService
        appwrite.createAccount("ann@example.com", "secret123")
        val id = appwrite.loginWithEmail("ann@example.com", "secret123", null).userId
        AppwriteServer.seedDocument("artify_1", "User", id, mapOf("balance" to balance))
        id
    }

    /** The text of the latest toast: the app's toasts carry a custom view (ApiHelper.showToast). */
    private fun toast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_text)?.text?.toString()

    private fun recycler(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { recycler(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun catalogueListsSixteenToolsAndATapOpensOne() {
        val activity = start()
        activity.navController.navigate(R.id.aiToolboxFragment)
        assertTrue(idleUntil { activity.current() is AiToolboxFragment })
        val list = recycler(activity.current()!!.requireView())!!
        assertTrue(idleUntil { list.adapter?.itemCount == 16 })
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        list.getChildAt(0).performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id != R.id.aiToolboxFragment })
        println("opened: " + activity.navController.currentDestination?.label)
    }

    @Test
    fun fluxPromptReachesResultWithItsQuery() {
        ImageApiServer.startForApp()
        val activity = start()
        val user = signIn(activity)
        activity.navController.navigate(R.id.fluxFragment)
        assertTrue(idleUntil { activity.current() is FluxFragment })
        val flux = activity.current() as FluxFragment
        flux.userId = user
        flux.binding.input.setText("a lighthouse at dawn")
        flux.binding.button.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.resultsFragment })
        val args = activity.current()!!.requireArguments()
        val query = args.getParcelable<BaseImageQuery>("query") as BaseImageQuery.FluxQuery
        assertEquals("a lighthouse at dawn", query.prompt)
        assertEquals(1024, query.imageWidth)
        assertEquals("FluxFragment", args.getString("originFragment"))
        assertEquals(user, args.getString("userId"))
    }

    @Test
    fun graffitiPromptReachesResultWithItsModel() {
        ImageApiServer.startForApp()
        val activity = start()
        val user = signIn(activity)
        activity.navController.navigate(R.id.graffitiFragment)
        assertTrue(idleUntil { activity.current() is GraffitiFragment })
        val tool = activity.current() as GraffitiFragment
        tool.userId = user
        tool.binding.maxInput.setText("a wall of neon letters")
        tool.binding.minInput.setText("blurry")
        tool.binding.saveButton.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.resultsFragment })
        val query = activity.current()!!.requireArguments().getParcelable<BaseImageQuery>("query") as BaseImageQuery.TextToImageQuery
        assertEquals("realvis-xl-v4", query.model)
        assertEquals("a wall of neon letters", query.prompt)
        assertEquals("blurry", query.negativePrompt)
        assertEquals(1024, query.imageWidth)
    }

    @Test
    fun upscaleWithAPickedPictureReachesResultWithItsQuery() {
        ImageApiServer.startForApp()
        val activity = start()
        val user = signIn(activity)
        shadowOf(activity.application).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
        activity.navController.navigate(R.id.upscaleImageFragment)
        assertTrue(idleUntil { activity.current() is UpscaleImageFragment })
        val tool = activity.current() as UpscaleImageFragment
        tool.pendingPrompt = user
        // The picture the picker answers with: its bytes through the content resolver, its preview a
        // resource (ImageView decodes file and content URIs through file descriptors JDK 17 closes to reflection).
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val picked = Uri.parse("android.resource://" + activity.packageName + "/" + R.drawable.fallback)
        shadowOf(activity.contentResolver).registerInputStream(picked, ByteArrayInputStream(png))
        tool.binding!!.cardView.performClick()
        ShadowLooper.idleMainLooper()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertNotNull("the card opens the photo picker", picker)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picked))
        assertTrue(idleUntil { tool.pendingTag != null })
        assertEquals(View.VISIBLE, tool.binding!!.rightIcon.visibility)
        tool.binding!!.button.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.resultsFragment })
        val args = activity.current()!!.requireArguments()
        val query = args.getParcelable<BaseImageQuery>("query") as BaseImageQuery.ImageEnhancementQuery
        assertEquals("real-esrgan-4x", query.model)
        assertTrue(!query.image.isNullOrEmpty())
        assertEquals(user, args.getString("userId"))
    }

    @Test
    fun graffitiRefusesAMissingNegativePrompt() {
        val activity = start()
        val user = signIn(activity)
        activity.navController.navigate(R.id.graffitiFragment)
        assertTrue(idleUntil { activity.current() is GraffitiFragment })
        val tool = activity.current() as GraffitiFragment
        tool.userId = user
        tool.binding.maxInput.setText("a wall of neon letters")
        tool.binding.saveButton.performClick()
        assertTrue(idleUntil { toast() == "Please enter a negative prompt" })
        assertEquals(R.id.graffitiFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun upscaleWithoutCreditsOffersTheSignUpDialog() {
        val activity = start()
        val user = signIn(activity, balance = 0)
        activity.navController.navigate(R.id.upscaleImageFragment)
        assertTrue(idleUntil { activity.current() is UpscaleImageFragment })
        val tool = activity.current() as UpscaleImageFragment
        tool.pendingPrompt = user
        tool.binding!!.button.performClick()
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSignUp))
        assertEquals(R.id.upscaleImageFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun sdxlPromptReachesResultWithItsModel() {
        ImageApiServer.startForApp()
        val activity = start()
        val user = signIn(activity)
        activity.navController.navigate(R.id.textToImageSdxlFragment)
        assertTrue(idleUntil { activity.current() is TextToImageSDXLFragment })
        val tool = activity.current() as TextToImageSDXLFragment
        tool.userId = user
        tool.binding!!.secondaryInput.setText("a castle in the clouds")
        tool.binding!!.primaryInput.setText("low quality")
        tool.binding!!.button.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.resultsFragment })
        val query = activity.current()!!.requireArguments().getParcelable<BaseImageQuery>("query") as BaseImageQuery.TextToImageQuery
        assertEquals("stable-diffusion-xl-v1-0", query.model)
        assertEquals("a castle in the clouds", query.prompt)
        assertEquals("low quality", query.negativePrompt)
    }
    @Test
    fun essentialV2RefusesAMissingStyle() {
        val activity = start()
        val user = signIn(activity)
        activity.navController.navigate(R.id.essentialV2Fragment)
        assertTrue(idleUntil { activity.current() is EssentialV2Fragment })
        val tool = activity.current() as EssentialV2Fragment
        tool.userId = user
        tool.binding!!.textInput.setText("a quiet harbour")
        tool.binding!!.generateBtn.performClick()
        assertTrue(idleUntil { toast() == "Please select a style" })
        assertEquals(R.id.essentialV2Fragment, activity.navController.currentDestination?.id)
    }
}
