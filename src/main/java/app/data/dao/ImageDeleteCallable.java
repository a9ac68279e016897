package app.data.dao;

import storage.Database;

import java.util.concurrent.Callable;

import kotlinsupport.KotlinUnit;

/**
 * Runs one trim statement inside a transaction. kind picks the DAO class, and dao must be an
 * instance of that class or the cast throws ClassCastException.
 */
public final class ImageDeleteCallable implements Callable {

    public final Object dao;
    public final int limit;
    public final int kind;

    public ImageDeleteCallable(Object dao, int kind) {
        this.kind = kind;
        this.dao = dao;
        // This is fixed here and not taken from the caller. It is bound as the only parameter of
        // every trim statement.
        this.limit = 20;
    }

    public final KotlinUnit runDelete() {
        KotlinUnit unit = KotlinUnit.INSTANCE;
        switch (kind) {

        case 0:
            ImageDao imageDao = (ImageDao) dao;
            sqlite.CompiledStatement statement = ((shared.SharedStatement) imageDao.trimStatement).acquire();
            // The parameter is bound before the transaction starts. The outer finally still
            // returns the statement if beginTransaction or the delete throws.
            statement.bindLong(1, limit);
            try {
                ((Database) ((ImageDao) dao).database).beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    ((Database) ((ImageDao) dao).database).setTransactionSuccessful();
                } finally {
                    ((Database) ((ImageDao) dao).database).endTransaction();
                }
            } finally {
                ((shared.SharedStatement) imageDao.trimStatement).release(statement);
            }
            return unit;

        case 1:
            UserImageDao userImageDao = (UserImageDao) dao;
            sqlite.CompiledStatement statement1 = ((shared.SharedStatement) userImageDao.trimStatement).acquire();
            statement1.bindLong(1, limit);
            try {
                ((Database) ((UserImageDao) dao).database).beginTransaction();
                try {
                    statement1.executeUpdateDelete();
                    ((Database) ((UserImageDao) dao).database).setTransactionSuccessful();
                } finally {
                    ((Database) ((UserImageDao) dao).database).endTransaction();
                }
            } finally {
                ((shared.SharedStatement) userImageDao.trimStatement).release(statement1);
            }
            return unit;

        // Any kind other than 0 and 1 lands here, so an unexpected kind casts dao to
        // LikedImageDao.
        case 2: default:
            LikedImageDao likedImageDao = (LikedImageDao) dao;
            sqlite.CompiledStatement statement2 = ((shared.SharedStatement) likedImageDao.trimStatement).acquire();
            statement2.bindLong(1, limit);
            try {
                ((Database) ((LikedImageDao) dao).database).beginTransaction();
                try {
                    statement2.executeUpdateDelete();
                    ((Database) ((LikedImageDao) dao).database).setTransactionSuccessful();
                } finally {
                    ((Database) ((LikedImageDao) dao).database).endTransaction();
                }
            } finally {
                ((shared.SharedStatement) likedImageDao.trimStatement).release(statement2);
            }
            return unit;
        }
    }

    @Override
    public final Object call() {
        KotlinUnit unit = KotlinUnit.INSTANCE;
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
