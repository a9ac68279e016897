package app.viewmodels.coroutines;

import android.app.Application;

import com.google.android.gms.internal.ads.zv;

import di.ApplicationContextHolder;
import provider.ProviderContract;

public abstract class ApplicationProvider implements ProviderContract {
    /**
     * The Application taken from the holder's context goes through zv.f before it is returned.
     */
    public static Application createService(ApplicationContextHolder applicationContextHolder) {
        Application application = zv.j(applicationContextHolder.context);
        zv.f(application);
        return application;
    }
}
