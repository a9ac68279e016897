/*
 * Turns each page of rows that Room's LimitOffsetPagingSource loads into a list of model objects,
 * and queryType picks the model: 0 builds ImageDocument, 1 builds PromptDocument, 2 builds
 * UserCreatedImageDocument, and any other value builds UserLikedImageDocument. The superclass runs
 * the statement against the database, watches the given tables and hands each page's cursor to
 * convertRows. Every branch looks up its column indexes by name once, then walks the cursor row by
 * row. Nullable columns are read through an isNull check, so an SQL NULL becomes a Java null
 * rather than a default value.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import androidx.room.paging.LimitOffsetPagingSource;

import com.evmerix.app.model.ImageDocument;
import com.evmerix.app.model.PromptDocument;
import com.evmerix.app.model.UserCreatedImageDocument;
import com.evmerix.app.model.UserLikedImageDocument;

import java.util.ArrayList;

// A special query doc mapper to each query
public final class ImageDocumentMapper extends LimitOffsetPagingSource {

    /**
     * Fixed at construction, so one mapper only ever yields one model type, and the SQL passed to
     * the constructor must return every column that branch looks up.
     */
    public final int queryType;
    public final Object database;

    /**
     * statement, db and tables go straight to LimitOffsetPagingSource, while database is kept in a
     * field rather than passed on.
     */
    public ImageDocumentMapper(Object database, RoomSQLiteQuery statement, RoomDatabase db, String[] tables, int queryType) {
        super(statement, db, tables);
        this.queryType = queryType;
        this.database = database;
    }

    @Override
    public final ArrayList convertRows(Cursor cursor) {

        switch (queryType) {

            case 0:

                // Indexes are resolved by column name, so the SELECT order does not matter, but
                // getColumnIndexOrThrow throws if the query lacks any of these names, before any
                // row is read.
                int imageIdIndex0 = CursorUtil.getColumnIndexOrThrow(cursor, "imageId");
                int imageUrlIndex0 = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                int numberOfLikesIndex0 = CursorUtil.getColumnIndexOrThrow(cursor, "numberOfLikes");
                int promptIndex0 = CursorUtil.getColumnIndexOrThrow(cursor, "prompt");
                int styleIndex0 = CursorUtil.getColumnIndexOrThrow(cursor, "style");
                int negativePromptIndex0 = CursorUtil.getColumnIndexOrThrow(cursor, "negativePrompt");
                int guidanceIndex0 = CursorUtil.getColumnIndexOrThrow(cursor, "guidance");
                int strengthIndex0 = CursorUtil.getColumnIndexOrThrow(cursor, "strength");
                int stepsIndex0 = CursorUtil.getColumnIndexOrThrow(cursor, "steps");
                int timestampIndex0 = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                // Sizing the list to getCount() up front avoids regrowing it while rows are added.
                final ArrayList arrayList = new ArrayList(cursor.getCount());

                // moveToNext advances one row per pass and returns false after the last row, which
                // ends the loop.
                while (cursor.moveToNext()) {
                    String imageId = cursor.isNull(imageIdIndex0) ? null : cursor.getString(imageIdIndex0);
                    String imageUrl = cursor.isNull(imageUrlIndex0) ? null : cursor.getString(imageUrlIndex0);
                    // numberOfLikes is read as a primitive int with no isNull check, unlike the
                    // columns around it, so the value passed on is never null.
                    int numberOfLikes = cursor.getInt(numberOfLikesIndex0);
                    String prompt = cursor.isNull(promptIndex0) ? null : cursor.getString(promptIndex0);
                    String style = cursor.isNull(styleIndex0) ? null : cursor.getString(styleIndex0);
                    String negative = cursor.isNull(negativePromptIndex0) ? null : cursor.getString(negativePromptIndex0);
                    // Numeric columns that may be NULL are boxed into Double or Integer so that
                    // null can be kept; for example, a NULL guidance column gives guidance == null
                    // rather than 0.0.
                    Double guidance = cursor.isNull(guidanceIndex0) ? null : Double.valueOf(cursor.getDouble(guidanceIndex0));
                    Double strength = cursor.isNull(strengthIndex0) ? null : Double.valueOf(cursor.getDouble(strengthIndex0));
                    Integer steps = cursor.isNull(stepsIndex0) ? null : Integer.valueOf(cursor.getInt(stepsIndex0));
                    String timestamp = cursor.isNull(timestampIndex0) ? null : cursor.getString(timestampIndex0);
                    // Arguments are positional, so their order has to match the ImageDocument
                    // constructor; here strength comes before steps.
                    ImageDocument imageDocument = new ImageDocument(
                            imageId,
                            imageUrl,
                            numberOfLikes,
                            prompt,
                            style,
                            negative,
                            guidance,
                            strength,
                            steps,
                            timestamp
                    );
                    arrayList.add(imageDocument);
                }

                return arrayList;

            case 1:

                // Prompt rows have promptId and isEssential columns but no numberOfLikes column,
                // so a query for this branch must select these ten names.
                int promptIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promptId");
                int promptIndex = CursorUtil.getColumnIndexOrThrow(cursor, "prompt");
                int styleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "style");
                int negativePromptIndex = CursorUtil.getColumnIndexOrThrow(cursor, "negativePrompt");
                int guidanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "guidance");
                int stepsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "steps");
                int strengthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "strength");
                int isEssentialIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isEssential");
                int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                ArrayList list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    String promptId = cursor.isNull(promptIdIndex) ? null : cursor.getString(promptIdIndex);
                    String prompt = cursor.isNull(promptIndex) ? null : cursor.getString(promptIndex);
                    String style = cursor.isNull(styleIndex) ? null : cursor.getString(styleIndex);
                    String negative = cursor.isNull(negativePromptIndex) ? null : cursor.getString(negativePromptIndex);
                    Double guidance = cursor.isNull(guidanceIndex) ? null : Double.valueOf(cursor.getDouble(guidanceIndex));
                    Integer steps = cursor.isNull(stepsIndex) ? null : Integer.valueOf(cursor.getInt(stepsIndex));
                    Double strength = cursor.isNull(strengthIndex) ? null : Double.valueOf(cursor.getDouble(strengthIndex));
                    Integer isEssential = cursor.isNull(isEssentialIndex) ? null : Integer.valueOf(cursor.getInt(isEssentialIndex));
                    // SQLite has no boolean type, so isEssential arrives as an integer and is
                    // mapped here: 0 gives FALSE, any other value such as 1 or 5 gives TRUE, and
                    // NULL stays null.
                    Boolean isEssentialBool = isEssential == null ? null : Boolean.valueOf(isEssential != 0);
                    String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                    String timestamp = cursor.isNull(timestampIndex) ? null : cursor.getString(timestampIndex);
                    // The order of these arguments must stay in step with the PromptDocument
                    // constructor; here steps precedes strength, which is the reverse of the case
                    // 0 branch.
                    PromptDocument promptDocument = new PromptDocument(
                            promptId,
                            prompt,
                            style,
                            negative,
                            guidance,
                            steps,
                            strength,
                            isEssentialBool,
                            imageUrl,
                            timestamp
                    );
                    list.add(promptDocument);
                }
                return list;

            case 2:

                // Created-image rows carry only six columns, and they are read under the same null
                // rules as in case 0.
                int imageIdIndex1 = CursorUtil.getColumnIndexOrThrow(cursor, "imageId");
                int imageUrlIndex1 = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                int promptIndex1 = CursorUtil.getColumnIndexOrThrow(cursor, "prompt");
                int styleIndex1 = CursorUtil.getColumnIndexOrThrow(cursor, "style");
                int numberOfLikesIndex1 = CursorUtil.getColumnIndexOrThrow(cursor, "numberOfLikes");
                int timestampIndex1 = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                ArrayList list1 = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    String imageId = cursor.isNull(imageIdIndex1) ? null : cursor.getString(imageIdIndex1);
                    String imageUrl = cursor.isNull(imageUrlIndex1) ? null : cursor.getString(imageUrlIndex1);
                    String prompt = cursor.isNull(promptIndex1) ? null : cursor.getString(promptIndex1);
                    String style = cursor.isNull(styleIndex1) ? null : cursor.getString(styleIndex1);
                    // As in case 0, the like count is read as a plain int without an isNull check.
                    int numberOfLikes = cursor.getInt(numberOfLikesIndex1);
                    String timestamp = cursor.isNull(timestampIndex1) ? null : cursor.getString(timestampIndex1);
                    UserCreatedImageDocument userCreatedImageDocument = new UserCreatedImageDocument(
                            imageId,
                            imageUrl,
                            prompt,
                            style,
                            numberOfLikes,
                            timestamp
                    );
                    list1.add(userCreatedImageDocument);
                }
                return list1;

            // Every queryType other than 0, 1 and 2 falls here, so such a value maps rows to
            // UserLikedImageDocument and needs the same six columns as case 2.
            default:

                int imageIdIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "imageId");
                int imageUrlIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                int promptIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "prompt");
                int styleIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "style");
                int numberOfLikesIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "numberOfLikes");
                int timestampIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                ArrayList list2 = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    String imageId = cursor.isNull(imageIdIndex2) ? null : cursor.getString(imageIdIndex2);
                    String imageUrl = cursor.isNull(imageUrlIndex2) ? null : cursor.getString(imageUrlIndex2);
                    String prompt = cursor.isNull(promptIndex2) ? null : cursor.getString(promptIndex2);
                    String style = cursor.isNull(styleIndex2) ? null : cursor.getString(styleIndex2);
                    int numberOfLikes = cursor.getInt(numberOfLikesIndex2);
                    String timestamp = cursor.isNull(timestampIndex2) ? null : cursor.getString(timestampIndex2);
                    // Built from the same six values in the same order as case 2; only the
                    // resulting type differs.
                    UserLikedImageDocument userLikedImageDocument = new UserLikedImageDocument(
                            imageId,
                            imageUrl,
                            prompt,
                            style,
                            numberOfLikes,
                            timestamp
                    );
                    list2.add(userLikedImageDocument);
                }
                return list2;
        }
    }
}
