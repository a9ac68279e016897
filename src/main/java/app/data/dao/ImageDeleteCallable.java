/*
 * Deletes rows through a prepared trim statement taken from one of three DAOs, chosen by kind: 0
 * uses ImageDao, 1 uses UserImageDao, and any other value uses LikedImageDao. Each branch acquires
 * the DAO's shared statement, binds the fixed limit to its first placeholder, runs it inside a
 * database transaction and then releases the statement. call() runs runDelete() for every kind and
 * returns Kotlin's Unit, so a caller only learns that the work has finished.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ImageDeleteCallable implements Callable {

    /**
     * Must be an instance of the DAO class that kind selects, because each branch casts it to that
     * class and fails with ClassCastException on any other type.
     */
    public final Object dao;
    public final int limit;
    public final int kind;

    public ImageDeleteCallable(Object dao, int kind) {
        this.kind = kind;
        this.dao = dao;
        // Always 20, since no constructor parameter sets it; this is the value bound to the
        // statement's first placeholder in every branch.
        this.limit = 20;
    }

    public final Unit runDelete() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {

        case 0:
            ImageDao imageDao = (ImageDao) dao;
            androidx.sqlite.db.SupportSQLiteStatement statement = ((androidx.room.SharedSQLiteStatement) imageDao.trimStatement).acquire();
            statement.bindLong(1, limit);
            // The statement is acquired before the transaction and released in the outer finally,
            // so it goes back to the shared statement even when beginTransaction or the delete
            // throws.
            try {
                ((RoomDatabase) ((ImageDao) dao).database).beginTransaction();
                try {
                    // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
                    // endTransaction in the finally rolls the delete back.
                    statement.executeUpdateDelete();
                    ((RoomDatabase) ((ImageDao) dao).database).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) ((ImageDao) dao).database).endTransaction();
                }
            } finally {
                ((androidx.room.SharedSQLiteStatement) imageDao.trimStatement).release(statement);
            }
            return unit;

        case 1:
            UserImageDao userImageDao = (UserImageDao) dao;
            androidx.sqlite.db.SupportSQLiteStatement statement1 = ((androidx.room.SharedSQLiteStatement) userImageDao.trimStatement).acquire();
            statement1.bindLong(1, limit);
            try {
                ((RoomDatabase) ((UserImageDao) dao).database).beginTransaction();
                try {
                    statement1.executeUpdateDelete();
                    ((RoomDatabase) ((UserImageDao) dao).database).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) ((UserImageDao) dao).database).endTransaction();
                }
            } finally {
                ((androidx.room.SharedSQLiteStatement) userImageDao.trimStatement).release(statement1);
            }
            return unit;

        // Any kind other than 0 or 1 lands here, because the constructor accepts any int without
        // checking it.
        case 2: default:
            LikedImageDao likedImageDao = (LikedImageDao) dao;
            androidx.sqlite.db.SupportSQLiteStatement statement2 = ((androidx.room.SharedSQLiteStatement) likedImageDao.trimStatement).acquire();
            statement2.bindLong(1, limit);
            try {
                ((RoomDatabase) ((LikedImageDao) dao).database).beginTransaction();
                try {
                    statement2.executeUpdateDelete();
                    ((RoomDatabase) ((LikedImageDao) dao).database).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) ((LikedImageDao) dao).database).endTransaction();
                }
            } finally {
                ((androidx.room.SharedSQLiteStatement) likedImageDao.trimStatement).release(statement2);
            }
            return unit;
        }
    }

    @Override
    public final Object call() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {

        case 0: default:
            runDelete();
            return unit;

        case 1:
            runDelete();
            return unit;

        case 2:
            runDelete();
            return unit;
        }
    }
}
