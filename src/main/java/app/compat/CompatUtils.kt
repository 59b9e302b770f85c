/*
 * Stateless helpers for Android and Compose code. They cover reading typed Bundle values, temp and
 * font files, Room and SQLite queries, lifecycle-bound coroutines and flows, Hilt lookups and
 * several Compose containers. Two pieces of state live outside the object. A Room database's
 * backingFieldMap caches the transaction dispatcher. View tags written by setSavedStateOwner and
 * setViewModelStoreOwner are read back by the find* methods, which walk up the parent chain. Some
 * helpers chain: copyResourceToFile calls copyStreamToFile, both close through closeQuietly,
 * ClickableRow builds on AnimatedSurface, and AnimatedContentSwitch delegates to
 * AnimatedTransitionContent.
 */
package app.compat

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.database.AbstractWindowedCursor
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.view.View
import android.view.ViewConfiguration
import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import androidx.lifecycle.repeatOnLifecycle as lifecycleRepeatOnLifecycle
import androidx.lifecycle.flowWithLifecycle as lifecycleFlowWithLifecycle
import com.zenrolio.interval.timer.R
import screen.ScreenConfig
import androidx.room.RoomDatabase
import androidx.savedstate.SavedStateRegistryOwner
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import app.util.AppUtils
import dagger.hilt.EntryPoints
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.Objects
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Holds no fields, so every member works only from its arguments and the platform objects it is
 * given.
 */
object CompatUtils {

    /** The Hilt view model factory of a fragment, over its default one (the Hilt_ fragment bases call it). */
    @JvmStatic
    fun createFragmentViewModel(
        fragment: androidx.fragment.app.Fragment,
        delegate: androidx.lifecycle.ViewModelProvider.Factory,
    ): androidx.lifecycle.ViewModelProvider.Factory =
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(fragment, delegate)

    /**
     * Uses getOrElseNullable with a null default, so an absent key and a key set to null both give
     * null.
     */
    fun <T> resolveOrDefault(config: SemanticsConfiguration, key: SemanticsPropertyKey<T>): T? =
        config.getOrElseNullable(key) { null }

    /**
     * Returns the Parcelable stored under key only when it is an instance of clazz, otherwise
     * null.
     */
    fun getParcelableCompat(bundle: Bundle, key: String, clazz: Class<*>): Any? {
        return when {
            // API 34 and later use the typed overload, so the platform does the type filtering.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ->
                @Suppress("UNCHECKED_CAST") bundle.getParcelable(key, clazz as Class<Parcelable>)
            else -> {
                // Older versions read untyped and then filter; isInstance(null) is false, so a
                // missing key also ends as null.
                val value = bundle.getParcelable<Parcelable>(key)
                if (clazz.isInstance(value)) value else null
            }
        }
    }

    /**
     * Returns a newly created empty file in the cache directory, or null when there is no cache
     * directory or all 100 candidate names fail.
     */
    fun createTempFontFile(context: Context): File? {
        val dir = context.cacheDir ?: return null
        // Process id plus thread id keep concurrent callers apart; for example, pid 1234 on thread
        // 5678 first tries ".font1234-5678-0".
        val prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-"
        for (i in 0..99) {
            val file = File(dir, "$prefix$i")
            try {
                // createNewFile returns false when the name already exists, and an IOException is
                // swallowed; either way the loop moves on to the next suffix.
                if (file.createNewFile()) return file
            } catch (_: IOException) {}
        }
        return null
    }

    /**
     * Wraps Room's transaction executor once per database and caches it in backingFieldMap under
     * "TransactionDispatcher", so later calls on the same database return the cached dispatcher.
     */
    fun getTransactionDispatcher(db: RoomDatabase): CoroutineDispatcher {
        val backingFieldMap = db.backingFieldMap
        var dispatcher = backingFieldMap["TransactionDispatcher"]
        if (dispatcher == null) {
            dispatcher = db.transactionExecutor.asCoroutineDispatcher()
            backingFieldMap["TransactionDispatcher"] = dispatcher
        }
        return dispatcher as CoroutineDispatcher
    }

    // False for UTF-8 continuation bytes (10xxxxxx)
    fun isUtf8CharStart(byte: Byte) = byte > -65

