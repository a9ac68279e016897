/*
 * Runs one of several parameterless bodies, picked by caseIndex, each reading captured cast to the
 * type that case expects. A value of another type makes the cast throw. Cases 1–6, 8–28 and any
 * unknown index need only a few calls each: cancelling a job, completing a deferred, reading a
 * lazy value, resetting fragment chip groups, posting a view redraw, or building Room paging
 * sources and a SQLite open helper. Case 7 is a full image decode. It reads bounds and EXIF
 * orientation from peeked copies of the stream, picks bitmap config and sampling, decodes, and
 * then flips or rotates the result.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.flow2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.graphics.Paint
import androidx.exifinterface.media.ExifInterface
import coil.decode.DecodeResult
import coil.decode.ExifData
import coil.decode.ExifOrientationPolicy
import coil.decode.ImageSource
import coil.decode.ResourceMetadata
import coil.decode.supports
import coil.request.Options
import coil.size.Size
import coil.util.isHardware
import coil.util.toPx
import okio.buffer
import kotlin.math.roundToInt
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
import java.io.File
import kotlin.jvm.internal.Lambda

/** Several merged closures; [caseIndex] selects the body and [captured] is the value it closes over. */
class DispatchLambda(
    val caseIndex: Int,
    val captured: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    /** Builds the paging source for the image tables (cases 9, 10 and 11). */
    fun createPagingSource(): PagingSource<*, *> = when (caseIndex) {
        // Each branch gets its DAO from the captured owner's database, newest rows first, and
        // watches only the one table it reads.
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
     * Returns the case's product, or Unit for cases run only for their effect.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            // Paging's own page events are internal to androidx.paging; no refresh event is
            // reported from here.
            null
        }
        // Cancels the captured job with no cause.
        1 -> {
            (captured as Job).cancel(null)
            Unit
        }
        // Completes the captured deferred. A second completion has no effect on an already
        // completed deferred.
        2 -> {
            (captured as CompletableDeferred<Unit>).complete(Unit)
            Unit
        }
        // Case 6 does the same. Reading value runs the lazy's initializer on first access only.
        3 -> (captured as Lazy<*>).value
        4 -> {
            // The open helper is created from its configuration; with useNoBackupDirectory set
            // and a name given, the database lives in noBackupFilesDir.
            val configuration = captured as SupportSQLiteOpenHelper.Configuration
            val name = configuration.name
            // With no name, the path stays null, which SupportSQLiteOpenHelper treats as an
            // in-memory database.
            val resolved = if (name != null && configuration.useNoBackupDirectory) {
                File(configuration.context.noBackupFilesDir, name).absolutePath
            } else {
                name
            }
            // The new configuration carries only the name, callback and allowDataLossOnRecovery.
            // Any other setting takes the builder's defaults.
            val helper = FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                    .name(resolved)
                    .callback(configuration.callback)
                    .allowDataLossOnRecovery(configuration.allowDataLossOnRecovery)
                    .build()
            )
            helper
        }
        // The new array has the captured array's length but holds only nulls.
        5 -> arrayOfNulls<Any?>((captured as Array<*>).size)
        6 -> (captured as Lazy<*>).value
        7 -> {
            // The triple's first element is the image source, the second the request options and
            // the third the EXIF orientation policy.
            val decoder = captured as Triple<ImageSource, Options, ExifOrientationPolicy>
            val options = BitmapFactory.Options()
            val source = decoder.first
            // Read errors are kept by the wrapper. They are checked after each pass, because
            // BitmapFactory alone would only return null.
            val exceptionCatchingSource = ExceptionCatchingSource(source.source())
            val bufferedSource = exceptionCatchingSource.buffer()

            // Read only the bounds from a peeked copy of the stream.
            options.inJustDecodeBounds = true
            // peek() reads ahead without consuming, so the later full decode still starts at byte
            // zero.
            BitmapFactory.decodeStream(bufferedSource.peek().inputStream(), null, options)
            exceptionCatchingSource.exception?.let { throw it }
            options.inJustDecodeBounds = false

            val mimeType = options.outMimeType
            val policy = decoder.third.ordinal
            val exifData: ExifData
            // Ordinal 0 skips EXIF entirely. Ordinal 1 reads it only when the policy supports the
            // detected MIME type. Ordinal 2 always reads it.
            if (policy == 0 || policy == 1 && (mimeType == null || !decoder.third.supports(mimeType))) {
                exifData = ExifData.NONE
            } else {
                if (policy != 1 && policy != 2) {
                    throw NoWhenBranchMatchedException()
                }
                val exif = ExifInterface(bufferedSource.peek().inputStream())
                val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                // In the EXIF orientation standard, values 2, 4, 5 and 7 are the mirrored
                // variants.
                val exifFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                // For example, orientation 7 is flipped and 90 degrees, while 3 is unflipped and
                // 180 degrees.
                val exifDegrees = when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                    3, 4 -> 180
                    5, 8 -> 270
                    6, 7 -> 90
                    else -> 0
                }
                exifData = ExifData(exifFlipped, exifDegrees)
            }
            exceptionCatchingSource.exception?.let { throw it }

            options.inMutable = false
            val sdk = Build.VERSION.SDK_INT
            val requestOptions = decoder.second
            // inPreferredColorSpace exists only from API 26.
            if (sdk >= 26) {
                val colorSpace = requestOptions.colorSpace
                if (colorSpace != null) {
                    options.inPreferredColorSpace = colorSpace
                }
            }
            options.inPremultiplied = requestOptions.premultipliedAlpha
            val degrees = exifData.rotationDegrees
            var config: Bitmap.Config? = requestOptions.config
            val flipped = exifData.isFlipped
            // The transform below redraws the bitmap onto a Canvas, so a missing or hardware
            // config is replaced with ARGB_8888 whenever a flip or rotation is needed.
            if ((flipped || degrees > 0) && (config == null || config.isHardware)) {
                config = Bitmap.Config.ARGB_8888
            }
            // JPEG carries no alpha, so when the request allows it, the 16-bit RGB_565 format
            // halves memory.
            if (requestOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                config = Bitmap.Config.RGB_565
            }
            // A source that reports RGBA_F16 keeps it, unless the request asked for HARDWARE.
            options.inPreferredConfig = if (sdk >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                Bitmap.Config.RGBA_F16
            } else {
                config
            }

            val metadata = source.metadata
            val context = requestOptions.context
            val size = requestOptions.size
            // A resource at original size scales from the resource's density to the screen's
            // density, with no subsampling.
            if (metadata is ResourceMetadata && size == Size.ORIGINAL) {
                options.inSampleSize = 1
                options.inScaled = true
                options.inDensity = metadata.density
                options.inTargetDensity = context.resources.displayMetrics.densityDpi
            } else if (options.outWidth <= 0 || options.outHeight <= 0) {
                options.inSampleSize = 1
                options.inScaled = false
            } else {
                // Source dimensions as they will appear after rotation.
                val srcWidth: Int
                val srcHeight: Int
                // For 90 or 270 degrees the sides swap, so the target is matched against the
                // orientation that will be shown.
                if (degrees != 90 && degrees != 270) {
                    srcWidth = options.outWidth
                    srcHeight = options.outHeight
                } else {
                    srcWidth = options.outHeight
                    srcHeight = options.outWidth
                }
                val scale = requestOptions.scale
                val dstWidth = if (size == Size.ORIGINAL) srcWidth else size.width.toPx(scale)
                val dstHeight = if (size == Size.ORIGINAL) srcHeight else size.height.toPx(scale)
                // highestOneBit rounds down to a power of two. For a 4000x3000 source and a
                // 1000x1000 target, the width sample is 4 and the height sample is 2. A source
                // smaller than the target gives 0.
                val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                // Ordinal 0 takes the smaller sample so that both sides stay at least the target
                // size, giving 2 in the example. Ordinal 1 takes the larger so that both fit
                // inside, giving 4.
                var sampleSize = when (scale.ordinal) {
                    0 -> Math.min(widthSample, heightSample)
                    1 -> Math.max(widthSample, heightSample)
                    else -> throw NoWhenBranchMatchedException()
                }
                // Clamps the 0 produced when the source is smaller than the target.
                if (sampleSize < 1) {
                    sampleSize = 1
                }
                options.inSampleSize = sampleSize
                val sample = sampleSize.toDouble()
                // With sample 2 in the example, widthScale = 1000/2000 = 0.5 and heightScale =
                // 1000/1500 ≈ 0.667. Ordinal 0 keeps 0.667 and ordinal 1 keeps 0.5.
                val widthScale = dstWidth / (srcWidth / sample)
                val heightScale = dstHeight / (srcHeight / sample)
                var scaler = when (scale.ordinal) {
                    0 -> Math.max(widthScale, heightScale)
                    1 -> Math.min(widthScale, heightScale)
                    else -> throw NoWhenBranchMatchedException()
                }
                // An inexact size allowed means no upscaling past the sampled size.
                if (requestOptions.allowInexactSize && scaler > 1.0) {
                    scaler = 1.0
                }
                // BitmapFactory scales by inTargetDensity/inDensity. Pinning one of them at
                // Int.MAX_VALUE turns that ratio into the scaler with the most precision, for
                // example MAX and MAX*0.667.
                options.inScaled = scaler != 1.0
                if (options.inScaled) {
                    if (scaler > 1.0) {
                        options.inDensity = (Int.MAX_VALUE / scaler).roundToInt()
                        options.inTargetDensity = Int.MAX_VALUE
                    } else {
                        options.inDensity = Int.MAX_VALUE
                        options.inTargetDensity = (Int.MAX_VALUE * scaler).roundToInt()
                    }
                }
            }

            // Decode the bitmap, then surface any error caught while reading the source.
            val decoded = bufferedSource.use { BitmapFactory.decodeStream(it.inputStream(), null, options) }
            // A stream error takes precedence over the null-bitmap message below.
            exceptionCatchingSource.exception?.let { throw it }
            if (decoded == null) {
                throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
            }
            var bitmap: Bitmap = decoded
            // Tags the bitmap with the screen density so that drawing does not rescale it again.
            bitmap.density = context.resources.displayMetrics.densityDpi

            // Transform the bitmap if the EXIF orientation is provided.
            if (flipped || degrees > 0) {
                // The flip comes first and the rotation second, both around the centre. The same
                // order applies to an orientation such as 7.
                val matrix = Matrix()
                val centerX = bitmap.width / 2.0f
                val centerY = bitmap.height / 2.0f
                if (flipped) {
                    matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                }
                if (degrees > 0) {
                    matrix.postRotate(degrees.toFloat(), centerX, centerY)
                }
                val rotatedSize = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                matrix.mapRect(rotatedSize)
                // Rotating 400x200 by 90 degrees around (200,100) maps the bounds to left 100 and
                // top -100. The translate by (-100, 100) moves the result back to the origin.
                if (rotatedSize.left != 0.0f || rotatedSize.top != 0.0f) {
                    matrix.postTranslate(-rotatedSize.left, -rotatedSize.top)
                }
                val width: Int
                val height: Int
                if (degrees != 90 && degrees != 270) {
                    width = bitmap.width
                    height = bitmap.height
                } else {
                    width = bitmap.height
                    height = bitmap.width
                }
                // A bitmap can report a null config, so ARGB_8888 is the fallback.
                val bitmapConfig = bitmap.config ?: Bitmap.Config.ARGB_8888
                val output = Bitmap.createBitmap(width, height, bitmapConfig)
                Canvas(output).drawBitmap(bitmap, matrix, Paint(Paint.FILTER_BITMAP_FLAG))
                // The decoded bitmap is recycled once it has been drawn into the new one, and only
                // the output is returned.
                bitmap.recycle()
                bitmap = output
            }
            // Reports sampled whenever subsampling or density scaling changed the size.
            val isSampled = options.inSampleSize > 1 || options.inScaled
            DecodeResult(BitmapDrawable(context.resources, bitmap), isSampled)
        }
        // Returns captured unchanged, the same as any index with no branch.
        8 -> captured
        9, 10, 11 -> createPagingSource()
        // Cases 12 and 14–26 repeat one pattern: identifyUser is called with the owner's userId,
        // and then the chip group's selection is cleared. Case 15 clears aspectRatioChips instead.
        // binding!! throws if the view binding is null.
        12 -> {
            val fragment = captured as HomeFragment
            fragment.identifyUser(fragment.userId)
            fragment.binding!!.chipGroup.clearCheck()
            Unit
        }
        // Builds a fresh adapter whose click handler wraps this fragment.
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
        // The redraw is posted to the view's message queue, so it runs later on the UI thread
        // rather than inside this call.
        27 -> {
            val view = captured as android.view.View
            view.post { view.invalidate() }
            Unit
        }
        // Iterates the captured array in index order.
        28 -> (captured as Array<Any?>).iterator()
        else -> captured
    }
}
