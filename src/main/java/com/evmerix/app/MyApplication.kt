package com.evmerix.app

import android.app.Application
import androidx.work.Configuration
import app.di.FactoryHolder
import app.di.FirebaseInitCoroutine
import app.di.SingletonComponent
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * The Application that the manifest names. It holds the app's component (app/di), serves
 * WorkManager's configuration with the worker factory that builds CacheCleanupWorker, initializes
 * Firebase and plants Timber.
 */
class MyApplication : Application(), GeneratedComponentManager<Any>, Configuration.Provider {

    /** Created on first use, as Hilt's ApplicationComponentManager does. */
    val component: SingletonComponent by lazy { SingletonComponent(ApplicationContextModule(this)) }

    override fun generatedComponent(): Any = component

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(component.factoryHolder.get() as FactoryHolder)
            .build()

    override fun onCreate() {
        super.onCreate()
        component.injectMyApplication(this)
        Timber.plant(Timber.DebugTree())
        // Firebase must be ready before the activity asks for FirebaseMessaging (id 2).
        @Suppress("UNCHECKED_CAST")
        runBlocking(block = FirebaseInitCoroutine(this, null) as suspend CoroutineScope.() -> Any?)
    }
}
