package app.di;

import app.auth.CreditRepository;

import app.backend.AppwriteRepository;

import com.evmerix.app.data.local.ImagesDatabase;

/**
 * View model component: holds one switching provider per view model.
 */
public final class AppComponent implements c6.e_2, f6.a_2 {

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

    public AppComponent(SingletonComponent singletonComponent, ActivityComponent activityComponent) {
        // singletonComponent is assigned first because every provider's get() reads it through
        // this component. The providers below only store the reference here.
        this.singletonComponent = singletonComponent;
        // The numbers 0 to 10 select the branch in ViewModelProvider.get(). Reordering them
        // without changing that switch builds the wrong view model.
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
        SingletonComponent component = module.singletonComponent;

        AppwriteRepository accountService = (AppwriteRepository) component.accountService.get();

        ImagesDatabase database = (ImagesDatabase) component.imagesDatabase.get();

        // Each call returns a new CreditRepository. Its account service and database come from the
        // singleton's providers.
        return new CreditRepository(accountService, database);
    }
}
