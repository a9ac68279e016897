package com.evmerix.app.ui.activity

import K1.H_2
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import app.backend.RevenueCatInitializer
import app.backend.SecurityGate
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.evmerix.app.viewmodels.AuthViewModel
import com.evmerix.app.viewmodels.SubscriptionViewModel
import com.evmerix.app.viewmodels.UserViewModel
import app.data.dao.PromptDao
import app.databinding.MainNavBinding
import np.dcc.protect.EntryPoint
import app.startup.ComponentActivityBase
import state.UiState

class MainActivity : ComponentActivityBase() {

    /**
     * Scoped to the activity, so fragments that use activityViewModels get these same instances.
     */
    private val authViewModel: AuthViewModel                 by viewModels()
    private val userViewModel: UserViewModel                 by viewModels()
    private val subscriptionViewModel: SubscriptionViewModel by viewModels()
    /**
     * Must be assigned before its first read, or the read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var messaging: FirebaseMessaging
    private var isForeground = false

    private var isInitialized   = false
    private var resumeHandled   = false
    private var intentHandled   = false
    private var reviewHelper: RevenueCatInitializer? = null
    private var deepLinkRouter: SecurityGate? = null
    private var bottomNav: BottomNavigationView? = null
    private var rootView: View? = null
    private var viewBinding : MainNavBinding? = null
    private var navController : H_2? = null
    private var toolbar: Toolbar? = null
    private var appNavigator : PromptDao? = null

    external override fun onCreate(savedInstanceState: Bundle?)

    external fun q(state: UiState)

    external fun r(title: String)

    external override fun onBackPressed()

    external override fun onNewIntent(newIntent: Intent)

    external fun j(newIntent: Intent?)

    external override fun onResume()
    external override fun onDestroy()
    external override fun onOptionsItemSelected(item: MenuItem): Boolean
    external fun p()

    external fun l(uri: Uri)

    external fun m(uri: Uri)

    external fun i(uri: Uri): Boolean

    external fun k(uri: Uri): Boolean

    external fun n()

    external fun o()

    /**
     * This init runs when MainActivity is initialised, so the native bodies are in place before
     * any external member is called.
     */
    companion object {
        init {
            // Loads the native implementations of the external members
            EntryPoint.stub(23)
        }

        // @JvmStatic exposes this as a real static method that takes the activity explicitly.
        @JvmStatic
        external fun h(activity: MainActivity): UserViewModel
    }
}
