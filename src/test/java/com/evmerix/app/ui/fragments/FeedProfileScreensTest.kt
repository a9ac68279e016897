/*
 * Robolectric tests of the discover feed, prompt explorer, learning list, image detail and profile
 * screens, each reached by navigating MainActivity's NavController after the startup gate has
 * refused. Data is seeded into AppwriteServer and read back through the app's own account service,
 * so assertions check both what a screen shows and what the server holds. Paged screens are driven
 * in a fixed order: the test holds a collection's network answer, counts Room's invalidation
 * collectors, opens the screen, and then releaseAfterCacheRead lets the answer through only once
 * the cache has been fully read and the new paging source is listening.
 */
package com.evmerix.app.ui.fragments

import com.evmerix.app.idleUntil
import com.evmerix.app.toast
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
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import com.evmerix.app.model.ImageDocument
import com.evmerix.app.model.PromptDocument
import com.evmerix.app.ui.fragments.toolboxui.EssentialV2Fragment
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

/** Discover, prompts and learning, profile, behind the gate: MainActivity's NavController is sent to the screen. */
@RunWith(RobolectricTestRunner::class)
class FeedProfileScreensTest {

    /**
     * Resets AppwriteServer before each test, so seeded documents and held answers from one test
     * do not reach the next.
     */
    @Before
    fun setUp() {
        AppwriteServer.reset()
    }

    /** MainActivity once the gate has refused (its error screen shows); tests then navigate behind it. */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { activity ->
        assertTrue(idleUntil { activity.current() is InitializationErrorFragment })
    }

    /**
     * The fragment shown for the current destination, the primary navigation fragment of the
     * NavHostFragment's child manager; null while none is shown, hence the as? casts while
     * waiting.
     */
    private fun MainActivity.current(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /**
     * Collects the text of every TextView in a view tree, depth first in child order; buttons and
     * edit fields count as TextViews, and other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Gives the list a fixed 1080 by 4000 size and lays it out, so it creates and binds row views
     * that getChildAt and texts can read; the tall height leaves room for many rows.
     */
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
        // The third row is Strength Guide; the sheet's text checked below confirms that this tap
        // opened that topic.
        list.getChildAt(2).performClick()
        // The sheet is added to the learning fragment's child manager under the LearningDetail
        // tag.
        assertTrue(idleUntil { fragment.childFragmentManager.findFragmentByTag("LearningDetail") != null })
        val sheet = fragment.childFragmentManager.findFragmentByTag("LearningDetail") as InfoDialogFragment
        assertTrue(texts(sheet.requireView()).containsAll(listOf("Strength Guide", "Strength controls how much influence the AI has...")))
    }

    private fun signIn(activity: MainActivity): String = runBlocking {
        val appwrite = activity.authViewModel.authRepository.accountService
        appwrite.createAccount("ann@example.com", "secret123")
        // The session is kept so its userId can be returned without another call.
        val session = appwrite.loginWithEmail("ann@example.com", "secret123", null)
        // Also runs checkAuthStatus, so callers start with the app aware of the session.
        checkAuthStatus(activity.authViewModel)
        session.userId
    }

    /**
     * Seeds one image document owned by someone other than the signed-in user; number_of_likes
     * defaults to 0, and timestamp sets where the image falls in the newest-first feed.
     */
    private fun seedImage(id: String, prompt: String, timestamp: String, likes: Int = 0) =
        AppwriteServer.seedDocument("artify_1", "images", id, mapOf("image_url" to "https://example.com/$id.png",
            "prompt" to prompt, "style" to "Anime", "number_of_likes" to likes, "timestamp" to timestamp, "user" to "someone"))

