@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, kotlinx.serialization.InternalSerializationApi::class)

package app.interval.util

import app.util3.updateChangedFlags

import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.KSerializer
import androidx.compose.runtime.internal.ComposableLambda
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import app.util3.NodeUpdater
import androidx.lifecycle.ViewModelStoreOwner
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.collectAsState
import app.util3.viewModelFor
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.util3.call
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Applier
import kotlin.reflect.KFunction
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.materialize
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.foundation.Canvas
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.util3.emit
import kotlin.reflect.KClass
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.serialization.internal.throwSubtypeNotRegistered
import A.A0_2
import C.T_2
import G.C0_2
import K.B0_2
import U0.P_2
import Uc.W_2
import Uc.d0_2
import Uc.e0_2
import X0.z0_2
import accessibility.DescriptionSemantics
import android.app.AppOpsManager
import android.content.ContentValues
import android.content.Context
import android.os.Binder
import android.os.Build
import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.datastore.preferences.protobuf.x0_2
import dialogs.MessageDialog
import app.timer.coroutines.e1_2
import app.timer.coroutines.v0_2
import com.zenrolio.interval.timer.commons.ui.bottomsheet.PickerType
import com.zenrolio.interval.timer.commons.ui.compose.layout.LayoutModifiers
import com.zenrolio.interval.timer.domain.entity.exercise.FeaturedExercise
import com.zenrolio.interval.timer.feature.fullscreen.finish.FinishViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import common.ComposableContent
import common.EmptyLambda
import config.RemoteConfigSource
import controls.TimeDisplays
import controls.TintedIcon
import exercise.ExerciseUiState
import exercise.RemoveDialogState
import exercisemodel.ExerciseViewModel
import featureditem.ActionButtons
import featureditem.ExerciseImageSlot
import featureditem.ExerciseTitleSlot
import featureditem.FeaturedHeader
import featureditem.Hints
import featureditem.ItemFlagSlot
import featureditem.ItemMeasurePolicy
import featureditem.ItemSlot
import featuredlist.ActionSizeUpdater
import featuredlist.ActionWithHint
import featuredlist.FeaturedUiState
import featuredlist.HeaderHeightUpdater
import featuredlist.SystemBackHandler
import featuredmodel.FeaturedViewModel
import finish.ui.Visible as DeleteDialogState
import finish.ui.UiState as FinishUiState
import haptics.HapticClick
import app.compat.LocalHapticPerformer
import app.ui.providers.HapticPerformer
import haptics.NavigationIconContent
import java.util.Locale
import java.util.Objects
import k0.U_2
import k0.k0_2
import k0.t1_2
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Reflection
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed
import menu.SoundMenuContent
import picker.PickerColumnsContent
import popup.PopupMenus
import prepare.PrepareSingletons
import prepare.PrepareUiState
import prepareactions.EmptyCallback
import preview.PreviewSingletons
import progress.AnimateProgressEffect
import progress.DrawRing
import progress.ResetProgress
import scaffold.ScreenScaffold
import screens.FeaturedListContent
import sheet.SheetComposables
import systemui.DeviceInfo
import systemui.SystemUi
import app.compat.LocalAppColors
import app.compat.AppColors
import theme.AppLocals
import app.compat.AppShapes
import theme.ThemeComposables
import topbar.TopBarSingletons

/**
 * Holds no fields and takes no constructor parameters, so a subclass only has to implement the
 * five abstract members declared after the companion; the companion's helpers need no instance at
 * all.
 */
abstract class AppUtils {

