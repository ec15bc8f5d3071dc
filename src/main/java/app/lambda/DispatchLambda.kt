/*
 * Bundles many small zero-argument actions into one Function0, where the integer kind picks the
 * branch and target holds the object that branch works on. Each call to invoke casts target to the
 * type its branch expects and then does one thing: reads a state value, fires a stored callback,
 * builds an object, or runs a longer routine. The longest routine is kind 11, which decodes an
 * image in two passes. The first pass reads only the bounds and mime type; the second decodes with
 * a chosen orientation, config, sample size and density scale, then flips or rotates the result.
 * Nothing is kept between calls beyond what the targets themselves hold.
 */
package app.lambda

import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.a1_2
import choice.ChoiceState
import com.prinolix.ed.common.foreground.AppForegroundViewModel
import completion.CompletionState
import confirm.ConfirmAction
import connections.ConnectionHandle
import dialog.DialogButton
import dialog.DialogState
import dismiss.DismissAction
import events.ReleaseEvent
import f2.c0_2
import flipcard.FlipCardState
import g4.d0_2
import g4.e0_2
import java.io.File
import app.practice.k0_2
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt
import mode.Mode
import mode.ModeHolder
import proceed.ProceedAction
import rive.LoadedRiveFile
import rive.RiveController
import screen.ScreenHolder
import screen.ScreenState
import sessions.SessionHandle
import threshold.ThresholdState
import timing.TimingState
import visibility.VisibilityState

/**
 * The caller must pair kind with a target of the matching type, because every branch casts target
 * unchecked and a mismatch fails with ClassCastException.
 */
