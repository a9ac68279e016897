/*
 * Runs startup checks that the app was installed by the Play Store, is signed with the expected
 * certificate and passes an IntegrityChecker check, plus a separate minimum-version check against
 * a backend config. runSecurityChecks chains the first three in that order and stops at the first
 * failure, while checkAppVersion is called on its own. Each step reports to Firebase Analytics,
 * and failures come back as false rather than as exceptions, except a required update, which
 * surfaces as UpdateException.
 */
package app.backend

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.evmerix.app.model.VersionConfig
import app.state.UpdateException

/**
 * Compared with the backend's minimumVersion: a configured minimum of 33 or more makes
 * checkAppVersion throw, and 32 or less passes.
 */
private const val APP_VERSION_CODE = 32

class SecurityVerifier(
    private val context: Context,
    private val integrityChecker: IntegrityChecker,
    private val accountService: AppwriteRepository,
    private val analytics: FirebaseAnalytics
) {
    /**
     * Reads the package's signer list with the flag suited to the OS release, takes the first
     * signer's hashCode and compares it with a fixed constant. A missing or empty signer list and
     * any thrown exception give false, each logged under its own event name.
     */
    fun isSignatureValid(): Boolean {
        try {
            analytics.logEvent("signature_check_started", bundleOf(
                "android_version" to Build.VERSION.SDK_INT.toString(),
                "is_debug_build" to "false"
            ))

            // From API 28 (P) signing info is requested with GET_SIGNING_CERTIFICATES, and older
            // releases only offer the deprecated GET_SIGNATURES flag.
            val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            }

            @Suppress("DEPRECATION")
            val signatures = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // signingInfo may be null, in which case signatures is null and the empty check
                // below returns false.
                packageInfo.signingInfo?.apkContentsSigners
            } else {
                packageInfo.signatures
            }

            if (signatures.isNullOrEmpty()) {
                analytics.logEvent("signature_check_failed", bundleOf(
                    "reason" to "null_or_empty_signatures",
                    "android_version" to Build.VERSION.SDK_INT.toString()
                ))
                return false
            }

            // Only the first signer is compared, so an APK with several signers passes whenever
            // the first one matches.
            val currentSignature = signatures[0].hashCode()
            val expectedSignature = -1988397304

            analytics.logEvent("signature_verification", bundleOf(
                "current_hash" to currentSignature.toString(),
                "expected_hash" to expectedSignature.toString(),
                "is_debug_build" to "false",
                "matches" to (currentSignature == expectedSignature).toString()
            ))

            return currentSignature == expectedSignature

        } catch (e: Exception) {
            analytics.logEvent("signature_check_error", bundleOf(
                "error_message" to (e.message ?: "Unknown error"),
                "error_type" to e.javaClass.simpleName,
                "android_version" to Build.VERSION.SDK_INT.toString(),
                "stack_trace" to e.stackTraceToString(),
                "is_debug_build" to "false"
            ))
            return false
        }
    }

    /**
     * Fetches VersionConfig from the backend and passes when APP_VERSION_CODE is at least
     * minimumVersion. A lower code throws UpdateException carrying the config, and fetch or other
     * errors are logged and return false.
     */
    suspend fun checkAppVersion(): Boolean {
        try {
            analytics.logEvent("version_check_started", bundleOf(
                "current_version" to APP_VERSION_CODE.toString()
            ))

            val versionConfig: VersionConfig = accountService.fetchVersionConfig()

            analytics.logEvent("version_check_response", bundleOf(
                "minimum_version" to versionConfig.minimumVersion.toString(),
                "current_version" to APP_VERSION_CODE.toString(),
                "needs_update" to (APP_VERSION_CODE < versionConfig.minimumVersion).toString()
            ))

            if (APP_VERSION_CODE < versionConfig.minimumVersion) {
                analytics.logEvent("update_required", bundleOf(
                    "current_version" to APP_VERSION_CODE.toString(),
                    "required_version" to versionConfig.minimumVersion.toString(),
                    "update_message" to versionConfig.updateMessage
                ))
                throw UpdateException(versionConfig)
            }
            return true

        } catch (e: Exception) {
            // The catch would otherwise swallow the UpdateException thrown above, so it is
            // rethrown and the caller receives the config.
            if (e is UpdateException) {
                throw e
            }
            analytics.logEvent("version_check_error", bundleOf(
                "error_message" to (e.message ?: "Unknown error"),
                "error_type" to e.javaClass.simpleName,
                "stack_trace" to e.stackTraceToString()
            ))
            return false
        }
    }

    /**
     * Reports whether the installer recorded for this package is com.android.vending. On Android
     * 11+ either the initiating or the installing package may match, and if that check fails or
     * does not match, the deprecated getInstallerPackageName is tried. errorDetails keeps only the
     * last failure message, and verificationMethod names the last check that ran without throwing.
     */
    fun isInstalledFromPlayStore(): Boolean {
        var isFromPlayStore = false
        var errorDetails = "none"
        var verificationMethod = "unknown"

        try {
            // Method 1: Modern installer check for Android 11+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                try {
                    val packageManager = context.packageManager
                    val sourceInfo = packageManager.getInstallSourceInfo(context.packageName)

                    val initiatingPackage = sourceInfo.initiatingPackageName
                    val installingPackage = sourceInfo.installingPackageName

                    // A match on either name is enough, and a null name compares false.
                    isFromPlayStore = initiatingPackage == "com.android.vending" ||
                            installingPackage == "com.android.vending"

                    verificationMethod = "android11_installer"
                    analytics.logEvent("play_store_check_details", bundleOf(
                        "initiating_package" to (initiatingPackage ?: "null"),
                        "installing_package" to (installingPackage ?: "null")
                    ))
                } catch (e: Exception) {
                    errorDetails = "android11_check_failed: ${e.message}"
                }
            }

            // Method 2: Legacy installer check as a fallback
            if (!isFromPlayStore) {
                try {
                    @Suppress("DEPRECATION")
                    val installerPackage = context.packageManager.getInstallerPackageName(context.packageName)
                    isFromPlayStore = installerPackage == "com.android.vending"
                    verificationMethod = "legacy_installer"

                    analytics.logEvent("play_store_legacy_check", bundleOf(
                        "installer_package" to (installerPackage ?: "null")
                    ))
                } catch (e: Exception) {
                    errorDetails = "legacy_check_failed: ${e.message}"
                }
            }

            // Log comprehensive analytics data
            analytics.logEvent("play_store_verification_complete", bundleOf(
                "final_result" to isFromPlayStore.toString(),
                "verification_method" to verificationMethod,
                "error_details" to errorDetails,
                "is_debug" to "false"
            ))

        } catch (e: Exception) {
            // The inner checks catch their own errors, so this path mainly covers the final
            // analytics call, and it resets the result to false even if an earlier check had
            // matched.
            analytics.logEvent("play_store_check_critical_error", bundleOf(
                "error_message" to (e.message ?: "Unknown error"),
                "error_type" to e.javaClass.simpleName,
                "verification_method" to verificationMethod,
                "error_details" to errorDetails,
                "stack_trace" to e.stackTraceToString()
            ))
            isFromPlayStore = false
        }

        return isFromPlayStore
    }

    /**
     * Runs the installer, signature and integrity checks in that order and returns false at the
     * first failure after logging which step failed. The version check is not part of this chain.
     */
    suspend fun runSecurityChecks(): Boolean {
        try {
            analytics.logEvent("security_check_started", bundleOf(
                "version_code" to APP_VERSION_CODE.toString(),
                "debug_mode" to "false"
            ))

            // Check Play Store installation
            val playStoreVerified = isInstalledFromPlayStore()
            if (!playStoreVerified) {
                analytics.logEvent("security_check_failed", bundleOf(
                    "step" to "play_store_verification",
                    "package_name" to context.packageName,
                    "error_type" to "play_store_not_verified"
                ))
                return false
            }

            // Check signature validity
            if (!isSignatureValid()) {
                analytics.logEvent("security_check_failed", bundleOf(
                    "step" to "signature_verification",
                    "error_type" to "signature_mismatch"
                ))
                return false
            }

            // Check integrity
            val integrityVerified = integrityChecker.verifyIntegrity()
            if (!integrityVerified) {
                analytics.logEvent("security_check_failed", bundleOf(
                    "step" to "integrity_verification",
                    "error_type" to "integrity_check_failed"
                ))
                return false
            }

            analytics.logEvent("security_check_complete", bundleOf(
                "status" to "success",
                "all_checks_passed" to "true"
            ))
            return true

        } catch (e: Exception) {
            // Any exception not caught inside the individual checks is logged as a critical error
            // and treated as a failed check rather than passed to the caller.
            analytics.logEvent("security_check_critical_error", bundleOf(
                "error_message" to (e.message ?: "Unknown error"),
                "error_type" to e.javaClass.simpleName,
                "stack_trace" to e.stackTraceToString()
            ))
            return false
        }
    }
}
