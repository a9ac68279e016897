/*
 * Builds every singleton binding on demand, picking the construction by the integer id it was
 * created with. A case that needs another binding reads it through the singleton component's
 * caching provider fields, so dependencies are shared and created on first use. For example, the
 * first get of id 12 fetches id 13, which fetches ids 14 and 15. Id 14 in turn fetches id 9, which
 * fetches ids 10 and 11, and both of those fetch the client of id 4. This class keeps no instances
 * itself; the wrapper in the singleton component does.
 */
package app.di;

import app.auth.SubscriptionRepository;

import app.backend.AppwriteRepository;
import app.backend.InterstitialAdManager;
import app.backend.ServiceHub;
import app.backend.SecurityGate;
import app.backend.IntegrityChecker;
import app.backend.RevenueCatInitializer;
import app.backend.SecurityVerifier;
import app.backend.ImageModerator;

import app.subscription.ApiKeyInterceptor;
import app.subscription.RetryInterceptor;

import app.data.remote.AnimeGeneratorApi;
import app.data.remote.GoogleVisionApi;

import android.content.Context;

import androidx.room.Room;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evmerix.app.data.local.ImagesDatabase;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;

import io.appwrite.Client;
import io.appwrite.services.Account;
import io.appwrite.services.Databases;
import io.appwrite.services.Functions;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

// Creates one binding of SingletonComponent, chosen by providerId.
public final class SwitchingProvider implements Provider {

    /**
     * Back-reference used for the application context module and for every other binding's cached
     * provider.
     */
    public final SingletonComponent singletonComponent;

    /**
     * Fixed at construction; values 0 to 20 select a case, and any other value makes get throw.
     */
    public final int providerId;

    public SwitchingProvider(SingletonComponent singletonComponent, int providerId) {
        this.singletonComponent = singletonComponent;
        this.providerId = providerId;
    }

