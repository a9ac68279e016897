/*
 * Robolectric tests that start MainActivity, sign a user in on the Appwrite stub and drive each AI
 * toolbox screen through its NavController: fill the form, tap generate, then read the query the
 * Result screen received. start() must run first, because it sets the activity that every helper
 * reads. signIn() then seeds the user's document and publishes the session, and open() waits until
 * the tool holds that user. Tests that reach Result and check the picture call startServers()
 * before start(), so the image-API and Vision stubs answer. The resultImageShows() check compares
 * the shown bitmap with the last image the stub served.
 */
package com.evmerix.app.ui.fragments.toolboxui

import com.evmerix.app.idleUntil
import com.evmerix.app.toast
import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.provider.MediaStore
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.ToolboxViewHolder
import app.ui.coroutines.BaseFragment
import app.ui.coroutines.PromptBottomSheet
import app.viewmodels.coroutines.checkAuthStatus
import com.evmerix.app.R
import com.evmerix.app.model.BaseImageQuery
import com.evmerix.app.ui.activity.MainActivity
import com.evmerix.app.ui.fragments.ExplorePromptFragment
import com.evmerix.app.ui.fragments.InitializationErrorFragment
import com.evmerix.app.ui.fragments.ResultFragment
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.slider.Slider
import com.google.android.material.textfield.TextInputLayout
import io.appwrite.stub.AppwriteServer
import app.state.FreePlan
import app.subscription.SubscriptionTier
import com.evmerix.app.model.SubscriptionState
import com.evmerix.app.viewmodels.SubscriptionViewModel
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.imageapi.ImageApiServer
import stubs.vision.VisionServer
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.URL
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

