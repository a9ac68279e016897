package app.db

import android.database.Cursor

/** Adapter — converts a SQLite cursor into rows. */
class CursorRowsAdapter(
    val kind: Int,
    private val receiver: Any,
) : (Cursor) -> ArrayList<Any> {
    /**
     * Throws ClassCastException unless the receiver is a PageStore.
     */
    override fun invoke(cursor: Cursor): ArrayList<Any> = (receiver as PageStore).convertRows(cursor)
}
