/*
 * Builds each view model on demand for the AppComponent. get switches on the index fixed at
 * construction, creates the repositories the chosen view model needs, and passes them to its
 * constructor. Long-lived services come from the singleton component's providers, while
 * CreditRepository and LikeRepository instances are made through static helpers on AppComponent
 * and SingletonComponent. Every call to get returns a new view model and new repository objects;
 * only what the singleton providers return may be shared.
 */
package app.di;

import app.auth.AuthRepository;
import app.auth.CreditRepository;
import app.auth.ImageCacheManager;
import app.auth.ImageGenerationRepository;
import app.auth.LikeRemoteModule;
import app.auth.LikeRepository;
import app.auth.SubscriptionRepository;

import app.backend.InterstitialAdManager;
import app.backend.AppwriteRepository;
import app.backend.ImageModerator;
import app.backend.SecurityGate;
import app.backend.SecurityVerifier;

import app.data.remote.AnimeGeneratorApi;

import app.prompt.PromptRepository;

import app.viewmodels.coroutines.ApplicationProvider;

import android.app.Application;
import android.content.Context;

import androidx.work.WorkManager;

import cost.CostRepository;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import com.evmerix.app.data.local.ImagesDatabase;
import com.evmerix.app.viewmodels.AiToolboxViewModel;
import com.evmerix.app.viewmodels.AuthViewModel;
import com.evmerix.app.viewmodels.ImageCostViewModel;
import com.evmerix.app.viewmodels.ImageGenerationViewModel;
import com.evmerix.app.viewmodels.ImageStorageViewModel;
import com.evmerix.app.viewmodels.LikeViewModel;
import com.evmerix.app.viewmodels.PromptViewModel;
import com.evmerix.app.viewmodels.ReportViewModel;
import com.evmerix.app.viewmodels.SplashViewModel;
import com.evmerix.app.viewmodels.SubscriptionViewModel;
import com.evmerix.app.viewmodels.UserViewModel;

/**
 * Switching provider: builds the view model selected by {@code index},
 * pulling its dependencies from the singleton and view model components.
 */
public final class ViewModelProvider implements Provider {
    /**
     * The same SingletonComponent as module.singletonComponent, since AppComponent passes one
     * object to both; the cases reach it either way.
     */
    public final SingletonComponent component;

    public final AppComponent module;

    /**
     * Selects the case in get; valid values are 0 to 10.
     */
    public final int index;

    public ViewModelProvider(SingletonComponent singletonComponent, AppComponent appComponent, int index) {
        this.component = singletonComponent;
        this.module = appComponent;
        this.index = index;
    }


