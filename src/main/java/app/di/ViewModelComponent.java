/*
 * Activity-level component, one per build of the retained component's builder. It fills
 * MainActivity's injected fields from cached singleton bindings and builds fragment components
 * that point back at it. It also gives Hilt a view-model factory that maps eleven view-model
 * classes to a builder carrying both the singleton and retained components.
 */
package app.di;

import androidx.fragment.app.Fragment;

import app.backend.RevenueCatInitializer;
import app.backend.SecurityGate;
import app.builders.ViewModelComponentBuilder;
import app.startup.ActivityInjector;

import com.evmerix.app.ui.activity.MainActivity;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.messaging.FirebaseMessaging;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import java.util.HashMap;
import java.util.Map;

public final class ViewModelComponent implements ActivityInjector, dagger.hilt.android.components.ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {

    /**
     * Source of the cached singleton bindings used for injection and passed to view-model
     * components.
     */
    public final SingletonComponent singletonComponent;

    /**
     * The retained component that built this one; it is passed on to view-model components.
     */
    public final ActivityComponent activityComponent;

    public final ViewModelComponent self = this;

    public ViewModelComponent(SingletonComponent singletonComponent, ActivityComponent activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    // Pairs the known view-model class names with a builder for their component.
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // ImmutableSet.of takes six names directly and the remaining five as an array; the set
        // keeps all eleven in insertion order.
        ImmutableSet<String> creators = ImmutableSet.of("com.evmerix.app.viewmodels.AiToolboxViewModel", "com.evmerix.app.viewmodels.AuthViewModel",
                "com.evmerix.app.viewmodels.ImageCostViewModel", "com.evmerix.app.viewmodels.ImageGenerationViewModel",
                "com.evmerix.app.viewmodels.ImageStorageViewModel", "com.evmerix.app.viewmodels.LikeViewModel",
                new String[]{"com.evmerix.app.viewmodels.PromptViewModel", "com.evmerix.app.viewmodels.ReportViewModel",
                "com.evmerix.app.viewmodels.SplashViewModel", "com.evmerix.app.viewmodels.SubscriptionViewModel",
                "com.evmerix.app.viewmodels.UserViewModel"});
        // Hilt's runtime keys the set by class.
        Map<Class<?>, Boolean> keys = new HashMap<>();
        // Runs on each call, so the map and the class lookups are redone for every factory
        // request.
        for (String name : creators) {
            try {
                // Loads and initializes each class by name; a missing class surfaces as
                // IllegalStateException whenever a factory is requested.
                keys.put(Class.forName(name), Boolean.TRUE);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        ViewModelComponentBuilder componentBuilder = new ViewModelComponentBuilder();
        // Both components reach the builder through its fields before Hilt receives it.
        componentBuilder.singletonComponent = singletonComponent;
        componentBuilder.activityComponent = activityComponent;
        // Hilt uses the key map to decide which view models its factory may create with the
        // builder.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keys, componentBuilder);
    }

    @Override
    public final void injectMainActivity(MainActivity activity) {
        // MainActivity's injected members: ids 2, 8 and 3 of the singleton component.
        activity.messaging = (FirebaseMessaging) singletonComponent.firebaseMessaging.get();
        // The apiKeyRepository field yields the RevenueCatInitializer and the appwriteRepository
        // field yields the SecurityGate; both are cached, so every MainActivity receives the same
        // instances.
        activity.revenueCatService = (RevenueCatInitializer) singletonComponent.apiKeyRepository.get();
        activity.appInitializer = (SecurityGate) singletonComponent.appwriteRepository.get();
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        final ViewModelComponent activityLevel = this;
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                // The fragment is dropped.
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                // A new ComponentImpl per build, all sharing this activity-level component.
                return new ComponentImpl(activityLevel);
            }
        };
    }

}