class DispatchLambda(val target: Any, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Every branch returns a value, and branches run only for their side effects return Unit. Any
     * kind outside 0 to 28 falls through to the DialogState branch.
     */
    override fun invoke(): Any? = when (kind) {
            0 -> h_2((target as y_2).d)
            1 -> (target as f2.p_2).a.context.getSystemService("input_method") as InputMethodManager
            2 -> BaseInputConnection((target as c0_2).a, false)
            3 -> {
                val bVar = target as j2.b_2
                // Returns null when the size value equals d1.f_2.c or when d1.f_2.e accepts it.
                // Only otherwise is the value handed to bVar.a.b, and that call's result is
                // returned.
                if ((bVar.c.value as d1.f_2).a != d1.f_2.c) {
                    val sizeState = bVar.c
                    if (!d1.f_2.e((sizeState.value as d1.f_2).a)) {
                        bVar.a.b((sizeState.value as d1.f_2).a)
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            4 -> {
                // Yields true only when both o2.n_2.j(nVar) and the popup content size are
                // non-null.
                val nVar = target as o2.n_2
                o2.n_2.j(nVar) != null && nVar.getPopupContentSize_bOM6tXw() != null
            }
            5 -> p6.d_2.j(target as a1_2)
            6 -> {
                val rVar = target as g4.r_2
                e0_2(rVar.a, rVar.v)
            }
            7 -> { (target as d0_2).k(); Unit }
            8 -> (target as k0_2).b()
            9 -> {
                val fVar = target as p4.f_2
                val name = fVar.G
                // A non-null name with fVar.I set is turned into an absolute path under
                // noBackupFilesDir. Otherwise the name is passed unchanged, including when it is
                // null.
                val db: SQLiteOpenHelper = if (name != null && fVar.I) {
                    val file = File(fVar.s.noBackupFilesDir, name)
                    p4.e_2(fVar.s, file.absolutePath, jd.c_2(null as Any?), fVar.H, fVar.J)
                } else {
                    p4.e_2(fVar.s, name, jd.c_2(null as Any?), fVar.H, fVar.J)
                }
                // Write-ahead logging is set from fVar.L before the helper is returned, so the
                // setting is in place before any caller opens the database.
                db.setWriteAheadLoggingEnabled(fVar.L)
                db
            }
            10 -> (target as n5.p_2).X.value as w5.i_2
            11 -> {
                val decoder = target as o5.e_2
                val options = BitmapFactory.Options()
                val imageSource = decoder.a
                // After each read from the stream, the code rethrows any exception stored in
                // safeSource's H field, so a failed read is not mistaken for a bad image.
                val safeSource = o5.b_2(imageSource.e())
                val bufferedSource = b6.a_2.h(safeSource)
                // First pass only reads the image bounds and mime type.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(b6.a_2.h(k50.y_2(bufferedSource)).L(), null, options)
                val th = safeSource.H as Exception?
                if (th != null) throw th
                options.inJustDecodeBounds = false
                val mimeType = options.outMimeType
                // The decoder's ordinal selects the policy: 0 never applies EXIF orientation, 1
                // applies it only for mime types listed in o5.m_2.a, and 2 always applies it.
                val respectOrientation = when (decoder.d.ordinal) {
                    0 -> false
                    1 -> mimeType != null && o5.m_2.a.contains(mimeType)
                    2 -> true
                    else -> throw NoWhenBranchMatchedException()
                }
                val orientation = if (respectOrientation) {
                    val exif = v3.g_2(o5.j_2(b6.a_2.h(k50.y_2(bufferedSource)).L()))
                    val flipAttribute = exif.c("Orientation")
                    // A missing Orientation tag or one that cannot be parsed counts as 1, which
                    // yields no flip and 0 degrees.
                    val intValue = if (flipAttribute != null) {
                        try {
                            flipAttribute.f(exif.f)
                        } catch (e: NumberFormatException) {
                            1
                        }
                    } else {
                        1
                    }
                    // For example, a value of 6 is not flipped and gives 90 degrees, while 7 is
                    // flipped and also gives 90 degrees.
                    val isFlipped = intValue == 2 || intValue == 7 || intValue == 4 || intValue == 5
                    val rotationAttribute = exif.c("Orientation")
                    val intValue2 = if (rotationAttribute != null) {
                        try {
                            rotationAttribute.f(exif.f)
                        } catch (e: NumberFormatException) {
                            1
                        }
                    } else {
                        1
                    }
                    val rotationDegrees = when (intValue2) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    o5.i_2(rotationDegrees, isFlipped)
                } else {
                    o5.i_2.c
                }
                val th2 = safeSource.H as Exception?
                if (th2 != null) throw th2
                options.inMutable = false
                val sdkInt = Build.VERSION.SDK_INT
                val decodeOptions = decoder.b
                if (sdkInt >= 26) {
                    val colorSpace = decodeOptions.c
                    if (colorSpace != null) {
                        i3.c_2.r(options, colorSpace)
                    }
                }
                options.inPremultiplied = decodeOptions.h
                var config = decodeOptions.b
                val rotation = orientation.b
                val flipped = orientation.a
                // Flipping or rotating needs a config that Canvas can draw into.
                if ((flipped || rotation > 0) && (config == null || u6.b_2.e0(config))) {
                    config = Bitmap.Config.ARGB_8888
                }
                // When decodeOptions.g is set, JPEG images are decoded as RGB_565 instead of
                // ARGB_8888, since JPEG carries no alpha channel.
                if (decodeOptions.g && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                // On API 26 and above, a source whose first pass reported RGBA_F16 keeps that
                // config unless HARDWARE was requested.
                options.inPreferredConfig = if (sdkInt >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                    Bitmap.Config.RGBA_F16
                } else {
                    config
                }
                val metadata = imageSource.a()
                val context = decodeOptions.a
                val size = decodeOptions.d
                // In this branch no sampling is done: BitmapFactory scales from metadata.c to the
                // display density.
                if (metadata is o5.p_2 && b6.a_2.F(size)) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.c
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val outWidth = options.outWidth
                    if (outWidth > 0) {
                        val outHeight = options.outHeight
                        if (outHeight > 0) {
                            // Width and height are swapped for 90 and 270 degrees so the target
                            // size is compared against the image as it will be shown.
                            val swapped = rotation == 90 || rotation == 270
                            val srcWidth = if (swapped) outHeight else outWidth
                            val srcHeight = if (swapped) outWidth else outHeight
                            val scale = decodeOptions.e
                            val dstWidth = if (b6.a_2.F(size)) srcWidth else a6.e_2.e(size.a, scale)
                            val dstHeight = if (b6.a_2.F(size)) srcHeight else a6.e_2.e(size.b, scale)
                            // For example, a 4000x3000 source and a 1000x1000 target give samples
                            // of 4 and 2. Ordinal 0 keeps the minimum, 2, and ordinal 1 keeps the
                            // maximum, 4. A target larger than the source gives 0, which is
                            // clamped to 1 below.
                            val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                            val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                            var sampleSize = when (scale.ordinal) {
                                0 -> Math.min(widthSample, heightSample)
                                1 -> Math.max(widthSample, heightSample)
                                else -> throw NoWhenBranchMatchedException()
                            }
                            if (sampleSize < 1) {
                                sampleSize = 1
                            }
                            options.inSampleSize = sampleSize
                            val sample = sampleSize.toDouble()
                            // Continuing the example, sample 2 gives scales of 0.5 and 0.667, and
                            // ordinal 0 keeps the larger, 0.667. Sample 4 gives 1.0 and 1.333, and
                            // ordinal 1 keeps 1.0, so no extra scaling is needed.
                            val widthScale = dstWidth / (srcWidth / sample)
                            val heightScale = dstHeight / (srcHeight / sample)
                            var scaleFactor = when (scale.ordinal) {
                                0 -> Math.max(widthScale, heightScale)
                                1 -> Math.min(widthScale, heightScale)
                                else -> throw NoWhenBranchMatchedException()
                            }
                            // When decodeOptions.f is set, the image is never scaled up past the
                            // sampled size.
                            if (decodeOptions.f && scaleFactor > 1.0) {
                                scaleFactor = 1.0
                            }
                            // The remaining scale is applied through the density ratio.
                            options.inScaled = scaleFactor != 1.0
                            if (options.inScaled) {
                                // BitmapFactory scales by inTargetDensity divided by inDensity.
                                // Pinning one side to Int.MAX_VALUE keeps the ratio precise: 0.667
                                // becomes MAX over MAX times 0.667.
                                if (scaleFactor > 1.0) {
                                    options.inDensity = (Int.MAX_VALUE / scaleFactor).roundToInt()
                                    options.inTargetDensity = Int.MAX_VALUE
                                } else {
                                    options.inDensity = Int.MAX_VALUE
                                    options.inTargetDensity = (Int.MAX_VALUE * scaleFactor).roundToInt()
                                }
                            }
                        } else {
                            // If the first pass found no usable size, the image is decoded at full
                            // size with no scaling.
                            options.inSampleSize = 1
                            options.inScaled = false
                        }
                    } else {
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                }
                // The `use` block closes bufferedSource after the second pass, so no later read
                // from it is possible.
                val bitmapDecodeStream: Bitmap? = bufferedSource.use {
                    BitmapFactory.decodeStream(bufferedSource.L(), null, options)
                }
                val th3 = safeSource.H as Exception?
                if (th3 != null) throw th3
                var bitmap = checkNotNull(bitmapDecodeStream) {
                    "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format."
                }
                // The density is set to the display dpi so that BitmapDrawable draws the bitmap at
                // its pixel size on this screen.
                bitmap.density = context.resources.displayMetrics.densityDpi
                if (flipped || rotation > 0) {
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f
                    // The flip and the rotation are both done about the center. mapRect then finds
                    // the new bounds, and the translate moves their top-left corner to the origin.
                    if (flipped) {
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), centerX, centerY)
                    }
                    val rectF = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    // For example, a 200x100 bitmap rotated 90 degrees maps to x 50..150 and y
                    // -50..150. Translating by (-50, 50) fits it exactly into the new 100x200
                    // bitmap.
                    matrix.mapRect(rectF)
                    val left = rectF.left
                    if (left != 0.0f || rectF.top != 0.0f) {
                        matrix.postTranslate(-left, -rectF.top)
                    }
                    val bitmapCreateBitmap = if (rotation == 90 || rotation == 270) {
                        Bitmap.createBitmap(
                            bitmap.height,
                            bitmap.width,
                            bitmap.config ?: Bitmap.Config.ARGB_8888
                        )
                    } else {
                        Bitmap.createBitmap(
                            bitmap.width,
                            bitmap.height,
                            bitmap.config ?: Bitmap.Config.ARGB_8888
                        )
                    }
                    Canvas(bitmapCreateBitmap).drawBitmap(bitmap, matrix, o5.l_2.a)
                    // The source bitmap is recycled once it has been drawn into the new one, and
                    // only the new bitmap is used from here on.
                    bitmap.recycle()
                    bitmap = bitmapCreateBitmap
                }
                val drawable = BitmapDrawable(context.resources, bitmap)
                // The boolean is true when the image was sampled down or density-scaled, meaning
                // the result is not at the source's pixel size.
                o5.g_2(drawable, options.inSampleSize > 1 || options.inScaled)
            }
            12 -> i.b_2(target as j7.a_2, 2)
            13 -> {
                val handle = target as SessionHandle
                // The released flag is set before sending, so repeated calls send the ReleaseEvent
                // at most once.
                if (!handle.released) {
                    handle.released = true
                    handle.channel.send(ReleaseEvent(handle))
                }
                Unit
            }
            14 -> (target as ScreenHolder).screenState.value as ScreenState
            15 -> {
                val handle = target as ConnectionHandle
                // This works like the session branch above: only the first call sends a
                // ReleaseEvent, and later calls do nothing.
                if (!handle.released) {
                    handle.released = true
                    handle.channel.send(ReleaseEvent(handle))
                }
                Unit
            }
            16 -> (target as CompletionState).finished.value as Boolean
            17 -> { (target as ConfirmAction).onConfirm.invoke(); Unit }
            18 -> { (target as DismissAction).onDismiss.invoke(); Unit }
            19 -> (target as ModeHolder).mode.value as Mode
            20 -> { (target as ProceedAction).onProceed.invoke(); Unit }
            21 -> (target as TimingState).duration.value as Int
            22 -> (target as ThresholdState).threshold.value as Int
            23 -> (target as VisibilityState).visible.value as Boolean
            24 -> {
                // Nothing happens when no file is loaded or the loaded file has no callback.
                val riveFile = (target as RiveController).riveFileState.value as LoadedRiveFile?
                riveFile?.callback?.invoke()
                Unit
            }
            25 -> {
                val dVar = target as FlipCardState
                var subtitle = dVar.subtitle
                // With a null subtitle, the visibility and text stay as they are, but the choices
                // below still toggle.
                if (subtitle != null) {
                    val isVisible = dVar.isVisible
                    isVisible.value = !(isVisible.value as Boolean)
                    val displayedText = dVar.displayedText
                    val current = displayedText.value
                    val title = dVar.title
                    // If the title is currently shown, onClick fires and the subtitle is shown.
                    // Otherwise the title is shown again, so repeated calls alternate between the
                    // two.
                    if (current == title) {
                        dVar.onClick.invoke()
                    } else {
                        subtitle = title
                    }
                    displayedText.value = subtitle
                }
                for (choice in dVar.choices) {
                    val textState = choice.textState
                    val current = textState.value
                    var next = choice.choiceText
                    // Each choice alternates: it shows englishText when choiceText is showing, and
                    // choiceText in every other case.
                    if (current == next) {
                        next = choice.englishText
                    }
                    textState.value = next
                }
                Unit
            }
            26 -> {
                val eVar = target as ChoiceState
                // The callback runs before the selected state is set, so it still sees the
                // previous selection.
                eVar.onClick.invoke()
                eVar.selectedState.value = true
                Unit
            }
            27 -> {
                (target as DialogButton).onClick?.invoke()
                Unit
            }
            28 -> { (target as AppForegroundViewModel).clearState(); Unit }
            else -> { (target as DialogState).positiveAction.invoke(); Unit }
        }
}
