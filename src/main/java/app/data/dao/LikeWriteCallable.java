package app.data.dao;

import storage.Database;
import storage.EntityStatement;

import com.evmerix.app.model.Like;

import java.util.concurrent.Callable;

import kotlinsupport.KotlinUnit;

public final class LikeWriteCallable implements Callable<Object> {
    public final Like like;

    public final LikeDatabaseAccess dao;
    /**
     * 0 inserts the like through likeDao. Any other value binds the like to likeStatementDao's
     * statement and runs it as an update or delete.
     */
    public final int kind;

    public LikeWriteCallable(LikeDatabaseAccess dao, Like like, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.like = like;
    }

    public final KotlinUnit runWrite() {
        KotlinUnit unit = KotlinUnit.INSTANCE;
        Like like = this.like;
        LikeDatabaseAccess dao = this.dao;
        switch (kind) {
            // Both branches mark the transaction successful only after the write returns. An
            // exception ends the transaction without that mark.
            case 0:
                ((Database) dao.database).beginTransaction();
                try {
                    ((EntityStatement) dao.likeDao).insert(like);
                    ((Database) dao.database).setTransactionSuccessful();
                } finally {
                    ((Database) dao.database).endTransaction();
                }
                return unit;

            default:
                ((Database) dao.database).beginTransaction();
                try {
                    // The statement is acquired inside the transaction and released in the inner
                    // finally, before success is marked. It is returned even when binding or the
                    // update throws.
                    EntityStatement likeStatementDao = (EntityStatement) dao.likeStatementDao;
                    sqlite.CompiledStatement statement = likeStatementDao.acquire();
                    try {
                        likeStatementDao.bind(statement, like);
                        statement.executeUpdateDelete();
                    } finally {
                        likeStatementDao.release(statement);
                    }
                    ((Database) dao.database).setTransactionSuccessful();
                } finally {
                    ((Database) dao.database).endTransaction();
                }
                return unit;
        }
    }


    @Override
    public final Object call() {
        KotlinUnit unit = KotlinUnit.INSTANCE;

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
