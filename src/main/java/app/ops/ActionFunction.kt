/*
 * Bundles many small Compose, WorkManager, Room, file-path and fragment operations into one
 * Function0 that picks its work by an integer opcode and casts its receiver and payload to the
 * types that opcode expects. invoke returns values for opcodes 0 to 3, 11 and 16, sending 0 and 1
 * through evaluate and 16 through db_query; every other opcode goes to runAction. Opcode 10 builds
 * and sends its accessibility events through createEvent and sendEvent, and opcodes 14 and 15 use
 * the two cancel helpers. An instance keeps only its three read-only properties, and a receiver or
 * payload of the wrong type fails with ClassCastException when invoked.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ops

import android.content.Context
import android.os.Build
import android.view.accessibility.AccessibilityEvent
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.compose.ui.platform.ScrollObservationScope as ScrollObservation

import androidx.work.impl.WorkDatabase

import android.net.ConnectivityManager
import androidx.compose.foundation.pager.PagerState as PagerSnapshot
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateObserver as SnapshotObserver
import androidx.compose.ui.draw.CacheDrawModifierNode
import androidx.compose.ui.focus.FocusManager as FocusController
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.graphics.Canvas as DrawCanvas
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Rect as Bounds
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize
import androidx.room.RoomSQLiteQuery
import androidx.work.Logger
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkManagerImpl as WorkManagerCore
import androidx.work.impl.utils.CancelWorkRunnable
import androidx.room.RoomDatabase as Database
import androidx.room.RoomSQLiteQuery as SqlQuery
import app.prompt.PromptRepository as DatabaseHolder
import app.data.dao.ImageDocumentMapper as PromptPagingSource
import com.evmerix.app.data.local.ImagesDatabase
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker


import com.evmerix.app.model.AspectRatioOption
import com.evmerix.app.ui.fragments.HomeFragment
import com.evmerix.app.ui.fragments.toolboxui.ConceptArtFragment
import com.evmerix.app.ui.fragments.toolboxui.ControlNetFragment
import com.evmerix.app.ui.fragments.toolboxui.EssentialV1Fragment
import com.evmerix.app.ui.fragments.toolboxui.FluxFragment
import com.evmerix.app.ui.fragments.toolboxui.GraffitiFragment
import com.evmerix.app.ui.fragments.toolboxui.LEGOFragment
import com.evmerix.app.ui.fragments.toolboxui.OilPaintingFragment
import com.evmerix.app.ui.fragments.toolboxui.PixelArtFragment
import com.evmerix.app.ui.fragments.toolboxui.SketchFragment
import com.evmerix.app.ui.fragments.toolboxui.SynthWaveGenerator
import com.evmerix.app.ui.fragments.toolboxui.TextToImageSDXLFragment
import com.evmerix.app.ui.fragments.toolboxui.ThreeDRendererFragment

import java.io.File
import java.util.TreeMap
import java.util.UUID

/** A compose snapshot value read by opcodes 0 and 1. */
private typealias ObservableValue = State<*>

/** The list whose elements opcode 5 copies. */
private typealias ObjectList = androidx.collection.ObjectList<Any?>