    /**
     * The threshold is inclusive: a smallestWidth of 600 gives true and 599 gives false.
     */
    fun isBoldWeight(size: ScreenConfig) = size.smallestWidth >= 600

    /**
     * Maps the whole content behind uri read-only. It returns null when the resolver gives no
     * descriptor or an IOException occurs; under Java NIO the mapping stays usable after the
     * stream and descriptor close.
     */
    fun mapUriToBuffer(context: Context, uri: Uri): MappedByteBuffer? = try {
        context.contentResolver.openFileDescriptor(uri, "r", null)?.use { pfd ->
            FileInputStream(pfd.fileDescriptor).use { stream ->
                stream.channel.let { ch ->
                    ch.map(FileChannel.MapMode.READ_ONLY, 0L, ch.size())
                }
            }
        }
    } catch (_: IOException) {
        null
    }

    /**
     * Runs the query and, when maybeCopy is set and the window holds fewer rows than the result,
     * returns an in-memory copy instead of the windowed cursor.
     */
    fun queryWithCopiedWindow(
        db: RoomDatabase,
        sqLiteQuery: SupportSQLiteQuery,
        maybeCopy: Boolean
    ): Cursor {
        val cursor = db.query(sqLiteQuery)
        if (maybeCopy && cursor is AbstractWindowedCursor) {
            val rowCount = cursor.count
            // A cursor without a window counts as holding every row, so no copy is made; with
            // count 5000 and a window of 1200 rows, the rows are copied.
            val available = if (cursor.hasWindow()) cursor.window.numRows else rowCount

            // The window can't hold every row, so the rows are copied into memory
            if (available < rowCount) {
                // use closes the source once copying ends, so the returned MatrixCursor no longer
                // depends on the database cursor.
                return cursor.use { src ->
                    MatrixCursor(src.columnNames, src.count).apply {
                        while (src.moveToNext()) {
                            val row = arrayOfNulls<Any>(src.columnCount)
                            for (i in 0 until src.columnCount) {
                                // Each cell is read by its SQLite storage type, so integers stay
                                // Long, reals stay Double and blobs stay byte arrays; any other
                                // type code throws.
                                row[i] = when (src.getType(i)) {
                                    Cursor.FIELD_TYPE_NULL    -> null
                                    Cursor.FIELD_TYPE_INTEGER -> src.getLong(i)
                                    Cursor.FIELD_TYPE_FLOAT   -> src.getDouble(i)
                                    Cursor.FIELD_TYPE_STRING  -> src.getString(i)
                                    Cursor.FIELD_TYPE_BLOB    -> src.getBlob(i)
                                    else -> throw IllegalStateException()
                                }
                            }
                            addRow(row)
                        }
                    }
                }
            }
        }
        // In every other case the original cursor is returned, and the caller owns closing it.
        return cursor
    }

    /**
     * Returns the four bytes at offset 60 read as a big-endian int, since ByteBuffer defaults to
     * big-endian order.
     */
    fun readDatabaseVersion(databaseFile: File): Int {
        FileInputStream(databaseFile).channel.use { channel ->
            // Se lee el número de versión de 4 bytes almacenado a 60 bytes
            // desde el inicio del archivo de la base de datos.
            val buffer = ByteBuffer.allocate(4)
            // Requests a shared lock on just those four bytes; it is released when use closes the
            // channel.
            channel.tryLock(60, 4, true)
            channel.position(60)
            val read = channel.read(buffer)
            // A file ending before offset 64 yields fewer than four bytes or -1 and is reported as
            // a bad header.
            if (read != 4) {
                throw IOException("Bad database header, unable to read 4 bytes at offset " +
                        "60")
            }
            // rewind moves the position back to 0 so getInt reads the four bytes just filled, not
            // past them.
            buffer.rewind()
            return buffer.int
        }
    }

    /**
     * Nothing is remembered here, so the size class is recomputed on every recomposition of the
     * caller.
     */
    @Composable
    fun rememberWindowSize(): ScreenConfig {
        // Read so that the result follows configuration changes
        LocalConfiguration.current
        return AppUtils.getWindowSizeClass(LocalContext.current)
    }

