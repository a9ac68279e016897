package app.ops

import android.content.Context
import android.os.Build
import android.view.accessibility.AccessibilityEvent

import androidx.work.impl.WorkDatabase

import com.evmerix.app.data.local.ImagesDatabase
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

import cancellation.CancelRunnable
import datastore.PreferencesDelegate
import draw.CacheDrawNode
import focus.FocusCommand
import focus.FocusController
import focus.FocusTargetNode
import geometry.Bounds
import graphics.DrawCanvas
import logging.Logger
import netconstraints.ConstraintNetworkCallback
import netconstraints.NetworkConstraintTags
import netconstraints.NetworkRequestController
import node.DrawParams
import node.NodeCoordinator
import objectlists.ObjectList
import pager.PagerSnapshot
import promptdata.PromptPagingSource
import relocation.BoundsSource
import repository.DatabaseHolder
import room.Database
import room.SqlQuery
import roomsupport.QueryAcquirer
import scrolling.ScrollMetrics
import semantics.AccessibilityBridge
import semantics.ScrollDeltaCompat
import semantics.ScrollObservation
import shapes.BoundsFactory
import snapshots.SnapshotObserver
import state.ChangeList
import state.ChangeListImpl
import state.ObservableValue
import tasks.TaskRunnable
import tracking.Callbacks
import tracking.ConstraintController
import tracking.ConstraintListener
import util.Stubs
import work.Schedulers
import work.WorkManagerCore

import java.io.File
import java.util.TreeMap
import java.util.UUID

/**
 * Runs one of several unrelated actions chosen by opcode. Each opcode expects its own receiver and
 * payload types, and a mismatch fails with ClassCastException when the cast runs.
 */