    @Override
    public final Object get() {

        AppComponent appComponent = this.module;
        SingletonComponent singleton = this.component;
        switch (this.index) {
            case 0:
                return new AiToolboxViewModel();
            case 1:
                // The auth view model gets a new AuthRepository over the account service, a new
                // CreditRepository from AppComponent.createRepository, the singleton's
                // appwriteRepository cast to SecurityGate, and the Application.
                AppwriteRepository accountService = (AppwriteRepository) appComponent.singletonComponent.accountService.get();
                AuthRepository authRepository = new AuthRepository(accountService);
                CreditRepository appwriteUserRepository = AppComponent.createRepository(appComponent);
                SecurityGate sessionManager = (SecurityGate) singleton.appwriteRepository.get();
                Application application = ApplicationProvider.createService(singleton.applicationContextModule);
                return new AuthViewModel(authRepository, appwriteUserRepository, sessionManager, application);

            case 2:
                // Fails fast if the account service provider returned null, before the cost
                // repository is built around it.
                AppwriteRepository accountService2 = (AppwriteRepository) appComponent.singletonComponent.accountService.get();
                Intrinsics.checkNotNullParameter(accountService2, "accountService");
                CostRepository imageCostRepository = new CostRepository(accountService2);
                return new ImageCostViewModel(imageCostRepository);
            case 3:
                // Two separate CreditRepository objects are made in this case. One is wrapped
                // inside the ImageGenerationRepository, and another, from createRepository, goes
                // to the view model itself; both read the same account service and database
                // providers.
                AnimeGeneratorApi animeGeneratorApi = (AnimeGeneratorApi) singleton.animeGeneratorApi.get();
                AppwriteRepository accountService3 = (AppwriteRepository) singleton.accountService.get();
                CreditRepository creditRepository = new CreditRepository(accountService3, (ImagesDatabase) singleton.imagesDatabase.get());
                ImageModerator visionRepository = (ImageModerator) singleton.visionRepository.get();
                Intrinsics.checkNotNullParameter(animeGeneratorApi, "animeGeneratorApi");
                Intrinsics.checkNotNullParameter(visionRepository, "contentModerator");
                ImageGenerationRepository imageGenerationRepository = new ImageGenerationRepository(animeGeneratorApi, creditRepository, visionRepository);
                CreditRepository appwriteUserRepository2 = AppComponent.createRepository(appComponent);
                // The ad manager comes from the singleton field named storageManager, cast to
                // InterstitialAdManager.
                InterstitialAdManager adLoader = (InterstitialAdManager) singleton.storageManager.get();
                Application application2 = ApplicationProvider.createService(singleton.applicationContextModule);
                return new ImageGenerationViewModel(imageGenerationRepository, appwriteUserRepository2, adLoader, application2);
            case 4:
                // The image cache manager is built on the account service, the images database and
                // the WorkManager for the application context; the same context module then also
                // supplies the Application.
                AppwriteRepository accountService4 = (AppwriteRepository) singleton.accountService.get();
                ImagesDatabase imagesDatabase = (ImagesDatabase) singleton.imagesDatabase.get();
                ApplicationContextModule applicationContextModule = singleton.applicationContextModule;
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
                Intrinsics.checkNotNullParameter(accountService4, "accountService");
                Intrinsics.checkNotNullParameter(imagesDatabase, "imagesDatabase");
                ImageCacheManager cloudinaryImageService = new ImageCacheManager(accountService4, imagesDatabase, WorkManager.getInstance(context));
                // Builds a LikeRepository through SingletonComponent's static helper; case 5 calls
                // the same helper, so the two view models get separate instances.
                LikeRepository appwriteFunctionsManager = SingletonComponent.createLikeRepository(singleton);
                Application application3 = ApplicationProvider.createService(applicationContextModule);
                return new ImageStorageViewModel(cloudinaryImageService, appwriteFunctionsManager, application3);
            case 5:
                LikeRepository appwriteFunctionsManager2 = SingletonComponent.createLikeRepository(singleton);
                Application application4 = ApplicationProvider.createService(singleton.applicationContextModule);
                return new LikeViewModel(appwriteFunctionsManager2, application4);
            case 6:
                // Like cases 1 and 2, this reaches the singleton through the AppComponent; that
                // object is the same as the local singleton.
                AppwriteRepository accountService5 = (AppwriteRepository) appComponent.singletonComponent.accountService.get();
                ImagesDatabase imagesDatabase2 = (ImagesDatabase) appComponent.singletonComponent.imagesDatabase.get();
                PromptRepository promptRepository = new PromptRepository(accountService5, imagesDatabase2);
                Application application5 = ApplicationProvider.createService(singleton.applicationContextModule);
                return new PromptViewModel(promptRepository, application5);
            case 7:
                AppwriteRepository accountService6 = (AppwriteRepository) singleton.accountService.get();
                Intrinsics.checkNotNullParameter(accountService6, "accountService");
                // The report view model receives a LikeRemoteModule over the account service
                // rather than a LikeRepository.
                LikeRemoteModule likeRemoteDataSourceImpl = new LikeRemoteModule(accountService6);
                Application application6 = ApplicationProvider.createService(singleton.applicationContextModule);
                return new ReportViewModel(likeRemoteDataSourceImpl, application6);
            case 8:
                // The splash view model takes only singleton services: the appwriteRepository
                // field cast to SecurityGate and the analyticsRepository field cast to
                // SecurityVerifier.
                SecurityGate sessionManager2 = (SecurityGate) singleton.appwriteRepository.get();
                SecurityVerifier securityVerifier = (SecurityVerifier) singleton.analyticsRepository.get();
                return new SplashViewModel(sessionManager2, securityVerifier);
            case 9:
                // The subscription repository is whatever the singleton's imageRepository provider
                // returns, cast to SubscriptionRepository.
                SubscriptionRepository subscriptionRepository = (SubscriptionRepository) singleton.imageRepository.get();
                return new SubscriptionViewModel(subscriptionRepository);
            case 10:
                // Uses a new CreditRepository from createRepository, as case 1 does.
                CreditRepository appwriteUserRepository3 = AppComponent.createRepository(appComponent);
                Application application7 = ApplicationProvider.createService(singleton.applicationContextModule);
                return new UserViewModel(appwriteUserRepository3, application7);
            default:
                // Any index outside 0 to 10 throws an AssertionError whose message is that index;
                // for example, index 11 gives the message "11".
                throw new AssertionError(this.index);
        }
    }
}