    /**
     * Adds two guards in front of the lifecycle library's repeatOnLifecycle.
     */
    suspend fun Lifecycle.repeatOnLifecycle(
        state: Lifecycle.State,
        block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit
    ) {
        // INITIALIZED fails with IllegalArgumentException before any work starts.
        require(state !== Lifecycle.State.INITIALIZED) {
            "repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state."
        }
        // On a destroyed lifecycle it returns at once, and the block never runs.
        if (currentState === Lifecycle.State.DESTROYED) {
            return
        }

        lifecycleRepeatOnLifecycle(state, block)
    }

    fun createTypeface(
        context: Context,
        fonts: List<FontRequest>,
        style: Int,
        isBlockingFetch: Boolean,
        timeout: Int,
        handler: Handler,
        callback: FontsContractCompat.FontRequestCallback
    ): Typeface? {
        // A blocking fetch accepts at most one request; more throw IllegalArgumentException.
        if (isBlockingFetch) {
            require(fonts.size <= 1) {
                "Fallbacks with blocking fetches are not supported for performance reasons"
            }
        }
        // Only fonts[0] reaches the request, whatever the list size, and an empty list throws
        // IndexOutOfBoundsException.
        return FontsContractCompat.requestFont(context, fonts[0], style, isBlockingFetch, timeout, handler, callback)
    }

    /**
     * Prefixes each comma, square bracket, curly brace and backslash with a backslash; for
     * example, a,b\c becomes a\,b\\c.
     */
    fun escapeSpecialChars(input: String): String {
        // Capacity starts at the input length and grows as escapes are added.
        val sb = StringBuilder(input.length)
        for (character in input) {
            if (",[]{}\\".contains(character)) {
                sb.append('\\')
            }
            sb.append(character)
        }
        return sb.toString()
    }

    fun setSavedStateOwner(view: View, savedStateRegistryOwner: SavedStateRegistryOwner?) {
        // Passing null clears the tag, so findSavedStateOwner no longer finds an owner here.
        view.setTag(R.id.dialog_owner_view_tag, savedStateRegistryOwner)
    }

    fun setViewModelStoreOwner(view: View, viewModelStoreOwner: ViewModelStoreOwner?) {
        // The tag is read back by findViewModelStoreOwner from this view or any descendant; null
        // clears it.
        view.setTag(R.id.dialog_view_model_store_owner_view_tag, viewModelStoreOwner)
    }

    /**
     * Each Long packs two floats, the high 32 bits first and the low 32 bits second, and the
     * result is their component-wise product; for example, (2, 3) times (4, 0.5) gives (8, 1.5).
     */
    fun multiplyPackedFloats(a: Long, b: Long): Long {
        val x1 = Float.fromBits((a shr 32).toInt())
        val x2 = Float.fromBits((b shr 32).toInt())
        val x = x1 * x2
        // The mask keeps only the low half before it is reinterpreted as a float.
        val y1 = Float.fromBits((a and 0xFFFFFFFFL).toInt())
        val y2 = Float.fromBits((b and 0xFFFFFFFFL).toInt())
        val y = y1 * y2
        val xInt = x.toRawBits().toLong()
        val yInt = y.toRawBits().toLong()
        // yInt is masked because toLong sign-extends negative bit patterns, which would otherwise
        // overwrite the high half.
        return (xInt shl 32) or (yInt and 0xFFFFFFFFL)
    }

