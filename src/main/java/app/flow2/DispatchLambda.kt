package app.flow2

import androidx.paging.PagingSource
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.auth.CreditRepository
import app.auth.ImageCacheManager
import app.auth.LikeRepository
import app.data.dao.ImageDocumentMapper
import app.subscription.identifyUser
import app.ui.adapters.ToolboxImageAdapter
import coil.decode.BitmapFactoryDecoder
import com.evmerix.app.ui.fragments.HomeFragment
import com.evmerix.app.ui.fragments.toolboxui.AiToolboxFragment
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
import com.evmerix.app.ui.fragments.toolboxui.VanGoghFragment
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import java.io.File
import kotlin.jvm.internal.Lambda

/** Several merged closures; [caseIndex] selects the body and [captured] is the value it closes over. */
class DispatchLambda(
    val caseIndex: Int,
    val captured: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    /** Builds the paging source for the image tables (cases 9, 10 and 11). */
    fun createPagingSource(): PagingSource<*, *> = when (caseIndex) {
        // The table array must name the same table the query reads, so keep the two in step when
        // either changes.
        9 -> {
            val dao = (captured as ImageCacheManager).database.imagesDao()
            val query = RoomSQLiteQuery.acquire("SELECT * FROM images ORDER BY timestamp DESC", 0)
            ImageDocumentMapper(dao, query, dao.database as RoomDatabase, arrayOf("images"), 0)
        }
        10 -> {
            val dao = (captured as LikeRepository).database.userLikedImagesDao()
            val query = RoomSQLiteQuery.acquire("SELECT * FROM user_liked_images ORDER BY timestamp DESC", 0)
            ImageDocumentMapper(dao, query, dao.database as RoomDatabase, arrayOf("user_liked_images"), 3)
        }
        else -> {
            val dao = (captured as CreditRepository).database.userCreatedImagesDao()
            val query = RoomSQLiteQuery.acquire("SELECT * FROM user_created_images ORDER BY timestamp DESC", 0)
            ImageDocumentMapper(dao, query, dao.database as RoomDatabase, arrayOf("user_created_images"), 2)
        }
    }

    /**
     * Each case casts captured to the type its body expects, so a DispatchLambda built with a
     * mismatched caseIndex and captured value fails here with a ClassCastException.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            // Paging's own page events are internal to androidx.paging; no refresh event is
            // reported from here.
            null
        }
        1 -> {
            (captured as Job).cancel(null)
            Unit
        }
        2 -> {
            (captured as CompletableDeferred<Unit>).complete(Unit)
            Unit
        }
        3 -> (captured as Lazy<*>).value
        4 -> {
            // The open helper is created from its configuration; with useNoBackupDirectory set
            // and a name given, the database lives in noBackupFilesDir.
            val configuration = captured as SupportSQLiteOpenHelper.Configuration
            val name = configuration.name
            val resolved = if (name != null && configuration.useNoBackupDirectory) {
                File(configuration.context.noBackupFilesDir, name).absolutePath
            } else {
                name
            }
            val helper = FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                    .name(resolved)
                    .callback(configuration.callback)
                    .allowDataLossOnRecovery(configuration.allowDataLossOnRecovery)
                    .build()
            )
            helper
        }
        // The result has one null slot per input element, so an empty input gives an empty array.
        5 -> arrayOfNulls<Any?>((captured as Array<*>).size)
        6 -> (captured as Lazy<*>).value
        7 -> {
            // Coil's bitmap decode: bounds, EXIF orientation, sampling and density scaling, then
            // the flip or rotation.
            val decoder = captured as BitmapFactoryDecoder
            runBlocking { decoder.decode() }
        }
        8 -> captured
        // createPagingSource treats every index other than 9 and 10 as case 11.
        9, 10, 11 -> createPagingSource()
        12 -> {
            val fragment = captured as HomeFragment
            fragment.identifyUser(fragment.userId)
            // binding!! throws if the view binding has already been cleared.
            fragment.binding!!.chipGroup.clearCheck()
            Unit
        }
        13 -> {
            val fragment = captured as AiToolboxFragment
            ToolboxImageAdapter(app.toolbox.ToolboxItemClickHandler(fragment))
        }
        14 -> {
            val fragment = captured as ConceptArtFragment
            fragment.identifyUser(fragment.userId)
            fragment.binding!!.chipGroup.clearCheck()
            Unit
        }
        15 -> {
            val fragment = captured as ControlNetFragment
            fragment.identifyUser(fragment.userId)
            fragment.binding!!.aspectRatioChips.clearCheck()
            Unit
        }
        16 -> {
            val fragment = captured as EssentialV1Fragment
            fragment.identifyUser(fragment.userId)
            fragment.binding!!.chipGroup.clearCheck()
            Unit
        }
        17 -> {
            val fragment = captured as FluxFragment
            fragment.identifyUser(fragment.userId)
            fragment.binding!!.chipGroup.clearCheck()
            Unit
        }
        18 -> {
            val fragment = captured as GraffitiFragment
            fragment.identifyUser(fragment.userId)
            fragment.binding!!.chipGroup.clearCheck()
            Unit
        }
        19 -> {
            val fragment = captured as LEGOFragment
            fragment.identifyUser(fragment.userId)
            fragment.binding!!.chipGroup.clearCheck()
            Unit
        }
        20 -> {
            val fragment = captured as OilPaintingFragment
            fragment.identifyUser(fragment.userId)
            fragment.binding!!.chipGroup.clearCheck()
            Unit
        }
        21 -> {
            val fragment = captured as PixelArtFragment
            fragment.identifyUser(fragment.userId)
            fragment.binding!!.chipGroup.clearCheck()
            Unit
        }
        22 -> {
            val fragment = captured as SketchFragment
            fragment.identifyUser(fragment.userId)
            fragment.binding!!.chipGroup.clearCheck()
            Unit
        }
        23 -> {
            val generator = captured as SynthWaveGenerator
            generator.identifyUser(generator.userId)
            generator.binding!!.chipGroup.clearCheck()
            Unit
        }
        24 -> {
            val fragment = captured as TextToImageSDXLFragment
            fragment.identifyUser(fragment.userId)
            fragment.binding!!.chipGroup.clearCheck()
            Unit
        }
        25 -> {
            val fragment = captured as ThreeDRendererFragment
            fragment.identifyUser(fragment.userId)
            fragment.binding!!.chipGroup.clearCheck()
            Unit
        }
        26 -> {
            val fragment = captured as VanGoghFragment
            fragment.identifyUser(fragment.userId)
            fragment.binding!!.chipGroup.clearCheck()
            Unit
        }
        27 -> {
            val view = captured as android.view.View
            // The work is posted to the view's queue instead of running in this call.
            view.post { view.invalidate() }
            Unit
        }
        28 -> (captured as Array<Any?>).iterator()
        else -> captured
    }
}
