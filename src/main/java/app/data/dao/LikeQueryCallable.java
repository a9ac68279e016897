/*
 * Runs a prepared Room query against the like database and turns its cursor into a result chosen
 * by kind. Kind 0 returns one Like built from the first row, or null when there are no rows, and
 * any other value returns a list of the strings in the first column. In both branches the cursor
 * is closed and the query is released in a finally block, which hands the query back to Room, so
 * each instance should be called only once.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import com.evmerix.app.model.Like;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;

public final class LikeQueryCallable implements Callable {
    public final RoomSQLiteQuery query;

    public final LikeDatabaseAccess dao;
    public final int kind;

    public LikeQueryCallable(LikeDatabaseAccess dao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        Object result;

        switch (kind) {

            case 0:

                Cursor cursor = androidx.room.util.DBUtil.query((RoomDatabase) dao.database, this.query, false, null);

                try {
                    int imageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageId");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    // Only the first row is read, and any further rows are ignored.
                    if (cursor.moveToFirst()) {
                        String userId = null;

                        String imageId;
                        // Each of the two columns is checked for NULL separately, so a Like can
                        // carry a null imageId, a null userId or both.
                        if (cursor.isNull(imageIdIndex)) {
                            imageId = null;
                        } else {
                            imageId = cursor.getString(imageIdIndex);
                        }

                        if (!cursor.isNull(userIdIndex)) {
                            userId = cursor.getString(userIdIndex);
                        }

                        result = new Like(imageId, userId);
                    } else {
                        result = null;
                    }
                } finally {
                    cursor.close();
                    this.query.release();
                }

                return result;

            default:

                cursor = androidx.room.util.DBUtil.query((RoomDatabase) dao.database, this.query, false, null);

                try {
                    result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Column 0 is read by position rather than by name, so the query's first
                        // selected column supplies the values, and a NULL there adds a null entry
                        // to the list.
                        Collection collection = (Collection) result;
                        collection.add(cursor.isNull(0) ? null : cursor.getString(0));
                    }
                } finally {
                    cursor.close();
                    this.query.release();
                }
        }

        return result;
    }
}