    /**
     * A clickable Box whose alpha and shadow elevation animate linearly whenever enabled changes.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun AnimatedContainer(
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        tonalElevation: Dp = 4.dp,
        containerColor: Brush = SolidColor(LocalAppColors.current.surfaceHigh),
        contentColor: Color = LocalAppColors.current.onSurface,
        border: RippleAlpha = OverlayDefaults.withAlpha(0.22f),
        onClick: () -> Unit,
        content: @Composable BoxScope.() -> Unit
    ) {
        val transition = updateTransition(
            targetState = enabled,
            label = "enableTransition"
        )
        // Alpha is 1 when enabled and 0.5 when disabled.
        val alpha by transition.animateFloat(
            label = "alpha",
            transitionSpec = { tween(easing = LinearEasing) },
            targetValueByState = {
                if (it) 1f else 0.5f
            }
        )
        val density = LocalDensity.current
        // When enabled, elevation is tonalElevation in pixels, so 4.dp at density 2 gives 8px.
        // When disabled, it is 1px if tonalElevation is positive, otherwise 0.
        val elevation by transition.animateFloat(
            label = "elevation",
            transitionSpec = { tween(easing = LinearEasing) },
            targetValueByState = {
                if (it) with(density) { tonalElevation.toPx() } else if (tonalElevation > 0.dp) 1f else 0f
            }
        )
        // border supplies the ripple alpha and contentColor tints the ripple; clickable picks both
        // up from these locals.
        CompositionLocalProvider(
            LocalRippleConfiguration provides RippleConfiguration(rippleAlpha = border),
            LocalIndication provides ripple(color = contentColor),
        ) {
            Box(
                modifier = modifier
                    .graphicsLayer {
                        // The animated values are read inside the layer block, so their changes
                        // update the layer rather than recomposing the Box.
                        this.alpha = alpha
                        this.shadowElevation = elevation
                    }
                    .background(brush = containerColor)
                    .clickable(enabled = enabled, onClick = onClick),
                contentAlignment = Alignment.Center
            ) {
                content()
            }
        }
    }

    /**
     * A Material3 clickable Surface with the ripple alpha taken from border and its content laid
     * out in a vertically centred Row.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun AnimatedSurface(
        onClick: () -> Unit,
        modifier: Modifier,
        enabled: Boolean = true,
        tonalElevation: Dp = 20.dp,
        color: Color = LocalAppColors.current.ripple,
        border: RippleAlpha = OverlayDefaults.defaults,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        content: @Composable RowScope.() -> Unit
    ) {
        CompositionLocalProvider(
            LocalRippleConfiguration provides RippleConfiguration(rippleAlpha = border)
        ) {
            Surface(
                onClick = onClick,
                modifier = modifier,
                enabled = enabled,
                color = color,
                tonalElevation = tonalElevation,
                interactionSource = interactionSource
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    content()
                }
            }
        }
    }

    /**
     * Builds a Transition on targetState and hands it on; verticalAlignment becomes the content
     * alignment, and alignment decides whether z-index stacking is added.
     */
    @Composable
    fun <T> AnimatedContentSwitch(
        targetState: T,
        transitionSpec: AnimatedContentTransitionScope<T>.() -> ContentTransform,
        modifier: Modifier = Modifier,
        alignment: Boolean = false,
        verticalAlignment: Alignment = Alignment.TopStart,
        label: String?,
        contentKey: (T) -> Any? = { it },
        content: @Composable AnimatedContentScope.(targetState: T) -> Unit
    ) {
        // label may be null, and is only used to name the transition.
        val transition = updateTransition(targetState = targetState, label = label)
        transition.AnimatedTransitionContent(
            transitionSpec = transitionSpec,
            modifier = modifier,
            alignment = alignment,
            horizontalAlignment = verticalAlignment,
            contentKey = contentKey,
            content = content
        )
    }

    @Composable
    fun <T> Transition<T>.AnimatedTransitionContent(
        transitionSpec: AnimatedContentTransitionScope<T>.() -> ContentTransform,
        modifier: Modifier,
        alignment: Boolean,
        horizontalAlignment: Alignment,
        contentKey: (T) -> Any?,
        content: @Composable AnimatedContentScope.(targetState: T) -> Unit
    ) {
        // The stacking below runs only when alignment is false.
        val isAnimationDisabled = !alignment
        // The counter starts at 0 and is remembered, so it keeps climbing across recompositions.
        val fromCache = remember {
            mutableFloatStateOf(0.0f)
        }
        AnimatedContent(
            modifier = modifier,
            transitionSpec = {
                transitionSpec().apply {
                    if (isAnimationDisabled) {
                        // Each new transition draws the incoming content above all earlier ones,
                        // including content still exiting; the first transition gets z-index 1,
                        // the next 2, and so on.
                        fromCache.floatValue += 1f
                        targetContentZIndex = fromCache.floatValue
                    }
                }
            },
            contentAlignment = horizontalAlignment,
            contentKey = contentKey,
            content = { target -> content(target) }
        )
    }