/**
 * The AI toolbox, behind the security gate: MainActivity starts, the gate's refusal
 * screen shows, a user signs in on the DI's Appwrite client, and the NavController is sent to the tool.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ToolboxToolsTest {

    @Before
    fun setUp() {
        // The stub server is shared across tests, and signIn creates the same account and seeds
        // documents each time, so it is reset before every test.
        AppwriteServer.reset()
    }

    /**
     * Set only by start(); current(), signIn(), open() and the other helpers all read it, so
     * start() must come first in each test.
     */
    private lateinit var activity: MainActivity

    /** MainActivity once the gate has refused (its error screen shows); tests navigate behind it. */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
        // Assigned before the wait, since current() reads this field.
        activity = it
        // The gate's refusal screen is the first settled destination; tests navigate on top of it.
        assertTrue(idleUntil { current() is InitializationErrorFragment })
    }

    /**
     * The fragment the NavHostFragment in fragment_container_view currently shows. It is null
     * until a destination's fragment is primary.
     */
    private fun current(): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** Signs a user in on the app's Appwrite client, gives them credits (and a plan) and publishes the session. */
    private fun signIn(balance: Int = 50, plan: String? = null): String = runBlocking {
        // Uses the account service held by the app's own authViewModel, so the session lives on
        // the client the screens read.
        val appwrite = activity.authViewModel.authRepository.accountService
        appwrite.createAccount("ann@example.com", "secret123")
        // The third argument is passed as null; userId names the new account and keys its
        // document.
        val id = appwrite.loginWithEmail("ann@example.com", "secret123", null).userId
        // Seeds the User document in artify_1 under the user's id. For example, signIn(plan =
        // "hobby") stores balance 50, is_subscribed true and subscription_type "hobby"; with no
        // plan, only the balance is stored.
        AppwriteServer.seedDocument("artify_1", "User", id, mapOf("balance" to balance) +
            (if (plan != null) mapOf("is_subscribed" to true, "subscription_type" to plan) else emptyMap()))
        // Runs only after the document exists, so whatever the session check reads already sees
        // the balance and plan.
        checkAuthStatus(activity.authViewModel)
        // The last expression of runBlocking, so the id is what signIn returns.
        id
    }

    /**
     * Reads the balance straight from the account service, so it shows what the stub now holds
     * rather than anything a screen cached.
     */
    private fun balance(user: String): Int = runBlocking { activity.authViewModel.authRepository.accountService.getBalance(user) }

    /** The user id a tool screen got from the session. */
    private fun userOf(tool: Fragment): String? = when (tool) {
        is BaseFragment -> tool.userId
        is UpscaleImageFragment -> tool.pendingPrompt
        is FixFaceFragment -> tool.pendingPrompt
        else -> null
    }

    /** Navigates to a tool and waits until its screen is up and holds the signed-in user. */
    private fun <T : Fragment> open(destination: Int, user: String?): T {
        // Navigation settles on the main looper, so the next line waits rather than reading at
        // once.
        activity.navController.navigate(destination)
        // Both conditions are needed: the destination id changes before the new fragment is
        // resumed.
        assertTrue(idleUntil { activity.navController.currentDestination?.id == destination && current()?.isResumed == true })
        val tool = current()!!
        // A null user skips this wait, which suits screens that userOf cannot read (it returns
        // null for them), as in the lock test's Home screen.
        if (user != null) assertTrue("the tool gets the session's user", idleUntil { userOf(tool) == user })
        // The cast is unchecked, so a wrong T fails only where the caller first uses the tool as
        // that type.
        @Suppress("UNCHECKED_CAST")
        return tool as T
    }

    /** A public field of a binding or fragment, by name (the tools' bindings name their views differently). */
    private inline fun <reified V> Any.field(name: String): V = javaClass.getField(name).get(this) as V

    /**
     * getField finds only public fields, so this works for tools whose binding is exposed as a
     * public field named binding.
     */
    private fun binding(tool: Fragment): Any = tool.field("binding")

    /** Waits for Result and returns its arguments. */
    private fun result(): android.os.Bundle {
        // Waits for both the destination id and the fragment type, since the id changes before
        // ResultFragment is primary.
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.resultsFragment && current() is ResultFragment })
        // The Result screen's arguments carry query, originFragment and userId, which the tests
        // read.
        return current()!!.requireArguments()
    }

    /** The image API's and Vision's stand-ins (Result shows its fallback art unless Vision passes the picture). */
    private fun startServers() {
        // Tests that call resultImageShows() start these before start(); its dispatcher!! relies
        // on that.
        ImageApiServer.startForApp()
        VisionServer.startForApp()
    }

    /**
     * Waits until the result screen shows the picture the image-API stand-in served (the last one the app
     * fetched from it): the shown bitmap has its colour and its shape, which the fallback art has not.
     */
    private fun resultImageShows(): Boolean {
        // Callers reach this only after result() has confirmed the Result screen.
        val result = current() as ResultFragment
        // The dispatcher records each request as a "METHOD path" string, which the next steps
        // search.
        val api = ImageApiServer.dispatcher!!
        return idleUntil {
            val shown = (result.binding?.resultImage?.drawable as? BitmapDrawable)?.bitmap
            // Takes the newest GET under /images/ and strips the method, so "GET /images/a.png"
            // becomes "/images/a.png".
            val path = api.requests.lastOrNull { it.startsWith("GET /images/") }?.removePrefix("GET ")
            // The path is resolved against the stub's base URL from the system property and read
            // back with ImageIO. The centre pixels must then match in RGB; masking with 0xffffff
            // drops alpha. The aspect ratio is compared by cross-multiplying, allowing width +
            // height of slack: a 1024×768 image shown at 512×384 gives 512·768 − 384·1024 = 0,
            // which passes.
            shown != null && path != null && ImageIO.read(URL(URL(System.getProperty(ImageApiServer.BASE_URL_PROPERTY)), path)).let { served ->
                shown.getPixel(shown.width / 2, shown.height / 2) and 0xffffff == served.getRGB(served.width / 2, served.height / 2) and 0xffffff &&
                    Math.abs(shown.width * served.height - shown.height * served.width) <= served.width + served.height
            }
        }
    }

    /** Whether two views' areas on screen meet. */
    private fun overlaps(a: View, b: View): Boolean {
        // Builds each view's rectangle in window coordinates from getLocationInWindow and its
        // laid-out size; zero-sized views give empty rectangles.
        val (first, second) = listOf(a, b).map { v -> IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
        // Rect.intersects uses strict comparisons, so views that only touch at an edge do not
        // count as overlapping.
        return Rect.intersects(first, second)
    }

    /** What a field on a tool's form says it is: its box's hint, or else the label just before it (or before its box). */
    private fun labelOf(view: View): String {
        var item = view
        // Climbs until the item is a direct child of the form that sits inside the ScrollView. The
        // view must lie under such a ScrollView, or the climb runs out of parents.
        while (item.parent.parent !is ScrollView) item = item.parent as View
        (item as? TextInputLayout)?.hint?.let { return it.toString() }
        // When there is no box with a hint, the label must be the form child just before the item.
        val form = item.parent as ViewGroup
        // For example, a Slider placed right after a TextView reading "Steps" yields "Steps".
        return (form.getChildAt(form.indexOfChild(item) - 1) as TextView).text.toString()
    }

    /** The slider that a tool's form labels [label]. */
    private fun slider(tool: Fragment, label: String): Slider =
        ((tool.requireView() as ScrollView).getChildAt(0) as ViewGroup).children.filterIsInstance<Slider>().single { labelOf(it) == label }

    /**
     * Taps the tool's picture card, grants the photo permission it asks for and answers the photo
     * picker, both through Robolectric's activity shadows, with a picture made here: its bytes through
     * the content resolver, its preview a resource (ImageView decodes file and content URIs through
     * file descriptors JDK 17 closes to reflection).
     */
    private fun pickPicture(card: View, width: Int = 160, height: Int = 120) {
        // A solid-colour PNG of the given size, built in memory. Its bytes are what the content
        // resolver returns for the picked URI.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(40, 120, 200)) }.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // The URI names the fallback drawable, so the preview decodes a resource while reads
        // through the resolver get the PNG above.
        val picked = Uri.parse("android.resource://" + activity.packageName + "/" + R.drawable.fallback)
        // The shadow content resolver serves a fresh stream of the PNG bytes for each open of this
        // URI.
        shadowOf(activity.contentResolver).registerInputStreamSupplier(picked) { ByteArrayInputStream(png) }
        card.performClick()
        // The click's permission request is posted, so the looper is drained before it is read.
        ShadowLooper.idleMainLooper()
        // API 35 asks for the media images (and partial access); the user grants them.
        val ask = shadowOf(activity).lastRequestedPermission
        // The lastRequestedPermission result is null if the card never asked, hence this check
        // before its fields are used.
        assertNotNull("the card asks for the photo permission", ask)
        assertTrue(ask.requestedPermissions.contains(Manifest.permission.READ_MEDIA_IMAGES))
        // Both the shadow grant and the callback are needed: the first makes later permission
        // checks pass, the second delivers the answer to the activity.
        shadowOf(activity.application).grantPermissions(*ask.requestedPermissions)
        // The results array has one PERMISSION_GRANTED entry for each requested permission,
        // matching its length.
        activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, IntArray(ask.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        ShadowLooper.idleMainLooper()
        // After the grant, the photo picker should be the next activity started for a result.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertNotNull("the grant opens the photo picker", picker)
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.intent.action)
        // Sends back RESULT_OK with the picked URI as data, as if the user had chosen that
        // picture.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picked))
        // Drains the looper so the tool can handle the result; callers then wait on the tool's own
        // field.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun catalogueListsSixteenToolsAndATapOpensEachOne() {
        // No sign-in is needed here; the catalogue and the tool screens open without a session.
        start()
        activity.navController.navigate(R.id.aiToolboxFragment)
        val opened = mutableListOf<Int>()
        // Each pass taps one row, checks the screen it opens and pops back, so the next pass
        // starts on the catalogue again.
        for (position in 0 until 16) {
            // The view is recreated after popBackStack, so each pass waits for it again.
            assertTrue(idleUntil { current() is AiToolboxFragment && current()!!.view != null })
            // Searched depth-first, since the list is nested in the catalogue's layout.
            val list = recycler(current()!!.requireView())!!
            assertTrue(idleUntil { list.adapter?.itemCount == 16 })
            // findViewHolderForAdapterPosition returns null for rows that are not laid out. A
            // 20000-pixel-tall exact measure lays out all 16 rows, so any position has a holder.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 20000)
            val holder = list.findViewHolderForAdapterPosition(position) as ToolboxViewHolder
            val row = holder.itemView
            val texts = listOf(holder.binding.titleView, holder.binding.descriptionView)
            for (text in texts) {
                assertTrue("row $position shows its name and description", text.isShown && text.text.isNotBlank())
                // Each text is checked against the row's toolbox_card, the picture area, in window
                // coordinates.
                assertFalse("row $position: the picture leaves its texts uncovered", overlaps(text, row.findViewById(R.id.toolbox_card)))
            }
            row.performClick()
            // Waits until the destination has left the catalogue and the new screen is resumed.
            assertTrue(idleUntil { activity.navController.currentDestination?.id != R.id.aiToolboxFragment && current()?.isResumed == true })
            val destination = activity.navController.currentDestination as FragmentNavigator.Destination
            // The destination's class name must be the shown fragment's class, so the row opens
            // the screen its graph entry declares.
            assertEquals("tap $position opens its tool's screen", destination.className, current()!!.javaClass.name)
            opened += destination.id
            // Returns to the catalogue for the next row.
            activity.navController.popBackStack()
        }
        // Set equality proves that every tool was reached at least once.
        assertEquals(
            setOf(R.id.essentialV1Fragment, R.id.essentialV2Fragment, R.id.fluxFragment, R.id.synthWaveFragment,
                R.id.upscaleImageFragment, R.id.textToImageSdxlFragment, R.id.fixFaceFragment, R.id.controlNetFragment,
                R.id.oilPaintingFragment, R.id.sketchFragment, R.id.graffitiFragment, R.id.pixelArtFragment,
                R.id.threeDRendererFragment, R.id.conceptArtFragment, R.id.legoFragment, R.id.vanGoghFragment),
            opened.toSet())
        // Checks that all sixteen taps were recorded. Together with the set of sixteen ids, this
        // means no two rows open the same tool.
        assertEquals(16, opened.size)
    }

    private fun recycler(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { recycler(view.getChildAt(it)) }
        else -> null
    }

    /**
     * A style tool: its destination, model, the binding fields of its prompt, negative prompt and generate
     * button, and the height its second ratio chip (the Basic "4:3", 1024 wide) gives: the tools whose
     * chip listeners size by chip id give 832, those whose chips go through the plan gate take the option list's 768.
     */
    private class StyleTool(val destination: Int, val model: String, val prompt: String, val negative: String, val button: String, val height: Int, val origin: String)

    @Test
    fun eachStyleToolTakesAPromptAndAChipToResultWithItsModelAndSize() {
        /**
         * The stubs are needed because each tool goes on to Result.
         */
        startServers()
        start()
        /**
         * One account with 100 credits serves all ten tools in turn.
         */
        val user = signIn(balance = 100)
        /**
         * Each entry names the binding fields, which differ from tool to tool. For example,
         * Graffiti's prompt is maxInput, its negative prompt is minInput, and its 4:3 chip gives
         * 768.
         */
        val tools = listOf(
            StyleTool(R.id.graffitiFragment, "realvis-xl-v4", "maxInput", "minInput", "saveButton", 768, "GraffitiFragment"),
            StyleTool(R.id.pixelArtFragment, "sdvn7-niji-style-xl-v1", "maxInput", "minInput", "applyButton", 768, "PixelArtFragment"),
            StyleTool(R.id.oilPaintingFragment, "realvis-xl-v4", "secondaryInput", "primaryInput", "actionButton", 832, "OilPaintingFragment"),
            StyleTool(R.id.threeDRendererFragment, "realvis-xl-v4", "secondaryInput", "primaryInput", "button", 832, "ThreeDRendererFragment"),
            StyleTool(R.id.sketchFragment, "realvis-xl-v4", "maxInput", "minInput", "actionButton", 832, "SketchFragment"),
            StyleTool(R.id.synthWaveFragment, "juggernaut-xl-v10", "maxInput", "minInput", "actionButton", 832, "SyntheWaveFragment"),
            StyleTool(R.id.vanGoghFragment, "juggernaut-xl-v10", "maxInput", "minInput", "applyButton", 832, "VanGoghFragment"),
            StyleTool(R.id.legoFragment, "juggernaut-xl-v10", "secondaryInput", "primaryInput", "actionButton", 768, "LegoStyleFragment"),
            StyleTool(R.id.conceptArtFragment, "juggernaut-xl-v10", "textInput2", "textInput", "generateBtn", 768, "ConceptArtFragment"),
            StyleTool(R.id.textToImageSdxlFragment, "stable-diffusion-xl-v1-0", "secondaryInput", "primaryInput", "button", 832, "SDLXFragment"),
        )
        for (tool in tools) {
            // The tools are opened one after another on top of the previous Result; open() waits
            // for each to hold the user.
            val screen = open<Fragment>(tool.destination, user)
            // The destination's label names the tool in each failure message.
            val name = activity.navController.currentDestination!!.label
            val binding = binding(screen)
            binding.field<EditText>(tool.prompt).setText("a harbour at dusk")
            binding.field<EditText>(tool.negative).setText("blurry")
            // labelOf checks that the field the test types into is the one the form presents as
            // Prompt, not just a field of that name.
            assertEquals("$name prompt box", "Prompt", labelOf(binding.field<EditText>(tool.prompt)))
            assertEquals("$name negative prompt box", "Negative prompt", labelOf(binding.field<EditText>(tool.negative)))
            // The user sets the sliders the form labels Steps and Guidance.
            slider(screen, "Steps").value = 21f
            slider(screen, "Guidance").value = 6f
            // chip_option_2 is the Basic 4:3 chip. The looper is drained so the chip listener's
            // size is applied before generating.
            binding.field<ChipGroup>("chipGroup").findViewById<Chip>(R.id.chip_option_2).performClick()
            ShadowLooper.idleMainLooper()
            binding.field<Button>(tool.button).performClick()
            val args = result()
            // The query is a Parcelable stored under "query"; a different query type fails the
            // cast.
            val query = args.getParcelable<BaseImageQuery>("query") as BaseImageQuery.TextToImageQuery
            assertEquals("$name model", tool.model, query.model)
            assertEquals("a harbour at dusk", query.prompt)
            assertEquals("blurry", query.negativePrompt)
            // Width is 1024 for every tool. The height shows which sizing path ran: 832 when
            // sizing is by chip id, 768 from the option list.
            assertEquals("$name 4:3 width", 1024, query.imageWidth)
            assertEquals("$name 4:3 height", tool.height, query.imageHeight)
            assertEquals("$name steps", 21, query.steps)
            // guidance is nullable; the tolerance allows for float-to-double rounding of 6f.
            assertEquals("$name guidance", 6.0, query.guidance!!.toDouble(), 0.001)
            // originFragment is compared with the name each entry gives, exactly as written.
            assertEquals(tool.origin, args.getString("originFragment"))
            assertEquals(user, args.getString("userId"))
        }
    }

    @Test
    fun graffitiRefusesAMissingNegativePrompt() {
        start()
        val user = signIn()
        // No stubs are started, since the tool must stop before Result.
        val tool = open<GraffitiFragment>(R.id.graffitiFragment, user)
        tool.binding.maxInput.setText("a wall of neon letters")
        tool.binding.saveButton.performClick()
        // toast() reads the latest toast; waiting on its text proves this check, and not another,
        // refused the tap.
        assertTrue(idleUntil { toast() == "Please enter a negative prompt" })
        // Still on Graffiti, so no navigation followed the refusal.
        assertEquals(R.id.graffitiFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun aHobbyChipWithoutTheHobbyPlanOpensThePaywall() {
        start()
        // A Hobby subscriber (the session's subscription fetch reads the plan) opens the tool: the Hobby ratios are built unlocked.
        val user = signIn(plan = "hobby")
        val plans = activity.subscriptionViewModel
        // The fetch is asynchronous, so the Hobby tier is awaited before the tool is built;
        // otherwise its chips would be built locked.
        assertTrue(idleUntil { plans.isFeatureEnabled(SubscriptionTier.HOBBY) })
        val tool = open<GraffitiFragment>(R.id.graffitiFragment, user)
        val hobbyChip = tool.binding.chipGroup.findViewById<Chip>(R.id.chip_option_3)
        // A checkable chip is an unlocked one, as the lock test shows.
        assertTrue(idleUntil { hobbyChip.isCheckable })
        // The plan's features lapse; the tap goes through the gate, which finds no Hobby plan.
        SubscriptionViewModel.updateFeatureAvailability(plans, SubscriptionState(SubscriptionState.Status.Active, FreePlan, null, null, null))
        // The chip now goes through the plan gate with only the free plan's features enabled.
        hobbyChip.performClick()
        // The paywall is a navigation destination, so reaching it is read from the controller.
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.paywallDialogFragment })
    }

    @Test
    fun aLockedChipShowsItsLockOnHomeAndInTheTools() {
        start()
        signIn()
        // The lock icon's bitmap, for pixel comparison with each chip's icon.
        val lock = (ContextCompat.getDrawable(activity, R.drawable.ic_lock_chip) as BitmapDrawable).bitmap
        // The same Hobby chip id is checked on Home and in Graffiti, with the default account and
        // no plan.
        for (screen in listOf(R.id.homeFragment, R.id.graffitiFragment)) {
            // A Hobby ratio, outside the free plan.
            val chip = open<Fragment>(screen, null).requireView().findViewById<Chip>(R.id.chip_option_3)
            // sameAs compares size and pixels, so only the lock drawable passes; any other icon or
            // none fails.
            assertTrue(idleUntil { (chip.chipIcon as? BitmapDrawable)?.bitmap?.sameAs(lock) == true })
            // A locked chip shows its icon and cannot be checked.
            assertTrue("the lock shows", chip.isChipIconVisible && !chip.isCheckable)
        }
    }

    @Test
    fun fluxPromptReachesResultWithItsQuery() {
        startServers()
        start()
        val user = signIn()
        // A default sign-in (50 credits, no plan) is enough for Flux.
        val flux = open<FluxFragment>(R.id.fluxFragment, user)
        flux.binding.input.setText("a lighthouse at dawn")
        flux.binding.button.performClick()
        val args = result()
        val query = args.getParcelable<BaseImageQuery>("query") as BaseImageQuery.FluxQuery
        assertEquals("a lighthouse at dawn", query.prompt)
        // No chip is tapped, so this is Flux's default width.
        assertEquals(1024, query.imageWidth)
        assertEquals("FluxFragment", args.getString("originFragment"))
        assertEquals(user, args.getString("userId"))
        // Passes only when Result shows the stub's image, not the fallback art.
        assertTrue("the image shows", resultImageShows())
    }

    @Test
    fun fluxsTwoByThreeChipSizesTheImageTwoByThree() {
        startServers()
        start()
        // The Hobby plan unlocks the 2:3 chip, chip_option_6.
        val user = signIn(plan = "hobby")
        assertTrue(idleUntil { activity.subscriptionViewModel.isFeatureEnabled(SubscriptionTier.HOBBY) })
        val flux = open<FluxFragment>(R.id.fluxFragment, user)
        flux.binding.input.setText("a lighthouse at dawn")
        val twoByThree = flux.binding.chipGroup.findViewById<Chip>(R.id.chip_option_6)
        // Waits for the subscription to reach the chip before tapping, or the tap would go through
        // the locked path.
        assertTrue(idleUntil { twoByThree.isCheckable })
        assertEquals("2:3", twoByThree.text.toString())
        twoByThree.performClick()
        ShadowLooper.idleMainLooper()
        flux.binding.button.performClick()
        val query = result().getParcelable<BaseImageQuery>("query") as BaseImageQuery.FluxQuery
        assertEquals(1024, query.imageWidth)
        // 1024 × 1536 keeps 2:3, since 1024·3 = 1536·2.
        assertEquals(1536, query.imageHeight)
    }

    @Test
    fun sdxlPromptReachesResultWithItsModel() {
        startServers()
        start()
        val user = signIn()
        // Here secondaryInput is the prompt and primaryInput the negative prompt, as in the style
        // table.
        val tool = open<TextToImageSDXLFragment>(R.id.textToImageSdxlFragment, user)
        tool.binding!!.secondaryInput.setText("a castle in the clouds")
        tool.binding!!.primaryInput.setText("low quality")
        tool.binding!!.button.performClick()
        val query = result().getParcelable<BaseImageQuery>("query") as BaseImageQuery.TextToImageQuery
        assertEquals("stable-diffusion-xl-v1-0", query.model)
        assertEquals("a castle in the clouds", query.prompt)
        assertEquals("low quality", query.negativePrompt)
        assertTrue("the image shows", resultImageShows())
    }

    @Test
    fun essentialV1AndV2QueriesReachResultAndTheImageShows() {
        startServers()
        start()
        val user = signIn()
        val v1 = open<EssentialV1Fragment>(R.id.essentialV1Fragment, user)
        v1.binding!!.textInput.setText("a quiet harbour")
        // Tapping the realistic card picks the V1 style; the card's text, lowercased, must match
        // the query's style.
        v1.binding!!.realisticCardView.performClick()
        assertTrue("the picked style card shows selected", v1.binding!!.realisticCardView.isChecked)
        val v1Card = v1.binding!!.realisticText.text.toString()
        // In the Essential tools chip_option_2 gives 4:5: V1 as 1024 × 1280 (1024·5 = 1280·4), V2
        // as the ratio string "4:5".
        v1.binding!!.chipGroup.findViewById<Chip>(R.id.chip_option_2).performClick()
        ShadowLooper.idleMainLooper()
        v1.binding!!.generateBtn.performClick()
        val legacy = result().getParcelable<BaseImageQuery>("query") as BaseImageQuery.LegacyEssentialImageQuery
        assertEquals("photorealism", legacy.style)
        assertEquals("the picked card names its style", legacy.style, v1Card.lowercase())
        assertEquals("a quiet harbour", legacy.prompt)
        assertEquals(1024, legacy.imageWidth)
        assertEquals(1280, legacy.imageHeight)
        assertTrue("the V1 image shows", resultImageShows())

        // V2 opens on top of V1's Result with the same user; its query type differs from V1's.
        val v2 = open<EssentialV2Fragment>(R.id.essentialV2Fragment, user)
        v2.binding!!.textInput.setText("a quiet harbour")
        v2.binding!!.artCardView.performClick()
        val v2Card = v2.binding!!.artText.text.toString()
        v2.binding!!.chipGroup.findViewById<Chip>(R.id.chip_option_2).performClick()
        ShadowLooper.idleMainLooper()
        v2.binding!!.generateBtn.performClick()
        val essential = result().getParcelable<BaseImageQuery>("query") as BaseImageQuery.EssentialImageQuery
        assertEquals("art", essential.style)
        assertEquals("the picked card names its style", essential.style, v2Card.lowercase())
        assertEquals("a quiet harbour", essential.prompt)
        assertEquals("4:5", essential.aspectRatio)
        assertTrue("the V2 image shows", resultImageShows())
    }

    @Test
    fun essentialV2OpenedFromExploreTryShowsThePromptAndStyle() {
        start()
        val user = signIn()
        // The Explore screen hosts the bottom sheet and acts as its try listener.
        activity.navController.navigate(R.id.explorePromptFragment)
        assertTrue(idleUntil { current() is ExplorePromptFragment && current()!!.isResumed })
        val explore = current() as ExplorePromptFragment
        // What a prompt row's tap does (DispatchClickListener 3): the sheet with the row's prompt and style.
        val sheet = PromptBottomSheet()
        // The arguments of a prompt row: no image, the row's prompt and style.
        sheet.arguments = bundleOf("imageUrl" to null, "prompt" to "a fox in a lantern-lit forest", "style" to "anime")
        // The Explore screen handles the sheet's action button; that handler navigates to
        // Essential V2.
        sheet.tryButtonListener = explore
        sheet.show(explore.childFragmentManager, "PromptBottomSheet")
        // binding is read only once the sheet is resumed and has it.
        assertTrue(idleUntil { sheet.isResumed && sheet.binding != null })
        sheet.binding.actionButton.performClick()
        assertTrue(idleUntil { current() is EssentialV2Fragment && current()!!.isResumed })
        val tool = current() as EssentialV2Fragment
        // Waits for the session's user before checking the filled form.
        assertTrue(idleUntil { tool.userId == user })
        assertEquals("a fox in a lantern-lit forest", tool.binding!!.textInput.text.toString())
        assertEquals("anime", tool.style)
        assertTrue("the anime card shows selected", tool.binding!!.animeCardView.isChecked)
        // The selected card's check icon shows, alongside the card's checked state.
        assertEquals(View.VISIBLE, tool.binding!!.animeCheckIcon.visibility)
    }

    @Test
    fun essentialV2RefusesAMissingStyle() {
        start()
        val user = signIn()
        val tool = open<EssentialV2Fragment>(R.id.essentialV2Fragment, user)
        tool.binding!!.textInput.setText("a quiet harbour")
        // The prompt is filled but no style card was tapped.
        tool.binding!!.generateBtn.performClick()
        assertTrue(idleUntil { toast() == "Please select a style" })
        // Still on V2, so the missing style stopped navigation.
        assertEquals(R.id.essentialV2Fragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun upscaleWithAPickedPictureReachesResultWithItsQuery() {
        startServers()
        start()
        val user = signIn()
        val tool = open<UpscaleImageFragment>(R.id.upscaleImageFragment, user)
        // Checked before picking, on the screen as first laid out.
        assertFalse("the button leaves the picture card uncovered", overlaps(tool.binding!!.button, tool.binding!!.cardView))
        pickPicture(tool.binding!!.cardView)
        // pendingTag is set once the picked picture is handled; the query's image must equal it.
        assertTrue(idleUntil { tool.pendingTag != null })
        // The right icon becomes visible once a picture is picked.
        assertEquals(View.VISIBLE, tool.binding!!.rightIcon.visibility)
        tool.binding!!.button.performClick()
        val args = result()
        val query = args.getParcelable<BaseImageQuery>("query") as BaseImageQuery.ImageEnhancementQuery
        // Upscaling always sends this model.
        assertEquals("real-esrgan-4x", query.model)
        assertEquals(tool.pendingTag, query.image)
        assertEquals(user, args.getString("userId"))
        assertTrue("the upscaled image shows", resultImageShows())
    }

    @Test
    fun fixFaceWithAPickedPictureReachesResultWithItsQuery() {
        startServers()
        start()
        val user = signIn()
        val tool = open<FixFaceFragment>(R.id.fixFaceFragment, user)
        // Only direct children of the root are checked, plus titleText.
        val screen = tool.binding!!.root as ViewGroup
        val texts = screen.children.filterIsInstance<TextView>().toList() + tool.binding!!.titleText
        assertTrue("the header, subtitle and title show", texts.all { it.isShown && it.text.isNotBlank() })
        // Any root child other than the card itself must leave the card's area free.
        assertFalse("nothing covers the picture card", screen.children.any { it != tool.binding!!.cardView && overlaps(it, tool.binding!!.cardView) })
        pickPicture(tool.binding!!.cardView)
        assertTrue(idleUntil { tool.pendingTag != null })
        tool.binding!!.button.performClick()
        val args = result()
        val query = args.getParcelable<BaseImageQuery>("query") as BaseImageQuery.ImageFaceFixQuery
        assertEquals("gfpgan-v1-3", query.model)
        assertEquals(tool.pendingTag, query.image)
        assertEquals(user, args.getString("userId"))
        assertTrue("the fixed image shows", resultImageShows())
    }

    @Test
    fun fixFaceWithoutAPictureIsRefused() {
        start()
        val user = signIn()
        val tool = open<FixFaceFragment>(R.id.fixFaceFragment, user)
        // Tapped with no picture picked.
        tool.binding!!.button.performClick()
        // The click's credit check and picture check settle; nothing may follow them.
        repeat(8) { ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS); Thread.sleep(20) }
        // A dialog that is absent or not showing both pass.
        assertTrue("no out-of-credit dialog", ShadowDialog.getLatestDialog()?.isShowing != true)
        assertEquals(R.id.fixFaceFragment, activity.navController.currentDestination?.id)
        // The default 50 credits are untouched, so the refused tap charged nothing.
        assertEquals(50, balance(user))
    }

    @Test
    fun controlNetWithAPickedPictureReachesResultWithItsSliders() {
        startServers()
        start()
        val user = signIn()
        val tool = open<ControlNetFragment>(R.id.controlNetFragment, user)
        // ControlNet's button goes on to the photo permission only once the camera is allowed (its own check).
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        // The camera was already granted just before this, so the pick button goes on to the photo
        // permission that pickPicture expects.
        pickPicture(tool.binding.pickImageButton)
        // controlMode becomes non-null once the picked picture is handled; the query's image must
        // equal it.
        assertTrue(idleUntil { tool.controlMode != null })
        tool.binding.promptInput.setText("a stone bridge")
        tool.binding.negativePromptInput.setText("blurry")
        tool.binding.aspectRatioChips.findViewById<Chip>(R.id.chip_option_2).performClick()
        // Strength and steps go to their maximum and conditioning to its minimum, so the query
        // shows each slider's end value.
        val strength = tool.binding.strengthSlider.also { it.value = it.valueTo }.valueTo
        val conditioning = tool.binding.conditioningSlider.also { it.value = it.valueFrom }.valueFrom
        val steps = tool.binding.stepsSlider.also { it.value = it.valueTo }.valueTo
        ShadowLooper.idleMainLooper()
        tool.binding.generateBtn.performClick()
        val query = result().getParcelable<BaseImageQuery>("query") as BaseImageQuery.ImageToImageQuery
        assertEquals("absolute-reality-v1-8-1", query.model)
        assertEquals("canny-1.1", query.controlNet)
        assertEquals("a stone bridge", query.prompt)
        assertEquals(tool.controlMode, query.image)
        // ControlNet's chip_option_2 gives 512 × 768, a 2:3 size.
        assertEquals(512, query.imageWidth)
        assertEquals(768, query.imageHeight)
        assertEquals(strength, query.strength!!.toFloat(), 0.001f)
        // Conditioning is clamped to 0–1 before comparison; the 0.011 tolerance allows a rounding
        // step of about one hundredth.
        assertEquals(conditioning.coerceIn(0f, 1f).toDouble(), query.guidance.toDouble(), 0.011)
        // Steps are compared as the slider's whole value.
        assertEquals(steps.toInt(), query.steps)
        assertTrue("the image shows", resultImageShows())
    }

    @Test
    fun controlNetsPickButtonAsksForThePhotoPermissionWithoutTheCamera() {
        start()
        // Unlike the ControlNet test above, the camera is not granted here.
        val tool = open<ControlNetFragment>(R.id.controlNetFragment, signIn())
        tool.binding.pickImageButton.performClick()
        // The permission request is posted, so the looper is drained first.
        ShadowLooper.idleMainLooper()
        val ask = shadowOf(activity).lastRequestedPermission
        assertNotNull("the button asks for the photo permission", ask)
        assertTrue(ask.requestedPermissions.contains(Manifest.permission.READ_MEDIA_IMAGES))
    }

    @Test
    fun instructWithAPickedPictureReachesResultWithItsQuery() {
        startServers()
        start()
        val user = signIn()
        val tool = open<InstructFragment>(R.id.instructFragment, user)
        // Instruct's picture card is previewCard; the picked image ends up in inputImage.
        pickPicture(tool.binding!!.previewCard)
        assertTrue(idleUntil { tool.inputImage != null })
        // noteInput holds the instruction prompt; nameInput gets the negative text.
        tool.binding!!.noteInput.setText("make it winter")
        tool.binding!!.nameInput.setText("blurry")
        // Steps and guidance keep their default slider values, read before the tap.
        val steps = tool.binding!!.opacitySlider.value
        val guidance = tool.binding!!.volumeSlider.value
        // brightnessSlider becomes the query's strength; 0.75 is checked with a tolerance of about
        // one hundredth.
        tool.binding!!.brightnessSlider.value = 0.75f
        tool.binding!!.saveButton.performClick()
        val args = result()
        val query = args.getParcelable<BaseImageQuery>("query") as BaseImageQuery.ImageToImageQuery
        assertEquals("instruct-pix2pix", query.model)
        assertEquals("make it winter", query.prompt)
        assertEquals(tool.inputImage, query.image)
        assertEquals("InstructFragment", args.getString("originFragment"))
        assertEquals(steps.toInt(), query.steps)
        assertEquals(guidance, query.guidance.toFloat(), 0.001f)
        assertEquals(0.75, query.strength!!.toDouble(), 0.011)
        assertTrue("the image shows", resultImageShows())
    }

    @Test
    fun upscaleWithoutCreditsOffersTheDialogAndTheAdGrantsItsReward() {
        start()
        // A zero balance makes the tap end in the out-of-credit dialog.
        val user = signIn(balance = 0)
        val tool = open<UpscaleImageFragment>(R.id.upscaleImageFragment, user)
        tool.binding!!.button.performClick()
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        // The dialog's btnSignUp view is the watch-ad button here.
        val watchAd = ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSignUp)
        // The dialog shows without leaving the Upscale screen.
        assertEquals(R.id.upscaleImageFragment, activity.navController.currentDestination?.id)
        watchAd.performClick()
        // The reward raises the stored balance from 0 to 1.
        assertTrue("the rewarded ad adds a credit", idleUntil { balance(user) == 1 })
    }
}
