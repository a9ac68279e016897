package app.di;

import app.network.converter.ApiClientBuilder;
import app.network.converter.ApiClient;

import app.images.ImageRepository;
import app.images.ImageDataSource;

import app.backend.AppwriteRepository;
import app.backend.AdLoader;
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

import app.http.HttpClientBuilder;
import app.http.HttpClient;

import app.httputil.DurationChecks;

import app.logging.LoggingInterceptor;

import app.database.DatabaseBuilders;

import app.json.JsonConverterFactory;

import app.inject.InstanceProvider;

import android.content.Context;

import com.google.android.gms.internal.ads.zv;
import com.google.android.gms.internal.measurement.b2_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evmerix.app.data.local.ImagesDatabase;

import io.appwrite.Client;
import io.appwrite.services.Account;
import io.appwrite.services.Databases;
import io.appwrite.services.Functions;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

import app.checks.NullChecks;

// Creates one binding of SingletonComponent, chosen by providerId.
public final class SwitchingProvider implements InstanceProvider {

    public final SingletonComponent singletonComponent;

    public final int providerId;

    public SwitchingProvider(SingletonComponent singletonComponent, int providerId) {
        this.singletonComponent = singletonComponent;
        this.providerId = providerId;
    }

    @Override
    public final Object get() {
        // Each id from 0 to 20 builds one type. SingletonComponent ties its fields to these ids,
        // so changing an id here means changing it there too.
        switch (providerId) {
            case 0:
                // Id 0 returns a holder around this same provider, not a new provider.
                return new FactoryHolder(this);
            case 1:
                {
                    Context context = this.singletonComponent.applicationContextModule.context;
                    zv.f(context);
                    return (ImagesDatabase) DatabaseBuilders.create(context, ImagesDatabase.class, "discovered_Images_Database").build();
                }
            case 2:
                {
                    // Fails through requireValue if getInstance() yields null, naming that call in
                    // the message.
                    FirebaseMessaging instance = FirebaseMessaging.getInstance();
                    NullChecks.requireValue(instance, "getInstance()");
                    return instance;
                }
            case 3:
                {
                    // Id 3, the appwriteRepository field, builds a SecurityGate from the client
                    // (id 4), the AppwriteRepository (id 5) and the SecurityVerifier of id 6, read
                    // through analyticsRepository.
                    SingletonComponent component = this.singletonComponent;
                    Client client = (Client) component.appwriteClient.get();
                    AppwriteRepository accountService = (AppwriteRepository) component.accountService.get();
                    NullChecks.requireParameter(client, "client");
                    NullChecks.requireParameter(accountService, "accountService");
                    b2_2 session = new b2_2();
                    session.G = client;
                    session.H = accountService;
                    SecurityVerifier securityVerifier = (SecurityVerifier) this.singletonComponent.analyticsRepository.get();
                    Context context = this.singletonComponent.applicationContextModule.context;
                    zv.f(context);
                    return new SecurityGate(session, securityVerifier, context);
                }
            case 4:
                {
                    Context context = this.singletonComponent.applicationContextModule.context;
                    zv.f(context);
                    Client client;
                    try {
                        // Any exception while building or configuring the client is logged and
                        // rethrown, so this path returns only a fully configured client.
                        client = new Client(context, null, null, false, 14, null).setEndpoint("https://cloud.appwrite.io/v1")
                                .setProject("YOUR_APPWRITE_PROJECT_ID");
                    } catch (Exception e) {
                        Timber.Forest.e(e, "Error initializing AppWrite client");
                        throw e;
                    }
                    zv.f(client);
                    return client;
                }
            case 5:
                {
                    Client client = (Client) this.singletonComponent.appwriteClient.get();
                    NullChecks.requireParameter(client, "client");
                    return new AppwriteRepository(client);
                }
            case 6:
                {
                    // Id 6 needs the AppwriteRepository of id 5 and the analytics instance of id
                    // 7. Both context reads take the same applicationContextModule field.
                    Context context = this.singletonComponent.applicationContextModule.context;
                    zv.f(context);
                    Context checkerContext = this.singletonComponent.applicationContextModule.context;
                    zv.f(checkerContext);
                    IntegrityChecker integrityChecker = new IntegrityChecker(checkerContext);
                    AppwriteRepository accountService = (AppwriteRepository) this.singletonComponent.accountService.get();
                    FirebaseAnalytics analytics = (FirebaseAnalytics) this.singletonComponent.firebaseAnalytics.get();
                    return new SecurityVerifier(context, integrityChecker, accountService, analytics);
                }
            case 7:
                {
                    Context context = this.singletonComponent.applicationContextModule.context;
                    zv.f(context);
                    FirebaseAnalytics instance2 = FirebaseAnalytics.getInstance(context);
                    NullChecks.requireValue(instance2, "getInstance(context)");
                    return instance2;
                }
            case 8:
                {
                    // Id 8, the apiKeyRepository field, builds RevenueCatInitializer from the
                    // ServiceHub of id 9, read through appwriteDataSource.
                    ServiceHub serviceHub = (ServiceHub) this.singletonComponent.appwriteDataSource.get();
                    Context context = this.singletonComponent.applicationContextModule.context;
                    zv.f(context);
                    return new RevenueCatInitializer(serviceHub, context);
                }
            case 9:
                {
                    // Functions and Databases come from ids 10 and 11, both built on the shared
                    // client of id 4.
                    Functions functions = (Functions) this.singletonComponent.functions.get();
                    Databases databases = (Databases) this.singletonComponent.databases.get();
                    NullChecks.requireParameter(functions, "functions");
                    NullChecks.requireParameter(databases, "databases");
                    return new ServiceHub(functions, databases);
                }
            case 10:
                {
                    Client client2 = (Client) this.singletonComponent.appwriteClient.get();
                    NullChecks.requireParameter(client2, "client");
                    return new Functions(client2);
                }
            case 11:
                {
                    Client client3 = (Client) this.singletonComponent.appwriteClient.get();
                    NullChecks.requireParameter(client3, "client");
                    return new Databases(client3);
                }
            case 12:
                {
                    // The API is created from the ApiClient of id 13, read through the retrofit
                    // field.
                    ApiClient retrofit2 = (ApiClient) this.singletonComponent.retrofit.get();
                    NullChecks.requireParameter(retrofit2, "retrofit");
                    Object api = retrofit2.create(AnimeGeneratorApi.class);
                    NullChecks.requireValue(api, "retrofit.create(AnimeGeneratorApi::class.java)");
                    return (AnimeGeneratorApi) api;
                }
            case 13:
                {
                    // Id 13 needs the HttpClient of id 14 and the converter factory of id 15.
                    HttpClient okHttpClient = (HttpClient) this.singletonComponent.okHttpClient.get();
                    JsonConverterFactory gsonConverterFactory = (JsonConverterFactory) this.singletonComponent.gsonConverterFactory.get();
                    NullChecks.requireParameter(okHttpClient, "okHttpClient");
                    NullChecks.requireParameter(gsonConverterFactory, "gsonConverterFactory");
                    ApiClientBuilder builder = new ApiClientBuilder();
                    builder.setBaseUrl(System.getProperty("imageapi.baseUrl", "https://api.getimg.ai/v1/"));
                    builder.httpClient = okHttpClient;
                    builder.converterFactories.add(gsonConverterFactory);
                    return builder.build();
                }
            case 14:
                {
                    ServiceHub serviceHub = (ServiceHub) this.singletonComponent.appwriteDataSource.get();
                    // The key interceptor reads through the ServiceHub of id 9.
                    ApiKeyInterceptor apiKeyInterceptor = new ApiKeyInterceptor(serviceHub);
                    LoggingInterceptor mLoggingInterceptor = new LoggingInterceptor();
                    mLoggingInterceptor.level = 1;
                    HttpClientBuilder clientBuilder = new HttpClientBuilder();
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    NullChecks.requireParameter(timeUnit, "unit");
                    clientBuilder.readTimeout = DurationChecks.checkedDuration(timeUnit);
                    clientBuilder.connectTimeout = DurationChecks.checkedDuration(timeUnit);
                    clientBuilder.writeTimeout = DurationChecks.checkedDuration(timeUnit);
                    // Interceptors are added in the order retry, API key, logging.
                    RetryInterceptor retryInterceptor = new RetryInterceptor();
                    clientBuilder.interceptors.add(retryInterceptor);
                    clientBuilder.interceptors.add(apiKeyInterceptor);
                    clientBuilder.interceptors.add(mLoggingInterceptor);
                    return new HttpClient(clientBuilder);
                }
            case 15:
                {
                    // serializeNulls writes null fields instead of dropping them.
                    // enableComplexMapKeySerialization writes non-string map keys as arrays of
                    // key-value pairs. setLenient accepts relaxed JSON such as unquoted names.
                    Gson gson = new GsonBuilder()
                            .serializeNulls()
                            .enableComplexMapKeySerialization()
                            .setLenient()
                            .create();
                    if (gson == null) throw new NullPointerException("gson == null");
                    return new JsonConverterFactory(gson);
                }
            case 16:
                {
                    // Id 16, the visionRepository field, builds ImageModerator from the ServiceHub
                    // and the vision API of id 17.
                    ServiceHub serviceHub = (ServiceHub) this.singletonComponent.appwriteDataSource.get();
                    GoogleVisionApi googleVisionApi = (GoogleVisionApi) this.singletonComponent.googleVisionApi.get();
                    NullChecks.requireParameter(serviceHub, "apiKeyManager");
                    NullChecks.requireParameter(googleVisionApi, "visionApi");
                    return new ImageModerator(serviceHub, googleVisionApi);
                }
            case 17:
                {
                    ApiClientBuilder visionBuilder = new ApiClientBuilder();
                    visionBuilder.setBaseUrl(System.getProperty("vision.baseUrl", "https://vision.googleapis.com/"));
                    // Uses a default Gson, not the converter of id 15, and does not use the
                    // HttpClient of id 14 or its interceptors.
                    Gson gson = new Gson();
                    JsonConverterFactory converterFactory = new JsonConverterFactory(gson);
                    visionBuilder.converterFactories.add(converterFactory);
                    Object api = visionBuilder.build().create(GoogleVisionApi.class);
                    NullChecks.requireValue(api, "Builder()\n            .b\u2026gleVisionApi::class.java)");
                    return (GoogleVisionApi) api;
                }
            case 18:
                {
                    Context context = this.singletonComponent.applicationContextModule.context;
                    zv.f(context);
                    return new AdLoader(context);
                }
            case 19:
                {
                    // Id 19 reads accountService twice; both reads go through the same provider
                    // field.
                    SingletonComponent component = this.singletonComponent;
                    AppwriteRepository accountService2 = (AppwriteRepository) component.accountService.get();
                    ImagesDatabase roomDatabase = (ImagesDatabase) component.imagesDatabase.get();
                    ImageDataSource imageDataSource = new ImageDataSource(accountService2, roomDatabase);
                    AppwriteRepository accountService3 = (AppwriteRepository) this.singletonComponent.accountService.get();
                    return new ImageRepository(imageDataSource, accountService3);
                }
            case 20:
                {
                    // Id 20, the accountApi field, wraps the shared client of id 4 in an Account
                    // service.
                    Client client5 = (Client) this.singletonComponent.appwriteClient.get();
                    NullChecks.requireParameter(client5, "client");
                    return new Account(client5);
                }
            default:
                // Any id outside 0 to 20 fails here, with the id as the message.
                throw new AssertionError(this.providerId);
        }
    }

}
