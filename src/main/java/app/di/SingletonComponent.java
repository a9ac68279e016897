package app.di;

import app.backend.AppwriteRepository;

import app.caching.LazyProvider;
import app.caching.LockedProvider;

import app.checks.NullChecks;

import app.context.ApplicationContextHolder;

import app.entry.ApplicationEntryPoint;
import app.entry.SingletonEntryPoint;

import app.generated.GeneratedComponent;

import app.auth.LikeRepository;

import app.inject.InstanceProvider;

import app.singleton.SingletonMarker;

import app.support.ProviderSupport;

import com.evmerix.app.data.local.ImagesDatabase;

/**
 * Application-wide component; each provider field yields one singleton binding built by {@link SwitchingProvider}.
 */
public final class SingletonComponent implements ApplicationInjector, SingletonMarker, ApplicationEntryPoint, SingletonEntryPoint, GeneratedComponent {

    public final ApplicationContextHolder applicationContextModule;

    public final InstanceProvider imagesDatabase;

    public final InstanceProvider factoryHolder;

    public final InstanceProvider firebaseMessaging;

    public final InstanceProvider appwriteClient;

    public final InstanceProvider accountService;

    public final InstanceProvider firebaseAnalytics;

    public final InstanceProvider analyticsRepository;

    public final InstanceProvider appwriteRepository;

    public final InstanceProvider appwriteDataSource;

    public final InstanceProvider apiKeyRepository;

    public final InstanceProvider functions;

    public final InstanceProvider databases;

    public final InstanceProvider okHttpClient;

    public final InstanceProvider gsonConverterFactory;

    public final InstanceProvider retrofit;

    public final InstanceProvider animeGeneratorApi;

    public final InstanceProvider visionRepository;

    public final InstanceProvider googleVisionApi;

    public final InstanceProvider storageManager;

    public final InstanceProvider imageRepository;

    public final InstanceProvider accountApi;

    public final SingletonComponent self = this;

    public SingletonComponent(ApplicationContextHolder applicationContextModule) {
        this.applicationContextModule = applicationContextModule;

        // Each field is tied to the SwitchingProvider id that builds it, and the id decides the
        // type, not the name. For example, analyticsRepository is id 6 (SecurityVerifier),
        // appwriteRepository is id 3 (SecurityGate), apiKeyRepository is id 8
        // (RevenueCatInitializer), appwriteDataSource is id 9 (ServiceHub), visionRepository is id
        // 16 (ImageModerator) and storageManager is id 18 (AdLoader).
        this.imagesDatabase = ProviderSupport.cached(this, 1);
        // Wrap in a single-check cache unless the provider already caches.
        InstanceProvider provider = new SwitchingProvider(this, 0);
        Object unset = LazyProvider.UNSET;
        if (!(provider instanceof LazyProvider) && !(provider instanceof LockedProvider)) {
            // The wrapper starts at UNSET and delegates to the id 0 provider.
            LazyProvider lazyProvider = new LazyProvider();
            lazyProvider.instance = LazyProvider.UNSET;
            lazyProvider.delegate = provider;
            provider = lazyProvider;
        }
        this.factoryHolder = provider;
        // Every field below is assigned after the fields its id reads. For example, okHttpClient
        // (14) comes before retrofit (13), which comes before animeGeneratorApi (12). Keep that
        // order when adding a binding.
        this.firebaseMessaging = ProviderSupport.cached(this, 2);
        this.appwriteClient = ProviderSupport.cached(this, 4);
        this.accountService = ProviderSupport.cached(this, 5);
        this.firebaseAnalytics = ProviderSupport.cached(this, 7);
        this.analyticsRepository = ProviderSupport.cached(this, 6);
        this.appwriteRepository = ProviderSupport.cached(this, 3);
        this.functions = ProviderSupport.cached(this, 10);
        this.databases = ProviderSupport.cached(this, 11);
        this.appwriteDataSource = ProviderSupport.cached(this, 9);
        this.apiKeyRepository = ProviderSupport.cached(this, 8);
        this.okHttpClient = ProviderSupport.cached(this, 14);
        this.gsonConverterFactory = ProviderSupport.cached(this, 15);
        this.retrofit = ProviderSupport.cached(this, 13);
        this.animeGeneratorApi = ProviderSupport.cached(this, 12);
        this.googleVisionApi = ProviderSupport.cached(this, 17);
        this.visionRepository = ProviderSupport.cached(this, 16);
        this.storageManager = ProviderSupport.cached(this, 18);
        this.imageRepository = ProviderSupport.cached(this, 19);
        this.accountApi = ProviderSupport.cached(this, 20);
    }

    /**
     * Builds a new LikeRepository on each call, since it is held in no field. Both dependencies
     * are fetched before either is null-checked.
     */
    public static LikeRepository createLikeRepository(SingletonComponent component) {
        AppwriteRepository accountService = (AppwriteRepository) component.accountService.get();
        ImagesDatabase database = (ImagesDatabase) component.imagesDatabase.get();
        NullChecks.requireParameter(accountService, "accountService");
        NullChecks.requireParameter(database, "roomDatabase");
        return new LikeRepository(accountService, database);
    }

}