    /**
     * How many Room invalidation flows collect the cache's table versions. A new paging source starts collecting
     * on Room's own threads some time after it is made; an invalidation before that is lost to it.
     */
    private fun roomFlowCollectors(activity: MainActivity): Int {
        // Reaches the images Room database through the application's component.
        val db = (activity.application as com.evmerix.app.MyApplication).component.imagesDatabase.get() as androidx.room.RoomDatabase
        // Reads a private field by name with reflection; getDeclaredField looks only at the
        // object's own class, so a renamed field or one declared in a superclass throws
        // NoSuchFieldException.
        fun field(o: Any, name: String) = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o)
        // Walks Room's invalidation tracker down to the state flow of observed table versions.
        val versions = field(field(field(db.invalidationTracker, "implementation"), "observedTableVersions"), "versions")
        // subscriptionCount is how many collectors the flow has now; a new paging source shows up
        // as a rise over the count taken before its screen opened.
        return (versions as kotlinx.coroutines.flow.MutableStateFlow<*>).subscriptionCount.value
    }

    /**
     * Waits until [adapter]'s paging source has read the whole cache while the held replacement has not answered,
     * then lets the replacement answer. This is the order on a device (the cache reads before the network
     * answers); the other order races Room, which drops an invalidation that lands during a source's first load.
     */
    private fun releaseAfterCacheRead(fragment: Fragment, adapter: PagingDataAdapter<*, *>, gate: kotlinx.coroutines.CompletableDeferred<Unit>,
                                      collectorsBefore: Int, then: () -> Unit = {}) {
        // Set by the collector below and polled by the wait.
        var cacheRead = false
        // Tied to the view's lifecycle, so it also ends if the view goes; it is cancelled
        // explicitly before the answer is released.
        val watcher = fragment.viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collect { states: CombinedLoadStates ->
                // The source has read the whole cache (its end is reached) while the replacement still holds.
                if (states.source.refresh is LoadState.NotLoading && states.source.append.endOfPaginationReached &&
                    states.mediator?.refresh is LoadState.Loading) cacheRead = true
            }
        }
        // ... and the new source's invalidation flow collects (nothing writes meanwhile, so none stops).
        val read = idleUntil { cacheRead && roomFlowCollectors(fragment.requireActivity() as MainActivity) > collectorsBefore }
        // The failure message carries the counts and the flag, to show which of the two conditions
        // never held.
        assertTrue("before=$collectorsBefore now=${roomFlowCollectors(fragment.requireActivity() as MainActivity)} cacheRead=$cacheRead", read)
        watcher.cancel()
        // then runs before the gate opens, so a new hold it sets, such as the next page's, is in
        // place before the first answer can lead to another request.
        then()
        // Completing the deferred lets the held answer through to the app.
        gate.complete(Unit)
    }

    @Test
    fun discoverShowsImagesNewestFirstLoadsTheNextPageAndATapOpensTheDetailWithItsPrompt() {
        // 30 images: one page of 25, then the next page of 5 when the grid reaches the end.
        for (i in 0 until 30) seedImage("img%02d".format(i), "prompt number $i", "2026-01-01T00:00:%02d.000+00:00".format(i))
        // Held before the activity starts, so the first images answer cannot arrive before the
        // cache has been read.
        val network = AppwriteServer.hold("images")
        val activity = start()
        signIn(activity)
        // Counted before the screen opens, so the new paging source's collector shows as a rise.
        val collectors = roomFlowCollectors(activity)
        activity.navController.navigate(R.id.discoverFragment)
        assertTrue(idleUntil { (activity.current() as? DiscoverFragment)?.view != null })
        val discover = activity.current() as DiscoverFragment
        // The next page's answer is held too, until the first page has come back through the cache.
        var nextPage: kotlinx.coroutines.CompletableDeferred<Unit>? = null
        // Lets the first answer through; the then block holds the next images request before the
        // app can send it.
        releaseAfterCacheRead(discover, discover.discoverAdapter, network, collectors) { nextPage = AppwriteServer.hold("images") }
        // The first page holds 25 of the 30 images.
        assertTrue(idleUntil { discover.discoverAdapter.itemCount == 25 })
        // Releasing the second hold lets the remaining 5 arrive.
        nextPage!!.complete(Unit)
        // The count reaching 30 shows the second page was appended to the first.
        assertTrue(idleUntil { discover.discoverAdapter.itemCount == 30 })
        val items = discover.discoverAdapter.snapshot().items.map { it as ImageDocument }
        // Timestamps rise with i and the feed shows newest first, so img29 comes first and img00
        // last.
        assertEquals((29 downTo 0).map { "img%02d".format(it) }, items.map { it.imageId })
        // Calls the adapter's click listener directly with the top item, img29, whose prompt the
        // detail screen must show.
        discover.discoverAdapter.itemClickListener!!.invoke(items[0])
        assertTrue(idleUntil { (activity.current() as? DetailedDiscoverImageFragment)?.view?.let { texts(it).contains("prompt number 29") } == true })
    }

    @Test
    fun discoverWithNoImagesOffersRetry() {
        val activity = start()
        signIn(activity)
        activity.navController.navigate(R.id.discoverFragment)
        assertTrue(idleUntil { (activity.current() as? DiscoverFragment)?.view != null })
        val discover = activity.current() as DiscoverFragment
        // With nothing seeded and nothing held, the feed ends empty and offers retry.
        assertTrue(idleUntil { discover.binding!!.retryButton.visibility == View.VISIBLE })
        assertEquals(0, discover.discoverAdapter.itemCount)
    }

    /**
     * Seeds one prompt into the prompt collection under the id given here, the same id openExplore
     * and the search hold.
     */
    private fun seedPrompt(id: String, prompt: String, timestamp: String) =
        AppwriteServer.seedDocument("artify_1", "66bbff85001f9386f12d", id, mapOf("prompt" to prompt, "style" to "Anime",
            "image_url" to "https://example.com/$id.png", "timestamp" to timestamp))

    private fun openExplore(activity: MainActivity): ExplorePromptFragment {
        // The prompt collection's answer is held before opening, in the same order as the discover
        // test.
        val network = AppwriteServer.hold("66bbff85001f9386f12d")
        val collectors = roomFlowCollectors(activity)
        activity.navController.navigate(R.id.explorePromptFragment)
        assertTrue(idleUntil { (activity.current() as? ExplorePromptFragment)?.view != null })
        val explore = activity.current() as ExplorePromptFragment
        // Returns only after the held answer has been let through behind the cache read.
        releaseAfterCacheRead(explore, explore.promptAdapter, network, collectors)
        return explore
    }

    /**
     * Prompt texts in the adapter's current order.
     */
    private fun ExplorePromptFragment.prompts() = promptAdapter.snapshot().items.map { (it as PromptDocument).prompt }

    @Test
    fun explorePromptsShowsTrendingAndASearchShowsOnlyMatches() {
        seedPrompt("p1", "a red fox in snow", "2026-01-01T00:00:01.000+00:00")
        seedPrompt("p2", "a city at night", "2026-01-01T00:00:02.000+00:00")
        seedPrompt("p3", "an old lighthouse", "2026-01-01T00:00:03.000+00:00")
        val activity = start()
        signIn(activity)
        val explore = openExplore(activity)
        // Trending is newest first: p3, p2, p1 by their timestamps.
        val trending = listOf("an old lighthouse", "a city at night", "a red fox in snow")
        assertTrue(idleUntil { explore.prompts() == trending })

        // A search makes a new paging source, so the answer is held again and the collectors
        // counted again before the text changes.
        val network = AppwriteServer.hold("66bbff85001f9386f12d")
        val collectors = roomFlowCollectors(activity)
        // Typing fox is what makes the new source.
        explore.binding!!.searchEditText.setText("fox")
        releaseAfterCacheRead(explore, explore.promptAdapter, network, collectors)
        // Only the prompt containing fox remains.
        assertTrue(idleUntil { explore.prompts() == listOf("a red fox in snow") })

        // Clearing the text brings trending back, but not deterministically here: the new source's Room
        // invalidation flow subscribes on Room's threads while the old source's flow is cancelled, so the
        // subscription cannot be awaited from outside, and the answer can land before it (see the report).
    }

    @Test
    fun tryOnAnExplorePromptFillsTheGenerator() {
        seedPrompt("p1", "a red fox in snow", "2026-01-01T00:00:01.000+00:00")
        val activity = start()
        signIn(activity)
        val explore = openExplore(activity)
        assertTrue(idleUntil { explore.prompts() == listOf("a red fox in snow") })
        val list = explore.binding!!.rvExplorePrompt
        // Layout is repeated inside the wait, because rows can arrive after an earlier layout
        // found none.
        assertTrue(idleUntil { list.layOut(); list.childCount > 0 })
        // Tapping the row opens PromptBottomSheet in the explore fragment's child manager, showing
        // the prompt.
        list.getChildAt(0).performClick()
        assertTrue(idleUntil { explore.childFragmentManager.findFragmentByTag("PromptBottomSheet")?.view != null })
        val sheet = explore.childFragmentManager.findFragmentByTag("PromptBottomSheet")!!
        assertTrue(texts(sheet.requireView()).contains("a red fox in snow"))
        // action_button_2 sends the prompt on to the generator screen.
        sheet.requireView().findViewById<View>(R.id.action_button_2).performClick()
        assertTrue(idleUntil { (activity.current() as? EssentialV2Fragment)?.binding != null })
        val generator = activity.current() as EssentialV2Fragment
        // The generator's field holds the prompt, and the Anime check icon is shown, matching the
        // style seeded with it.
        assertEquals("a red fox in snow", generator.binding.textInput.text.toString())
        assertEquals(View.VISIBLE, generator.binding.animeCheckIcon.visibility)
    }

    /**
     * Reads number_of_likes from the server's image document; as? Number accepts whichever numeric
     * type the document holds, and a missing field gives null.
     */
    private fun likesInReplacement(activity: MainActivity, imageId: String): Int? = runBlocking {
        (activity.authViewModel.authRepository.accountService.databases.getDocument("artify_1", "images", imageId)
            .data["number_of_likes"] as? Number)?.toInt()
    }

    @Test
    fun likeThenUnlikeChangesTheCountInTheReplacementAndShareSendsTheLink() {
        // Starts at two likes, so a like moves it to 3 and an unlike back to 2.
        seedImage("img1", "a red fox in snow", "2026-03-01T00:00:00.000+00:00", likes = 2)
        val activity = start()
        signIn(activity)
        activity.navController.navigate(R.id.detailedFragment, android.os.Bundle().apply { putString("imageId", "img1") })
        // Waits until reading userId no longer throws and the prompt is shown, so the like taps
        // run with a known user.
        assertTrue(idleUntil { (activity.current() as? DetailedDiscoverImageFragment)?.let { runCatching { it.userId }.isSuccess && it.view?.let { v -> texts(v).contains("a red fox in snow") } == true } == true })
        val detail = activity.current() as DetailedDiscoverImageFragment
        detail.binding.likeIcon.performClick()
        // Each tap changes the count on the server; the second tap on the same icon undoes the
        // first.
        assertTrue(idleUntil { likesInReplacement(activity, "img1") == 3 })
        detail.binding.likeIcon.performClick()
        assertTrue(idleUntil { likesInReplacement(activity, "img1") == 2 })
        // Share sends the image's link through the system chooser.
        detail.requireView().findViewById<View>(R.id.shareButton).performClick()
        val chooser = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_CHOOSER, chooser.action)
        // The chooser's inner intent carries the image's link, with img1 as its id, in its text.
        val sent = chooser.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertTrue(sent.getStringExtra(android.content.Intent.EXTRA_TEXT)!!.contains("https://share.example/image?id=img1"))
    }

    @Test
    fun anImageTheUserLikedShowsTheLikedIcon() {
        seedImage("img1", "a red fox in snow", "2026-03-01T00:00:00.000+00:00", likes = 1)
        val activity = start()
        val userId = signIn(activity)
        // A like document pairing this user with img1 is what marks the image as liked.
        AppwriteServer.seedDocument("artify_1", "likes", "like1", mapOf("user_id" to userId, "image_id" to "img1"))
        activity.navController.navigate(R.id.detailedFragment, android.os.Bundle().apply { putString("imageId", "img1") })
        assertTrue(idleUntil { (activity.current() as? DetailedDiscoverImageFragment)?.view?.let { texts(it).contains("a red fox in snow") } == true })
        val detail = activity.current() as DetailedDiscoverImageFragment
        // The icon's drawable arrives later; once present it must be the one made from ic_like.
        assertTrue(idleUntil { detail.binding.likeIcon.drawable != null })
        assertEquals(R.drawable.ic_like, org.robolectric.Shadows.shadowOf(detail.binding.likeIcon.drawable).createdFromResId)
    }

    @Test
    fun anUnknownImageIdShowsImageNotFound() {
        val activity = start()
        signIn(activity)
        activity.navController.navigate(R.id.detailedFragment, android.os.Bundle().apply { putString("imageId", "missing") })
        // The message names the last toast and the current fragment, for when the wait fails.
        assertTrue("${toast()} ${activity.current()}", idleUntil { toast() == "Image not found" })
    }

    @Test
    fun profileHeaderShowsNameAndBalanceAndFollowsABalanceChange() {
        val activity = start()
        val userId = signIn(activity)
        val appwrite = activity.authViewModel.authRepository.accountService
        // Sets the account's name to the one the header must show.
        runBlocking { appwrite.updateUserProfile("Ann Lee", "", "secret123") }
        // The User document supplies the balance of 40 and the email shown in the header.
        AppwriteServer.seedDocument("artify_1", "User", userId, mapOf("balance" to 40, "email" to "ann@example.com"))
        activity.navController.navigate(R.id.userFragment)
        // With no phone on the account, the header must also show the Add phone number prompt.
        assertTrue(idleUntil { (activity.current() as? com.evmerix.app.ui.fragments.user.UserFragment)?.view?.let { texts(it).containsAll(listOf("Ann Lee", "ann@example.com", "Add phone number", "40 credits")) } == true })
        // Changing the balance on the server must move the shown credits from 40 to 55 without
        // reopening the screen.
        runBlocking { appwrite.updateBalance(userId, 55) }
        assertTrue(idleUntil { texts(activity.current()!!.requireView()).contains("55 credits") })
    }

    /**
     * Pages of the profile's pager; empty when the profile is not the current fragment.
     */
    private fun profilePages(activity: MainActivity): List<Fragment> =
        (activity.current() as? com.evmerix.app.ui.fragments.user.UserFragment)?.childFragmentManager?.fragments.orEmpty()

    @Test
    fun myImagesListsTheUsersImagesAndDeleteRemovesOne() {
        val activity = start()
        val userId = signIn(activity)
        // The user document as the app writes it (User.toMap carries the id the delete's owner check reads).
        AppwriteServer.seedDocument("artify_1", "User", userId, mapOf("id" to userId, "balance" to 40, "email" to "ann@example.com"))
        // Two images owned by the user and one by someone else, so the list must keep only the
        // user's own.
        AppwriteServer.seedDocument("artify_1", "images", "mine1", mapOf("image_url" to "https://example.com/mine1.png",
            "prompt" to "my first", "style" to "Anime", "number_of_likes" to 0, "timestamp" to "2026-01-01T00:00:01.000+00:00", "user" to userId))
        AppwriteServer.seedDocument("artify_1", "images", "mine2", mapOf("image_url" to "https://example.com/mine2.png",
            "prompt" to "my second", "style" to "Anime", "number_of_likes" to 0, "timestamp" to "2026-01-01T00:00:02.000+00:00", "user" to userId))
        seedImage("theirs", "not mine", "2026-01-01T00:00:03.000+00:00")
        // Held so the images answer comes only after the cache read.
        val network = AppwriteServer.hold("images")
        val collectors = roomFlowCollectors(activity)
        activity.navController.navigate(R.id.userFragment)
        // The profile's pager keeps its pages in the profile's child fragment manager.
        assertTrue(idleUntil { profilePages(activity).any { it is app.ui.coroutines2.ImagesFragment && it.view != null } })
        val mine = profilePages(activity).first { it is app.ui.coroutines2.ImagesFragment } as app.ui.coroutines2.ImagesFragment
        releaseAfterCacheRead(mine, mine.createdImagesAdapter, network, collectors)
        fun ids() = mine.createdImagesAdapter.snapshot().items.map { (it as com.evmerix.app.model.UserCreatedImageDocument).imageId }
        // Newest first, with the other user's image left out.
        assertTrue(idleUntil { ids() == listOf("mine2", "mine1") })
        // Deletes the top item, mine2, through the fragment's own delete handler.
        mine.onDeleteClick(mine.createdImagesAdapter.snapshot().items[0] as com.evmerix.app.model.UserCreatedImageDocument)
        assertTrue(idleUntil { ids() == listOf("mine1") })
        // Only mine1 and the other user's image remain on the server; ids are sorted so the
        // listing order does not matter.
        assertEquals(listOf("mine1", "theirs"), runBlocking {
            activity.authViewModel.authRepository.accountService.databases.listDocuments("artify_1", "images", emptyList()).documents.map { it.id }.sorted() })
    }

    @Test
    fun likedTabListsALikedImage() {
        val activity = start()
        val userId = signIn(activity)
        AppwriteServer.seedDocument("artify_1", "User", userId, mapOf("id" to userId, "balance" to 40, "email" to "ann@example.com"))
        seedImage("img1", "a red fox in snow", "2026-01-01T00:00:01.000+00:00", likes = 1)
        seedImage("img2", "a city at night", "2026-01-01T00:00:02.000+00:00")
        // Only img1 has a like by this user; img2 is seeded so the tab must leave out images that
        // were not liked.
        AppwriteServer.seedDocument("artify_1", "likes", "like1", mapOf("user_id" to userId, "image_id" to "img1"))
        // The likes collection is held here, so that answer comes only after the cache read.
        val network = AppwriteServer.hold("likes")
        val collectors = roomFlowCollectors(activity)
        activity.navController.navigate(R.id.userFragment)
        assertTrue(idleUntil { profilePages(activity).any { it is app.ui.coroutines2.LikedImagesFragment && it.view != null } })
        val liked = profilePages(activity).first { it is app.ui.coroutines2.LikedImagesFragment } as app.ui.coroutines2.LikedImagesFragment
        releaseAfterCacheRead(liked, liked.userLikedImagesAdapter, network, collectors)
        assertTrue(idleUntil { liked.userLikedImagesAdapter.snapshot().items.map { (it as com.evmerix.app.model.UserLikedImageDocument).imageId } == listOf("img1") })
    }

    @Test
    fun editProfileSavesTheNameAndPhoneAndRefusesAnInvalidPhone() {
        val (activity, form) = openEditProfile()
        val appwrite = activity.authViewModel.authRepository.accountService
        // An invalid phone without the password is refused and the account stays as it was.
        form.titleInput.setText("Ann Lee")
        // In this form titleInput takes the name, emailInput the phone and nameInput the password.
        form.emailInput.setText("+123")
        form.saveButton.performClick()
        // The message shows the toast and field values if the wait fails.
        assertTrue("${toast()} ${form.titleInput.text} ${form.emailInput.text}", idleUntil { toast() == "Password is required to update the phone number" })
        assertEquals("", runBlocking { appwrite.getCurrentUser()!!.phone })
        // A valid phone with the password: the form is sent, and the name and the phone are saved on the account
        // (the field shows the number formatted, "+44 7911 123456"; the account takes it without the spaces).
        form.emailInput.setText("+447911123456")
        // The password goes in nameInput.
        form.nameInput.setText("secret123")
        form.saveButton.performClick()
        assertTrue(idleUntil { runBlocking { appwrite.getCurrentUser() }?.let { it.name == "Ann Lee" && it.phone == "+447911123456" } == true })
    }

    @Test
    fun editProfileSavesANewNameAloneAndRefusesAnInvalidPhoneWithThePassword() {
        val (activity, form) = openEditProfile()
        val appwrite = activity.authViewModel.authRepository.accountService
        // An invalid phone is refused even with the password given.
        form.titleInput.setText("Ann Lee")
        form.emailInput.setText("+123")
        form.nameInput.setText("secret123")
        form.saveButton.performClick()
        // +123 is refused by the phone check even though a password is given.
        assertTrue(idleUntil { toast() == "Please enter a valid phone number" })
        assertEquals("", runBlocking { appwrite.getCurrentUser()!!.name })
        // Only the name changed: the phone field holds the lone "+" and no password is given.
        form.emailInput.setText("+")
        form.nameInput.setText("")
        form.saveButton.performClick()
        assertTrue(idleUntil { runBlocking { appwrite.getCurrentUser() }?.name == "Ann Lee" })
    }

    /** Signs in a user with a User document and opens Edit profile; gives the activity and the form. */
    private fun openEditProfile(): Pair<MainActivity, app.databinding.ProfileEditBindingBase> {
        val activity = start()
        val userId = signIn(activity)
        // The edit screen gets a User document for the signed-in user, with a balance and the
        // email.
        AppwriteServer.seedDocument("artify_1", "User", userId, mapOf("balance" to 40, "email" to "ann@example.com"))
        activity.navController.navigate(R.id.editUserInfoFragment)
        assertTrue(idleUntil { (activity.current() as? com.evmerix.app.ui.fragments.user.EditUserInfoFragment)?.view != null })
        // Returns the activity with the edit fragment's binding, the form the tests fill.
        return activity to (activity.current() as com.evmerix.app.ui.fragments.user.EditUserInfoFragment).binding
    }
}
