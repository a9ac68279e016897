/*
 * Application-wide root of the component graph. The constructor only wraps one SwitchingProvider
 * per id, 0 through 20, in a caching provider. Nothing is built until a get call, when the
 * switching provider reads other bindings back through this object's fields. Because those gets
 * happen later, every field is assigned before any binding is resolved, whatever the order of the
 * constructor lines. Retained and service components are built from it, and child components read
 * its providers directly.
 */
package app.di;

import app.backend.AppwriteRepository;

import android.app.Service;

import app.auth.LikeRepository;

import com.evmerix.app.MyApplication;
import com.evmerix.app.data.local.ImagesDatabase;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.RetainedComponentEntryPoints;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Application-wide component; each provider field yields one singleton binding built by {@link SwitchingProvider}.
 */
public final class SingletonComponent implements ApplicationInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, RetainedComponentEntryPoints.ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {

    /**
     * Supplies the application context that the database, analytics, verifier, gate, client and ad
     * bindings need.
     */
    public final ApplicationContextModule applicationContextModule;

    /**
     * Id 1: the Room database, built once on first use.
     */
    public final Provider imagesDatabase;

    /**
     * Id 0: the worker factory, cached by SingleCheck, which unlike DoubleCheck takes no lock.
     */
    public final Provider factoryHolder;

    public final Provider firebaseMessaging;

    /**
     * Id 4: the Appwrite client shared by the account, functions, databases and account-service
     * bindings.
     */
    public final Provider appwriteClient;

    /**
     * Id 5: an AppwriteRepository over the shared client.
     */
    public final Provider accountService;

    /**
     * Id 7: the FirebaseAnalytics instance for the application context.
     */
    public final Provider firebaseAnalytics;

    /**
     * Id 6: yields a SecurityVerifier built over the account service and analytics.
     */
    public final Provider analyticsRepository;

    /**
     * Id 3: yields the SecurityGate that MainActivity receives.
     */
    public final Provider appwriteRepository;

    /**
     * Id 9: yields the ServiceHub over the functions and databases services.
     */
    public final Provider appwriteDataSource;

    /**
     * Id 8: yields the RevenueCatInitializer.
     */
    public final Provider apiKeyRepository;

    /**
     * Id 10: Appwrite Functions on the shared client.
     */
    public final Provider functions;

    /**
     * Id 11: Appwrite Databases on the shared client.
     */
    public final Provider databases;

    /**
     * Id 14: the OkHttp client with retry, API-key and logging interceptors.
     */
    public final Provider okHttpClient;

    /**
     * Id 15: the Gson converter used by the image Retrofit.
     */
    public final Provider gsonConverterFactory;

    /**
     * Id 13: the Retrofit for the image API.
     */
    public final Provider retrofit;

    /**
     * Id 12: the AnimeGeneratorApi created from that Retrofit.
     */
    public final Provider animeGeneratorApi;

    /**
     * Id 16: yields an ImageModerator.
     */
    public final Provider visionRepository;

    /**
     * Id 17: the GoogleVisionApi with its own Retrofit.
     */
    public final Provider googleVisionApi;

    /**
     * Id 18: yields an InterstitialAdManager.
     */
    public final Provider storageManager;

    /**
     * Id 19: yields a SubscriptionRepository.
     */
    public final Provider imageRepository;

    /**
     * Id 20: an Appwrite Account service on the shared client.
     */
    public final Provider accountApi;

    public final SingletonComponent self = this;

    public SingletonComponent(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;

        this.imagesDatabase = DoubleCheck.provider(new SwitchingProvider(this, 1));
        // Wrap in a single-check cache unless the provider already caches.
        this.factoryHolder = SingleCheck.provider(new SwitchingProvider(this, 0));
        this.firebaseMessaging = DoubleCheck.provider(new SwitchingProvider(this, 2));
        this.appwriteClient = DoubleCheck.provider(new SwitchingProvider(this, 4));
        this.accountService = DoubleCheck.provider(new SwitchingProvider(this, 5));
        this.firebaseAnalytics = DoubleCheck.provider(new SwitchingProvider(this, 7));
        this.analyticsRepository = DoubleCheck.provider(new SwitchingProvider(this, 6));
        this.appwriteRepository = DoubleCheck.provider(new SwitchingProvider(this, 3));
        this.functions = DoubleCheck.provider(new SwitchingProvider(this, 10));
        this.databases = DoubleCheck.provider(new SwitchingProvider(this, 11));
        this.appwriteDataSource = DoubleCheck.provider(new SwitchingProvider(this, 9));
        this.apiKeyRepository = DoubleCheck.provider(new SwitchingProvider(this, 8));
        this.okHttpClient = DoubleCheck.provider(new SwitchingProvider(this, 14));
        this.gsonConverterFactory = DoubleCheck.provider(new SwitchingProvider(this, 15));
        this.retrofit = DoubleCheck.provider(new SwitchingProvider(this, 13));
        this.animeGeneratorApi = DoubleCheck.provider(new SwitchingProvider(this, 12));
        this.googleVisionApi = DoubleCheck.provider(new SwitchingProvider(this, 17));
        this.visionRepository = DoubleCheck.provider(new SwitchingProvider(this, 16));
        this.storageManager = DoubleCheck.provider(new SwitchingProvider(this, 18));
        this.imageRepository = DoubleCheck.provider(new SwitchingProvider(this, 19));
        this.accountApi = DoubleCheck.provider(new SwitchingProvider(this, 20));
    }

    /**
     * Not a cached binding: every call builds a new LikeRepository, though its account service and
     * database are the shared cached ones. Both null checks fail before construction.
     */
    public static LikeRepository createLikeRepository(SingletonComponent component) {
        AppwriteRepository accountService = (AppwriteRepository) component.accountService.get();
        ImagesDatabase database = (ImagesDatabase) component.imagesDatabase.get();
        Intrinsics.checkNotNullParameter(accountService, "accountService");
        Intrinsics.checkNotNullParameter(database, "roomDatabase");
        return new LikeRepository(accountService, database);
    }

    @Override
    public final void injectMyApplication(MyApplication application) {
        // The Application has no injected members.
    }

    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        // An empty set contributes no value for the getContext-fix flag.
        return Collections.emptySet();
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        final SingletonComponent singleton = this;
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                // The holder is dropped; the retained component built here does not use it.
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                // A new retained component per build, each with its own cached lifecycle.
                return new ActivityComponent(singleton);
            }
        };
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        final SingletonComponent singleton = this;
        return new ServiceComponentBuilder() {
            @Override
            public ServiceComponentBuilder service(Service service) {
                // The service is dropped.
                return this;
            }

            @Override
            public ServiceComponent build() {
                // Each build returns a new service component of class FragmentComponent, holding
                // only this singleton.
                return new FragmentComponent(singleton);
            }
        };
    }
}
