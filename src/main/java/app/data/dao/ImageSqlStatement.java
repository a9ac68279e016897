/*
 * Supplies the SQL for a shared, reusable Room statement, chosen by kind: 0 clears the images
 * table, 1 sets numberOfLikes for one imageId, and any other value trims the table.
 */
package app.data.dao;

import com.evmerix.app.data.local.ImagesDatabase;

public final class ImageSqlStatement extends androidx.room.SharedSQLiteStatement {

    // Selects which of the image statements this instance runs
    public final int kind;

    public ImageSqlStatement(ImagesDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {

            case 0:
                return "DELETE FROM images";

            case 1:
                // Placeholder 1 takes the like count and placeholder 2 takes the imageId.
                return "UPDATE images SET numberOfLikes = ? WHERE imageId = ?";

            default:
                // Keeps only the newest rows by timestamp, as many as the bound value: with 30
                // rows and 20 bound, the 10 oldest are deleted.
                return "\n        DELETE FROM images \n        WHERE imageId NOT IN (\n"
                    + "            SELECT imageId \n"
                    + "            FROM images \n"
                    + "            ORDER BY timestamp DESC \n"
                    + "            LIMIT ?\n"
                    + "        )\n    ";
        }
    }
}
