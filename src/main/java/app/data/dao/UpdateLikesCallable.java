/*
 * Sets an image's like count through ImageDao's shared update statement in a single transaction,
 * binding numberOfLikes as parameter 1 and imageId as parameter 2, then returns Kotlin's Unit.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateLikesCallable implements Callable<Object> {

    public final int numberOfLikes;
    public final String imageId;

    public final ImageDao dao;

    public UpdateLikesCallable(ImageDao dao, int numberOfLikes, String imageId) {
        this.dao = dao;
        this.numberOfLikes = numberOfLikes;
        this.imageId = imageId;
    }

    @Override
    public final Object call() {
        final androidx.sqlite.db.SupportSQLiteStatement statement = ((androidx.room.SharedSQLiteStatement) dao.updateLikesStatement).acquire();
        statement.bindLong(1, this.numberOfLikes);
        String imageId = this.imageId;
        // A null imageId is bound as SQL NULL, because bindString does not accept null.
        if (imageId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, imageId);
        }

        // The outer finally releases the statement even when the transaction fails, and the inner
        // finally rolls back unless setTransactionSuccessful has run.
        try {
            ((RoomDatabase) dao.database).beginTransaction();

            try {
                statement.executeUpdateDelete();
                ((RoomDatabase) dao.database).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) dao.database).endTransaction();
            }
        } finally {
            ((androidx.room.SharedSQLiteStatement) dao.updateLikesStatement).release(statement);
        }

        return Unit.INSTANCE;
    }
}
