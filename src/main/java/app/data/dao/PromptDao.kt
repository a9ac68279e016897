/*
 * Caches explore prompts in the `prompt` table. insertAll writes a batch through the insert
 * adapter in one transaction. deleteByQuery removes the rows a search text matches: it binds that
 * text into both placeholders of a shared statement and runs it in a transaction on Room's write
 * path.
 */
package app.data.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.evmerix.app.data.local.ImagesDatabase
import com.evmerix.app.model.PromptDocument
import java.util.concurrent.Callable

/**
 * DAO of the `prompt` table (the explore-prompts cache), in the shape Room generates. Its search
 * paging source is built in `app/ops/ActionFunction` (`ImageDocumentMapper`, kind 1).
 */
@Suppress("DEPRECATION")
class PromptDao(@JvmField val database: ImagesDatabase) {

    @JvmField
    val insertAdapter = object : EntityInsertionAdapter<PromptDocument>(database) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `prompt` (`promptId`,`prompt`,`style`,`negativePrompt`,`guidance`,`steps`," +
                "`strength`,`isEssential`,`imageUrl`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?)"

        // Positions must follow the column list, where steps (6) comes before strength (7). The
        // nullable isEssential is stored as an integer: true becomes 1, false becomes 0, and null
        // becomes NULL.
        override fun bind(statement: SupportSQLiteStatement, entity: PromptDocument) {
            statement.bindText(1, entity.promptId)
            statement.bindText(2, entity.prompt)
            statement.bindText(3, entity.style)
            statement.bindText(4, entity.negativePrompt)
            statement.bindReal(5, entity.guidance)
            statement.bindInteger(6, entity.steps?.toLong())
            statement.bindReal(7, entity.strength)
            statement.bindInteger(8, entity.isEssential?.let { if (it) 1L else 0L })
            statement.bindText(9, entity.imageUrl)
            statement.bindText(10, entity.timestamp)
        }
    }

    /**
     * Both placeholders get the same text. An empty query makes '' = '' true, so every row
     * matches. Otherwise LIKE '%' || q || '%' matches any prompt containing q, so q = "cat"
     * deletes "a cat on a roof". SQLite's LIKE ignores ASCII case by default and treats % or _
     * inside q as wildcards.
     */
    @JvmField
    val deleteByQueryStatement = statementOf(database, "DELETE FROM prompt WHERE (? = '' OR prompt LIKE '%' || ? || '%')")

    suspend fun insertAll(prompts: List<PromptDocument>) = insertRows(database, insertAdapter, prompts)

    /** Deletes the prompts the search [query] matches; an empty query deletes all. */
    suspend fun deleteByQuery(query: String) {
        CoroutinesRoom.execute(database, true, Callable {
            // acquire hands out the one compiled copy of the shared statement. The outer finally
            // returns it so later calls can reuse it.
            val statement = deleteByQueryStatement.acquire()
            statement.bindString(1, query)
            statement.bindString(2, query)
            try {
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    // Marking success before endTransaction is what commits. If
                    // executeUpdateDelete throws, endTransaction rolls back and no row is deleted.
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                deleteByQueryStatement.release(statement)
            }
        })
    }
}
