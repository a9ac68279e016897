package app.di;

import com.evmerix.app.MyApplication;

/**
 * Hilt's generated injector for the Application (MyApplication_GeneratedInjector).
 */
public interface ApplicationInjector {
    void injectMyApplication(MyApplication application);
}