    /**
     * A surface holding a display-only Switch. paddingVertical becomes the surface's tonal
     * elevation and paddingHorizontal caps the Switch's height; the default Infinity sets no cap.
     */
    @Composable
    fun ClickableRow(
        checked: Boolean,
        onClick: () -> Unit,
        modifier: Modifier,
        paddingVertical: Dp = 20.dp,
        paddingHorizontal: Dp = Dp.Infinity,
        contentBottom: String?
    ) {
        // A content description is added only when contentBottom is non-null; the lambda is
        // remembered per string so its identity stays stable.
        val description = contentBottom?.let { stringLine ->
            val setContentDescription: SemanticsPropertyReceiver.() -> Unit = remember(stringLine) {
                { contentDescription = stringLine }
            }
            Modifier.semantics(mergeDescendants = false, properties = setContentDescription)
        } ?: Modifier
        // checked selects both the surface colour and the ripple alpha.
        AnimatedSurface(
            onClick = onClick,
            modifier = modifier.then(description),
            tonalElevation = paddingVertical,
            color = LocalAppColors.current.run { if (checked) surfaceHigh else ripple },
            border = if (checked) OverlayDefaults.withAlpha(0.14f) else OverlayDefaults.defaults
        ) {
            // A null onCheckedChange leaves the Switch non-interactive, so clicks reach onClick
            // through the surface.
            Switch(
                checked = checked,
                onCheckedChange = null,
                modifier = Modifier.heightIn(max = paddingHorizontal)
            )
        }
    }

    @Composable
    fun SurfaceWithContent(
        modifier: Modifier = Modifier,
        tonalElevation: Dp = 0.dp,
        onBeforeContent: (@Composable () -> Unit)? = null,
        content: @Composable ColumnScope.() -> Unit,
        onAfterContent: (@Composable () -> Unit)? = null
    ) {
        Surface(
            modifier = modifier,
            color = LocalAppColors.current.surfacePage,
            tonalElevation = tonalElevation
        ) {
            // The before slot, content and after slot stack top to bottom, and null slots are
            // skipped.
            Column(modifier = Modifier.fillMaxSize()) {
                onBeforeContent?.invoke()
                content()
                onAfterContent?.invoke()
            }
        }
    }

    /**
     * If min exceeds max, min wins for values below it; for example, clampFloat(4, 5, 3) gives 5.
     * NaN fails both comparisons and is returned as is.
     */
    fun clampFloat(value: Float, min: Float, max: Float): Float =
        if (value < min) min else if (value > max) max else value

    fun clampInt(value: Int, min: Int, max: Int): Int =
        if (value < min) min else if (value > max) max else value

