/*
 * WorkManager passes each worker's class name here. Only the cache-cleanup worker is built by this
 * factory, and it gets the shared database, fetched through the singleton component at creation
 * time.
 */
package app.di;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.evmerix.app.data.local.ImagesDatabase;
import com.evmerix.app.data.services.CacheCleanupWorker;

/**
 * The application's worker factory: it builds CacheCleanupWorker with the singleton's database.
 */
public final class FactoryHolder extends WorkerFactory {

    /**
     * Serves only as a route to the singleton component; its own id plays no part in worker
     * creation.
     */
    public final SwitchingProvider provider;

    public FactoryHolder(SwitchingProvider switchingProvider) {
        this.provider = switchingProvider;
    }

    @Override
    public final ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        // Any other worker falls back to WorkManager's default construction.
        if (!CacheCleanupWorker.class.getName().equals(workerClassName)) {
            return null;
        }
        // The database provider caches, so all cleanup workers share one database instance.
        ImagesDatabase database = (ImagesDatabase) this.provider.singletonComponent.imagesDatabase.get();
        return new CacheCleanupWorker(appContext, workerParameters, database);
    }

}