@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
class ActionFunction(
    val receiver: Any?,
    val opcode: Int,
    val payload: Any?
) : Function0<Any?> {

    // Builds an opcode 1 instance with the observed state as receiver and the focus controller as
    // payload, the order evaluate's else branch casts them in.
    constructor(focusController: FocusController, observed: ObservableValue)
            : this(observed, 1, focusController)

    override fun invoke(): Any? {
        // Opcodes 0 and 1 return a Boolean, 2 a Float, 3 a nullable Rect, 11 a File and 16 a
        // paging source. Every other opcode runs a side effect and returns Unit.
        when (opcode) {

            /* ===================== BOOLEAN ===================== */

            0, 1 -> {
                return evaluate()
            }

            /* ===================== FLOAT ===================== */

            2 -> {
                // The current page plus the fraction it is scrolled by: page 3 scrolled halfway
                // gives 3.5.
                val receiver = this.receiver as PagerSnapshot
                var min: Float
                var range: Float
                min = receiver.currentPage.toFloat()
                range = receiver.currentPageOffsetFraction
                // Compose keeps the offset fraction between -0.5 and 0.5, so page 3 with a
                // fraction of -0.25 gives 2.75, not a value above 3.
                var result = range + min
                return result
            }

            /* ===================== BOUNDS ===================== */

            3 -> {
                // Bounds given as the receiver always win; the coordinates in the payload are only
                // consulted when the receiver is null.
                val receiver = this.receiver as Bounds?
                val payload = this.payload as LayoutCoordinates?
                var some_var: Bounds?
                if (receiver != null) {
                    val bounds = receiver
                    some_var = bounds
                } else {
                     // Without explicit bounds, the whole laid-out node is used.
                     val coordinates = payload
                     // Detached or absent coordinates give null; an attached node of 200 by 100 px
                     // gives Rect(0, 0, 200, 100), in the node's own local space starting at
                     // Offset.Zero.
                     if (coordinates != null && coordinates.isAttached) {
                         some_var = Rect(Offset.Zero, coordinates.size.toSize())
                     } else {
                         some_var = null
                     }
                }
                return some_var
            }

            /* ===================== CONTEXT ===================== */

            11 -> {
                // Builds the path filesDir/datastore/<name>.preferences_pb under the application
                // context, so the name "settings" gives
                // filesDir/datastore/settings.preferences_pb; no file or directory is created
                // here.
                val receiver = this.receiver as Context
                val payload = this.payload as String
                val file_name_of = payload
                val file_root = ".preferences_pb"
                val datastore_of = "datastore/"

                val new_file_name_of = file_name_of + file_root

                // Using the application context keeps the result the same whichever activity or
                // service context is passed in.
                val applicationContext = receiver.applicationContext
                val file_dir = applicationContext.filesDir

                val relativePath = datastore_of + new_file_name_of
                val filesDir = File(file_dir, relativePath)

                return filesDir
            }

            16 -> {
                 return db_query(receiver, payload)
            }

            /* ===================== VOID ACTIONS ===================== */

            else -> {
                runAction()
                return Unit
            }
        }
    }

    fun evaluate(): Boolean {
        when (opcode) {
            0 -> {
                val receiver = this.receiver as ObservableValue
                val payload = this.payload as Function0<*>
                var some_var = receiver.value as Boolean
                // The Boolean OR short-circuits, so the payload function only runs when the state
                // value is false; a true state returns true without calling it.
                return some_var || payload.invoke() as Boolean
            }
            else -> {
                (this.payload as FocusController).clearFocus()
                // Focus is cleared on every call before the state is read; comparing with true
                // makes a null or non-Boolean value yield false instead of failing a cast.
                return (this.receiver as ObservableValue).value == true
            }
        }
    }

    /* ===================== ACTIONS ===================== */

    fun runAction() {
        when (opcode) {
            4 -> {
                throw NullPointerException()
            }

            5 -> {
                // Elements are appended to the payload in index order; an empty list adds nothing,
                // and whether duplicates are kept depends on the payload collection's add.
                val receiver = this.receiver as ObjectList
                @Suppress("UNCHECKED_CAST")
                val payload = this.payload as MutableCollection<Any?>

                val count = receiver.size
                for (index in 0 until count) {
                    val some_element = receiver.get(index)
                    payload.add(some_element)
                }
            }

            6 -> {
                // Runs the block with its state reads observed by the receiver.
                val receiver = this.receiver as SnapshotObserver
                @Suppress("UNCHECKED_CAST")
                val payload = this.payload as Function0<Unit>
                val event = payload
                // The block doubles as the scope key and the change callback is empty, so the
                // reads are recorded but a later change to them runs no code from here.
                receiver.observeReads(payload, {}, event)
            }

            7 -> {
                @Suppress("UNCHECKED_CAST")
                val receiver = this.receiver as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                val payload = this.payload as FocusTargetNode
                // Writes the target's current focus state into the shared ref so the code that
                // created the ref can read it after this call returns.
                receiver.element = payload.focusState
            }

            8 -> {
                // The draw cache is rebuilt on the next draw; building it is internal to Compose.
                val receiver = this.receiver as CacheDrawModifierNode
                receiver.invalidateDrawCache()
            }

            9 -> {
                // Draws the coordinator's own draw modifiers, or its wrapped coordinator, onto the
                // canvas.
                val receiver = this.receiver as NodeCoordinator
                val payload = this.payload as DrawCanvas
                receiver.performDraw(payload, null)
            }

            10 -> {
                // Reports scroll position changes of a semantics node to accessibility
                val receiver = this.receiver as ScrollObservation
                // The horizontal range and the older stored value both go into the first delta,
                // which later feeds scrollX, maxScrollX and scrollDeltaX; the vertical pair feeds
                // the Y fields.
                val y_call = receiver.horizontalScrollAxisRange
                val x_call = receiver.verticalScrollAxisRange
                val offsetprev_y = receiver.oldXValue
                val offsetprev_x = receiver.oldYValue
                val y_call_delta: Float
                // A delta is the current value minus the stored previous one, so 100 before and
                // 140 now give 40; a missing range or no stored value gives 0, which is why the
                // first call sends no event.
                if ((y_call != null) && (offsetprev_y != null)) {
                    val offset = (y_call.value.invoke() as Number).toFloat()
                    y_call_delta = offset - offsetprev_y
                } else {
                    y_call_delta = 0f
                }
                val x_call_delta: Float
                if ((x_call != null) && (offsetprev_x != null)) {
                    val offset = (x_call.value.invoke() as Number).toFloat()
                    x_call_delta = offset - offsetprev_x
                } else {
                    x_call_delta = 0f
                }

                // Events are sent only when at least one axis actually moved; the stored values
                // below are refreshed either way.
                if ((y_call_delta != 0f) || (x_call_delta != 0f)) {
                    // The host view stands in for Compose's accessibility delegate, whose event
                    // helpers are private; the node's semantics id is its virtual view id.
                    val nodeInfo = payload as View
                    val semanticsId = receiver.semanticsNodeId
                    val hostId = semanticsId
                    // A first event of type 2048 with content change type 1 is sent before the
                    // event of type 4096 that carries the scroll values.
                    sendEvent(nodeInfo, createEvent(nodeInfo, hostId, 2048).apply { contentChangeTypes = 1 })

                    val accessibilityEvent: AccessibilityEvent =
                        createEvent(nodeInfo, hostId, 4096)
                    if (y_call != null) {
                        val value = y_call.value.invoke() as Number
                        accessibilityEvent.scrollX = value.toFloat().toInt()
                        val value_max = y_call.maxValue.invoke() as Number
                        accessibilityEvent.maxScrollX = value_max.toFloat().toInt()
                    }
                    if (x_call != null) {
                        val value = x_call.value.invoke() as Number
                        accessibilityEvent.scrollY = value.toFloat().toInt()
                        val value_max = x_call.maxValue.invoke() as Number
                        accessibilityEvent.maxScrollY = value_max.toFloat().toInt()
                    }
                    // The delta fields are only set from API 28 onward; older releases get
                    // positions and maxima alone.
                    if (Build.VERSION.SDK_INT >= 28) {
                        accessibilityEvent.scrollDeltaX = y_call_delta.toInt()
                        accessibilityEvent.scrollDeltaY = x_call_delta.toInt()
                    }
                    sendEvent(nodeInfo, accessibilityEvent)
                }

                // Storing the values read now makes them the baseline for the next call's deltas;
                // an axis without a range keeps its previous stored value.
                if (y_call != null) {
                    receiver.oldXValue = y_call.value.invoke() as Float?
                }
                if (x_call != null) {
                    receiver.oldYValue = x_call.value.invoke() as Float?
                }
                return
            }

            /* ===================== WORK MANAGEMENT ===================== */

            12 -> {
                Logger.get().debug(Logger.tagWithPrefix("NetworkRequestConstraintController"), "NetworkRequestConstraintController unregister callback")
                val receiver = this.receiver as ConnectivityManager
                val payload = this.payload as ConnectivityManager.NetworkCallback
                // The callback must be the same instance that was registered with this
                // ConnectivityManager for the unregister to match it.
                receiver.unregisterNetworkCallback(payload)
            }

            13 -> {
                // Tracking stops when the removal empties the tracker's listeners.
                @Suppress("UNCHECKED_CAST")
                val controller = receiver as ConstraintTracker<Any?>
                @Suppress("UNCHECKED_CAST")
                val new_id = payload as ConstraintListener<Any?>
                controller.removeListener(new_id)
            }

            14 -> {
                 // A null id or name fails at the non-null assertion inside the helper before the
                 // database is touched.
                 cancelWorkById(receiver as WorkManagerCore, payload as UUID?)
            }

            15 -> {
                 cancelWorkByName(receiver as WorkManagerCore, payload as String?)
            }

            // Opcodes 17 to 28 and the final else branch all copy the option's width and height
            // onto a fragment; they differ only in the fragment type cast, and the else branch
            // takes every opcode not matched above.
            17 -> { val receiver = this.receiver as HomeFragment
                val payload = this.payload as AspectRatioOption
                receiver.width = payload.width
                receiver.height = payload.height
            }
            18 -> { val receiver = this.receiver as ConceptArtFragment
                val payload = this.payload as AspectRatioOption
                receiver.width = payload.width
                receiver.height = payload.height
            }
            19 -> { val receiver = this.receiver as ControlNetFragment
                val payload = this.payload as AspectRatioOption
                receiver.width = payload.width
                receiver.height = payload.height
            }
            20 -> { val receiver = this.receiver as EssentialV1Fragment
                val payload = this.payload as AspectRatioOption
                receiver.width = payload.width
                receiver.height = payload.height
            }
            21 -> { val receiver = this.receiver as FluxFragment
                val payload = this.payload as AspectRatioOption
                receiver.width = payload.width
                receiver.height = payload.height
            }
            22 -> { val receiver = this.receiver as GraffitiFragment
                val payload = this.payload as AspectRatioOption
                receiver.width = payload.width
                receiver.height = payload.height
            }
            23 -> { val receiver = this.receiver as LEGOFragment
                val payload = this.payload as AspectRatioOption
                receiver.width = payload.width
                receiver.height = payload.height
            }
            24 -> { val receiver = this.receiver as OilPaintingFragment
                val payload = this.payload as AspectRatioOption
                receiver.width = payload.width
                receiver.height = payload.height
            }
            25 -> { val receiver = this.receiver as PixelArtFragment
                val payload = this.payload as AspectRatioOption
                receiver.width = payload.width
                receiver.height = payload.height
            }
            26 -> { val receiver = this.receiver as SketchFragment
                val payload = this.payload as AspectRatioOption
                receiver.width = payload.width
                receiver.height = payload.height
            }
            27 -> { val receiver = this.receiver as SynthWaveGenerator
                val payload = this.payload as AspectRatioOption
                receiver.width = payload.width
                receiver.height = payload.height
            }
            28 -> { val receiver = this.receiver as TextToImageSDXLFragment
                val payload = this.payload as AspectRatioOption
                receiver.width = payload.width
                receiver.height = payload.height
            }
            else -> { val receiver = this.receiver as ThreeDRendererFragment
                val payload = this.payload as AspectRatioOption
                receiver.width = payload.width
                receiver.height = payload.height
            }
        }
    }

        private fun db_query(holder: Any?, payload: Any?): Any {
            val receiver = holder as DatabaseHolder
            // The DAO is taken from the repository's database, so the paging source and the query
            // share one Room database.
            val dao = (receiver.database as ImagesDatabase).promptDao()
            val arg = payload as String?
            val pool: TreeMap<*, *> = SqlQuery.queryPool
            // An empty search string makes the first test true, so every prompt matches, newest
            // timestamp first; otherwise rows whose prompt contains the text match. A null
            // argument makes both tests NULL in SQL, so no row matches.
            val query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM prompt WHERE (? = '' OR prompt LIKE '%' || ? || '%') ORDER BY timestamp DESC", 2)
            if (arg == null) {
                // Both placeholders get the same value, because the SQL uses the search text
                // twice, once for the empty check and once for the LIKE pattern.
                query.bindNull(1)
            } else {
                query.bindString(1, arg)
            }
            if (arg == null) {
                query.bindNull(2)
            } else {
                query.bindString(2, arg)
            }
            // The table name "prompt" is passed along with the query so the paging source can be
            // tied to changes in that table.
            return PromptPagingSource(dao, query, dao.database as Database, arrayOf("prompt"), 1)
        }
    /** A scroll or content event for the virtual view [virtualId] of the host [view]. */
    private fun createEvent(view: View, virtualId: Int, eventType: Int): AccessibilityEvent {
        // Each call gets a fresh event from the pool, so the content event and the scroll event in
        // opcode 10 are separate objects.
        val event = AccessibilityEvent.obtain(eventType)
        event.isEnabled = true
        event.className = "android.view.View"
        event.packageName = view.context.packageName
        // Setting the source to the host view with the semantics id makes services treat the node
        // as a virtual child of that view rather than the view itself.
        event.setSource(view, virtualId)
        return event
    }

    /** Sent only while accessibility is on, through the host's parent like any view event. */
    private fun sendEvent(view: View, event: AccessibilityEvent) {
        val manager = view.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // A view with no parent, such as one not yet attached, silently drops the event.
        if (manager.isEnabled) {
            view.parent?.requestSendAccessibilityEvent(view, event)
        }
    }

    private fun cancelWorkById(
        controller: WorkManagerCore,
        id: UUID?
    ) {
        val database: Database = controller.workDatabase
        // The cancellation runs inside one database transaction so its updates are written
        // together before rescheduling starts.
        database.runInTransaction(CancelWorkRunnable.forId(id!!, controller))
        // Rescheduling afterwards lets the schedulers pick up work whose state the cancellation
        // just changed.
        Schedulers.schedule(controller.configuration, controller.workDatabase, controller.schedulers)
    }

    private fun cancelWorkByName(
        controller: WorkManagerCore,
        name: String?
    ) {
        val database: WorkDatabase = controller.workDatabase
        // Cancelling by name affects every work item enqueued under that unique name, not a single
        // id.
        database.runInTransaction(CancelWorkRunnable.forName(name!!, controller, true))
        Schedulers.schedule(controller.configuration, controller.workDatabase, controller.schedulers)
    }
}
