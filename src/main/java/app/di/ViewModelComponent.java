package app.di;

import app.builders.ViewModelComponentBuilder;
import app.collect.FixedSet;
import app.components.ActivityLevelComponent;
import app.entry.ActivityEntryPoint;
import app.generated.GeneratedComponent;
import app.lifecycle.ViewModelFactoryHolder;
import app.startup.ActivityInjector;

public final class ViewModelComponent implements ActivityInjector, ActivityLevelComponent, ActivityEntryPoint, GeneratedComponent {

    public final SingletonComponent singletonComponent;

    public final ActivityComponent activityComponent;

    public final ViewModelComponent self = this;

    public ViewModelComponent(SingletonComponent singletonComponent, ActivityComponent activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    // Pairs the known view-model class names with a builder for their component.
    public final ViewModelFactoryHolder viewModelFactory() {
        // Eleven view-model class names: six passed directly plus five in the trailing array. A
        // view model whose name is missing from this set gets no entry from this factory, so
        // adding a view model means adding its fully qualified name here.
        FixedSet creators = FixedSet.of("com.evmerix.app.viewmodels.AiToolboxViewModel", "com.evmerix.app.viewmodels.AuthViewModel",
                "com.evmerix.app.viewmodels.ImageCostViewModel", "com.evmerix.app.viewmodels.ImageGenerationViewModel",
                "com.evmerix.app.viewmodels.ImageStorageViewModel", "com.evmerix.app.viewmodels.LikeViewModel",
                new String[]{"com.evmerix.app.viewmodels.PromptViewModel", "com.evmerix.app.viewmodels.ReportViewModel",
                "com.evmerix.app.viewmodels.SplashViewModel", "com.evmerix.app.viewmodels.SubscriptionViewModel",
                "com.evmerix.app.viewmodels.UserViewModel"});
        // The builder gets both parent components, so each view-model component can read singleton
        // and activity bindings.
        ViewModelComponentBuilder componentBuilder = new ViewModelComponentBuilder();
        componentBuilder.singletonComponent = singletonComponent;
        componentBuilder.activityComponent = activityComponent;
        ViewModelFactoryHolder factory = new ViewModelFactoryHolder(creators, componentBuilder, 23);
        return factory;
    }

}
