package app.flow2

import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import app.auth.CreatedImageRepository
import app.auth.CreditRepository
import app.auth.LikeRepository
import app.data.dao.ImagePagingSource
import app.ui.adapters.ToolboxImageAdapter
import app.util.FragmentUtils
import app.views.CustomView
import app.views.ViewRunnable
import com.google.android.gms.internal.ads.WA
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
import java.io.File
import kotlin.jvm.internal.Lambda

/** Several merged closures; [caseIndex] selects the body and [captured] is the value it closes over. */
class DispatchLambda(
    val caseIndex: Int,
    val captured: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    /** Builds the paging source for the image tables (cases 9, 10 and 11). */
    fun createPagingSource(): Z1.e_2 = when (caseIndex) {
        // The table array must name the same table the query reads, so keep the two in step when
        // either changes.
        9 -> {
            val dao = (captured as CreditRepository).database.images()
            val query = Y6.E_2.c(0, "SELECT * FROM images ORDER BY timestamp DESC")
            ImagePagingSource(dao, query, dao.db as X1.C_2, arrayOf("images"), 0)
        }
        10 -> {
            val dao = (captured as LikeRepository).database.likedImages()
            val query = Y6.E_2.c(0, "SELECT * FROM user_liked_images ORDER BY timestamp DESC")
            ImagePagingSource(dao, query, dao.db as X1.C_2, arrayOf("user_liked_images"), 3)
        }
        else -> {
            val dao = (captured as CreatedImageRepository).database.userImages()
            val query = Y6.E_2.c(0, "SELECT * FROM user_created_images ORDER BY timestamp DESC")
            ImagePagingSource(dao, query, dao.db as X1.C_2, arrayOf("user_created_images"), 2)
        }
    }

    /**
     * Each case casts captured to the type its body expects, so a DispatchLambda built with a
     * mismatched caseIndex and captured value fails here with a ClassCastException.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            // Yields the event only when it is an O1.j0_2 whose kind is REFRESH; any other event,
            // or none, gives null.
            val event = m6.r_2.J0(((captured as O1.f0_2).b.a as O1.H_2).a.b()) as O1.n0_2?
            if (event != null && event is O1.j0_2 && event.a == O1.c0_2.REFRESH) event else null
        }
        1 -> {
            (captured as H6.r0_2).e(null)
            Unit
        }
        2 -> {
            (captured as O1.x1_2).l.c(Unit)
            Unit
        }
        3 -> (captured as k.d_2).e()
        4 -> {
            val openHelper = captured as e2.f_2
            val helper: SQLiteOpenHelper
            // The noBackupFilesDir path is used only when a name is set and J is true; otherwise
            // the name is passed through unchanged, including null.
            if (openHelper.H != null && openHelper.J) {
                val context = openHelper.G
                val absolutePath = File(context.noBackupFilesDir, openHelper.H).absolutePath
                helper = e2.e_2(openHelper.G, absolutePath, z1.i_2(6, null), openHelper.I, openHelper.K)
            } else {
                helper = e2.e_2(openHelper.G, openHelper.H, z1.i_2(6, null), openHelper.I, openHelper.K)
            }
            helper.setWriteAheadLoggingEnabled(openHelper.M)
            helper
        }
        // The result has one null slot per input element, so an empty input gives an empty array.
        5 -> arrayOfNulls<z2.c_2>((captured as Array<K6.h_2>).size)
        6 -> (captured as I2.p_2).X.value as S2.k_2
        7 -> {
            val decoder = captured as J2.e_2
            val options = BitmapFactory.Options()
            val source = decoder.a
            val exceptionCatchingSource = J2.b_2(source.e())
            val bufferedSource = kotlin.jvm.internal.l_2.e(exceptionCatchingSource)

            // Read only the bounds from a peeked copy of the stream.
            options.inJustDecodeBounds = true
            // A bounds-only decode returns no bitmap but fills outWidth, outHeight and
            // outMimeType, which everything below depends on.
            BitmapFactory.decodeStream(kotlin.jvm.internal.l_2.e(m7.z_2(bufferedSource)).e0(), null, options)
            (exceptionCatchingSource.I as Exception?)?.let { throw it }
            options.inJustDecodeBounds = false

            val mimeType = options.outMimeType
            val policy = decoder.d.ordinal
            val exifData: J2.i_2
            // Policy ordinal 0 never reads EXIF, 1 reads it only for MIME types in J2.m_2.a, and 2
            // always reads it; any other ordinal throws.
            if (policy == 0 || policy == 1 && (mimeType == null || !J2.m_2.a.contains(mimeType))) {
                exifData = J2.i_2.c
            } else {
                if (policy != 1 && policy != 2) {
                    throw C1.w_2(0, 0)
                }
                val exif = A1.g_2(J2.j_2(kotlin.jvm.internal.l_2.e(m7.z_2(bufferedSource)).e0()))
                val orientation = exif.c()
                // EXIF orientations 2, 4, 5 and 7 are the mirrored variants; the rotation for each
                // follows the EXIF mapping below.
                val exifFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                val exifDegrees = when (exif.c()) {
                    3, 4 -> 180
                    5, 8 -> 270
                    6, 7 -> 90
                    else -> 0
                }
                exifData = J2.i_2(exifDegrees, exifFlipped)
            }
            (exceptionCatchingSource.I as Exception?)?.let { throw it }

            options.inMutable = false
            val sdk = Build.VERSION.SDK_INT
            val requestOptions = decoder.b
            if (sdk >= 26) {
                val colorSpace = requestOptions.c
                if (colorSpace != null) {
                    A0.T_2.z(options, colorSpace)
                }
            }
            options.inPremultiplied = requestOptions.h
            val degrees = exifData.b
            var config: Bitmap.Config? = requestOptions.b
            val flipped = exifData.a
            // The flip or rotation is redrawn into a new bitmap, so a null config, or one rejected
            // by r4.a_2.Z, is replaced with ARGB_8888.
            if ((flipped || degrees > 0) && (config == null || r4.a_2.Z(config))) {
                config = Bitmap.Config.ARGB_8888
            }
            // JPEG carries no alpha, so RGB_565 halves memory without losing transparency.
            if (requestOptions.g && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                config = Bitmap.Config.RGB_565
            }
            // outConfig exists only from API 26; an RGBA_F16 source keeps that depth unless
            // HARDWARE was requested.
            options.inPreferredConfig = if (sdk >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                Bitmap.Config.RGBA_F16
            } else {
                config
            }

            val metadata = source.b()
            val context = requestOptions.a
            val size = requestOptions.d
            // Decodes at full size and lets BitmapFactory scale from the source density metadata.a
            // to the screen density.
            if (metadata is J2.p_2 && size == T2.h_2.c) {
                options.inSampleSize = 1
                options.inScaled = true
                options.inDensity = metadata.a
                options.inTargetDensity = context.resources.displayMetrics.densityDpi
            } else if (options.outWidth <= 0 || options.outHeight <= 0) {
                options.inSampleSize = 1
                options.inScaled = false
            } else {
                // Source dimensions as they will appear after rotation.
                val srcWidth: Int
                val srcHeight: Int
                if (degrees != 90 && degrees != 270) {
                    srcWidth = options.outWidth
                    srcHeight = options.outHeight
                } else {
                    srcWidth = options.outHeight
                    srcHeight = options.outWidth
                }
                val scale = requestOptions.e
                val dstWidth = if (size == T2.h_2.c) srcWidth else X2.f_2.f(size.a, scale)
                val dstHeight = if (size == T2.h_2.c) srcHeight else X2.f_2.f(size.b, scale)
                // Sampling steps must be powers of two; a source smaller than the target gives 0,
                // which is raised to 1 below.
                val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                // Example: a 4000x3000 source with a 1000x1000 target gives samples 4 and 2;
                // ordinal 0 takes 2 and ordinal 1 takes 4.
                var sampleSize = when (scale.ordinal) {
                    0 -> Math.min(widthSample, heightSample)
                    1 -> Math.max(widthSample, heightSample)
                    else -> throw C1.w_2(0, 0)
                }
                if (sampleSize < 1) {
                    sampleSize = 1
                }
                options.inSampleSize = sampleSize
                val sample = sampleSize.toDouble()
                // This is the scale left after sampling; with sample 2 above, 1000/2000 = 0.5 and
                // 1000/1500 ≈ 0.667.
                val widthScale = dstWidth / (srcWidth / sample)
                val heightScale = dstHeight / (srcHeight / sample)
                // Ordinal 0 takes the larger scale so both sides reach the target (0.667, giving
                // 1333x1000); ordinal 1 takes the smaller so both fit within it.
                var scaler = when (scale.ordinal) {
                    0 -> Math.max(widthScale, heightScale)
                    1 -> Math.min(widthScale, heightScale)
                    else -> throw C1.w_2(0, 0)
                }
                // When f is set the result is never scaled up.
                if (requestOptions.f && scaler > 1.0) {
                    scaler = 1.0
                }
                options.inScaled = scaler != 1.0
                if (options.inScaled) {
                    if (scaler > 1.0) {
                        // Density scaling uses inTargetDensity / inDensity as the ratio; anchoring
                        // one side at Int.MAX_VALUE keeps it as precise as an Int allows.
                        options.inDensity = WA.F(Int.MAX_VALUE / scaler)
                        options.inTargetDensity = Int.MAX_VALUE
                    } else {
                        options.inDensity = Int.MAX_VALUE
                        options.inTargetDensity = WA.F(Int.MAX_VALUE * scaler)
                    }
                }
            }

            // Decode the bitmap, then surface any error caught while reading the source.
            val decoded = bufferedSource.use { BitmapFactory.decodeStream(it.e0(), null, options) }
            (exceptionCatchingSource.I as Exception?)?.let { throw it }
            if (decoded == null) {
                throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
            }
            var bitmap: Bitmap = decoded
            // Matching the display density keeps BitmapDrawable from rescaling the bitmap again.
            bitmap.density = context.resources.displayMetrics.densityDpi

            // Transform the bitmap if the EXIF orientation is provided.
            if (flipped || degrees > 0) {
                val matrix = Matrix()
                // The flip is applied before the rotation, both about the centre; swapping them
                // changes the result for the mirrored orientations.
                val centerX = bitmap.width / 2.0f
                val centerY = bitmap.height / 2.0f
                if (flipped) {
                    matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                }
                if (degrees > 0) {
                    matrix.postRotate(degrees.toFloat(), centerX, centerY)
                }
                // Rotating about the centre can move the content to negative coordinates, so its
                // mapped bounds are shifted back to the origin.
                val rotatedSize = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                matrix.mapRect(rotatedSize)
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
                // Bitmap.config can be null for some formats, so ARGB_8888 is used for the copy.
                val bitmapConfig = bitmap.config ?: Bitmap.Config.ARGB_8888
                val output = Bitmap.createBitmap(width, height, bitmapConfig)
                Canvas(output).drawBitmap(bitmap, matrix, J2.l_2.a)
                // The original is no longer referenced once the transformed copy replaces it.
                bitmap.recycle()
                bitmap = output
            }
            // Reports whether the decoded image differs in size from the source because of
            // sampling or density scaling.
            val isSampled = options.inSampleSize > 1 || options.inScaled
            J2.g_2(BitmapDrawable(context.resources, bitmap), isSampled)
        }
        8 -> h.a_2(2, captured as z3.a_2)
        // createPagingSource treats every index other than 9 and 10 as case 11.
        9, 10, 11 -> createPagingSource()
        12 -> {
            val fragment = captured as HomeFragment
            FragmentUtils.identifyUser(fragment, fragment.userId)
            // binding!! throws if the view binding has already been cleared.
            fragment.binding!!.chipGroup.upvotes()
            Unit
        }
        13 -> {
            val fragment = captured as AiToolboxFragment
            ToolboxImageAdapter(fragment::onToolboxItemClick)
        }
        14 -> {
            val fragment = captured as ConceptArtFragment
            FragmentUtils.identifyUser(fragment, fragment.userId)
            fragment.binding!!.chipGroup.upvotes()
            Unit
        }
        15 -> {
            val fragment = captured as ControlNetFragment
            FragmentUtils.identifyUser(fragment, fragment.userId)
            fragment.binding!!.chipGroup.upvotes()
            Unit
        }
        16 -> {
            val fragment = captured as EssentialV1Fragment
            FragmentUtils.identifyUser(fragment, fragment.userId)
            fragment.binding!!.chipGroup.upvotes()
            Unit
        }
        17 -> {
            val fragment = captured as FluxFragment
            FragmentUtils.identifyUser(fragment, fragment.userId)
            fragment.binding!!.chipGroup.upvotes()
            Unit
        }
        18 -> {
            val fragment = captured as GraffitiFragment
            FragmentUtils.identifyUser(fragment, fragment.userId)
            fragment.binding!!.chipGroup.upvotes()
            Unit
        }
        19 -> {
            val fragment = captured as LEGOFragment
            FragmentUtils.identifyUser(fragment, fragment.userId)
            fragment.binding!!.chipGroup.upvotes()
            Unit
        }
        20 -> {
            val fragment = captured as OilPaintingFragment
            FragmentUtils.identifyUser(fragment, fragment.userId)
            fragment.binding!!.chipGroup.upvotes()
            Unit
        }
        21 -> {
            val fragment = captured as PixelArtFragment
            FragmentUtils.identifyUser(fragment, fragment.userId)
            fragment.binding!!.chipGroup.upvotes()
            Unit
        }
        22 -> {
            val fragment = captured as SketchFragment
            FragmentUtils.identifyUser(fragment, fragment.userId)
            fragment.binding!!.chipGroup.upvotes()
            Unit
        }
        23 -> {
            val generator = captured as SynthWaveGenerator
            FragmentUtils.identifyUser(generator, generator.userId)
            generator.binding!!.chipGroup.upvotes()
            Unit
        }
        24 -> {
            val fragment = captured as TextToImageSDXLFragment
            FragmentUtils.identifyUser(fragment, fragment.userId)
            fragment.binding!!.chipGroup.upvotes()
            Unit
        }
        25 -> {
            val fragment = captured as ThreeDRendererFragment
            FragmentUtils.identifyUser(fragment, fragment.userId)
            fragment.binding!!.chipGroup.upvotes()
            Unit
        }
        26 -> {
            val fragment = captured as VanGoghFragment
            FragmentUtils.identifyUser(fragment, fragment.userId)
            fragment.binding!!.chipGroup.upvotes()
            Unit
        }
        27 -> {
            val view = captured as CustomView
            // The work is posted to the view's queue instead of running in this call.
            view.post(ViewRunnable(view, 3))
            Unit
        }
        28 -> kotlin.jvm.internal.l_2.q(captured as Array<Any?>)
        else -> captured
    }
}