    /**
     * Accepts null and swallows only IOException; other exceptions from close propagate.
     */
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: IOException) { // ignore
        }
    }

    /**
     * The stream is closed even if opening or copying throws; the result is copyStreamToFile's
     * result.
     */
    fun copyResourceToFile(file: File, resources: Resources, id: Int): Boolean {
        var input: InputStream? = null
        return try {
            input = resources.openRawResource(id)
            copyStreamToFile(input, file)
        } finally {
            closeQuietly(input)
        }
    }

    fun copyStreamToFile(inputStream: InputStream, outFile: File): Boolean {
        // Disk writes are allowed on this thread for the copy, and the old policy is restored in
        // finally.
        val oldPolicy = StrictMode.allowThreadDiskWrites()
        var output: FileOutputStream? = null
        try {
            // append false truncates any existing file before writing.
            output = FileOutputStream(outFile, false)
            val buffer = ByteArray(1024)
            var bytesRead: Int
            // also stores the count before the comparison; -1 marks the end of the stream.
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                output.write(buffer, 0, bytesRead)
            }
        } catch (e: IOException) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.message)
            // After logging, the method returns false; bytes already written remain in the file.
            return false
        } finally {
            closeQuietly(output)
            StrictMode.setThreadPolicy(oldPolicy)
        }
        return true
    }

    /**
     * Returns a Handler whose messages are asynchronous. API 28 and later use the public factory;
     * older versions reflectively call the three-argument constructor with async true.
     */
    fun createHandlerCompat(looper: Looper): Handler {
        return if (Build.VERSION.SDK_INT >= 28) {
            Handler.createAsync(looper)
        } else {
            try {
                val constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
                constructor.newInstance(looper, null, true)
            } catch (ignored: IllegalAccessException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) " +
                        "constructor", ignored)
                // If the constructor cannot be reached or created, a plain, non-async Handler is
                // returned after logging.
                Handler(looper)
            } catch (ignored: InstantiationException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) " +
                        "constructor", ignored)
                Handler(looper)
            } catch (ignored: NoSuchMethodException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) " +
                        "constructor", ignored)
                Handler(looper)
            } catch (e: InvocationTargetException) {
                // Exceptions thrown inside the constructor are unwrapped: runtime exceptions and
                // errors are rethrown unchanged, and checked causes are wrapped in
                // RuntimeException.
                val cause = e.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                if (cause is Error) {
                    throw cause
                }
                throw RuntimeException(cause)
            }
        }
    }

    fun <T> readCompositionLocal(
        consumer: CompositionLocalConsumerModifierNode,
        local: CompositionLocal<T>
    ): T {
        // The value is resolved from the node's position in the composition.
        return consumer.currentValueOf(local)
    }

    fun dropFtsSyncTriggers(db: SupportSQLiteDatabase) {
        // Trigger names are collected and the cursor closed before any DROP runs.
        val existingTriggers = buildList {
            db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { cursor ->
                while (cursor.moveToNext()) {
                    add(cursor.getString(0))
                }
            }
        }
        for (triggerName in existingTriggers) {
            // Only triggers with this prefix are dropped; IF EXISTS makes a repeated name
            // harmless.
            if (triggerName.startsWith("room_fts_content_sync_")) {
                db.execSQL("DROP TRIGGER IF EXISTS $triggerName")
            }
        }
    }

    fun <T> Flow<T>.flowWithLifecycle(
        lifecycle: Lifecycle,
        minActiveState: Lifecycle.State
    ): Flow<T> = lifecycleFlowWithLifecycle(lifecycle, minActiveState)

    /**
     * The Hilt entry point is resolved from the Application found through applicationContext; it
     * throws if none is found.
     */
    fun <T> getEntryPoint(
        context: Context,
        entryPoint: Class<T>
    ): T = EntryPoints.get(findApplication(context.applicationContext), entryPoint)

    /**
     * Walks from view up through its parents, and the nearest tagged owner wins. A tag of another
     * type is skipped, and the walk ends with null at the first parent that is not a View.
     */
    fun findSavedStateOwner(view: View) : SavedStateRegistryOwner? {
        var currentView: View? = view
        while (currentView != null) {
            val savedStateOwner = currentView.getTag(R.id.dialog_owner_view_tag) as? SavedStateRegistryOwner
            if (savedStateOwner != null) {
                return savedStateOwner
            }
            val parentView = currentView.parent as? View
            currentView = parentView
        }
        return null
    }

    /**
     * Same upward walk as findSavedStateOwner, using the view model store owner tag.
     */
    fun findViewModelStoreOwner(view: View) : ViewModelStoreOwner? {
        var currentView: View? = view
        while (currentView != null) {
            val viewModelStoreOwner = currentView.getTag(R.id.dialog_view_model_store_owner_view_tag) as? ViewModelStoreOwner
            if (viewModelStoreOwner != null) {
                return viewModelStoreOwner
            }
            val parentView = currentView.parent as? View
            currentView = parentView
        }
        return null
    }

    /**
     * Unwraps ContextWrapper base contexts until an Application appears; a chain ending in any
     * other Context throws IllegalStateException.
     */
    fun findApplication(context: Context): Application {
        if (context is Application) {
            return context
        }
        var current: Context? = context
        while (current is ContextWrapper) {
            current = current.baseContext
            if (current is Application) {
                return current
            }
        }
        error("Could not find an Application in the given context: $context")
    }

    /**
     * Only reads a composition local, so ReadOnlyComposable is allowed; callers recompose when the
     * provided colours change.
     */
    @ReadOnlyComposable
    @Composable
    fun currentAppState(): AppColors {
        return LocalAppColors.current
    }
}
