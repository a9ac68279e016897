/*
 * Wraps the account calls of AppwriteRepository for login, logout, OAuth, registration,
 * verification email and session lookup, and turns AppwriteException codes into the app's typed
 * errors. Each method forwards to the service and maps codes in its own way. Any code a method
 * does not list becomes UnknownError. getCurrentSession is the exception: it logs and rethrows the
 * raw AppwriteException.
 */
package app.auth

import androidx.activity.ComponentActivity
import app.backend.AppwriteRepository
import app.subscription.AuthenticationError
import app.subscription.ConflictError
import app.subscription.NotFoundError
import app.subscription.ServerError
import app.subscription.UnknownError
import app.subscription.ValidationError
import io.appwrite.enums.OAuthProvider
import io.appwrite.exceptions.AppwriteException
import io.appwrite.models.Session
import io.appwrite.models.Token
import io.appwrite.models.User
import timber.log.Timber

/**
 * Repository for handling authentication-related operations
 */
class AuthRepository(@JvmField val accountService: AppwriteRepository) {
    /**
     * Log in an existing user
     */
    suspend fun login(
        email: String,
        password: String,
        turnstileToken: String
    ): Session {
        return try {
            Timber.d("Attempting login with email: $email")
            val session = accountService.loginWithEmail(email, password, turnstileToken)
            Timber.d("Login successful, session ID: ${session.id}")
            session
        } catch (e: AppwriteException) {
            // Code 401 becomes AuthenticationError and 503 becomes ServerError; any other code
            // becomes UnknownError, which falls back to a generic text when the exception has no
            // message.
            if (e.code == 401) {
                throw AuthenticationError("Invalid credentials")
            } else if (e.code == 503) {
                throw ServerError()
            } else {
                throw UnknownError(e.message ?: "Unknown error occurred")
            }
        } catch (e: Exception) {
            // Only exceptions from the try block reach this clause. A typed error thrown by the
            // AppwriteException clause above is not caught again here, so it is not turned into
            // UnknownError.
            throw UnknownError(e.message ?: "Unknown error occurred")
        }
    }

    /**
     * Log out the current user
     */
    suspend fun logout() {
        try {
            accountService.logout()
        } catch (e: AppwriteException) {
            Timber.e(e, "Logout failed: ${e.message}")
            // The cause is logged, but the caller only gets a fixed message.
            throw UnknownError("Failed to logout")
        }
    }

    /**
     * Log in with OAuth (Google, etc)
     */
    suspend fun loginWithOAuth(activity: ComponentActivity, provider: OAuthProvider) {
        try {
            accountService.loginWithOAuth(activity, provider)
        } catch (e: AppwriteException) {
            // Unlike login, only AppwriteException is mapped, so any other exception reaches the
            // caller unchanged.
            when (e.code) {
                401 -> throw AuthenticationError("OAuth authentication failed")
                404 -> throw AuthenticationError("OAuth provider not found")
                else -> throw UnknownError("OAuth error: ${e.message}")
            }
        }
    }

    /**
     * Register a new user
     */
    suspend fun register(email: String, password: String): User<Map<String, Any>> {
        return try {
            accountService.createAccount(email, password)
        } catch (e: AppwriteException) {
            // An already registered email, sent back as 409, becomes ConflictError, and a 400
            // becomes ValidationError.
            when (e.code) {
                409 -> throw ConflictError()
                400 -> throw ValidationError()
                else -> throw UnknownError(e.message ?: "Registration failed")
            }
        }
    }

    /**
     * Send a verification email to the user
     */
    suspend fun sendVerificationEmail(email: String, redirectUrl: String): Token? {
        return try {
            accountService.createEmailVerificationToken(email, redirectUrl)
        } catch (e: AppwriteException) {
            when (e.code) {
                401 -> throw AuthenticationError("Unauthorized")
                404 -> throw NotFoundError()
                else -> throw UnknownError("Failed to send verification email: ${e.message}")
            }
        }
    }

    /**
     * Gets the current session state
     */
    suspend fun getCurrentSession(): Session? {
        return try {
            // "current" asks for the active session instead of one looked up by ID.
            accountService.account.getSession("current")
        } catch (e: AppwriteException) {
            Timber.e(e, "Error getting session: ${e.message}")
            // The exception is rethrown unchanged, so callers see the raw code, for example a 401
            // when no one is logged in.
            throw e
        }
    }

    /**
     * Creates a session for the given credentials
     */
    suspend fun createSession(email: String, password: String): Session {
        try {
            return accountService.createSession(email, password)
        } catch (e: AppwriteException) {
            when (e.code) {
                401 -> throw AuthenticationError("Invalid session credentials")
                503 -> throw ServerError()
                // A 404 is treated as an authentication failure, so by type a missing user looks
                // the same as wrong credentials.
                404 -> throw AuthenticationError("User not found")
                else -> throw UnknownError("Failed to create session: ${e.message}")
            }
        }
    }
}
