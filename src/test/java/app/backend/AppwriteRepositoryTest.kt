/*
 * Exercises the repository against an in-process Appwrite stub, covering accounts, e-mail
 * verification, login, recovery, user documents, realtime updates, image paging, likes and
 * reports. Each test starts from an emptied stub and builds a fresh repository on a Robolectric
 * application. It then checks return values, AppwriteException codes, and what the stub recorded,
 * such as mails, push targets and seeded documents. Suspend calls run inside runBlocking.
 */
package app.backend

import android.app.Application
import io.appwrite.Client
import io.appwrite.exceptions.AppwriteException
import io.appwrite.stub.AppwriteServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A plain Application replaces the app's own application class, so that class does not start for
 * these tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppwriteRepositoryTest {
    private lateinit var repository: AppwriteRepository

    @Before
    fun setUp() {
        // Resetting first keeps accounts, mails and sessions from one test out of the next.
        AppwriteServer.reset()
        repository = AppwriteRepository(Client(RuntimeEnvironment.getApplication()))
    }

    /**
     * Creates the account and signs in without a push token, leaving a session open for the
     * repository calls that follow. Returns the new user id.
     */
    private fun signedUp(email: String = "ann@example.com", password: String = "secret123") = runBlocking {
        val user = repository.createAccount(email, password)
        repository.loginWithEmail(email, password, null)
        user.id
    }

    @Test
    fun signUpThenVerifyWithTheEmailedCode() = runBlocking {
        val user = repository.createAccount("bob@example.com", "secret123")
        assertNotNull(repository.createEmailVerificationToken(user.id, "bob@example.com"))
        val code = AppwriteServer.mailsTo("bob@example.com", "code").last().secret
        // The wrong code is built to differ from the mailed one: if the secret happened to be
        // 000000, it tries 111111 instead. A null result can therefore only mean rejection.
        assertNull(repository.verifyEmail(user.id, "000000".takeIf { it != code } ?: "111111"))
        assertEquals(user.id, repository.verifyEmail(user.id, code)!!.userId)
    }

    @Test
    fun duplicateAccountIsRefused() = runBlocking {
        repository.createAccount("ann@example.com", "secret123")
        try {
            repository.createAccount("ann@example.com", "other456")
            fail("a second account with the same e-mail must be refused")
        } catch (e: AppwriteException) {
            // 409 is the HTTP conflict status, returned for an e-mail that is already registered.
            assertEquals(409, e.code)
        }
    }

    @Test
    fun loginChecksThePasswordAndTheUser() = runBlocking {
        repository.createAccount("ann@example.com", "secret123")
        // A wrong password and an unknown e-mail must both give 401, so the response does not
        // reveal which part was wrong.
        for ((email, password) in listOf("ann@example.com" to "wrong", "nobody@example.com" to "secret123")) {
            try {
                repository.loginWithEmail(email, password, null)
                fail("login must fail for $email")
            } catch (e: AppwriteException) {
                assertEquals(401, e.code)
            }
        }
        val session = repository.loginWithEmail("ann@example.com", "secret123", "fcm-token")
        assertEquals(session.userId, repository.getCurrentUser()!!.id)
        // Logging in with a token registers exactly one push target for the user, identified by
        // that token.
        assertEquals(listOf("fcm-token"), AppwriteServer.pushTargets(session.userId).map { it.identifier })
    }

    @Test
    fun passwordRecoveryUsesTheMailedSecret() = runBlocking {
        val userId = signedUp()
        repository.logout()
        assertNotNull(repository.createPasswordRecoveryToken("ann@example.com", "https://app-pages.example/reset"))
        val mail = AppwriteServer.mailsTo("ann@example.com", "recovery").last()
        // A wrong secret yields null rather than an exception. Only the mailed secret changes the
        // password, which the final login confirms.
        assertNull(repository.resetPassword(userId, "not-the-secret", "newpass99"))
        assertNotNull(repository.resetPassword(userId, mail.secret, "newpass99"))
        assertEquals(userId, repository.loginWithEmail("ann@example.com", "newpass99", null).userId)
    }

    @Test
    fun userDocumentIsCreatedOnceWithTheStartingBalance() = runBlocking {
        val userId = signedUp()
        repository.createUserDocument(userId, "ann@example.com")
        repository.updateBalance(userId, 5)
        // The second create must leave the document alone: the balance stays 5 instead of
        // returning to the starting value, and the user remains unsubscribed.
        repository.createUserDocument(userId, "ann@example.com")
        assertEquals(5, repository.getBalance(userId))
        assertEquals(false, repository.getUserDocument(userId)!!.data["is_subscribed"])
    }

    @Test
    fun balanceUpdateReachesTheRealtimeListener() = runBlocking {
        val userId = signedUp()
        repository.createUserDocument(userId, "ann@example.com")
        val seen = mutableListOf<Any?>()
        // The callback can run off the test thread, so every access to the list holds its lock.
        repository.subscribeToUserRealtime(userId) { synchronized(seen) { seen.add(it) } }
        repository.updateBalance(userId, 3)
        // Polls every 20 ms for up to 2000 ms. The final assert also fails if a second event or a
        // different value arrived.
        val deadline = System.currentTimeMillis() + 2000
        while (synchronized(seen) { seen.isEmpty() } && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(listOf<Any?>(3), synchronized(seen) { seen.toList() })
    }

    @Test
    fun imagesAreListedNewestFirstAndPagedByCursor() = runBlocking {
        signedUp()
        for (i in 1..3) {
            // Timestamps increase with i. With a page size of 2, the first page holds img3 and
            // img2, and the cursor after img2 returns only img1.
            AppwriteServer.seedDocument("artify_1", "images", "img$i", mapOf(
                "image_url" to "https://img/$i.png", "prompt" to "p$i", "style" to "anime",
                "number_of_likes" to i, "timestamp" to "2026-01-0${i}T00:00:00.000Z"))
        }
        val first = repository.getImages(null, 2)
        assertEquals(listOf("img3", "img2"), first.map { it.imageId })
        assertEquals(listOf("img1"), repository.getImages(first.last().imageId, 2).map { it.imageId })
    }

    @Test
    fun toggleLikeAddsThenRemovesTheLike() = runBlocking {
        val userId = signedUp()
        AppwriteServer.seedDocument("artify_1", "images", "img1", mapOf(
            "image_url" to "https://img/1.png", "prompt" to "p", "style" to "anime", "number_of_likes" to 0))
        // Each call flips this user's like and returns whether the image is now liked: first true
        // with a count of 1, then false with a count of 0.
        assertTrue(repository.toggleLike("img1", userId))
        assertEquals(1, repository.getLikeCount("img1"))
        assertFalse(repository.toggleLike("img1", userId))
        assertEquals(0, repository.getLikeCount("img1"))
    }

    @Test
    fun reportIsStoredWithItsReason() = runBlocking {
        val userId = signedUp()
        // The image was never seeded, yet the report is stored while signed in. After logout the
        // same call returns false instead of throwing.
        assertTrue(repository.reportImage("img1", userId, 3, "why"))
        repository.logout()
        assertFalse(repository.reportImage("img1", userId, 3, "signed out"))
    }
}
