package com.evmerix.app.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import app.backend.RevenueCatInitializer
import app.backend.SecurityGate
import app.databinding.MainNavBinding
import app.state.PurchaseError
import app.state.PurchaseInProgress
import app.state.PurchaseResult
import app.state.SettingState
import app.startup.AnimationRunnable
import app.startup.AuthStateObserverJob
import app.startup.BottomNavVisibilityListener
import app.startup.ComponentActivityBase
import app.startup.FcmTokenListener
import app.startup.LaunchSubscriptionObserverJob
import app.startup.MainActivityHolder
import app.startup.OAuthFailureCoroutine
import app.startup.OAuthSuccessJob
import app.startup.OpenImageCoroutine
import app.startup.asBlock
import app.subscription.NetworkMonitor
import app.subscription.hide
import app.subscription.show
import app.subscription.showToast
import com.evmerix.app.R
import com.evmerix.app.viewmodels.AuthViewModel
import com.evmerix.app.viewmodels.SubscriptionViewModel
import com.evmerix.app.viewmodels.UserViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.launch
import np.dcc.protect.EntryPoint
import timber.log.Timber

class MainActivity : ComponentActivityBase() {

    /**
     * Scoped to the activity, so fragments that use activityViewModels get these same instances.
     */
    val authViewModel: AuthViewModel                 by viewModels()
    val userViewModel: UserViewModel                 by viewModels()
    val subscriptionViewModel: SubscriptionViewModel by viewModels()
    /**
     * Must be assigned before its first read, or the read throws
     * UninitializedPropertyAccessException. The three below are injected (ids 2, 8 and 3).
     */
    lateinit var messaging: FirebaseMessaging
    lateinit var revenueCatService: RevenueCatInitializer
    lateinit var appInitializer: SecurityGate
    private var isForeground = false

    var isInitialized   = false
    private var resumeHandled   = false
    private var intentHandled   = false
    private var reviewHelper: RevenueCatInitializer? = null
    private var deepLinkRouter: SecurityGate? = null
    lateinit var bottomNav: BottomNavigationView
    private var rootView: View? = null
    lateinit var binding: MainNavBinding
    lateinit var navController: NavController
    private var toolbar: Toolbar? = null
    private var appBarConfiguration : AppBarConfiguration? = null
    /** Full-screen overlay that hideLoadingOverlay() and showLoadingOverlay() fade out and in. */
    @JvmField
    var loadingOverlay: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        rootView = binding.root
        loadingOverlay = findViewById(R.id.loading_overlay)
        reviewHelper = revenueCatService
        deepLinkRouter = appInitializer

