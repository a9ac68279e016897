package app.data.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import androidx.room.util.createCancellationSignal
import androidx.room.util.query

/*
 * Shared pieces of the generated-style DAOs in this package (what Room's processor would inline in
 * each DAO): statements run in a transaction on Room's executor, row counts, nullable binds.
 */

/** A fixed statement on one table; Room hands out one compiled copy at a time. */
internal fun statementOf(db: RoomDatabase, sql: String): SharedSQLiteStatement =
    object : SharedSQLiteStatement(db) {
        override fun createQuery() = sql
    }

internal fun SupportSQLiteStatement.bindText(index: Int, value: String?) =
    if (value == null) bindNull(index) else bindString(index, value)

internal fun SupportSQLiteStatement.bindReal(index: Int, value: Double?) =
    if (value == null) bindNull(index) else bindDouble(index, value)

internal fun SupportSQLiteStatement.bindInteger(index: Int, value: Long?) =
    if (value == null) bindNull(index) else bindLong(index, value)

/** Runs [statement] (no arguments) in a transaction. */
@Suppress("DEPRECATION")
internal suspend fun runStatement(db: RoomDatabase, statement: SharedSQLiteStatement) {
    CoroutinesRoom.execute(db, true, Callable {
        val compiled = statement.acquire()
        try {
            db.beginTransaction()
            try {
                compiled.executeUpdateDelete()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            statement.release(compiled)
        }
    })
}

/** Inserts (or replaces) [rows] in one transaction. */
@Suppress("DEPRECATION")
internal suspend fun <T> insertRows(db: RoomDatabase, adapter: EntityInsertionAdapter<T>, rows: List<T>) {
    CoroutinesRoom.execute(db, true, Callable {
        db.beginTransaction()
        try {
            adapter.insert(rows)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    })
}

/** Runs a query and maps its cursor; the query is released afterwards. */
@Suppress("DEPRECATION")
internal suspend fun <R> queryRows(db: RoomDatabase, query: RoomSQLiteQuery, map: (android.database.Cursor) -> R): R =
    CoroutinesRoom.execute(db, false, createCancellationSignal(), Callable {
        val cursor = query(db, query, false, null)
        try {
            map(cursor)
        } finally {
            cursor.close()
            query.release()
        }
    })

/** SELECT COUNT(*) of a table. */
internal suspend fun countRows(db: RoomDatabase, table: String): Int =
    queryRows(db, RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM `$table`", 0)) { if (it.moveToFirst()) it.getInt(0) else 0 }

/** Keeps the [keep] newest rows of a user image table (ImageSqlStatement's trim, for the other tables). */
internal fun trimSql(table: String) =
    "DELETE FROM $table WHERE imageId NOT IN (SELECT imageId FROM $table ORDER BY timestamp DESC LIMIT ?)"