class ActionFunction(
    val receiver: Any?,
    val opcode: Int,
    val payload: Any?
) : Function0<Any?> {

    /**
     * Builds the opcode 1 case, with the observed value as receiver and the focus controller as
     * payload.
     */
    constructor(focusController: FocusController, observed: ObservableValue)
            : this(observed, 1, focusController)

    override fun invoke(): Any? {
        // Opcodes 0 and 1 return a Boolean, 2 a Float, 3 a nullable Bounds, 11 a File and 16 a
        // paging source. Every other opcode runs a side effect and returns Unit.
        when (opcode) {

            /* ===================== BOOLEAN ===================== */

            0, 1 -> {
                return evaluate()
            }

            /* ===================== FLOAT ===================== */

            2 -> {
                val receiver = this.receiver as PagerSnapshot
                var min: Float
                var range: Float
                // When the state is laid out, the result is 1 plus the current value. Otherwise it
                // is the page plus the scaled offset divided by 100000. For example, page 3 with
                // offset 50000 gives 3.5.
                if (receiver.state.isLaidOut()) {
                    val payload = this.payload as ScrollMetrics
                    min = 1f
                    range = payload.currentValue()
                } else {
                    val slider = receiver.state
                    min = slider.position.page().toFloat()
                    range = slider.position.scaledOffset() / 100000f
                }
                var result = range + min
                return result
            }

            /* ===================== BOUNDS ===================== */

            3 -> {
                val receiver = this.receiver as Bounds?
                val payload = this.payload as BoundsSource
                var some_var: Bounds?
                if (receiver != null) {
                    val bounds = receiver
                    some_var = bounds
                } else {
                     val coordinates = payload.coordinates()
                     if (coordinates != null) {
                         val size = coordinates.size()
                         val converted_size = kotlin.jvm.internal.l_2.E(size)
                         val size_bounds = BoundsFactory.fromSize(converted_size)
                         some_var = size_bounds
                     } else {
                         some_var = null
                     }
                }
                return some_var
            }

            /* ===================== CONTEXT ===================== */

            11 -> {
                val receiver = this.receiver as Context
                val payload = this.payload as PreferencesDelegate
                val file_name_of = payload.name
                val file_root = ".preferences_pb"
                val datastore_of = "datastore/"

                // For the name "settings" this gives <filesDir>/datastore/settings.preferences_pb.
                val new_file_name_of = file_name_of + file_root

                // Resolving against the application context gives the same file whichever Context
                // was passed.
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
                // Short-circuits, so the payload is invoked only while the observed value is
                // false.
                return some_var || payload.invoke() as Boolean
            }
            else -> {
                (this.payload as FocusController).dispatch(FocusCommand.CLEAR)
                return StateChecks.isTrue(this.receiver as ObservableValue)
            }
        }
    }

    /* ===================== ACTIONS ===================== */

    fun runAction() {
        when (opcode) {
            4 -> {
                Stubs.consume(payload)
                throw NullPointerException()
            }

            5 -> {
                val receiver = this.receiver as ObjectList
                val payload = this.payload as ChangeList

                val count = receiver.size
                for (index in 0 until count) {
                    val some_element = receiver.get(index)
                    (payload as ChangeListImpl).add(some_element)
                }
            }

            6 -> {
                val receiver = this.receiver as SnapshotObserver
                val payload = this.payload as Function0<Unit>
                val x = receiver.observer
                val event = payload

                Callbacks.register(x, event)
            }

            7 -> {
                val receiver = this.receiver as kotlin.jvm.internal.y_2
                val payload = this.payload as FocusTargetNode
                receiver.G = payload.resolveState()
            }

            8 -> {
                val receiver = this.receiver as CacheDrawNode
                val payload = this.payload as DrawParams
                val scope = receiver.cacheScope
                scope.params = payload
                // Clearing the previous result first means only this build can pass the check
                // below. onBuildCache must set drawResult.
                scope.drawResult = null

                receiver.onBuildCache.invoke(scope)
                if (scope.drawResult == null) {
                    throw IllegalStateException("DrawResult not defined, did you forget to call onDraw?")
                }
            }

            9 -> {
                val receiver = this.receiver as NodeCoordinator
                val payload = this.payload as DrawCanvas
                val sharedScope = NodeCoordinator.sharedLayerScope
                receiver.drawContent(payload)
            }

            10 -> {
                // Reports scroll position changes of a semantics node to accessibility
                val receiver = this.receiver as ScrollObservation
                val y_call = receiver.horizontalRange
                val x_call = receiver.verticalRange
                val offsetprev_y = receiver.lastHorizontal
                val offsetprev_x = receiver.lastVertical
                val y_call_delta: Float
                // A delta exists only when both the range and the last reported value are known.
                // Otherwise it counts as 0, so the first observation sends no event.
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

                // An event is sent only when at least one axis actually moved.
                if ((y_call_delta != 0f) || (x_call_delta != 0f)) {
                    val nodeInfo = payload as AccessibilityBridge
                    val semanticsId = receiver.nodeId
                    val sharedIds = AccessibilityBridge.sharedIds
                    val hostId = nodeInfo.toVirtualId(semanticsId)
                    AccessibilityBridge.sendEventDefault(nodeInfo, hostId, 2048, 1, 8)

                    val accessibilityEvent: AccessibilityEvent =
                        nodeInfo.createEvent(hostId, 4096)
                    // The horizontal range fills scrollX and maxScrollX, and the vertical range
                    // fills scrollY and maxScrollY. Float values are truncated, so 12.7 becomes
                    // 12.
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
                    // Scroll deltas are attached only on API 28 and later.
                    if (Build.VERSION.SDK_INT >= 28) {
                        ScrollDeltaCompat.setDelta(accessibilityEvent, y_call_delta.toInt(), x_call_delta.toInt())
                    }
                    nodeInfo.sendEvent(accessibilityEvent)
                }

                // The last values are stored even when no event was sent, so the next delta is
                // measured from this read.
                if (y_call != null) {
                    receiver.lastHorizontal = y_call.value.invoke() as Float?
                }
                if (x_call != null) {
                    receiver.lastVertical = x_call.value.invoke() as Float?
                }
                return
            }

            /* ===================== WORK MANAGEMENT ===================== */

            12 -> {
                Logger.get().debug(NetworkConstraintTags.TAG, "NetworkRequestConstraintController unregister callback")
                val receiver = this.receiver as NetworkRequestController
                val payload = this.payload as ConstraintNetworkCallback
                receiver.connectivityManager.unregisterNetworkCallback(payload)
            }

            13 -> {
                val controller = (receiver as ConstraintController).tracker
                val new_id = payload as ConstraintListener

                // The removal and the emptiness check share one lock so a concurrent add can't
                // slip between them. Tracking stops only when this removal empties the set.
                // Removing an absent listener never stops tracking.
                synchronized(controller.lock) {
                    val was_removed = controller.listeners.remove(new_id)
                    if (was_removed && controller.listeners.isEmpty()) {
                            controller.stopTracking()
                    }
                }
            }

            14 -> {
                 cancelWorkById(receiver as WorkManagerCore, payload as UUID?)
            }

            15 -> {
                 cancelWorkByName(receiver as WorkManagerCore, payload as String?)
            }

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

        /**
         * Builds a paging source over prompts matching the search text, newest first by timestamp.
         */
        private fun db_query(holder: Any?, payload: Any?): Any {
            val receiver = holder as DatabaseHolder
            val dao = (receiver.database as ImagesDatabase).promptDao()
            val arg = payload as String?
            val pool: TreeMap<*, *> = SqlQuery.queryPool
            val query = QueryAcquirer.acquire(2,
                    "SELECT * FROM prompt WHERE (? = '' OR prompt LIKE '%' || ? || '%') ORDER BY timestamp DESC")
            if (arg == null) {
                // Binding indexes start at 1 and follow the order of the placeholders.
                query.bindNull(1)
            } else {
                query.bindString(1, arg)
            }
            if (arg == null) {
                query.bindNull(2)
            } else {
                query.bindString(2, arg)
            }
            return PromptPagingSource(dao, query, dao.database as Database, arrayOf("prompt"), 1)
        }
    private fun cancelWorkById(
        controller: WorkManagerCore,
        id: UUID?
    ) {
        val database: Database = controller.workDatabase
        // The cancellation is applied in one transaction, so a failure leaves no partial change.
        database.runInTransaction(TaskRunnable(controller, 12, id))
        // Scheduling runs only after the transaction has returned, so it reads state with the
        // cancellation applied.
        Schedulers.schedule(controller.configuration, controller.workDatabase, controller.schedulers)
    }

    private fun cancelWorkByName(
        controller: WorkManagerCore,
        name: String?
    ) {
        val database: WorkDatabase = controller.workDatabase
        // The cancellation by name is applied in one transaction, and scheduling follows only
        // after it returns.
        database.runInTransaction(CancelRunnable(database, name, controller, 1))
        Schedulers.schedule(controller.configuration, controller.workDatabase, controller.schedulers)
    }
}