    @Override
    public final Object get() {
        switch (providerId) {
            case 0:
                // Passes this provider so the worker factory can later reach the singleton
                // component.
                return new FactoryHolder(this);
            case 1:
                {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonComponent.applicationContextModule);
                    // The database file name; changing it makes Room open a new, empty database
                    // instead of the existing one.
                    return (ImagesDatabase) Room.databaseBuilder(context, ImagesDatabase.class, "discovered_Images_Database").build();
                }
            case 2:
                {
                    FirebaseMessaging instance = FirebaseMessaging.getInstance();
                    // Throws if the messaging instance is null rather than letting null be cached.
                    Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
                    return instance;
                }
            case 3:
                {
                    // The first get of id 3 also creates ids 4, 5 and 6, and id 7 through 6, if
                    // they do not exist yet.
                    SingletonComponent component = this.singletonComponent;
                    Client client = (Client) component.appwriteClient.get();
                    AppwriteRepository accountService = (AppwriteRepository) component.accountService.get();
                    Intrinsics.checkNotNullParameter(client, "client");
                    Intrinsics.checkNotNullParameter(accountService, "accountService");
                    // Client and account service travel to SecurityGate as one kotlin Pair, client
                    // first.
                    Pair session = new Pair(client, accountService);
                    SecurityVerifier securityVerifier = (SecurityVerifier) this.singletonComponent.analyticsRepository.get();
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonComponent.applicationContextModule);
                    return new SecurityGate(session, securityVerifier, context);
                }
            case 4:
                {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonComponent.applicationContextModule);
                    Client client;
                    try {
                        // Both setters return the client, so the chain yields the configured
                        // client with endpoint and project set.
                        client = new Client(context, null, null, false, 14, null).setEndpoint("https://cloud.appwrite.io/v1")
                                .setProject("YOUR_APPWRITE_PROJECT_ID");
                    } catch (Exception e) {
                        // Logged and rethrown, so the caching wrapper stores nothing and the next
                        // get of id 4 retries construction.
                        Timber.Forest.e(e, "Error initializing AppWrite client");
                        throw e;
                    }
                    // Dagger's null check for provided values; a null client throws here instead
                    // of being cached.
                    Preconditions.checkNotNullFromProvides(client);
                    return client;
                }
            case 5:
                {
                    Client client = (Client) this.singletonComponent.appwriteClient.get();
                    Intrinsics.checkNotNullParameter(client, "client");
                    // The single AppwriteRepository that the accountService field hands out.
                    return new AppwriteRepository(client);
                }
            case 6:
                {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonComponent.applicationContextModule);
                    Context checkerContext = ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonComponent.applicationContextModule);
                    // The IntegrityChecker is not a binding of its own; it is made here, once per
                    // SecurityVerifier.
                    IntegrityChecker integrityChecker = new IntegrityChecker(checkerContext);
                    AppwriteRepository accountService = (AppwriteRepository) this.singletonComponent.accountService.get();
                    FirebaseAnalytics analytics = (FirebaseAnalytics) this.singletonComponent.firebaseAnalytics.get();
                    return new SecurityVerifier(context, integrityChecker, accountService, analytics);
                }
            case 7:
                {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonComponent.applicationContextModule);
                    FirebaseAnalytics instance2 = FirebaseAnalytics.getInstance(context);
                    Intrinsics.checkNotNullExpressionValue(instance2, "getInstance(context)");
                    return instance2;
                }
            case 8:
                {
                    ServiceHub serviceHub = (ServiceHub) this.singletonComponent.appwriteDataSource.get();
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonComponent.applicationContextModule);
                    // RevenueCatInitializer takes the ServiceHub of id 9 and the application
                    // context.
                    return new RevenueCatInitializer(serviceHub, context);
                }
            case 9:
                {
                    Functions functions = (Functions) this.singletonComponent.functions.get();
                    Databases databases = (Databases) this.singletonComponent.databases.get();
                    Intrinsics.checkNotNullParameter(functions, "functions");
                    Intrinsics.checkNotNullParameter(databases, "databases");
                    // ServiceHub combines the Functions and Databases services, both built on the
                    // one client of id 4.
                    return new ServiceHub(functions, databases);
                }
            case 10:
                {
                    Client client2 = (Client) this.singletonComponent.appwriteClient.get();
                    Intrinsics.checkNotNullParameter(client2, "client");
                    return new Functions(client2);
                }
            case 11:
                {
                    Client client3 = (Client) this.singletonComponent.appwriteClient.get();
                    Intrinsics.checkNotNullParameter(client3, "client");
                    return new Databases(client3);
                }
            case 12:
                {
                    // The API is created from the Retrofit of id 13, read through the retrofit
                    // field.
                    Retrofit retrofit2 = (Retrofit) this.singletonComponent.retrofit.get();
                    Intrinsics.checkNotNullParameter(retrofit2, "retrofit");
                    // Retrofit generates an implementation of the interface; its calls go through
                    // the OkHttp client of id 14.
                    Object api = retrofit2.create(AnimeGeneratorApi.class);
                    Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(AnimeGeneratorApi::class.java)");
                    return (AnimeGeneratorApi) api;
                }
            case 13:
                {
                    OkHttpClient okHttpClient = (OkHttpClient) this.singletonComponent.okHttpClient.get();
                    GsonConverterFactory gsonConverterFactory = (GsonConverterFactory) this.singletonComponent.gsonConverterFactory.get();
                    Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
                    Intrinsics.checkNotNullParameter(gsonConverterFactory, "gsonConverterFactory");
                    Retrofit.Builder builder = new Retrofit.Builder();
                    // The system property overrides the default base address. Retrofit rejects a
                    // base with a path that lacks a trailing slash, so an override must end in
                    // one, as the default does.
                    builder.baseUrl(System.getProperty("imageapi.baseUrl", "https://api.getimg.ai/v1/"));
                    builder.client(okHttpClient);
                    builder.addConverterFactory(gsonConverterFactory);
                    return builder.build();
                }
            case 14:
                {
                    ServiceHub serviceHub = (ServiceHub) this.singletonComponent.appwriteDataSource.get();
                    // The interceptor is given the ServiceHub, so creating this client also
                    // creates id 9 and, through it, ids 4, 10 and 11.
                    ApiKeyInterceptor apiKeyInterceptor = new ApiKeyInterceptor(serviceHub);
                    HttpLoggingInterceptor mLoggingInterceptor = new HttpLoggingInterceptor();
                    // BASIC logs request and response lines only, not headers or bodies.
                    mLoggingInterceptor.level(HttpLoggingInterceptor.Level.BASIC);
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    Intrinsics.checkNotNullParameter(timeUnit, "unit");
                    // The timeout values are not kept in the build; 60 s each.
                    clientBuilder.readTimeout(60L, timeUnit);
                    clientBuilder.connectTimeout(60L, timeUnit);
                    clientBuilder.writeTimeout(60L, timeUnit);
                    RetryInterceptor retryInterceptor = new RetryInterceptor();
                    // OkHttp runs application interceptors in the order added: retry, then API
                    // key, then logging. Requests leaving the retry interceptor therefore pass
                    // through the API-key and logging interceptors below it.
                    clientBuilder.addInterceptor(retryInterceptor);
                    clientBuilder.addInterceptor(apiKeyInterceptor);
                    clientBuilder.addInterceptor(mLoggingInterceptor);
                    return clientBuilder.build();
                }
            case 15:
                {
                    // Nulls are written out, maps with complex keys are written as arrays of
                    // pairs, and lenient parsing accepts JSON that strict mode would reject.
                    Gson gson = new GsonBuilder()
                            .serializeNulls()
                            .enableComplexMapKeySerialization()
                            .setLenient()
                            .create();
                    if (gson == null) throw new NullPointerException("gson == null");
                    // Wrapped as the converter used by the Retrofit of id 13.
                    return GsonConverterFactory.create(gson);
                }
            case 16:
                {
                    ServiceHub serviceHub = (ServiceHub) this.singletonComponent.appwriteDataSource.get();
                    // Fetching the vision API here also builds id 17, and the line above builds id
                    // 9 with its own chain.
                    GoogleVisionApi googleVisionApi = (GoogleVisionApi) this.singletonComponent.googleVisionApi.get();
                    Intrinsics.checkNotNullParameter(serviceHub, "apiKeyManager");
                    Intrinsics.checkNotNullParameter(googleVisionApi, "visionApi");
                    return new ImageModerator(serviceHub, googleVisionApi);
                }
            case 17:
                {
                    Retrofit.Builder visionBuilder = new Retrofit.Builder();
                    // Same override scheme as id 13, with its own property name.
                    visionBuilder.baseUrl(System.getProperty("vision.baseUrl", "https://vision.googleapis.com/"));
                    // A default Gson, without the null, map-key and lenient settings of id 15.
                    Gson gson = new Gson();
                    GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
                    visionBuilder.addConverterFactory(converterFactory);
                    // No OkHttp client is set on this builder, so Retrofit creates a default one;
                    // none of id 14's interceptors or 60-second timeouts apply to vision calls.
                    Object api = visionBuilder.build().create(GoogleVisionApi.class);
                    Intrinsics.checkNotNullExpressionValue(api, "Builder()\n            .b\u2026gleVisionApi::class.java)");
                    return (GoogleVisionApi) api;
                }
            case 18:
                {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonComponent.applicationContextModule);
                    // Ad manager over the application context.
                    return new InterstitialAdManager(context);
                }
            case 19:
                {
                    // Id 19, the imageRepository field, is the subscription repository over the
                    // account service.
                    AppwriteRepository accountService3 = (AppwriteRepository) this.singletonComponent.accountService.get();
                    return new SubscriptionRepository(accountService3);
                }
            case 20:
                {
                    Client client5 = (Client) this.singletonComponent.appwriteClient.get();
                    Intrinsics.checkNotNullParameter(client5, "client");
                    // Account service on the shared client of id 4, the same client that ids 5, 10
                    // and 11 use.
                    return new Account(client5);
                }
            default:
                // For instance, an id of 21 throws an AssertionError carrying 21.
                throw new AssertionError(this.providerId);
        }
    }

}
