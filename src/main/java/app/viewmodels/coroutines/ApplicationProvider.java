/*
 * Supplies the Application to Hilt. createService takes the context held by
 * ApplicationContextModule and unwraps it to the Application.
 */
package app.viewmodels.coroutines;

import android.app.Application;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApplicationProvider implements Factory<Application> {
    public static Application createService(ApplicationContextModule applicationContextHolder) {
        Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextHolder));
        // Throws instead of letting a null Application reach injected code.
        Preconditions.checkNotNullFromProvides(application);
        return application;
    }
}