        toolbar = binding.toolbar
        setSupportActionBar(binding.toolbar)

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
        navController = navHostFragment.navController
        bottomNav = binding.bottomNav
        // The bottom-navigation tabs are the top-level destinations: no up arrow there.
        appBarConfiguration = AppBarConfiguration(bottomNav.menu)
        setupActionBarWithNavController(navController, appBarConfiguration!!)
        // The toolbar shows its own title view (setToolbarTitle), not the action bar's title.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        bottomNav.setupWithNavController(navController)
        navController.addOnDestinationChangedListener(BottomNavVisibilityListener(this))
        // The action bar comes back on every destination whose screen does not hide it itself
        // (splash, initialization error, sign-up, e-mail code and Home do).
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id !in listOf(R.id.splashFragment, R.id.initializationErrorFragment,
                    R.id.signUpFragment2, R.id.verifyEmailFragment, R.id.homeFragment)) supportActionBar?.show()
        }
        setupToolbar()

        messaging.token.addOnCompleteListener(FcmTokenListener(this))
        NetworkMonitor.activityHolder = MainActivityHolder(this)
        NetworkMonitor.start(this)

        // The stored session is checked once the security gate lets the app through.
        authViewModel.launchSessionTasks()
        lifecycleScope.launch { AuthStateObserverJob(this@MainActivity).run() }
        lifecycleScope.launch { LaunchSubscriptionObserverJob(this@MainActivity).run() }

        handleLink(intent)
    }

    /**
     * Applies a UI state: the overlay shows while loading and hides otherwise; an error also shows
     * its message.
     */
    fun applyUiState(state: PurchaseResult) {
        when (state) {
            is PurchaseInProgress -> showLoadingOverlay()
            is PurchaseError -> {
                hideLoadingOverlay()
                showToast(state.message)
            }
            else -> hideLoadingOverlay()
        }
    }

    /** Sets the toolbar title and shows it. */
    fun setToolbarTitle(title: String) {
        binding.titleText.text = title
        binding.titleText.visibility = View.VISIBLE
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Up through the graph first; at a top-level destination the activity handles back.
        if (!navController.navigateUp()) {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }

    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        setIntent(newIntent)
        resumeHandled = false
        handleLink(newIntent)
    }

    /**
     * Routes a link the activity was started or resumed with: the OAuth return (handleOAuthLink), or an image
     * or password-reset link (handleAppLink).
     */
    fun handleLink(newIntent: Intent?) {
        val uri = newIntent?.data ?: return
        Timber.d("Handling link: $uri")
        intentHandled = true
        when {
            isOAuthLink(uri) -> handleOAuthLink(uri)
            isAppLink(uri) -> handleAppLink(uri)
            else -> intentHandled = false
        }
    }

    override fun onResume() {
        super.onResume()
        isForeground = true
        if (intentHandled && !resumeHandled) {
            // A handled link is consumed once, so recreating the activity does not run it again.
            resumeHandled = true
            intent?.data = null
        }
    }

    override fun onPause() {
        super.onPause()
        isForeground = false
    }

    override fun onDestroy() {
        super.onDestroy()
        if (NetworkMonitor.activityHolder?.activity === this) NetworkMonitor.activityHolder = null
        loadingOverlay = null
        rootView = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            return navController.navigateUp(appBarConfiguration!!) || super.onOptionsItemSelected(item)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean =
        navController.navigateUp(appBarConfiguration!!) || super.onSupportNavigateUp()

    /**
     * Sets up the toolbar: it is shown, and its settings icon opens the settings screen.
     */
    fun setupToolbar() {
        supportActionBar?.show()
        findViewById<View>(R.id.settings).setOnClickListener {
            navController.navigate(R.id.settingsFragment)
        }
    }

    /** OAuth return: success creates the session from userId and secret; failure toasts. */
    fun handleOAuthLink(uri: Uri) {
        if (uri.path == "/oauth2/success") {
            val userId = uri.getQueryParameter("userId")
            val secret = uri.getQueryParameter("secret")
            isInitialized = true
            lifecycleScope.launch { OAuthSuccessJob(userId, secret, this@MainActivity).run() }
        } else {
            lifecycleScope.launch(block = asBlock(OAuthFailureCoroutine(this, null)))
        }
    }

    /**
     * Password-reset link: opens the screen that sets the new password. Image link: opens the
     * image; on the splash screen the splash opens it once its checks pass.
     */
    fun handleAppLink(uri: Uri) {
        val userId = uri.getQueryParameter("userId")
        val secret = uri.getQueryParameter("secret")
        if (userId != null && secret != null) {
            navController.navigate(R.id.passwordRecoveryFragment, bundleOf("userId" to userId, "secret" to secret))
            return
        }
        val imageId = uri.getQueryParameter("id") ?: return
        if (navController.currentDestination?.id == R.id.splashFragment) {
            return
        }
        lifecycleScope.launch(block = asBlock(OpenImageCoroutine(this, imageId, null)))
    }

    /** The OAuth callback links written in AppwriteRepository.loginWithOAuth. */
    fun isOAuthLink(uri: Uri): Boolean =
        uri.host == "oauth.example" && (uri.path == "/oauth2/success" || uri.path == "/oauth2/failure")

    /** Image links (as SplashFragment reads them) and password-reset links. */
    fun isAppLink(uri: Uri): Boolean =
        uri.scheme == "imagin8" ||
            (uri.host == "app-pages.example" && uri.path == "/image") ||
            (uri.getQueryParameter("userId") != null && uri.getQueryParameter("secret") != null)

    /** Hides the loading overlay (300 ms fade, touches allowed again). */
    fun hideLoadingOverlay() {
        runOnUiThread(AnimationRunnable(this, 0))
    }

    /** Shows the loading overlay (300 ms fade); it blocks touches while shown. */
    fun showLoadingOverlay() {
        runOnUiThread(AnimationRunnable(this, 1))
    }

    fun hideBottomNavigation() {
        hide(bottomNav)
    }

    fun hideKeyboard() {
        val view = currentFocus ?: rootView ?: return
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** A screen opened from sign-up keeps the sign-up flow's chrome: no bottom bar. */
    fun resetNavigation() {
        hideBottomNavigation()
    }

    /** Before leaving the sign-up flow: no keyboard, no overlay. */
    fun prepareForNavigation() {
        hideKeyboard()
        hideLoadingOverlay()
    }

    /** The settings switch (CheckedChangeDispatcher kind 1) reports its state here. */
    fun applySettingState(state: SettingState) {
        Timber.d("Setting state: $state")
    }

    private var noInternetSnackbar: Snackbar? = null

    /** Offline banner: stays until the network is back (hideNoInternetSnackbar). */
    fun showCustomNoInternetSnackbar(message: String = "No internet connection") {
        noInternetSnackbar?.dismiss()
        noInternetSnackbar = Snackbar.make(binding.root, message, Snackbar.LENGTH_INDEFINITE).also { it.show() }
    }

    fun hideNoInternetSnackbar() {
        noInternetSnackbar?.dismiss()
        noInternetSnackbar = null
    }

    /**
     * This init runs when MainActivity is initialised. The protector's loader is a stand-in that
     * loads nothing; the bodies above are the app's own.
     */
    companion object {
        init {
            EntryPoint.stub(23)
        }

        // @JvmStatic exposes this as a real static method that takes the activity explicitly.
        @JvmStatic
        fun userViewModelOf(activity: MainActivity): UserViewModel = activity.userViewModel
    }
}