    companion object {

        // Returns 0 when granted, -1 when the permission is denied and -2 when the app op is denied.
        @JvmStatic
        fun hasAppOpPermission(context: Context, permission: String): Int {
            // The current process's pid and uid feed the initial permission check, and the uid is
            // also the fallback source for a package name further down.
            val pid = android.os.Process.myPid()
            val uid = android.os.Process.myUid()
            var packageName: String? = context.packageName
            // checkPermission returns -1 only when the permission is not held; any other result
            // goes on to the app-op check, while -1 falls through to the final return -1.
            if (context.checkPermission(permission, pid, uid) != -1) {
                // permissionToOp yields null for a permission with no associated app op; the whole
                // op check is then skipped and the method returns 0 on the strength of
                // checkPermission alone.
                val op: String? = AppOpsManager.permissionToOp(permission)
                if (op != null) {
                    // When the context reports no package name, the first package registered for
                    // this uid is used; if the uid owns no packages the result is -1, the same
                    // code as a plain permission denial.
                    if (packageName == null) {
                        val packages = context.packageManager.getPackagesForUid(uid)
                        if (packages == null || packages.size <= 0) {
                            return -1
                        }
                        packageName = packages[0]
                    }
                    val currentUid = android.os.Process.myUid()
                    val currentPackage = context.packageName
                    var res: Int
                    // uid came from myUid above, so this test turns on the package comparison:
                    // when packageName came from the getPackagesForUid fallback, currentPackage is
                    // still null, Objects.equals returns false and the proxy note in the else
                    // branch runs instead.
                    if (currentUid == uid && Objects.equals(currentPackage, packageName)) {
                        // On API 29 and later the op is checked twice without being noted: first
                        // for the Binder calling uid and, only when that yields 0, again for this
                        // uid with opPackageName. A missing AppOpsManager makes res 1, which ends
                        // as -2.
                        if (Build.VERSION.SDK_INT >= 29) {
                            val manager: AppOpsManager? = context.getSystemService(AppOpsManager::class.java)
                            val callingUid = Binder.getCallingUid()
                            res = manager?.checkOpNoThrow(op, callingUid, packageName) ?: 1
                            if (res == 0) {
                                val opPackage = context.opPackageName
                                res = manager?.checkOpNoThrow(op, uid, opPackage) ?: 1
                            }
                        } else {
                            // Below API 29 the op is noted as a proxy operation for packageName
                            // rather than only checked; the !! throws NullPointerException if the
                            // system service lookup returns null.
                            res = context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(op, packageName)
                        }
                    } else {
                        res = context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(op, packageName)
                    }
                    // Any mode other than 0 from either path, including the 1 substituted for a
                    // missing manager, maps to -2, so callers can tell an app-op denial apart from
                    // a permission denial.
                    if (res != 0) {
                        return -2
                    }
                }
                return 0
            }
            return -1
        }

        @JvmStatic
        fun toContentValues(vararg pairs: Pair<String, Any?>): ContentValues {
            // Capacity is sized to the number of pairs, but duplicate keys still collapse:
            // ContentValues keeps one value per key, so a later pair with the same key replaces
            // the earlier one.
            val cv = ContentValues(pairs.size)
            for (pair in pairs) {
                val (key, value) = pair
                // The when dispatches on the runtime type of each boxed value to the matching
                // typed put overload, and null is stored explicitly with putNull. For example,
                // Pair("count", 3) goes to put(String, Int) while Pair("count", 3.0) goes to
                // put(String, Double).
                when (value) {
                    null -> cv.putNull(key)
                    is String -> cv.put(key, value)
                    is Int -> cv.put(key, value)
                    is Long -> cv.put(key, value)
                    is Boolean -> cv.put(key, value)
                    is Float -> cv.put(key, value)
                    is Double -> cv.put(key, value)
                    is ByteArray -> cv.put(key, value)
                    is Byte -> cv.put(key, value)
                    is Short -> cv.put(key, value)
                    else -> {
                        // Types with no matching overload, such as Char or a List, end up here;
                        // canonicalName is null for anonymous and local classes, so the message
                        // can read "Illegal value type null".
                        val className = value.javaClass.canonicalName
                        throw IllegalArgumentException("Illegal value type $className for key \"$key\"")
                    }
                }
            }
            return cv
        }

        @JvmStatic
        fun findDeserializerOrThrow(serializer: AbstractPolymorphicSerializer<Any>, decoder: CompositeDecoder, className: String?): KSerializer<*> {
            // The base serializer resolves a subtype serializer by class name through the decoder;
            // className is forwarded unchanged, null included, to both the lookup and the error
            // report.
            val found: KSerializer<*>? = serializer.findPolymorphicSerializerOrNull(decoder, className) as KSerializer<*>?
            if (found == null) {
                // throwSubtypeNotRegistered throws an exception naming className and the base
                // class, so a failed lookup leaves this method through that exception.
                throwSubtypeNotRegistered(className, serializer.baseClass)
                throw NullPointerException()
            }
            return found
        }

        @JvmStatic
        fun findSerializerOrThrow(serializer: AbstractPolymorphicSerializer<Any>, encoder: Encoder, value: Any): KSerializer<*> {
            // The lookup is keyed on the value itself, so the serializer chosen follows the actual
            // runtime class of value rather than its declared type.
            val found: KSerializer<*>? = serializer.findPolymorphicSerializerOrNull(encoder, value) as KSerializer<*>?
            if (found == null) {
                // The error names the runtime class; simpleName is null for anonymous classes and
                // lambdas, so the KClass string form is reported in that case.
                val subClass: KClass<*> = Reflection.getOrCreateKotlinClass(value.javaClass)
                val baseClass: KClass<*> = serializer.baseClass
                val simpleName = subClass.simpleName
                throwSubtypeNotRegistered(simpleName ?: subClass.toString(), baseClass)
                throw NullPointerException()
            }
            return found
        }

        @JvmStatic
        fun bindScopedViewModelContainer(composer: Composer): kc.s_2 {
            val impl = composer as Composer
            // Five groups are opened in this method and closed in exact reverse order by five
            // endReplaceGroup calls; any edit must keep each start paired with its end, or the
            // composer's slot table goes out of step.
            impl.startReplaceableGroup(-1639346104)
            impl.startReplaceableGroup(1729797275)
            // A ViewModelStoreOwner must be provided through LocalViewModelStoreOwner; without one
            // composition fails with IllegalStateException.
            val owner: ViewModelStoreOwner = impl.call { LocalViewModelStoreOwner.current }
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            // Owners that expose a default factory also supply their default CreationExtras, which
            // are passed on; any other owner gets CreationExtras.Empty.
            val extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            // The container is resolved through getViewModel with a null factory and the extras
            // above, then cast to Rb.h_2 after its group closes.
            val viewModel = getViewModel(Rb.h_2::class.java, owner, null, extras, impl)
            impl.endReplaceGroup()
            val container = viewModel as Rb.h_2
            // The key string comes from t0.m_2.d with an empty input array; it feeds both the
            // remembered disposer and the returned result.
            val key = t0.m_2.d(arrayOfNulls<Any>(0), null, Rb.c_2.d, impl, 3080, 6) as String
            impl.startReplaceableGroup(-1620771220)
            // ObserveScopedViewModelContainer is called on every pass through this method, inside
            // the group opened just above, whether or not the key changed.
            ObserveScopedViewModelContainer(container, impl, 8)
            impl.startReplaceableGroup(1217831661)
            impl.startReplaceableGroup(2085572241)
            // The disposer is rebuilt only when key differs from the previous composition or
            // nothing is stored yet; while the key stays the same across recompositions, one
            // Rb.a_2 instance is kept for all of them.
            val keyChanged = impl.changed(key)
            var disposer = impl.rememberedValue()
            if (keyChanged || disposer === Composer.Empty) {
                disposer = Rb.a_2(container, key, null)
                impl.updateRememberedValue(disposer)
            }
            disposer as Rb.a_2
            impl.endReplaceGroup()
            impl.endReplaceGroup()
            impl.endReplaceGroup()
            // The returned value bundles the container with the key wrapped in Rb.e_2 and a new
            // Rb.d_2; unlike the disposer it is built afresh on every call.
            val result = kc.s_2(container, Rb.e_2(key), Rb.d_2())
            impl.endReplaceGroup()
            return result
        }

        /**
         * Null in gives null out; a non-null class without a qualified name, such as an anonymous
         * or local class, also yields null.
         */
        @JvmStatic
        fun getQualifiedNameOrNull(kClass: KClass<*>?): String? = kClass?.qualifiedName

        @JvmStatic
        fun getAxisSize(item: L.v_2): Int {
            // item.c() packs two 32-bit sizes into one Long: the low half is returned for
            // Vertical, the high half for any other orientation. Example: a packed
            // 0x00000064000000C8 gives 200 when vertical and 100 otherwise.
            return (if (item.e == C.m0_2.Vertical) item.c() and 0xffffffffL else item.c() shr 32).toInt()
        }

        @JvmStatic
        fun castToSegment(value: Any?): Kc.t_2 {
            // Kc.b_2.a is rejected by identity with an IllegalStateException before the cast; any
            // other value that is not a Kc.t_2, null included, still fails the cast with an
            // exception.
            if (value === Kc.b_2.a) {
                throw IllegalStateException("Does not contain segment")
            }
            return value as Kc.t_2
        }

        @JvmStatic
        fun handleCoroutineException(exception: Throwable, context: CoroutineContext) {
            @Suppress("UNCHECKED_CAST")
            for (handler in kotlinx.coroutines.internal.platformExceptionHandlers as Collection<kotlinx.coroutines.CoroutineExceptionHandler>) {
                try {
                    handler.handleException(context, exception)
                } catch (processed: ExceptionSuccessfullyProcessed) {
                    return
                } catch (handlerError: Throwable) {
                    // A handler that throws anything else does not stop the loop: its failure is
                    // reported to the current thread's uncaught-exception handler and the next
                    // handler still runs.
                    val reported: Throwable
                    // If the handler rethrew the original exception it is reported as is, because
                    // addSuppressed with a throwable on itself throws IllegalArgumentException;
                    // otherwise the handler failure is wrapped and the original attached to it as
                    // suppressed.
                    if (exception === handlerError) {
                        reported = exception
                    } else {
                        reported = RuntimeException("Exception while trying to handle coroutine exception", handlerError)
                        reported.addSuppressed(exception)
                    }
                    val thread = Thread.currentThread()
                    thread.uncaughtExceptionHandler.uncaughtException(thread, reported)
                }
            }
            try {
                // After every handler ran without claiming the exception, the coroutine context is
                // attached as a DiagnosticCoroutineContextException so the final report shows
                // which context failed; a failure while attaching is swallowed so the original
                // still gets reported.
                exception.addSuppressed(DiagnosticCoroutineContextException(context))
            } catch (ignored: Throwable) {
            }
            // The current thread's uncaught-exception handler is the last stop, reached only when
            // no handler threw ExceptionSuccessfullyProcessed.
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler.uncaughtException(thread, exception)
        }

        /**
         * True only for the exact Kc.b_2.a instance that castToSegment rejects, so callers can
         * test first and cast afterwards without triggering that IllegalStateException.
         */
        @JvmStatic
        fun isClosedSentinel(value: Any?): Boolean = value === Kc.b_2.a

        @JvmStatic
        fun loadVideo(player: Mb.e_2, autoPlay: Boolean, videoId: String, startSeconds: Float) {
            // autoPlay picks between two calls on the same Qb.i_2 object: with autoPlay, b
            // receives webPlayer.a, the string "loadVideo", the id and the start time; otherwise a
            // receives just the id and start time. A player that is not a Qb.i_2 fails the cast in
            // either branch.
            if (autoPlay) {
                val webPlayer = player as Qb.i_2
                webPlayer.b(webPlayer.a, "loadVideo", videoId, startSeconds)
                return
            }
            (player as Qb.i_2).a(videoId, startSeconds)
        }

        @JvmStatic
        fun getViewModel(
            modelClass: Class<*>,
            owner: ViewModelStoreOwner,
            factory: androidx.lifecycle.ViewModelProvider.Factory?,
            extras: CreationExtras,
            composer: Composer?
        ): androidx.lifecycle.ViewModel {
            // The model class is converted to a KClass and passed to viewModelFor with a null key
            // together with the given factory and extras.
            return viewModelFor(owner, Reflection.getOrCreateKotlinClass(modelClass), null, factory, extras)
        }

        @JvmStatic
        fun TimePickerSheet(
            type: PickerType,
            roundedCorners: Boolean,
            minuteHourValues: List<*>,
            secondValues: List<*>,
            selectedMinuteHourIndex: Int,
            selectedSecondIndex: Int,
            onMinuteHourSelectionChanged: (Int) -> Unit,
            onSecondSelectionChanged: (Int) -> Unit,
            onDismiss: () -> Unit,
            onCancel: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            val impl = composer as Composer
            impl.startRestartGroup(-218041248)
            // Each parameter owns a 3-bit slot starting at bit 1, with bit 0 as the force flag; 2,
            // 16, 128 and so on mark a parameter as the same as last time, 4, 32, 256 as
            // different. The six value parameters are compared here; the four callbacks never are,
            // so their slots come only from the caller's changed value.
            val dirty = changed or (if (impl.changed(type)) 4 else 2) or (if (impl.changed(roundedCorners)) 32 else 16) or
                (if (impl.changed(minuteHourValues)) 256 else 128) or (if (impl.changed(secondValues)) 2048 else 1024) or
                (if (impl.changed(selectedMinuteHourIndex)) 16384 else 8192) or
                (if (impl.changed(selectedSecondIndex)) 131072 else 65536)
            // 0x12492493 selects bit 0 plus the low bit of ten slots, and 306783378 is that mask
            // with bit 0 cleared; the body is skipped only when no restart is forced, every slot
            // carries its low bit (set for 'same' and for static, clear for 'different') and the
            // composer is skipping.
            if ((0x12492493 and dirty) == 306783378 && impl.skipping) {
                impl.skipToGroupEnd()
            } else {
                val companion = Modifier
                val fillWidth = companion.fillMaxWidth(1.0f)
                val arrangement = Arrangement.Top
                // A full-width Column is emitted by hand: the measure policy, compound key hash,
                // current composition locals and materialized modifier are gathered first, then
                // applied to the node in the fixed order below.
                val columnPolicy = NodeUpdater.columnMeasurePolicy(arrangement, Alignment.Start, impl, 0)
                val hash = impl.compoundKeyHash
                val locals = impl.currentCompositionLocalMap
                val materialized = impl.materialize(fillWidth)
                val nodeFactory = NodeUpdater.constructor()
                // impl.a must be non-null here. When it is null, error("Invalid applier") runs first, and a
                // NullPointerException follows if that returns.
                if (impl.applier !is Applier<*>) {
                    error("Invalid applier")
                    throw NullPointerException()
                }
                // On first composition a new node is created from NodeUpdater.constructor(); on
                // recomposition the existing node is reused and the setters below update it in
                // place.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    NodeUpdater.useNode(impl)
                }
                NodeUpdater.set(impl, columnPolicy, NodeUpdater.setMeasurePolicy())
                NodeUpdater.set(impl, locals, NodeUpdater.setResolvedCompositionLocals())
                val setHash = NodeUpdater.setCompositeKeyHash()
                // The compound key hash is written only while inserting or when it differs from
                // the stored value, which spares a node update on ordinary recompositions.
                if (impl.inserting || impl.rememberedValue() != hash) {
                    NodeUpdater.set(impl, hash, setHash)
                }
                NodeUpdater.set(impl, materialized, NodeUpdater.setModifier())
                // An explicit title on the picker type wins; only when it is null is a string
                // resource chosen by subtype, each inside its own replace group so switching
                // subtypes does not disturb later slots.
                var title: String? = type.title
                if (title == null) {
                    if (type is PickerType.Work) {
                        impl.startReplaceGroup(-1496869078)
                        title = impl.call { stringResource(2131952534) }
                        impl.endReplaceGroup()
                    } else if (type is PickerType.Rest) {
                        impl.startReplaceGroup(-1496866902)
                        title = impl.call { stringResource(2131952341) }
                        impl.endReplaceGroup()
                    } else if (type is PickerType.LastRest) {
                        impl.startReplaceGroup(-1496864593)
                        title = impl.call { stringResource(2131952022) }
                        impl.endReplaceGroup()
                    } else {
                        // Any PickerType other than Work, Rest, LastRest and Prepare throws
                        // NoWhenBranchMatchedException, after opening and closing an empty group
                        // so the group structure stays balanced.
                        if (type !is PickerType.Prepare) {
                            impl.startReplaceGroup(-1496870457)
                            impl.endReplaceGroup()
                            throw NoWhenBranchMatchedException()
                        }
                        impl.startReplaceGroup(-1496862163)
                        title = impl.call { stringResource(2131952285) }
                        impl.endReplaceGroup()
                    }
                }
                // Locale.ROOT keeps the uppercase result independent of the device language; under
                // a Turkish default locale, for example, a lowercase i would otherwise become a
                // dotted capital İ.
                val upperTitle = title!!.uppercase(Locale.ROOT)
                val titleColor: Long
                // Title colour follows the subtype: Work uses workText, Rest and LastRest share
                // restText, Prepare uses prepare, and any other subtype throws the same
                // NoWhenBranchMatchedException.
                if (type is PickerType.Work) {
                    impl.startReplaceGroup(-1496857259)
                    titleColor = (impl.consume(LocalAppColors) as AppColors).workText
                    impl.endReplaceGroup()
                } else if (type !is PickerType.LastRest && type !is PickerType.Rest) {
                    if (type !is PickerType.Prepare) {
                        impl.startReplaceGroup(-1496859174)
                        impl.endReplaceGroup()
                        throw NoWhenBranchMatchedException()
                    }
                    impl.startReplaceGroup(-1496851841)
                    titleColor = (impl.consume(LocalAppColors) as AppColors).prepare
                    impl.endReplaceGroup()
                } else {
                    impl.startReplaceGroup(-1496853963)
                    titleColor = (impl.consume(LocalAppColors) as AppColors).restText
                    impl.endReplaceGroup()
                }
                val horizontalPadding = 56f
                // The header is given at least 56 dp of height at full width, the uppercased
                // title, its colour, onDismiss and the string "duration_picker_close_button";
                // 28032 (0x6d80) marks the onDismiss, modifier and string slots as static.
                SheetComposables.Header(
                    upperTitle, titleColor, onDismiss,
                    companion.heightIn(min = Dp(horizontalPadding)).fillMaxWidth(1.0f),
                    "duration_picker_close_button", impl, 28032
                )
                // Both picker columns share this 150 dp minimum height.
                val pickerModifier = companion.heightIn(min = Dp(150f))
                // Shifting right by 3 moves the slots of the two lists and two indexes onto
                // PickerColumnsLayout's positions for values1, values2, index1 and index2:
                // minuteHourValues at bits 7-9 lands on 4-6 (0x70), selectedSecondIndex at 16-18
                // lands on 13-15 (0xe000). The 6 marks the modifier static and 0x1b0000 does the
                // same for both callbacks, so PickerColumnsLayout never compares them.
                val shifted = dirty shr 3
                PickerColumnsLayout(
                    pickerModifier, minuteHourValues, secondValues, selectedMinuteHourIndex, selectedSecondIndex,
                    onMinuteHourSelectionChanged, onSecondSelectionChanged, impl,
                    (shifted and 0xe000) or (shifted and 0x70) or 6 or (shifted and 0x380) or (shifted and 0x1c00) or 0x1b0000
                )
                val buttonLabel: String
                // roundedCorners chooses the button label: an app string resource when true, the
                // platform android.R.string.ok otherwise.
                if (roundedCorners) {
                    impl.startReplaceGroup(-1496828530)
                    buttonLabel = impl.call { stringResource(2131952519) }
                    impl.endReplaceGroup()
                } else {
                    impl.startReplaceGroup(-1496826800)
                    buttonLabel = impl.call { stringResource(android.R.string.ok) }
                    impl.endReplaceGroup()
                }
                // onCancel, not onDismiss, is the callback handed to the action button; onDismiss
                // only reaches the header.
                SheetComposables.ActionButton(6, 2, buttonLabel, impl, onCancel, null)
                // Closes the Column node opened by startReusableNode above; it has to follow every
                // child emitted into that column.
                impl.endNode()
            }
            // endRestartGroup returns null when nothing read in this group can invalidate it;
            // otherwise the registered lambda re-invokes the function with the same arguments, and
            // setting bit 0 in changed makes that re-run execute the body instead of skipping.
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> TimePickerSheet(type, roundedCorners, minuteHourValues, secondValues, selectedMinuteHourIndex, selectedSecondIndex, onMinuteHourSelectionChanged, onSecondSelectionChanged, onDismiss, onCancel, c, updateChangedFlags(changed or 1)) }
            }
        }

        @JvmStatic
        fun SetsPickerSheet(
            values: List<*>,
            selectedIndex: Int,
            onValueChanged: (Int) -> Unit,
            onDismiss: () -> Unit,
            onCancel: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            val impl = composer as Composer
            impl.startRestartGroup(-1817366713)
            // values, selectedIndex, onDismiss and onCancel are compared; onValueChanged is passed
            // through without comparison, so its slot bits come only from changed.
            val dirty = changed or (if (impl.changed(values)) 4 else 2) or (if (impl.changed(selectedIndex)) 32 else 16) or
                (if (impl.changedInstance(onDismiss)) 2048 else 1024) or (if (impl.changedInstance(onCancel)) 16384 else 8192)
            // 0x2493 covers bit 0 and the low bits of all five parameter slots, so the body is
            // skipped only when each of them reads unchanged and no restart is forced.
            if ((dirty and 0x2493) == 9362 && impl.skipping) {
                impl.skipToGroupEnd()
            } else {
                val companion = Modifier
                val fillWidth = companion.fillMaxWidth(1.0f)
                val arrangement = Arrangement.Top
                val columnPolicy = NodeUpdater.columnMeasurePolicy(arrangement, Alignment.Start, impl, 0)
                val hash = impl.compoundKeyHash
                val locals = impl.currentCompositionLocalMap
                val materialized = impl.materialize(fillWidth)
                val nodeFactory = NodeUpdater.constructor()
                if (impl.applier !is Applier<*>) {
                    error("Invalid applier")
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    NodeUpdater.useNode(impl)
                }
                NodeUpdater.set(impl, columnPolicy, NodeUpdater.setMeasurePolicy())
                NodeUpdater.set(impl, locals, NodeUpdater.setResolvedCompositionLocals())
                val setHash = NodeUpdater.setCompositeKeyHash()
                if (impl.inserting || impl.rememberedValue() != hash) {
                    NodeUpdater.set(impl, hash, setHash)
                }
                NodeUpdater.set(impl, materialized, NodeUpdater.setModifier())
                // The title comes from a fixed string resource, uppercased with Locale.ROOT, and
                // always uses the prepare colour.
                val title = impl.call { stringResource(2131952377) }.uppercase(Locale.ROOT)
                val titleColor = (impl.consume(LocalAppColors) as AppColors).prepare
                val headerModifier = companion.heightIn(min = Dp(56f)).fillMaxWidth(1.0f)
                // After the shift by 3, onDismiss's slot moves from bits 10-12 to 7-9, the
                // third-parameter position kept by the 0x380 mask for the header; 0x6c00 marks the
                // modifier and string slots as static.
                val shifted = dirty shr 3
                SheetComposables.Header(
                    title, titleColor, onDismiss, headerModifier, "sets_picker_close_button", impl,
                    (shifted and 0x380) or 0x6c00
                )
                val textSize = g2.g_2.G(47)
                e1_2.g(
                    selectedIndex, values, onValueChanged,
                    companion.fillMaxWidth(1.0f).heightIn(min = Dp(150f)), null, false, textSize, null, null, impl,
                    0x1b0c00 or (shifted and 0xe) or ((dirty shl 3) and 0x70) or 0x180, 400
                )
                // onCancel's slot at bits 13-15 is shifted down by 12 and masked with 0xe, so it
                // lands in the first slot of the action button's flags.
                SheetComposables.ActionButton((dirty shr 12) and 0xe, 6, null, impl, onCancel, null)
                impl.endNode()
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> SetsPickerSheet(values, selectedIndex, onValueChanged, onDismiss, onCancel, c, updateChangedFlags(changed or 1)) }
            }
        }

        @JvmStatic
        fun ClickableIcon(
            icon: Int,
            onClick: () -> Unit,
            tint: Long,
            modifier: Modifier?,
            background: Long,
            contentDescription: String?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val impl = composer as Composer
            impl.startRestartGroup(-732108014)
            // icon is always compared; onClick and tint are compared only when the caller left
            // their slots at 0, a defaulted modifier (defaults bit 8) is marked static with 0xc00
            // instead of compared, background is always compared and contentDescription never is.
            var dirty = (if (impl.changed(icon)) 4 else 2) or changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changedInstance(onClick)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changed(tint)) 256 else 128)
            }
            val modifierDefault = defaults and 8
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0xc00
            } else {
                dirty = dirty or (if (impl.changed(modifier)) 2048 else 1024)
            }
            dirty = dirty or (if (impl.changed(background)) 16384 else 8192)
            // 0x12493 checks bit 0 and the low bits of the six slots icon, onClick, tint,
            // modifier, background and contentDescription.
            if ((0x12493 and dirty) == 74898 && impl.skipping) {
                impl.skipToGroupEnd()
            } else {
                // Default resolution sits between startDefaults and endDefaults: with defaults bit
                // 8 set the modifier becomes the plain Modifier, and when the restart bit is set
                // and defaults are still valid the defaults group is skipped instead.
                impl.startDefaults()
                val companion: Modifier = Modifier
                if ((changed and 1) != 0 && !impl.defaultsInvalid) {
                    impl.skipToGroupEnd()
                } else if (modifierDefault != 0) {
                    currentModifier = companion
                }
                impl.endDefaults()
                val haptics = impl.consume(LocalHapticPerformer) as HapticPerformer
                impl.startReplaceGroup(-552817861)
                val empty = Composer.Empty
                val describedModifier: Modifier?
                if (contentDescription != null) {
                    impl.startReplaceGroup(-1849859849)
                    val descriptionChanged = impl.changed(contentDescription)
                    var semantics = impl.rememberedValue()
                    if (descriptionChanged || semantics === empty) {
                        semantics = DescriptionSemantics(contentDescription, 2)
                        impl.updateRememberedValue(semantics)
                    }
                    val properties = semantics as Function1<*, *>
                    impl.endReplaceGroup()
                    describedModifier = currentModifier!!.then(companion.semantics(false, properties))
                } else {
                    describedModifier = currentModifier
                }
                impl.endReplaceGroup()
                // Clipping to AppShapes.Button before the background makes the rectangular fill
                // take the button shape, so swapping the two calls would draw a full rectangle.
                val backgroundModifier = (describedModifier ?: companion).clip(AppShapes.Button).background(background, RectangleShape)
                impl.startReplaceGroup(-552808334)
                // The haptic click wrapper is rebuilt when the haptic performer instance changes
                // or onClick's slot reads 32 ('different'); a slot of 16 ('same') keeps the
                // earlier wrapper, so the clickable modifier receives the same lambda.
                val clickChanged = impl.changedInstance(haptics) or ((dirty and 0x70) == 32)
                var click = impl.rememberedValue()
                if (clickChanged || click === empty) {
                    click = HapticClick(haptics, onClick, 7)
                    impl.updateRememberedValue(click)
                }
                val clickAction = click as Function0<*>
                impl.endReplaceGroup()
                val clickable = androidx.compose.foundation.c_2.c(backgroundModifier, clickAction, false, 7)
                // Padding comes after the clickable modifier, so the 8 dp border around the icon
                // counts as part of the touch target.
                val padded = clickable.padding(Dp(8f))
                val boxPolicy = NodeUpdater.boxMeasurePolicy(Alignment.TopStart, false)
                val hash = impl.compoundKeyHash
                val locals = impl.currentCompositionLocalMap
                val materialized = impl.materialize(padded)
                val nodeFactory = NodeUpdater.constructor()
                if (impl.applier !is Applier<*>) {
                    error("Invalid applier")
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    NodeUpdater.useNode(impl)
                }
                NodeUpdater.set(impl, boxPolicy, NodeUpdater.setMeasurePolicy())
                NodeUpdater.set(impl, locals, NodeUpdater.setResolvedCompositionLocals())
                val setHash = NodeUpdater.setCompositeKeyHash()
                if (impl.inserting || impl.rememberedValue() != hash) {
                    NodeUpdater.set(impl, hash, setHash)
                }
                NodeUpdater.set(impl, materialized, NodeUpdater.setModifier())
                // Only icon's flags (dirty and 0xe) are forwarded, joined with 0x6c00 marking the
                // label string and the content lambda as static; tint reaches the icon through the
                // TintedIcon block held by that lambda.
                g2.g_2.a(
                    icon, null, null, "Icon crossfade", composableLambda(impl, -1185965050, true, TintedIcon(tint)), impl,
                    (dirty and 0xe) or 0x6c00, 6
                )
                impl.endNode()
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> ClickableIcon(icon, onClick, tint, modifier, background, contentDescription, c, updateChangedFlags(changed or 1), defaults) }
            }
        }

        @JvmStatic
        fun DeleteWorkoutDialog(viewModel: FinishViewModel, composer: Composer, changed: Int) {
            val impl = composer as Composer
            impl.startRestartGroup(-970336337)
            // The view model slot is compared only when the caller left it unset, that is when
            // changed and 6 is 0.
            val dirty = if ((changed and 6) == 0) (if (impl.changed(viewModel)) 4 else 2) or changed else changed
            // (dirty and 3) == 2 means bit 0 is clear and the view model slot reads 'same', in
            // which case the whole dialog is skipped.
            if ((dirty and 3) == 2 && impl.skipping) {
                impl.skipToGroupEnd()
            } else {
                // uiState is collected on every pass; the dialog appears only while
                // deleteDialogState is the Visible type imported as DeleteDialogState, and any
                // other state emits nothing.
                val dialog = (impl.call { viewModel.uiState.collectAsState() }.value as FinishUiState).deleteDialogState
                if (dialog is DeleteDialogState) {
                    val workoutName = dialog.presetName
                    // The preset name fills the format arguments of both the title and the
                    // message, each from its own array.
                    val messageArgs = arrayOf<Any>(workoutName)
                    val titleArgs = arrayOf<Any>(workoutName)
                    val title = impl.call { stringResource(2131951857, *titleArgs) }
                    val message = impl.call { stringResource(2131952539, *messageArgs) }
                    val confirmText = impl.call { stringResource(2131951855) }
                    impl.startReplaceGroup(1851420890)
                    val modelFlags = dirty and 0xe
                    var dismiss = impl.rememberedValue()
                    val empty = Composer.Empty
                    // Both callbacks are rebuilt only when the view model slot reads 4, meaning
                    // the caller reported a different instance, or when nothing is stored yet;
                    // they bind onDeleteDialogDismissed and onDeleteDialogConfirmClicked on that
                    // instance.
                    if (modelFlags == 4 || dismiss === empty) {
                        dismiss = app.analytics.ViewModelRefAction(0, viewModel, FinishViewModel::class.java, "onDeleteDialogDismissed", "onDeleteDialogDismissed()V", 0, 16)
                        impl.updateRememberedValue(dismiss)
                    }
                    val dismissRef = dismiss as KFunction<*>
                    impl.endReplaceGroup()
                    val onDismiss = dismissRef as Function0<*>
                    impl.startReplaceGroup(1851423039)
                    var confirm = impl.rememberedValue()
                    if (modelFlags == 4 || confirm === empty) {
                        confirm = app.analytics.ViewModelRefAction(0, viewModel, FinishViewModel::class.java, "onDeleteDialogConfirmClicked", "onDeleteDialogConfirmClicked()V", 0, 17)
                        impl.updateRememberedValue(confirm)
                    }
                    val confirmRef = confirm as KFunction<*>
                    impl.endReplaceGroup()
                    impl.emit { MessageDialog(title, message, confirmText, onDismiss = onDismiss as () -> Unit, onConfirm = confirmRef as () -> Unit) }
                }
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> DeleteWorkoutDialog(viewModel, c, updateChangedFlags(changed or 1)) }
            }
        }

        @JvmStatic
        fun RemoveExerciseDialog(viewModel: ExerciseViewModel?, composer: Composer, changed: Int) {
            val impl = composer as Composer
            impl.startRestartGroup(-1726483050)
            val model: ExerciseViewModel?
            if (((changed or 2) and 3) == 2 && impl.skipping) {
                impl.skipToGroupEnd()
                model = viewModel
            } else {
                impl.startDefaults()
                if ((changed and 1) != 0 && !impl.defaultsInvalid) {
                    impl.skipToGroupEnd()
                    model = viewModel
                } else {
                    // Without a kept default, the ExerciseViewModel is fetched from
                    // LocalViewModelStoreOwner through viewModelFor with a null key and null
                    // factory, plus the owner's default creation extras when it has them.
                    impl.startReplaceableGroup(1729797275)
                    val owner: ViewModelStoreOwner = impl.call { LocalViewModelStoreOwner.current }
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val extras: CreationExtras =
                        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                    val modelClass = Reflection.getOrCreateKotlinClass(ExerciseViewModel::class.java)
                    val created = viewModelFor(owner, modelClass, null, null, extras)
                    impl.endReplaceGroup()
                    model = created as ExerciseViewModel
                }
                impl.endDefaults()
                // The dialog is shown only while the collected state's dialog field is a
                // RemoveDialogState; unlike DeleteWorkoutDialog, its three texts take no format
                // arguments.
                if ((impl.call { model!!.uiState.collectAsState() }.value as ExerciseUiState).dialog is RemoveDialogState) {
                    val title = impl.call { stringResource(2131952337) }
                    val message = impl.call { stringResource(2131952540) }
                    val confirmText = impl.call { stringResource(2131952334) }
                    impl.startReplaceGroup(5124511)
                    // Each callback is a bound reference to the current model, rebuilt when
                    // changed(model) reports a different instance, so clicks reach the model of
                    // the current composition.
                    val dismissChanged = impl.changed(model)
                    var dismiss = impl.rememberedValue()
                    val empty = Composer.Empty
                    if (dismissChanged || dismiss === empty) {
                        dismiss = model!!::onRemoveDialogDismissed
                        impl.updateRememberedValue(dismiss)
                    }
                    val dismissRef = dismiss as KFunction<*>
                    impl.endReplaceGroup()
                    val onDismiss = dismissRef as Function0<*>
                    impl.startReplaceGroup(5126655)
                    val confirmChanged = impl.changed(model)
                    var confirm = impl.rememberedValue()
                    if (confirmChanged || confirm === empty) {
                        confirm = model!!::onRemoveDialogConfirmed
                        impl.updateRememberedValue(confirm)
                    }
                    val confirmRef = confirm as KFunction<*>
                    impl.endReplaceGroup()
                    impl.emit { MessageDialog(title, message, confirmText, onDismiss = onDismiss as () -> Unit, onConfirm = confirmRef as () -> Unit) }
                }
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> RemoveExerciseDialog(viewModel, c, updateChangedFlags(changed or 1)) }
            }
        }

        @JvmStatic
        fun FeaturedExerciseItem(
            name: String,
            exercise: FeaturedExercise,
            showImage: Boolean,
            darkTheme: Boolean,
            roundedCorners: Boolean,
            modifier: Modifier?,
            onClick: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            val impl = composer as Composer
            impl.startRestartGroup(1694265281)
            // name, exercise, showImage, darkTheme, roundedCorners and onClick are compared;
            // 0x30000 marks the modifier slot as static, so it is never compared.
            val dirty = changed or (if (impl.changed(name)) 4 else 2) or (if (impl.changed(exercise)) 32 else 16) or
                (if (impl.changed(showImage)) 256 else 128) or (if (impl.changed(darkTheme)) 2048 else 1024) or
                (if (impl.changed(roundedCorners)) 16384 else 8192) or 0x30000 or
                (if (impl.changedInstance(onClick)) 1048576 else 524288)
            val usedModifier: Modifier?
            if ((0x92493 and dirty) == 599186 && impl.skipping) {
                impl.skipToGroupEnd()
                usedModifier = modifier
            } else {
                val haptics = impl.consume(LocalHapticPerformer) as HapticPerformer
                impl.startReplaceGroup(-825172849)
                val height: Float
                // Screens wider than 360 dp get a 68 dp minimum row height, others 60 dp; the
                // comparison is strict, so a 411 dp wide screen gets 68 while a 360 dp one gets
                // 60.
                if (ThemeComposables.screenMetrics(impl).widthDp > 360) {
                    height = 68f
                } else {
                    height = 60f
                }
                impl.endReplaceGroup()
                val companion = Modifier
                val sized = companion.heightIn(min = Dp(height))
                // Clicks are enabled only when both roundedCorners and showImage are true;
                // otherwise the row still renders but ignores taps.
                val clickEnabled = roundedCorners && showImage
                impl.startReplaceGroup(-1291290148)
                // onClick's slot sits at bits 19-21, so 1048576 (0x100000) is its 'different'
                // value; the haptic wrapper is rebuilt when that holds or when the haptic
                // performer changes.
                val clickChanged = ((dirty and 0x380000) == 1048576) or impl.changedInstance(haptics)
                var click = impl.rememberedValue()
                if (clickChanged || click === Composer.Empty) {
                    click = HapticClick(haptics, onClick, 4)
                    impl.updateRememberedValue(click)
                }
                val clickAction = click as Function0<*>
                impl.endReplaceGroup()
                // The four slot lambdas get fixed keys and capture showImage with exercise, name,
                // roundedCorners and darkTheme respectively; 28080 (0x6db0) marks all four lambda
                // slots as static and leaves the modifier slot to be compared by
                // FeaturedExerciseLayout.
                FeaturedExerciseLayout(
                    sized.clickable(enabled = clickEnabled, onClick = clickAction).padding(horizontal = Dp(16f)),
                    composableLambda(impl, -929503132, true, ExerciseImageSlot(showImage, exercise)),
                    composableLambda(impl, 561065573, true, ExerciseTitleSlot(name, 0)),
                    composableLambda(impl, 2051634278, true, ItemFlagSlot(roundedCorners, 0)),
                    composableLambda(impl, -752764313, true, ItemFlagSlot(darkTheme, 1)),
                    impl, 28080
                )
                usedModifier = companion
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> FeaturedExerciseItem(name, exercise, showImage, darkTheme, roundedCorners, modifier, onClick, c, updateChangedFlags(changed or 1)) }
            }
        }

        @JvmStatic
        fun FeaturedExerciseLayout(
            modifier: Modifier?,
            listContent: ComposableLambda,
            recentContent: ComposableLambda,
            controlsContent: ComposableLambda,
            searchContent: ComposableLambda,
            composer: Composer,
            changed: Int
        ) {
            val contentChanged = 6
            val impl = composer as Composer
            impl.startRestartGroup(1500311632)
            val applier = impl.a
            // Only the modifier is compared here; the four lambdas rely on the caller's flags, and
            // 0x2493 checks bit 0 plus all five slots.
            if (((changed or (if (impl.changed(modifier)) 4 else 2)) and 0x2493) == 9362 && impl.skipping) {
                impl.skipToGroupEnd()
            } else {
                val minHeight = 60f
                impl.startReplaceGroup(2024461722)
                // The gap between parts is 20 dp on screens wider than 360 dp and 16 dp otherwise,
                // while the minimum height stays at 60 dp.
                val horizontalGap = if (ThemeComposables.screenMetrics(impl).widthDp > 360) 20f else 16f
                impl.endReplaceGroup()
                val filled = (modifier ?: Modifier).fillMaxWidth(1.0f)
                impl.startReplaceGroup(-1301401046)
                // The measure policy is remembered and rebuilt only when the minimum height or the
                // gap changes; since the height is fixed, that happens when the screen width
                // crosses 360 dp.
                val policyChanged = impl.changed(minHeight) or impl.changed(horizontalGap)
                var policy = impl.rememberedValue()
                if (policyChanged || policy === Composer.Empty) {
                    policy = ItemMeasurePolicy(minHeight, horizontalGap)
                    impl.updateRememberedValue(policy)
                }
                val measurePolicy = policy as P_2
                impl.endReplaceGroup()
                val hash = impl.compoundKeyHash
                val locals = impl.currentCompositionLocalMap
                val materialized = impl.materialize(filled)
                // One node factory serves the outer layout node and all four boxes nested in it,
                // and the applier is checked once for all of them.
                val nodeFactory = NodeUpdater.constructor()
                if (applier == null) {
                    error("Invalid applier")
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    NodeUpdater.useNode(impl)
                }
                val setPolicy = NodeUpdater.setMeasurePolicy()
                NodeUpdater.set(impl, measurePolicy, setPolicy)
                val setLocals = NodeUpdater.setResolvedCompositionLocals()
                NodeUpdater.set(impl, locals, setLocals)
                val setHash = NodeUpdater.setCompositeKeyHash()
                if (impl.inserting || impl.rememberedValue() != hash) {
                    NodeUpdater.set(impl, hash, setHash)
                }
                val setModifier = NodeUpdater.setModifier()
                NodeUpdater.set(impl, materialized, setModifier)

                // Each child is wrapped in its own box whose modifier is built from an ItemSlot
                // value; the boxes are emitted as Image, Text, Arrow and Divider and receive
                // listContent, recentContent, controlsContent and searchContent in that order.
                val imageModifier = androidx.compose.ui.layout.g_2.c(ItemSlot.Image)
                val topStart = Alignment.TopStart
                val imagePolicy = NodeUpdater.boxMeasurePolicy(topStart, false)
                val imageHash = impl.compoundKeyHash
                val imageLocals = impl.currentCompositionLocalMap
                val imageMaterialized = impl.materialize(imageModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    NodeUpdater.useNode(impl)
                }
                NodeUpdater.set(impl, imagePolicy, setPolicy)
                NodeUpdater.set(impl, imageLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != imageHash) {
                    NodeUpdater.set(impl, imageHash, setHash)
                }
                NodeUpdater.set(impl, imageMaterialized, setModifier)
                // Each content lambda is invoked with the fixed changed value 6 held in
                // contentChanged, between its box's setup and the box's endNode.
                listContent.invoke(impl, contentChanged)
                impl.endNode()

                val textModifier = androidx.compose.ui.layout.g_2.c(ItemSlot.Text)
                val textPolicy = NodeUpdater.boxMeasurePolicy(topStart, false)
                val textHash = impl.compoundKeyHash
                val textLocals = impl.currentCompositionLocalMap
                val textMaterialized = impl.materialize(textModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    NodeUpdater.useNode(impl)
                }
                NodeUpdater.set(impl, textPolicy, setPolicy)
                NodeUpdater.set(impl, textLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != textHash) {
                    NodeUpdater.set(impl, textHash, setHash)
                }
                NodeUpdater.set(impl, textMaterialized, setModifier)
                recentContent.invoke(impl, contentChanged)
                impl.endNode()

                val arrowModifier = androidx.compose.ui.layout.g_2.c(ItemSlot.Arrow)
                val arrowPolicy = NodeUpdater.boxMeasurePolicy(topStart, false)
                val arrowHash = impl.compoundKeyHash
                val arrowLocals = impl.currentCompositionLocalMap
                val arrowMaterialized = impl.materialize(arrowModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    NodeUpdater.useNode(impl)
                }
                NodeUpdater.set(impl, arrowPolicy, setPolicy)
                NodeUpdater.set(impl, arrowLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != arrowHash) {
                    NodeUpdater.set(impl, arrowHash, setHash)
                }
                NodeUpdater.set(impl, arrowMaterialized, setModifier)
                controlsContent.invoke(impl, contentChanged)
                impl.endNode()

                val dividerModifier = androidx.compose.ui.layout.g_2.c(ItemSlot.Divider)
                val dividerPolicy = NodeUpdater.boxMeasurePolicy(topStart, false)
                val dividerHash = impl.compoundKeyHash
                val dividerLocals = impl.currentCompositionLocalMap
                val dividerMaterialized = impl.materialize(dividerModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    NodeUpdater.useNode(impl)
                }
                NodeUpdater.set(impl, dividerPolicy, setPolicy)
                NodeUpdater.set(impl, dividerLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != dividerHash) {
                    NodeUpdater.set(impl, dividerHash, setHash)
                }
                NodeUpdater.set(impl, dividerMaterialized, setModifier)
                searchContent.invoke(impl, contentChanged)
                impl.endNode()
                // The first endNode closes the Divider box and the second closes the outer layout
                // node opened at the top of the body.
                impl.endNode()
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> FeaturedExerciseLayout(modifier, listContent, recentContent, controlsContent, searchContent, c, updateChangedFlags(changed or 1)) }
            }
        }

        @JvmStatic
        fun FeaturedExercisesScreen(viewModel: FeaturedViewModel?, composer: Composer, changed: Int) {
            val impl = composer as Composer
            impl.startRestartGroup(2137642417)
            var model = viewModel
            // The view model slot is forced to 'same', so the body is skipped whenever no restart
            // is forced and the composer is skipping.
            if (((changed or 2) and 3) == 2 && impl.skipping) {
                impl.skipToGroupEnd()
            } else {
                impl.startDefaults()
                if ((changed and 1) != 0 && !impl.defaultsInvalid) {
                    impl.skipToGroupEnd()
                } else {
                    // Without a kept default, the FeaturedViewModel is fetched from
                    // LocalViewModelStoreOwner, failing with IllegalStateException when no owner
                    // is provided.
                    impl.startReplaceableGroup(1729797275)
                    val owner: ViewModelStoreOwner = impl.call { LocalViewModelStoreOwner.current }
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val extras: CreationExtras =
                        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                    val modelClass = Reflection.getOrCreateKotlinClass(FeaturedViewModel::class.java)
                    val created = viewModelFor(owner, modelClass, null, null, extras)
                    impl.endReplaceGroup()
                    model = created as FeaturedViewModel
                }
                val screenModel = model
                impl.endDefaults()
                x0_2.h(screenModel, impl, 0)
                ThemeComposables.CollectMessages(screenModel, impl, 0)
                impl.startReplaceGroup(1022782890)
                val controller = SystemUi.rememberController(impl)
                // Two boolean resource values are read for tablet and landscape; the back handler
                // below is rebuilt when either of them, the system UI controller or the model
                // changes.
                val isTablet = v0_2.u(impl, 2131034122)
                val isLandscape = v0_2.u(impl, 2131034118)
                impl.startReplaceGroup(1712080731)
                val backChanged = impl.changed(controller) or impl.changed(isTablet) or impl.changed(isLandscape) or impl.changed(screenModel)
                var back = impl.rememberedValue()
                val empty = Composer.Empty
                if (backChanged || back === empty) {
                    back = SystemBackHandler(controller, isTablet, isLandscape, screenModel)
                    impl.updateRememberedValue(back)
                }
                val onBack = back as () -> Unit
                impl.endReplaceGroup()
                x0_2.e(false, onBack, impl, 0, 1)
                impl.endReplaceGroup()
                // uiState is collected into a State and read as FeaturedUiState; the !! on the
                // model throws when no view model was resolved.
                val state = mc.c_2.t(screenModel!!.uiState, impl, 0).value as FeaturedUiState
                impl.startReplaceGroup(331650891)
                val itemChanged = impl.changed(screenModel)
                var itemClick = impl.rememberedValue()
                if (itemChanged || itemClick === empty) {
                    // The item and action callbacks are bound references to onItemClicked and
                    // onWorkoutActionButtonClicked, each remembered in its own group and rebuilt
                    // when changed(model) reports a new instance.
                    itemClick = screenModel!!::onItemClicked
                    impl.updateRememberedValue(itemClick)
                }
                val itemRef = itemClick as KFunction<*>
                impl.endReplaceGroup()
                val onItemClick = itemRef as (Any?) -> Unit
                impl.startReplaceGroup(331652762)
                val actionChanged = impl.changed(screenModel)
                var actionClick = impl.rememberedValue()
                if (actionChanged || actionClick === empty) {
                    actionClick = screenModel!!::onWorkoutActionButtonClicked
                    impl.updateRememberedValue(actionClick)
                }
                val actionRef = actionClick as KFunction<*>
                impl.endReplaceGroup()
                // changed and defaults are both 0, so FeaturedExercisesContent compares every
                // argument itself and none of its empty-lambda defaults apply.
                FeaturedExercisesContent(state, onBack, onItemClick, actionRef as () -> Unit, impl, 0, 0)
                model = screenModel
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> FeaturedExercisesScreen(viewModel, c, updateChangedFlags(changed or 1)) }
            }
        }

        @JvmStatic
        fun FeaturedExercisesContent(
            state: FeaturedUiState,
            onBack: (() -> Unit)?,
            onItemClick: ((Any?) -> Unit)?,
            onActionClick: (() -> Unit)?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val impl = composer as Composer
            impl.startRestartGroup(-1577977829)
            val applier = impl.a
            // state is always compared; each callback is either compared by instance or, when its
            // defaults bit (2, 4 or 8) is set, marked static so the remembered empty lambda below
            // stands in for it.
            var dirty = changed or (if (impl.changed(state)) 4 else 2)
            val backDefault = defaults and 2
            var backAction = onBack
            if (backDefault != 0) {
                dirty = dirty or 0x30
            } else {
                dirty = dirty or (if (impl.changedInstance(onBack)) 32 else 16)
            }
            val itemDefault = defaults and 4
            var itemAction = onItemClick
            if (itemDefault != 0) {
                dirty = dirty or 0x180
            } else {
                dirty = dirty or (if (impl.changedInstance(onItemClick)) 256 else 128)
            }
            val actionDefault = defaults and 8
            var actionClick = onActionClick
            if (actionDefault != 0) {
                dirty = dirty or 0xc00
            } else {
                dirty = dirty or (if (impl.changedInstance(onActionClick)) 2048 else 1024)
            }
            // 0x493 checks bit 0 and the low bits of all four slots: state, onBack, onItemClick
            // and onActionClick.
            if ((dirty and 0x493) == 1170 && impl.skipping) {
                impl.skipToGroupEnd()
            } else {
                val empty = Composer.Empty
                // Defaulted callbacks are replaced by empty lambdas remembered once at each call
                // site, so children get the same instance on every recomposition.
                if (backDefault != 0) {
                    impl.startReplaceGroup(716213384)
                    var emptyBack = impl.rememberedValue()
                    if (emptyBack === empty) {
                        emptyBack = EmptyLambda(11)
                        impl.updateRememberedValue(emptyBack)
                    }
                    backAction = emptyBack as () -> Unit
                    impl.endReplaceGroup()
                }
                if (itemDefault != 0) {
                    impl.startReplaceGroup(716214984)
                    var emptyItem = impl.rememberedValue()
                    if (emptyItem === empty) {
                        emptyItem = G.H_2(24)
                        impl.updateRememberedValue(emptyItem)
                    }
                    itemAction = emptyItem as (Any?) -> Unit
                    impl.endReplaceGroup()
                }
                if (actionDefault != 0) {
                    impl.startReplaceGroup(716216392)
                    var emptyAction = impl.rememberedValue()
                    if (emptyAction === empty) {
                        emptyAction = EmptyLambda(12)
                        impl.updateRememberedValue(emptyAction)
                    }
                    actionClick = emptyAction as () -> Unit
                    impl.endReplaceGroup()
                }
                val companion = Modifier
                val backgroundModifier = companion.fillMaxSize(1.0f).background((impl.consume(LocalAppColors) as AppColors).surfacePage, RectangleShape)
                val boxPolicy = NodeUpdater.boxMeasurePolicy(Alignment.TopStart, false)
                val hash = impl.compoundKeyHash
                val locals = impl.currentCompositionLocalMap
                val materialized = impl.materialize(backgroundModifier)
                val nodeFactory = NodeUpdater.constructor()
                if (applier == null) {
                    error("Invalid applier")
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    NodeUpdater.useNode(impl)
                }
                val setPolicy = NodeUpdater.setMeasurePolicy()
                NodeUpdater.set(impl, boxPolicy, setPolicy)
                val setLocals = NodeUpdater.setResolvedCompositionLocals()
                NodeUpdater.set(impl, locals, setLocals)
                val setHash = NodeUpdater.setCompositeKeyHash()
                if (impl.inserting || impl.rememberedValue() != hash) {
                    NodeUpdater.set(impl, hash, setHash)
                }
                val setModifier = NodeUpdater.setModifier()
                NodeUpdater.set(impl, materialized, setModifier)
                val densityLocal: t1_2 = LocalDensity
                // Density is read twice: one read keys the controls-height state and the other is
                // handed to ActionSizeUpdater.
                val density = impl.consume(densityLocal) as Density
                val keyDensity = impl.consume(densityLocal) as Density
                impl.startReplaceGroup(870984700)
                val densityChanged = impl.changed(keyDensity)
                var height = impl.rememberedValue()
                // The controls height starts at 0 dp and is replaced by a new state holding 0 dp
                // whenever density changes, dropping any stored value until it is written again.
                if (densityChanged || height === empty) {
                    height = mutableStateOf(Dp(0f))
                    impl.updateRememberedValue(height)
                }
                val controlsHeight = height as MutableState<Any?>
                impl.endReplaceGroup()
                val offsetInputs = arrayOfNulls<Any>(0)
                impl.startReplaceGroup(870988061)
                var offsetInit = impl.rememberedValue()
                if (offsetInit === empty) {
                    offsetInit = EmptyLambda(13)
                    impl.updateRememberedValue(offsetInit)
                }
                val offsetFactory = offsetInit as Function0<*>
                impl.endReplaceGroup()
                // Header offset and header height live in rememberSaveable state, so both survive
                // configuration changes and process recreation, unlike controlsHeight, which is
                // only remembered.
                val headerOffset = impl.call { rememberSaveable(*offsetInputs, init = offsetFactory as () -> Any) } as MutableIntState
                val heightInputs = arrayOfNulls<Any>(0)
                impl.startReplaceGroup(870990301)
                var heightInit = impl.rememberedValue()
                if (heightInit === empty) {
                    heightInit = EmptyLambda(14)
                    impl.updateRememberedValue(heightInit)
                }
                val heightFactory = heightInit as Function0<*>
                impl.endReplaceGroup()
                val headerHeight = impl.call { rememberSaveable(*heightInputs, init = heightFactory as () -> Any) } as MutableIntState
                val listState = I.M_2.a(impl)
                impl.startReplaceGroup(870994051)
                var scrolled = impl.rememberedValue()
                if (scrolled === empty) {
                    // derivedStateOf recomputes the scrolled flag only when a state it reads
                    // changes and notifies readers only when the Boolean result flips, so
                    // scrolling alone does not recompose this function on every frame.
                    scrolled = derivedStateOf(C.j_2(listState, headerOffset, headerHeight, 2))
                    impl.updateRememberedValue(scrolled)
                }
                val isScrolled = scrolled as State<Any?>
                impl.endReplaceGroup()
                // The status bar effect receives the inverse of the scrolled flag, while the
                // header below receives the flag itself as collapsed.
                ScreenParts.StatusBarEffect(!(isScrolled.value as Boolean), impl, 0)
                val title = state.title
                val action = state.action
                val titleText = app.ui.util2.G_2.m(title, impl)
                val collapsed = isScrolled.value as Boolean
                val headerModifier = t0.a_2.t(companion, 100.0f)
                impl.startReplaceGroup(871015622)
                val headerChanged = impl.changed(headerHeight)
                var headerSized = impl.rememberedValue()
                // The header's size callback writes into headerHeight and is rebuilt only when
                // that state object changes.
                if (headerChanged || headerSized === empty) {
                    headerSized = HeaderHeightUpdater(headerHeight, 0)
                    impl.updateRememberedValue(headerSized)
                }
                val onHeaderSized = headerSized as Function1<*, *>
                impl.endReplaceGroup()
                // Shifting left by 6 moves onBack's slot from bits 4-6 to 10-12, and the 0x1c00
                // mask forwards only that slot to the header.
                FeaturedHeader.Header(
                    (dirty shl 6) and 0x1c00, titleText, impl, backAction,
                    androidx.compose.ui.layout.g_2.d(headerModifier, onHeaderSized), collapsed
                )
                val listModifier = companion.fillMaxSize(1.0f)
                impl.startReplaceGroup(871023165)
                // The list content lambda is rebuilt when state's slot reads 4, onItemClick's slot
                // reads 256 (its 'different' value), or the list state, header offset or
                // controls-height state objects change.
                val listChanged = ((dirty and 0xe) == 4) or impl.changed(listState) or impl.changed(headerOffset) or
                    ((dirty and 0x380) == 256) or impl.changed(controlsHeight)
                var content = impl.rememberedValue()
                if (listChanged || content === empty) {
                    content = FeaturedListContent(state, listState, headerOffset, isScrolled, itemAction, controlsHeight)
                    impl.updateRememberedValue(content)
                }
                val listContent = content as Function1<*, *>
                impl.endReplaceGroup()
                // The list fills the box; later children of the same Box are drawn over it, so the
                // hint and action column sit on top of the list.
                M5.d_2.i(listModifier, listState, null, null, null, null, false, null, listContent, impl, 6, 508)
                val padded = companion.padding(horizontal = Dp(16f))
                val bottomCenter = Alignment.BottomCenter
                val aligned = with(androidx.compose.foundation.layout.BoxScopeInstance) { padded.align(bottomCenter) }
                // The bottom column is aligned to the box's bottom centre, padded 16 dp
                // horizontally, stacks its children from the bottom and centres them horizontally.
                val columnPolicy = NodeUpdater.columnMeasurePolicy(Arrangement.Bottom, Alignment.CenterHorizontally, impl, 54)
                val columnHash = impl.compoundKeyHash
                val columnLocals = impl.currentCompositionLocalMap
                val columnMaterialized = impl.materialize(aligned)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    NodeUpdater.useNode(impl)
                }
                NodeUpdater.set(impl, columnPolicy, setPolicy)
                NodeUpdater.set(impl, columnLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != columnHash) {
                    NodeUpdater.set(impl, columnHash, setHash)
                }
                NodeUpdater.set(impl, columnMaterialized, setModifier)
                impl.startReplaceGroup(792011190)
                // The hint appears only for actions of type ActionWithHint, inside its own group
                // so its presence does not shift later slots.
                if (action is ActionWithHint) {
                    val hintModifier = companion.padding(bottom = Dp(8f))
                    Hints.Hint(6, app.ui.util2.G_2.m(action.hint, impl), impl, hintModifier)
                }
                impl.endReplaceGroup()
                var buttonModifier = companion.padding(bottom = Dp(24f))
                // On devices that DeviceInfo reports as large screens the button is further
                // constrained by the adaptive width modifier.
                if ((impl.consume(AppLocals.LocalDevice) as DeviceInfo).isLargeScreen()) {
                    buttonModifier = buttonModifier.then(LayoutModifiers.adaptiveWidth(companion))
                }
                impl.startReplaceGroup(792028537)
                val sizeChanged = impl.changed(density) or impl.changed(controlsHeight)
                var buttonSized = impl.rememberedValue()
                // The button's size callback is rebuilt when density or the controls-height state
                // changes; it writes into the same controlsHeight that the list content lambda
                // reads.
                if (sizeChanged || buttonSized === empty) {
                    buttonSized = ActionSizeUpdater(density, controlsHeight, 0)
                    impl.updateRememberedValue(buttonSized)
                }
                val onButtonSized = buttonSized as Function1<*, *>
                impl.endReplaceGroup()
                // (dirty shr 3) and 0x380 moves onActionClick's slot from bits 10-12 to 7-9, the
                // third-parameter position of the action button.
                ActionButtons.ActionButton(
                    androidx.compose.ui.layout.g_2.d(buttonModifier, onButtonSized), action, actionClick, impl,
                    (dirty shr 3) and 0x380
                )
                // The first endNode closes the bottom column and the second closes the full-size
                // box.
                impl.endNode()
                impl.endNode()
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> FeaturedExercisesContent(state, onBack, onItemClick, onActionClick, c, updateChangedFlags(changed or 1), defaults) }
            }
        }

        // Packs the value into the high 32 bits with zero in the low bits.
        @JvmStatic
        fun combineToLong(value: Int): Long {
            O0.b_2.a
            // The low 32 bits are masked to zero, so the result is value times 2^32:
            // combineToLong(5) is 21474836480 (0x500000000), and -1 sign-extends to
            // 0xFFFFFFFF00000000.
            return (value.toLong() shl 32) or (0L and 0xffffffffL)
        }

        @JvmStatic
        fun ScrollableLazyList(
            modifier: Modifier,
            state: GridState,
            slots: GridSlots,
            contentPadding: C0_2,
            flingBehavior: T_2,
            userScrollEnabled: Boolean,
            overscrollEffect: A0_2?,
            verticalArrangement: G.i_2,
            horizontalArrangement: G.g_2,
            content: Function1<*, *>,
            composer: Composer,
            changed: Int,
            changed1: Int
        ) {
            val impl = composer as Composer
            impl.startRestartGroup(708740370)
            // Eleven inputs are tracked across two words: dirty holds modifier through
            // verticalArrangement in ten 3-bit slots and dirty1 holds horizontalArrangement and
            // content. Each is compared only when the caller left its slot at 0.
            var dirty = if ((changed and 6) == 0) (if (impl.changed(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changed(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // For slots, bit 0x200 in changed selects identity comparison with
                // changedInstance; otherwise equality through changed is used.
                dirty = dirty or (if (if ((changed and 0x200) == 0) impl.changed(slots) else impl.changedInstance(slots)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.changed(contentPadding)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                // The fifth and sixth slots are filled by comparing the constants false and true,
                // so they only report a change on the first composition.
                dirty = dirty or (if (impl.changed(false)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (impl.changed(true)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (impl.changed(flingBehavior)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (impl.changed(userScrollEnabled)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (impl.changed(overscrollEffect)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (impl.changed(verticalArrangement)) 536870912 else 268435456)
            }
            var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (impl.changed(horizontalArrangement)) 4 else 2) else changed1
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (impl.changedInstance(content)) 32 else 16)
            }
            // The body runs unless every slot in both words reads 'same', no restart is forced and
            // the composer is skipping; the skip path is the else branch at the bottom.
            if ((dirty and 0x12492493) != 306783378 || (dirty1 and 0x13) != 18 || !impl.skipping) {
                impl.startDefaults()
                if ((changed and 1) != 0 && !impl.defaultsInvalid) {
                    impl.skipToGroupEnd()
                }
                impl.endDefaults()
                val shifted = dirty shr 3
                val stateFlags = shifted and 0xe
                val providerFlags = stateFlags or (dirty1 and 0x70)
                // rememberUpdatedState keeps a State whose value is always the latest content, so
                // the item provider below reads new content without being rebuilt.
                val latestContent = impl.call { rememberUpdatedState(content) }
                // Recompute rule for a slot value v: changed(state) is consulted only when (v xor
                // 6) > 4, which holds for v = 0 (uncertain) or any v with bit 0x8; v = 4
                // ('different') recomputes without comparing, and v = 2 ('same') or 6 (static)
                // keeps the remembered value.
                val providerChanged =
                    (((providerFlags and 0xe) xor 6) > 4 && impl.changed(state)) || (providerFlags and 6) == 4
                var provider = impl.rememberedValue()
                val empty = Composer.Empty
                if (providerChanged || provider === empty) {
                    val policy = k0_2.d
                    // The provider is built in two k0.A_2.h steps under the policy k0_2.d, first
                    // from the latest-content state and then together with state, and is
                    // remembered until the state slot reports a change.
                    val intervals = k0.A_2.h(policy, I.p_2(latestContent, 1))
                    val itemProvider = k0.A_2.h(policy, A.q_2(3, intervals, state))
                    provider = I.q_2(0, itemProvider, State<Any?>::class.java, "value", "getValue()Ljava/lang/Object;", 1)
                    impl.updateRememberedValue(provider)
                }
                val providerRef = provider as Bc.p_2
                // semanticsFlags keeps state at bits 1-3 and, by shifting dirty right by 9, moves
                // the false literal's slot from bits 13-15 to 4-6, so GridSemantics is rebuilt on
                // a change in either.
                val semanticsFlags = stateFlags or ((dirty shr 9) and 0x70)
                val stateChanged =
                    (((semanticsFlags and 0xe) xor 6) > 4 && impl.changed(state)) || (semanticsFlags and 6) == 4
                val semanticsChanged =
                    ((((semanticsFlags and 0x70) xor 0x30) > 32 && impl.changed(false)) || (semanticsFlags and 0x30) == 32) or
                        stateChanged
                var semantics = impl.rememberedValue()
                if (semanticsChanged || semantics === empty) {
                    semantics = GridSemantics(state)
                    impl.updateRememberedValue(semantics)
                }
                val gridSemantics = semantics as GridSemantics
                var scopeValue = impl.rememberedValue()
                if (scopeValue === empty) {
                    // The coroutine scope is created once for this call site and then handed to
                    // the measure policy.
                    scopeValue = U_2.h(kotlin.coroutines.g_2.a, impl)
                    impl.updateRememberedValue(scopeValue)
                }
                val coroutineScope = scopeValue as CoroutineScope
                val graphicsContext = impl.consume(z0_2.g) as D0.P_2
                val prefetcher: K.A0_2? = if (!(impl.consume(z0_2.v) as Boolean)) B0_2.a else null
                // policyFlags regroups the measure policy inputs into one word: state at 4-6,
                // slots at 7-9, contentPadding at 10-12 and the two literals at 13-18 stay where
                // dirty has them, horizontalArrangement moves from dirty1 bits 1-3 to 19-21, and
                // verticalArrangement from dirty bits 28-30 to 22-24.
                val policyFlags = (dirty and 0x7fff0) or ((dirty1 shl 18) and 0x380000) or ((dirty shr 6) and 0x1c00000)
                val policyStateChanged =
                    (((policyFlags and 0x70) xor 0x30) > 32 && impl.changed(state)) || (policyFlags and 0x30) == 32
                // The measure policy is rebuilt when any regrouped slot reports a change under the
                // same per-slot xor rule, or when the graphics context instance changes;
                // flingBehavior, overscrollEffect and userScrollEnabled are not among its keys.
                val policyChanged =
                    ((((policyFlags and 0x380) xor 0x180) > 256 && impl.changed(slots)) || (policyFlags and 0x180) == 256) or
                        policyStateChanged or
                        ((((policyFlags and 0x1c00) xor 0xc00) > 2048 && impl.changed(contentPadding)) ||
                            (policyFlags and 0xc00) == 2048) or
                        ((((0xe000 and policyFlags) xor 0x6000) > 16384 && impl.changed(false)) ||
                            (policyFlags and 0x6000) == 16384) or
                        ((((0x70000 and policyFlags) xor 0x30000) > 131072 && impl.changed(true)) ||
                            (policyFlags and 0x30000) == 131072) or
                        ((((policyFlags and 0x380000) xor 0x180000) > 1048576 && impl.changed(horizontalArrangement)) ||
                            (policyFlags and 0x180000) == 1048576) or
                        ((((policyFlags and 0x1c00000) xor 0xc00000) > 8388608 && impl.changed(verticalArrangement)) ||
                            (policyFlags and 0xc00000) == 8388608) or
                        impl.changed(graphicsContext)
                val cached = impl.rememberedValue()
                val measurePolicy: Any?
                if (!policyChanged && cached !== empty) {
                    measurePolicy = cached
                } else {
                    measurePolicy = GridMeasurePolicy(
                        state, contentPadding, providerRef, slots, verticalArrangement, horizontalArrangement,
                        coroutineScope, graphicsContext, prefetcher
                    )
                    impl.updateRememberedValue(measurePolicy)
                }
                val layoutPolicy = measurePolicy as K.N_2
                val orientation = C.m0_2.Vertical
                val beyondBounds: Modifier
                // The beyond-bounds modifier is built only while user scrolling is enabled; with
                // scrolling off a plain Modifier takes its place, inside an empty group so slot
                // positions stay stable.
                if (userScrollEnabled) {
                    impl.startReplaceGroup(27343139)
                    // GridBeyondBoundsState is remembered per state using the same state-slot test
                    // as the item provider.
                    val boundsChanged = ((stateFlags xor 6) > 4 && impl.changed(state)) || (shifted and 6) == 4
                    var boundsState = impl.rememberedValue()
                    if (boundsChanged || boundsState === empty) {
                        boundsState = GridBeyondBoundsState(state)
                        impl.updateRememberedValue(boundsState)
                    }
                    beyondBounds = androidx.compose.foundation.lazy.layout.b_2.a(
                        boundsState as GridBeyondBoundsState, state.beyondBoundsInfo, orientation
                    )
                    impl.endReplaceGroup()
                } else {
                    impl.startReplaceGroup(27639344)
                    impl.endReplaceGroup()
                    beyondBounds = Modifier
                }
                // The modifier chain applies, in order, the caller's modifier, the state's
                // remeasurement and await-layout modifiers, lazy.layout.b_2.b with the provider
                // and gridSemantics, the beyond-bounds modifier and the item animator's modifier,
                // then the scrolling wrapper with orientation, fling behaviour and overscroll; the
                // prefetch state and the measure policy are passed alongside.
                K.D_2.a(
                    providerRef,
                    androidx.compose.foundation.a_2.d(
                        androidx.compose.foundation.lazy.layout.b_2.b(
                            modifier.then(state.remeasurementModifier).then(state.awaitLayoutModifier), providerRef,
                            gridSemantics, orientation, userScrollEnabled
                        ).then(beyondBounds).then(state.itemAnimator.modifier),
                        state, orientation, userScrollEnabled, flingBehavior, state.interactionSource, false,
                        overscrollEffect, null
                    ),
                    state.prefetchState, layoutPolicy, impl, 0
                )
            } else {
                // Reached only when every slot in both words reads 'same', no restart is forced
                // and the composer is skipping.
                impl.skipToGroupEnd()
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> ScrollableLazyList(modifier, state, slots, contentPadding, flingBehavior, userScrollEnabled, overscrollEffect, verticalArrangement, horizontalArrangement, content, c, updateChangedFlags(changed or 1), changed1) }
            }
        }

        @JvmStatic
        fun PickerColumnsLayout(
            modifier: Modifier?,
            values1: List<*>,
            values2: List<*>,
            index1: Int,
            index2: Int,
            onReceived1: (Int) -> Unit,
            onReceived2: (Int) -> Unit,
            composer: Composer,
            changed: Int
        ) {
            val impl = composer as Composer
            impl.startRestartGroup(-1140014112)
            // Each of the seven inputs is compared only when the caller left its slot at 0;
            // TimePickerSheet fills the modifier and both callback slots with static values, so on
            // that path only the lists and indexes are compared here.
            var dirty = if ((changed and 6) == 0) (if (impl.changed(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changed(values1)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changed(values2)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.changed(index1)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.changed(index2)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (impl.changedInstance(onReceived1)) 131072 else 65536)
            }
            val fullDirty = if ((0x180000 and changed) == 0) dirty or (if (impl.changedInstance(onReceived2)) 1048576 else 524288) else dirty
            // 0x92493 covers bit 0 and the low bits of all seven slots.
            if ((fullDirty and 0x92493) == 599186 && impl.skipping) {
                impl.skipToGroupEnd()
            } else {
                // The columns are composed through k0.A_2.a with a value built from w1.s_2.Ltr and
                // a composable lambda that captures all seven inputs; 56 is the fixed changed
                // value for that call.
                k0.A_2.a(
                    z0_2.n.c(w1.s_2.Ltr),
                    composableLambda(impl, 929441568, true, PickerColumnsContent(modifier, index1, values1, onReceived1, index2, values2, onReceived2)),
                    impl, 56
                )
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> PickerColumnsLayout(modifier, values1, values2, index1, index2, onReceived1, onReceived2, c, updateChangedFlags(changed or 1)) }
            }
        }

        @JvmStatic
        fun ObserveScopedViewModelContainer(scopedViewModelContainer: Rb.h_2, composer: Composer, changed: Int) {
            val impl = composer as Composer
            // No skip test is made, so the wiring below runs on every composition of this group:
            // the container goes with the context to U_2.b and with the LocalLifecycleOwner's
            // lifecycle to U_2.d.
            impl.startRestartGroup(589496474)
            val context = impl.consume(AndroidCompositionLocals_androidKt.b) as Context
            U_2.b(context, A1.p_2(3, scopedViewModelContainer, context), impl)
            val lifecycle: androidx.lifecycle.t_2 =
                (impl.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as LifecycleOwner).lifecycle
            U_2.d(lifecycle, scopedViewModelContainer, A.c_2(lifecycle, scopedViewModelContainer, null, 18), impl)
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> ObserveScopedViewModelContainer(scopedViewModelContainer, c, updateChangedFlags(changed or 1)) }
            }
        }

        @JvmStatic
        fun PrepareContent(
            uiState: PrepareUiState,
            modifier: Modifier?,
            onStartClick: (() -> Unit)?,
            onBackClick: (() -> Unit)?,
            onSoundClick: ((Any?) -> Unit)?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val impl = composer as Composer
            impl.startRestartGroup(-1053746488)
            // uiState is compared only when its slot arrives at 0; the modifier slot is marked
            // static with 0x30, so it is never compared.
            val stateDirty = if ((changed and 6) == 0) (if (impl.changed(uiState)) 4 else 2) or changed else changed
            var dirty = stateDirty or 0x30
            val startDefault = defaults and 4
            var startAction = onStartClick
            if (startDefault != 0) {
                // A defaulted onStartClick sets both the modifier and start slots to static
                // (0x1b0) instead of comparing; defaulted back and sound callbacks do the same
                // with 0xc00 and 0x6000.
                dirty = stateDirty or 0x1b0
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changedInstance(onStartClick)) 256 else 128)
            }
            val backDefault = defaults and 8
            var backAction = onBackClick
            if (backDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.changedInstance(onBackClick)) 2048 else 1024)
            }
            val soundDefault = defaults and 0x10
            var soundAction = onSoundClick
            if (soundDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.changedInstance(onSoundClick)) 16384 else 8192)
            }
            val usedModifier: Modifier?
            if ((dirty and 0x2493) == 9362 && impl.skipping) {
                impl.skipToGroupEnd()
                usedModifier = modifier
            } else {
                val empty = Composer.Empty
                if (startDefault != 0) {
                    impl.startReplaceGroup(822840346)
                    var emptyStart = impl.rememberedValue()
                    if (emptyStart === empty) {
                        emptyStart = EmptyLambda(26)
                        impl.updateRememberedValue(emptyStart)
                    }
                    startAction = emptyStart as () -> Unit
                    impl.endReplaceGroup()
                }
                if (backDefault != 0) {
                    impl.startReplaceGroup(822841466)
                    var emptyBack = impl.rememberedValue()
                    if (emptyBack === empty) {
                        emptyBack = EmptyLambda(27)
                        impl.updateRememberedValue(emptyBack)
                    }
                    backAction = emptyBack as () -> Unit
                    impl.endReplaceGroup()
                }
                if (soundDefault != 0) {
                    impl.startReplaceGroup(822843034)
                    var emptySound = impl.rememberedValue()
                    if (emptySound === empty) {
                        emptySound = EmptyCallback(9)
                        impl.updateRememberedValue(emptySound)
                    }
                    soundAction = emptySound as (Any?) -> Unit
                    impl.endReplaceGroup()
                }
                // Shifting right by 6 moves onBackClick's slot from bits 10-12 to 4-6, which 0x70
                // forwards as the second argument of x0_2.e, and moves onStartClick's slot from
                // 7-9 to 1-3 for the bottom button.
                val shifted = dirty shr 6
                x0_2.e(false, backAction, impl, shifted and 0x70, 1)
                val companion = Modifier
                val fullSize = companion.fillMaxSize(1.0f)
                val colorsLocal = LocalAppColors
                val backgroundModifier = fullSize.background((impl.consume(colorsLocal) as AppColors).surfacePage, RectangleShape)
                val boxPolicy = NodeUpdater.boxMeasurePolicy(Alignment.TopStart, false)
                val hash = impl.compoundKeyHash
                val locals = impl.currentCompositionLocalMap
                val materialized = impl.materialize(backgroundModifier)
                val nodeFactory = NodeUpdater.constructor()
                if (impl.applier !is Applier<*>) {
                    error("Invalid applier")
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    NodeUpdater.useNode(impl)
                }
                NodeUpdater.set(impl, boxPolicy, NodeUpdater.setMeasurePolicy())
                NodeUpdater.set(impl, locals, NodeUpdater.setResolvedCompositionLocals())
                val setHash = NodeUpdater.setCompositeKeyHash()
                if (impl.inserting || impl.rememberedValue() != hash) {
                    NodeUpdater.set(impl, hash, setHash)
                }
                NodeUpdater.set(impl, materialized, NodeUpdater.setModifier())
                // The title is a fixed string resource whatever the state; only the time shown
                // comes from uiState.
                val title = impl.call { stringResource(2131952285) }
                val time = uiState.time
                val contentColor = (impl.consume(colorsLocal) as AppColors).onSurface
                val topCenter = Alignment.Center
                val boxScope = androidx.compose.foundation.layout.BoxScopeInstance
                // The time display is centred in the box and constrained by the adaptive width
                // modifier.
                TimeDisplays.Time(
                    3072, contentColor, time, title, null, impl,
                    LayoutModifiers.adaptiveWidth(with(boxScope) { companion.align(topCenter) })
                )
                // Shifting left by 3 moves the back slot from bits 10-12 to 13-15 and the sound
                // slot from 13-15 to 16-18, the fifth and sixth parameter positions of
                // TimerControls, kept by the 0x7e000 mask.
                ScreenParts.TimerControls(
                    (impl.consume(colorsLocal) as AppColors).onSurface, (impl.consume(colorsLocal) as AppColors).onSurfaceSecondary,
                    uiState.timerState, uiState.soundState, backAction, soundAction, null, impl,
                    (dirty shl 3) and 0x7e000
                )
                // The start button gets 84 dp of padding on each side and 64 dp at the bottom,
                // fills the remaining width and sits at the bottom centre before adaptive width is
                // applied.
                val sidePadding = 84f
                val buttonModifier = LayoutModifiers.adaptiveWidth(
                    with(boxScope) { companion.padding(start = Dp(sidePadding), end = Dp(sidePadding), bottom = Dp(64f)).fillMaxWidth(1.0f).align(Alignment.BottomCenter) }
                )
                // The start callback's flags sit in the first slot after the shift, and 0x180
                // marks the label slot as static.
                ScreenParts.BottomButton(
                    startAction, buttonModifier, PrepareSingletons.startLabel, impl, (shifted and 0xe) or 0x180
                )
                // SystemBarsEffect runs inside the box on every pass of this body, keeping the
                // status and navigation bar appearance in step with the theme's isLight value.
                SystemBarsEffect(impl, 0)
                impl.endNode()
                usedModifier = companion
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> PrepareContent(uiState, modifier, onStartClick, onBackClick, onSoundClick, c, updateChangedFlags(changed or 1), defaults) }
            }
        }

        @JvmStatic
        fun createPrimitiveDescriptor(serialName: String, kind: Sc.n_2): d0_2 {
            // Blank names, meaning empty or whitespace-only, are rejected with
            // IllegalArgumentException before any lookup.
            require(!serialName.isBlank()) { "Blank serial names are prohibited" }
            val builtins: Map<*, *> = e0_2.a
            @Suppress("UNCHECKED_CAST")
            for (serializer in builtins.values as Collection<KSerializer<*>>) {
                if (serialName == serializer.descriptor.a()) {
                    throw IllegalArgumentException(
                        kotlin.text.p_2.b(
                            A.A_2.t(
                                "\n                The name of serial descriptor should uniquely identify associated serializer.\n                For serial name ",
                                serialName, " there already exists "
                            )
                                .append(Reflection.getOrCreateKotlinClass(serializer.javaClass).simpleName)
                                .append(".\n                Please refer to SerialDescriptor documentation for additional information.\n            ")
                                .toString()
                        )
                    )
                }
            }
            // Only a non-blank name that matched none of those serializers reaches the d0_2
            // constructor with the given kind.
            return d0_2(serialName, kind)
        }

        @JvmStatic
        fun ProgressRing(
            primaryColor: Long,
            secondaryColor: Long,
            duration: Int,
            progress: Float,
            animationDuration: Long,
            animated: Boolean,
            modifier: Modifier?,
            composer: Composer,
            changed: Int
        ) {
            val impl = composer as Composer
            impl.startRestartGroup(-733719408)
            // All seven inputs are compared only when their slots arrive at 0; 0x92493 then checks
            // bit 0 and the low bits of all seven.
            var dirty = if ((changed and 6) == 0) (if (impl.changed(primaryColor)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changed(secondaryColor)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changed(duration)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.changed(progress)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.changed(animationDuration)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (impl.changed(animated)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (impl.changed(modifier)) 1048576 else 524288)
            }
            if ((dirty and 0x92493) == 599186 && impl.skipping) {
                impl.skipToGroupEnd()
            } else {
                // The track colour comes from LocalAppColors rather than from the parameters, and
                // is one of the keys for the draw block below.
                val trackColor = (impl.consume(LocalAppColors) as AppColors).track
                impl.startReplaceGroup(64685228)
                var stored = impl.rememberedValue()
                val empty = Composer.Empty
                // lastProgress starts at -1, below any progress value the ring is given, so the
                // first composition never counts as reversed.
                if (stored === empty) {
                    stored = mutableFloatStateOf(-1.0f)
                    impl.updateRememberedValue(stored)
                }
                val lastProgress = stored as MutableFloatState
                var reversed = false
                impl.endReplaceGroup()
                val previous = (lastProgress as MutableFloatState).floatValue
                // reversed is true when progress went down since the value last stored; for
                // example a stored 0.8 followed by a new progress of 0.2.
                if (previous > progress) {
                    reversed = true
                }
                impl.startReplaceGroup(64689379)
                val colorFlags = dirty and 0xe
                // The Animatable is recreated at the current progress when primaryColor's or
                // duration's slot reads 'different' or reversed changes; in the 0.8 to 0.2 example
                // the new Animatable holds 0.2 from the start rather than 0.8.
                val animChanged = (colorFlags == 4) or ((dirty and 0x380) == 256) or impl.changed(reversed)
                var anim = impl.rememberedValue()
                if (animChanged || anim === empty) {
                    anim = Animatable(progress)
                    impl.updateRememberedValue(anim)
                }
                val animatable = anim as Animatable<Float, AnimationVector1D>
                impl.endReplaceGroup()
                val animState = animatable.asState()
                val context = impl.consume(AndroidCompositionLocals_androidKt.b) as Context
                // The launched effect is keyed on primaryColor, animationDuration, animated,
                // duration and reversed; progress itself is not among its keys.
                val keys = arrayOf<Any?>(Color(primaryColor.toULong()), animationDuration, animated, duration, reversed)
                impl.startReplaceGroup(64698346)
                val animatedFlags = 0x70000 and dirty
                // The effect block is rebuilt when animationDuration's or animated's slot reports
                // 'different', the context or animatable instance changes, or progress's slot
                // (bits 10-12) reads 2048.
                val effectKeysChanged = ((0xe000 and dirty) == 16384) or
                    ((animatedFlags == 131072) or impl.changedInstance(context) or impl.changedInstance(animatable))
                val progressFlags = dirty and 0x1c00
                val effectChanged = effectKeysChanged or (progressFlags == 2048)
                var effect = impl.rememberedValue()
                if (effectChanged || effect === empty) {
                    effect = AnimateProgressEffect(animated, context, animatable, animationDuration, progress, null)
                    impl.updateRememberedValue(effect)
                }
                val effectBlock = effect as Function2<*, *, *>
                impl.endReplaceGroup()
                impl.emit { LaunchedEffect(*keys, block = effectBlock as suspend CoroutineScope.() -> Unit) }
                impl.startReplaceGroup(64711906)
                var reset = impl.rememberedValue()
                // The SideEffect block, ResetProgress with the current progress and lastProgress,
                // runs after each successful composition and is rebuilt only when progress's slot
                // reports a change.
                if (progressFlags == 2048 || reset === empty) {
                    reset = ResetProgress(progress, lastProgress, 0)
                    impl.updateRememberedValue(reset)
                }
                val resetAction = reset as Function0<*>
                impl.endReplaceGroup()
                impl.emit { SideEffect(resetAction as () -> Unit) }
                impl.startReplaceGroup(64714075)
                // The draw block is rebuilt when secondaryColor or primaryColor reports
                // 'different', animated changes, or the animation State or track colour changes.
                val drawChanged = ((dirty and 0x70) == 32) or (colorFlags == 4) or impl.changed(animState) or
                    (animatedFlags == 131072) or impl.changed(trackColor)
                var draw = impl.rememberedValue()
                if (drawChanged || draw === empty) {
                    draw = DrawRing(secondaryColor, primaryColor, animated, trackColor, animState)
                    impl.updateRememberedValue(draw)
                }
                val drawBlock = draw as Function1<*, *>
                impl.endReplaceGroup()
                // A null modifier falls back to the plain Modifier; everything drawn on the Canvas
                // comes from DrawRing.
                impl.emit { Canvas(modifier ?: Modifier, onDraw = drawBlock as DrawScope.() -> Unit) }
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> ProgressRing(primaryColor, secondaryColor, duration, progress, animationDuration, animated, modifier, c, updateChangedFlags(changed or 1)) }
            }
        }

        @JvmStatic
        fun SoundMenuPopup(
            enableSound: Boolean,
            hapticFeedbackEnabled: Boolean,
            onDismissRequest: () -> Unit,
            onMenuSoundClick: (Any?) -> Unit,
            composer: Composer,
            changed: Int
        ) {
            val impl = composer as Composer
            impl.startRestartGroup(1683508226)
            // enableSound, hapticFeedbackEnabled and onMenuSoundClick are compared;
            // onDismissRequest is passed without comparison.
            val dirty = (if (impl.changed(enableSound)) 4 else 2) or changed or (if (impl.changed(hapticFeedbackEnabled)) 32 else 16) or
                (if (impl.changedInstance(onMenuSoundClick)) 2048 else 1024)
            if ((dirty and 0x493) == 1170 && impl.skipping) {
                impl.skipToGroupEnd()
            } else {
                val haptics = impl.consume(LocalHapticPerformer) as HapticPerformer
                // Two floats are packed into one Long: the raw bits of 0f in the high word and of
                // 8f in the low word. 8f's raw bits are 0x41000000, so the value is
                // 0x0000000041000000.
                val offset = (0f.toRawBits().toLong() shl 32) or (8f.toRawBits().toLong() and 0xffffffffL)
                w1.j_2.b
                // The menu content lambda captures the haptics flag, the haptic performer and
                // onMenuSoundClick; enableSound's flags go in the first slot, and 0x30c30 marks
                // onDismissRequest, the offset and the lambda as static.
                PopupMenus.DropDown(
                    enableSound, onDismissRequest, null, offset, null,
                    composableLambda(impl, 208677901, true, SoundMenuContent(hapticFeedbackEnabled, haptics, onMenuSoundClick)),
                    impl, (dirty and 0xe) or 0x30c30
                )
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> SoundMenuPopup(enableSound, hapticFeedbackEnabled, onDismissRequest, onMenuSoundClick, c, updateChangedFlags(changed or 1)) }
            }
        }

        @JvmStatic
        fun SystemBarsEffect(composer: Composer, changed: Int) {
            val impl = composer as Composer
            impl.startRestartGroup(2074140267)
            // With no arguments beyond changed, the body is skipped whenever changed is 0 and the
            // composer is skipping.
            if (changed == 0 && impl.skipping) {
                impl.skipToGroupEnd()
            } else {
                val isLight = (impl.consume(LocalAppColors) as AppColors).isLight
                val controller = SystemUi.rememberController(impl)
                controller.setLightStatusBars(isLight)
                // Light navigation bar icons are requested only on API 26 or later, where the
                // platform supports them; older versions always get false.
                val lightNavigationBars = isLight && Build.VERSION.SDK_INT >= 26
                val windowController = controller.windowController
                // The navigation bar call is made only when the controller exposes a window
                // controller, while the status bar setting above is applied every time.
                if (windowController != null) {
                    windowController.b(lightNavigationBars)
                }
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> SystemBarsEffect(c, updateChangedFlags(changed or 1)) }
            }
        }

        @JvmStatic
        fun ScreenTopBar(onBackClick: (() -> Unit)?, composer: Composer, changed: Int, defaults: Int) {
            val impl = composer as Composer
            impl.startRestartGroup(-328627541)
            var backAction = onBackClick
            val backDefault = defaults and 1
            // A defaulted onBackClick (defaults bit 1) marks its slot static with 6 instead of
            // comparing it.
            val dirty = if (backDefault != 0) changed or 6 else (if (impl.changedInstance(onBackClick)) 4 else 2) or changed
            if ((dirty and 3) == 2 && impl.skipping) {
                impl.skipToGroupEnd()
            } else {
                if (backDefault != 0) {
                    impl.startReplaceGroup(608443922)
                    var emptyBack = impl.rememberedValue()
                    if (emptyBack === Composer.Empty) {
                        emptyBack = EmptyLambda(25)
                        impl.updateRememberedValue(emptyBack)
                    }
                    backAction = emptyBack as () -> Unit
                    impl.endReplaceGroup()
                }
                // The navigation icon lambda captures the resolved back action; 3456 (0xd80) marks
                // the navigationIcon and title slots of TopBar as static.
                val navigationIcon = composableLambda(impl, -2124213058, true, NavigationIconContent(backAction, 5))
                ThemeComposables.TopBar(null, 0.0f, navigationIcon, TopBarSingletons.title, null, impl, 3456, 19)
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> ScreenTopBar(onBackClick, c, updateChangedFlags(changed or 1), defaults) }
            }
        }

        @JvmStatic
        fun ExerciseScreen(viewModel: ExerciseViewModel?, composer: Composer, changed: Int) {
            val impl = composer as Composer
            impl.startRestartGroup(1552488105)
            val model: ExerciseViewModel?
            if (((changed or 2) and 3) == 2 && impl.skipping) {
                impl.skipToGroupEnd()
                model = viewModel
            } else {
                impl.startDefaults()
                if ((changed and 1) != 0 && !impl.defaultsInvalid) {
                    impl.skipToGroupEnd()
                    model = viewModel
                } else {
                    impl.startReplaceableGroup(1729797275)
                    val owner: ViewModelStoreOwner = impl.call { LocalViewModelStoreOwner.current }
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val extras: CreationExtras =
                        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                    val modelClass = Reflection.getOrCreateKotlinClass(ExerciseViewModel::class.java)
                    val created = viewModelFor(owner, modelClass, null, null, extras)
                    impl.endReplaceGroup()
                    model = created as ExerciseViewModel
                }
                impl.endDefaults()
                impl.startReplaceGroup(1385896469)
                val backChanged = impl.changed(model)
                var back = impl.rememberedValue()
                val empty = Composer.Empty
                if (backChanged || back === empty) {
                    back = model!!::onBackClicked
                    impl.updateRememberedValue(back)
                }
                val backRef = back as KFunction<*>
                impl.endReplaceGroup()
                // System back handling and the top bar's back action both call onBackClicked,
                // through two separately remembered references.
                x0_2.e(false, backRef as Function0<*>, impl, 0, 1)
                // RemoveExerciseDialog gets null and so resolves its ExerciseViewModel from
                // LocalViewModelStoreOwner by itself.
                RemoveExerciseDialog(null, impl, 0)
                ThemeComposables.CollectNavigation(model, impl, 0)
                x0_2.h(model, impl, 0)
                ThemeComposables.CollectMessages(model, impl, 0)
                // uiState is collected after the navigation and message collectors are set up; the
                // !! throws when no model was resolved.
                val state = mc.c_2.t(model!!.uiState, impl, 0).value as ExerciseUiState
                impl.startReplaceGroup(1385905589)
                val menuChanged = impl.changed(model)
                var menu = impl.rememberedValue()
                if (menuChanged || menu === empty) {
                    menu = model!!::onMenuClicked
                    impl.updateRememberedValue(menu)
                }
                val menuRef = menu as KFunction<*>
                impl.endReplaceGroup()
                val onMenuClick = menuRef as () -> Unit
                impl.startReplaceGroup(1385907158)
                val startChanged = impl.changed(model)
                var start = impl.rememberedValue()
                if (startChanged || start === empty) {
                    start = model!!::onStartClicked
                    impl.updateRememberedValue(start)
                }
                val startRef = start as KFunction<*>
                impl.endReplaceGroup()
                val onStartClick = startRef as () -> Unit
                impl.startReplaceGroup(1385908725)
                val topBackChanged = impl.changed(model)
                var topBack = impl.rememberedValue()
                if (topBackChanged || topBack === empty) {
                    topBack = model!!::onBackClicked
                    impl.updateRememberedValue(topBack)
                }
                val topBackRef = topBack as KFunction<*>
                impl.endReplaceGroup()
                val onTopBackClick = topBackRef as () -> Unit
                impl.startReplaceGroup(1385910228)
                val proChanged = impl.changed(model)
                var pro = impl.rememberedValue()
                if (proChanged || pro === empty) {
                    pro = model!!::onProClicked
                    impl.updateRememberedValue(pro)
                }
                val proRef = pro as KFunction<*>
                impl.endReplaceGroup()
                // The callbacks are passed by position: onMenuClicked as onBackClick,
                // onStartClicked as onRetryClick, onBackClicked as onDoneClick and onProClicked as
                // content.
                ExerciseDetailScaffold(state, onMenuClick, onStartClick, onTopBackClick, proRef as (Any?) -> Unit, impl, 0)
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> ExerciseScreen(viewModel, c, updateChangedFlags(changed or 1)) }
            }
        }

        @JvmStatic
        fun ExerciseDetailScaffold(
            screenState: ExerciseUiState,
            onBackClick: () -> Unit,
            onRetryClick: () -> Unit,
            onDoneClick: () -> Unit,
            content: (Any?) -> Unit,
            composer: Composer,
            changed: Int
        ) {
            val impl = composer as Composer
            impl.startRestartGroup(369988502)
            // All five inputs are compared, and 0x2493 then checks bit 0 and the low bits of all
            // five slots.
            val dirty = (if (impl.changed(screenState)) 4 else 2) or changed or (if (impl.changedInstance(onBackClick)) 32 else 16) or
                (if (impl.changedInstance(onRetryClick)) 256 else 128) or (if (impl.changedInstance(onDoneClick)) 2048 else 1024) or
                (if (impl.changedInstance(content)) 16384 else 8192)
            if ((dirty and 0x2493) == 9362 && impl.skipping) {
                impl.skipToGroupEnd()
            } else {
                // The scaffold receives two content lambdas: the first captures screenState,
                // onBackClick and onDoneClick, the second screenState, content and onRetryClick;
                // 3456 marks both lambda slots as static.
                ScreenScaffold.Scaffold(
                    null, 0L,
                    composableLambda(impl, 1325606276, true, ComposableContent(screenState as Any, onBackClick as Any, onDoneClick as Any, 2)),
                    composableLambda(impl, 980690531, true, ComposableContent(screenState, content, onRetryClick, 3)),
                    impl, 3456, 3
                )
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> ExerciseDetailScaffold(screenState, onBackClick, onRetryClick, onDoneClick, content, c, updateChangedFlags(changed or 1)) }
            }
        }

        @JvmStatic
        fun PreviewTopBar(composer: Composer, changed: Int) {
            val impl = composer as Composer
            impl.startRestartGroup(638935468)
            if (changed == 0 && impl.skipping) {
                impl.skipToGroupEnd()
            } else {
                // 3072 (0xc00) marks the title slot as static; with no parameters, only a forced
                // restart or a composer that is not skipping runs this body.
                ThemeComposables.TopBar(null, 0.0f, null, PreviewSingletons.title, null, impl, 3072, 23)
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> PreviewTopBar(c, updateChangedFlags(changed or 1)) }
            }
        }

        @JvmStatic
        fun asListenableFuture(deferred: Deferred<*>): androidx.concurrent.futures.k {
            // The completer and the returned future are linked both ways before any completion can
            // happen: the future is built from the completer and then stored back into it.
            val completer = androidx.concurrent.futures.i_2()
            completer.c = androidx.concurrent.futures.l_2()
            val future = androidx.concurrent.futures.k(completer)
            completer.b = future
            // The completer's a field first holds the S2.a_2 class and is replaced with the
            // "Deferred.asListenableFuture" string once the callback is registered.
            completer.a = S2.a_2::class.java
            try {
                // Registration with the Deferred happens inside the try; if it throws an
                // Exception, the future is failed with that exception and still returned, so
                // callers get a future in either case.
                deferred.z(A1.p_2(4, completer, deferred))
                completer.a = "Deferred.asListenableFuture"
            } catch (e: Exception) {
                future.b.setException(e)
            }
            return future
        }

        /**
         * Wraps the given FirebaseRemoteConfig in a new RemoteConfigSource on every call; nothing
         * is cached here.
         */
        @JvmStatic
        fun createWrapRemoteConfig(remoteConfig: FirebaseRemoteConfig): RemoteConfigSource = RemoteConfigSource(remoteConfig)

        @JvmStatic
        fun buildClassSerialDescriptor(
            serialName: String,
            typeParameters: Array<SerialDescriptor>,
            builderAction: Function1<Sc.a_2, Unit>
        ): Sc.p_2 {
            // Blank names are rejected the same way as in createPrimitiveDescriptor.
            require(!serialName.isBlank()) { "Blank serial names are prohibited" }
            val sdBuilder = Sc.a_2(serialName)
            // The builder action runs against a new Sc.a_2 before the descriptor is built, so the
            // element count passed on is the size of sdBuilder.c after the action has added to it.
            builderAction(sdBuilder)
            // The kind is fixed to Sc.w_2.a, the kind that buildSerialDescriptor refuses with its
            // StructureKind.CLASS message; type parameters are copied into a list.
            return Sc.p_2(serialName, Sc.w_2.a, sdBuilder.c.size, typeParameters.toList(), sdBuilder)
        }

        @JvmStatic
        fun buildSerialDescriptor(
            serialName: String,
            kind: Sc.v_2,
            typeParameters: Array<SerialDescriptor>,
            builder: Function1<Sc.a_2, Unit>
        ): Sc.p_2 {
            require(!serialName.isBlank()) { "Blank serial names are prohibited" }
            // Passing Sc.w_2.a is refused with a pointer to buildClassSerialDescriptor, which
            // supplies that kind itself.
            require(kind != Sc.w_2.a) { "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead" }
            val sdBuilder = Sc.a_2(serialName)
            builder(sdBuilder)
            // Apart from the caller-chosen kind, the descriptor is built exactly as in
            // buildClassSerialDescriptor, with the element count taken after the builder has run.
            return Sc.p_2(serialName, kind, sdBuilder.c.size, typeParameters.toList(), sdBuilder)
        }
    }

    /**
     * The five abstract members below have no body here, so every concrete subclass must implement
     * all of them; nothing in the companion calls them.
     */
    abstract fun swapListeners(future: K3.i_2?, expected: K3.d_2?, update: K3.d_2?): Boolean

    abstract fun swapValue(future: K3.i_2?, expected: Any?, update: Any?): Boolean

    abstract fun swapWaiters(future: K3.i_2?, expected: K3.h_2?, update: K3.h_2?): Boolean

    abstract fun setNextWaiter(waiter: K3.h_2?, next: K3.h_2?)

    abstract fun setWaiterThread(waiter: K3.h_2?, thread: Thread?)
}
