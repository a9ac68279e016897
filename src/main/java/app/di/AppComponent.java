/*
 * Wires view models for Hilt. The constructor creates one ViewModelProvider per view model, each
 * tagged with an index, and getHiltViewModelMap hands those providers to Hilt keyed by view-model
 * class. When Hilt calls get on a provider, the provider switches on its index and builds the view
 * model, calling back into createRepository here where a CreditRepository is needed. Every
 * provider shares the singleton component passed in, which supplies the long-lived services.
 */
package app.di;

import app.auth.CreditRepository;

import app.backend.AppwriteRepository;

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

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * View model component: holds one switching provider per view model.
 */
public final class AppComponent implements dagger.hilt.android.components.ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

    /**
     * Read by createRepository and by the providers; it is the same object each ViewModelProvider
     * receives as its own component.
     */
    public final SingletonComponent singletonComponent;

    public final ViewModelProvider aiToolboxProvider;

    public final ViewModelProvider authProvider;

    public final ViewModelProvider imageCostProvider;

    public final ViewModelProvider imageGenerationProvider;

    public final ViewModelProvider imageStorageProvider;

    public final ViewModelProvider likeProvider;

    public final ViewModelProvider promptProvider;

    public final ViewModelProvider reportProvider;

    public final ViewModelProvider splashProvider;

    public final ViewModelProvider subscriptionProvider;

    public final ViewModelProvider userProvider;

    /**
     * The indices 0 to 10 must line up with the cases in ViewModelProvider.get. For example, the
     * provider built with index 3 returns an ImageGenerationViewModel and is stored as
     * imageGenerationProvider, so the map below pairs it with that class. Swapping two indices
     * here would make Hilt hand out the wrong view model type.
     */
    public AppComponent(SingletonComponent singletonComponent, ActivityComponent activityComponent) {
        this.singletonComponent = singletonComponent;
        this.aiToolboxProvider = new ViewModelProvider(singletonComponent, this, 0);
        this.authProvider = new ViewModelProvider(singletonComponent, this, 1);
        this.imageCostProvider = new ViewModelProvider(singletonComponent, this, 2);
        this.imageGenerationProvider = new ViewModelProvider(singletonComponent, this, 3);
        this.imageStorageProvider = new ViewModelProvider(singletonComponent, this, 4);
        this.likeProvider = new ViewModelProvider(singletonComponent, this, 5);
        this.promptProvider = new ViewModelProvider(singletonComponent, this, 6);
        this.reportProvider = new ViewModelProvider(singletonComponent, this, 7);
        this.splashProvider = new ViewModelProvider(singletonComponent, this, 8);
        this.subscriptionProvider = new ViewModelProvider(singletonComponent, this, 9);
        this.userProvider = new ViewModelProvider(singletonComponent, this, 10);
    }

    /**
     * Builds a CreditRepository from the singleton's account service and images database.
     */
    public static CreditRepository createRepository(AppComponent module) {
        // Each call returns a new CreditRepository; its two dependencies are fetched again from
        // the singleton's providers on every call.
        SingletonComponent component = module.singletonComponent;

        AppwriteRepository accountService = (AppwriteRepository) component.accountService.get();

        ImagesDatabase database = (ImagesDatabase) component.imagesDatabase.get();

        return new CreditRepository(accountService, database);
    }

    /**
     * The view-model providers keyed by class, as Hilt's factory looks them up.
     */
    @Override
    public final Map<Class<?>, Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
        // A fresh map with 11 entries, one per provider field, is built on every call; the
        // capacity argument only sizes the table.
        Map map = new HashMap(11);
        map.put(AiToolboxViewModel.class, aiToolboxProvider);
        map.put(AuthViewModel.class, authProvider);
        map.put(ImageCostViewModel.class, imageCostProvider);
        map.put(ImageGenerationViewModel.class, imageGenerationProvider);
        map.put(ImageStorageViewModel.class, imageStorageProvider);
        map.put(LikeViewModel.class, likeProvider);
        map.put(PromptViewModel.class, promptProvider);
        map.put(ReportViewModel.class, reportProvider);
        map.put(SplashViewModel.class, splashProvider);
        map.put(SubscriptionViewModel.class, subscriptionProvider);
        map.put(UserViewModel.class, userProvider);
        return map;
    }

    /**
     * Returns an empty map, so no view model is offered through the assisted path.
     */
    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}
