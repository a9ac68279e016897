/*
 * Writes one Like inside a transaction: kind 0 inserts it through the DAO's insertion adapter, and
 * any other value deletes it through the deletion adapter's shared statement. call() runs
 * runWrite() for every kind and returns Kotlin's Unit.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import com.evmerix.app.model.Like;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class LikeWriteCallable implements Callable<Object> {
    public final Like like;

    public final LikeDatabaseAccess dao;
    public final int kind;

    public LikeWriteCallable(LikeDatabaseAccess dao, Like like, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.like = like;
    }

    public final Unit runWrite() {
        Unit unit = Unit.INSTANCE;
        Like like = this.like;
        LikeDatabaseAccess dao = this.dao;
        switch (kind) {
            // If the adapter throws before setTransactionSuccessful, endTransaction in the finally
            // rolls back the insert.
            case 0:
                ((RoomDatabase) dao.database).beginTransaction();
                try {
                    ((EntityInsertionAdapter) dao.likeDao).insert(like);
                    ((RoomDatabase) dao.database).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) dao.database).endTransaction();
                }
                return unit;

            default:
                ((RoomDatabase) dao.database).beginTransaction();
                try {
                    LikeDeletionAdapter likeStatementDao = (LikeDeletionAdapter) dao.likeStatementDao;
                    // Here the statement is acquired inside the transaction and released before
                    // the transaction ends; bind fills its placeholders from the Like before the
                    // delete runs.
                    androidx.sqlite.db.SupportSQLiteStatement statement = likeStatementDao.acquire();
                    try {
                        likeStatementDao.bind(statement, like);
                        statement.executeUpdateDelete();
                    } finally {
                        likeStatementDao.release(statement);
                    }
                    ((RoomDatabase) dao.database).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) dao.database).endTransaction();
                }
                return unit;
        }
    }


    @Override
    public final Object call() {
        Unit unit = Unit.INSTANCE;

        switch (kind) {

            default:
            case 0:
                runWrite();
                return unit;

            case 1:
                runWrite();
                return unit;
        }
    }
}
