package app.interval.util

import A.A0_2
import C.T_2
import D0.o0_2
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
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.e_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.datastore.preferences.protobuf.x0_2
import androidx.lifecycle.g0_2
import androidx.lifecycle.m0_2
import app.timer.coroutines.e1_2
import app.timer.coroutines.v0_2
import com.zenrolio.interval.timer.commons.ui.bottomsheet.PickerType
import com.zenrolio.interval.timer.commons.ui.compose.layout.LayoutModifiers
import com.zenrolio.interval.timer.domain.entity.exercise.FeaturedExercise
import com.zenrolio.interval.timer.feature.fullscreen.finish.FinishViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import common.ComposableContent
import common.EmptyLambda
import common.ViewModelRestart
import config.RemoteConfigSource
import controls.IconButtonRestart
import controls.SoundMenuRestart
import controls.TimeDisplays
import controls.TintedIcon
import exercise.ExerciseScreenRestart
import exercise.ExerciseUiState
import exercise.RemoveDialogState
import exercise.ViewModelAction
import exercisemodel.ExerciseViewModel
import featureditem.ActionButtons
import featureditem.ComposableRestart
import featureditem.ExerciseImageSlot
import featureditem.ExerciseTitleSlot
import featureditem.FeaturedHeader
import featureditem.Hints
import featureditem.ItemFlagSlot
import featureditem.ItemMeasurePolicy
import featureditem.ItemRestart
import featureditem.ItemSlot
import featuredlist.ActionSizeUpdater
import featuredlist.ActionWithHint
import featuredlist.FeaturedUiState
import featuredlist.HeaderHeightUpdater
import featuredlist.SystemBackHandler
import featuredmodel.FeaturedViewModel
import finish.DeleteDialogState
import finish.FinishUiState
import finishdialog.DeleteDialogRestart
import haptics.HapticClick
import haptics.NavigationIconContent
import java.util.Locale
import java.util.Objects
import k0.U_2
import k0.h1_2
import k0.k0_2
import k0.q0_2
import k0.r0_2
import k0.s1_2
import k0.t0_2
import k0.t1_2
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Reflection
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed
import menu.SoundMenuContent
import picker.PickerColumnsContent
import picker.PickerColumnsRestart
import picker.TimePickerSheetRestart
import popup.PopupMenus
import prepare.PrepareSingletons
import prepare.PrepareUiState
import prepareactions.EmptyCallback
import preparescreen.PrepareRestart
import preview.PreviewSingletons
import progress.AnimateProgressEffect
import progress.DrawRing
import progress.ResetProgress
import progress.RingRestart
import scaffold.ScreenScaffold
import screens.FeaturedListContent
import screens.ScreenRestart
import sheet.SheetComposables
import systemui.DeviceInfo
import systemui.SystemUi
import theme.AppColorLocals
import app.compat.AppColors
import theme.AppLocals
import theme.AppShapes
import theme.ThemeComposables
import topbar.TopBarRestart
import topbar.TopBarSingletons

abstract class AppUtils {

    companion object {

        // Returns 0 when granted, -1 when the permission is denied and -2 when the app op is denied.
        @JvmStatic
        fun hasAppOpPermission(context: Context, permission: String): Int {
            val pid = android.os.Process.myPid()
            val uid = android.os.Process.myUid()
            var packageName: String? = context.packageName
            // checkPermission returns -1 (PERMISSION_DENIED) for a denied permission, so every
            // other result counts as granted and moves on to the app-op check.
            if (context.checkPermission(permission, pid, uid) != -1) {
                val op: String? = AppOpsManager.permissionToOp(permission)
                // A permission with no app op (permissionToOp returns null) skips the op check
                // entirely and reports 0.
                if (op != null) {
                    if (packageName == null) {
                        val packages = context.packageManager.getPackagesForUid(uid)
                        // With no package name on the context, the first package sharing this uid
                        // is used. A uid with no packages reports -1, just as a denied permission
                        // does.
                        if (packages == null || packages.size <= 0) {
                            return -1
                        }
                        packageName = packages[0]
                    }
                    val currentUid = android.os.Process.myUid()
                    val currentPackage = context.packageName
                    var res: Int
                    // Both uids come from Process.myUid(), so this test turns on the package
                    // alone. It fails when context.packageName was null and packages[0] was taken
                    // instead, which sends that case to noteProxyOpNoThrow.
                    if (currentUid == uid && Objects.equals(currentPackage, packageName)) {
                        // From API 29 the op is checked twice: first for the Binder calling uid,
                        // and then, only if that gave 0, for this uid with the package from
                        // S1.h_2.e(context). Both checks must give 0.
                        if (Build.VERSION.SDK_INT >= 29) {
                            val manager: AppOpsManager? = context.getSystemService(AppOpsManager::class.java)
                            val callingUid = Binder.getCallingUid()
                            // A missing AppOpsManager yields 1. That is non-zero, so the result
                            // ends up as -2.
                            res = manager?.checkOpNoThrow(op, callingUid, packageName) ?: 1
                            if (res == 0) {
                                val opPackage = S1.h_2.e(context)
                                res = manager?.checkOpNoThrow(op, uid, opPackage) ?: 1
                            }
                        } else {
                            res = context.getSystemService(AppOpsManager::class.java).noteProxyOpNoThrow(op, packageName)
                        }
                    } else {
                        res = context.getSystemService(AppOpsManager::class.java).noteProxyOpNoThrow(op, packageName)
                    }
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
            // Capacity matches the pair count. A repeated key keeps its last value, because each
            // put replaces the earlier entry.
            val cv = ContentValues(pairs.size)
            for (pair in pairs) {
                val (key, value) = pair
                when (value) {
                    // A null value is stored as an explicit null entry, so the key is still
                    // present.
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
                        // Any other type, such as Char or a List, is rejected. canonicalName is
                        // null for anonymous and local classes, which then appear as "null" in the
                        // message.
                        val className = value.javaClass.canonicalName
                        throw IllegalArgumentException("Illegal value type $className for key \"$key\"")
                    }
                }
            }
            return cv
        }

        @JvmStatic
        fun findDeserializerOrThrow(serializer: Uc.b_2, decoder: Tc.c_2, className: String?): Qc.a_2 {
            val found: Qc.a_2? = serializer.a(decoder, className)
            // If W_2.h returns normally, the NullPointerException still stops the call, so a null
            // result never reaches the caller.
            if (found == null) {
                W_2.h(serializer.c(), className)
                throw NullPointerException()
            }
            return found
        }

        @JvmStatic
        fun findSerializerOrThrow(serializer: Uc.b_2, encoder: Tc.f_2, value: Any): Qc.a_2 {
            val found: Qc.a_2? = serializer.b(encoder, value)
            if (found == null) {
                val subClass: Bc.c_2 = Reflection.getOrCreateKotlinClass(value.javaClass)
                val baseClass: Bc.c_2 = serializer.c()
                // simpleName is null for anonymous and local classes; the class's toString() is
                // used in its place.
                val simpleName = subClass.simpleName
                W_2.h(baseClass, simpleName ?: subClass.toString())
                throw NullPointerException()
            }
            return found
        }

        @JvmStatic
        fun bindScopedViewModelContainer(composer: k0.p_2): kc.s_2 {
            val impl = composer as k0.r_2
            // The five impl.g0 calls in this function are matched by five impl.q(false) calls.
            // Keep the counts equal when editing.
            impl.g0(-1639346104)
            impl.g0(1729797275)
            // Throws IllegalStateException when no owner is found; no view model is created in
            // that case.
            val owner: m0_2 = L2.a_2.a(impl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            // Owners of type androidx.lifecycle.l_2 supply their own creation extras; all others
            // get K2.b_2.c.
            val extras: K2.a_2 = if (owner is androidx.lifecycle.l_2) owner.defaultViewModelCreationExtras else K2.b_2.c
            val viewModel = getViewModel(Rb.h_2::class.java, owner, null, extras, impl)
            impl.q(false)
            val container = viewModel as Rb.h_2
            // The key is made from zero inputs with Rb.c_2.d as the factory. It feeds both the
            // disposer and the Rb.e_2 in the result.
            val key = t0.m_2.d(arrayOfNulls<Any>(0), null, Rb.c_2.d, impl, 3080, 6) as String
            impl.g0(-1620771220)
            ObserveScopedViewModelContainer(container, impl, 8)
            impl.g0(1217831661)
            impl.g0(2085572241)
            val keyChanged = impl.f(key)
            var disposer = impl.R()
            // A new Rb.a_2 is built only when keyChanged is true or the stored value is still
            // k0.o_2.a. Otherwise the stored instance is kept.
            if (keyChanged || disposer === k0.o_2.a) {
                disposer = Rb.a_2(container, key, null)
                impl.q0(disposer)
            }
            disposer as Rb.a_2
            impl.q(false)
            impl.q(false)
            impl.q(false)
            val result = kc.s_2(container, Rb.e_2(key), Rb.d_2())
            impl.q(false)
            return result
        }

        @JvmStatic
        fun getQualifiedNameOrNull(kClass: Bc.c_2?): String? = kClass?.qualifiedName

        @JvmStatic
        fun getAxisSize(item: L.v_2): Int {
            // When item.e is Vertical, the low 32 bits of item.c() are used; otherwise the high 32
            // bits are. For c() = 0x0000006400000032 this gives 50 for Vertical and 100 otherwise.
            return (if (item.e == C.m0_2.Vertical) item.c() and 0xffffffffL else item.c() shr 32).toInt()
        }

        @JvmStatic
        fun castToSegment(value: Any?): Kc.t_2 {
            // Kc.b_2.a is matched by identity. Any other value that is not a Kc.t_2 fails the cast
            // with ClassCastException.
            if (value === Kc.b_2.a) {
                throw IllegalStateException("Does not contain segment")
            }
            return value as Kc.t_2
        }

        @JvmStatic
        fun handleCoroutineException(exception: Throwable, context: CoroutineContext) {
            @Suppress("UNCHECKED_CAST")
            for (handler in Kc.e_2.a as List<Fc.x_2>) {
                try {
                    handler.T(exception, context)
                } catch (processed: ExceptionSuccessfullyProcessed) {
                    return
                } catch (handlerError: Throwable) {
                    // Any other failure inside a handler is delivered to the thread's
                    // uncaught-exception handler straight away, and the loop then moves on. The
                    // same exception can therefore be delivered several times.
                    val reported: Throwable
                    // A handler that rethrows the very exception it was given has it reported
                    // unwrapped. A different throwable is wrapped, and the original is attached
                    // through kc.g_2.a.
                    if (exception === handlerError) {
                        reported = exception
                    } else {
                        reported = RuntimeException("Exception while trying to handle coroutine exception", handlerError)
                        kc.g_2.a(reported, exception)
                    }
                    val thread = Thread.currentThread()
                    thread.uncaughtExceptionHandler.uncaughtException(thread, reported)
                }
            }
            try {
                // Attaching the context as a DiagnosticCoroutineContextException is best effort;
                // the empty catch keeps a failure here from stopping the report below.
                kc.g_2.a(exception, DiagnosticCoroutineContextException(context))
            } catch (ignored: Throwable) {
            }
            val thread = Thread.currentThread()
            // Thread.getUncaughtExceptionHandler falls back to the thread's group when no handler
            // is set, so there is a receiver while the thread is alive.
            thread.uncaughtExceptionHandler.uncaughtException(thread, exception)
        }

        @JvmStatic
        fun isClosedSentinel(value: Any?): Boolean = value === Kc.b_2.a

        @JvmStatic
        fun loadVideo(player: Mb.e_2, autoPlay: Boolean, videoId: String, startSeconds: Float) {
            // Both branches cast player to Qb.i_2, so any other Mb.e_2 throws ClassCastException.
            // Only the autoPlay branch sends "loadVideo"; the other calls a(videoId, startSeconds)
            // directly.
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
            owner: m0_2,
            factory: dc.e_2?,
            extras: K2.a_2,
            composer: k0.p_2?
        ): g0_2 {
            k0.u_2.a
            return mc.c_2.C(owner, Reflection.getOrCreateKotlinClass(modelClass), null, factory, extras)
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
            composer: k0.p_2,
            changed: Int
        ) {
            val impl = composer as k0.r_2
            impl.h0(-218041248)
            // Each parameter owns a three-bit slot starting at bit 1. The pairs are: type 2/4,
            // roundedCorners 16/32, minuteHourValues 128/256, secondValues 1024/2048, and the two
            // indices 8192/16384 and 65536/131072. The higher value is taken when the check
            // returns true and the lower when it returns false. Bit 0 comes from changed.
            val dirty = changed or (if (impl.f(type)) 4 else 2) or (if (impl.g(roundedCorners)) 32 else 16) or
                (if (impl.f(minuteHourValues)) 256 else 128) or (if (impl.f(secondValues)) 2048 else 1024) or
                (if (impl.d(selectedMinuteHourIndex)) 16384 else 8192) or
                (if (impl.d(selectedSecondIndex)) 131072 else 65536)
            // 0x12492493 keeps bit 0 plus the low bit of ten three-bit slots. 306783378 is
            // 0x12492492, the same pattern with bit 0 clear. The four callback slots (bits 19, 22,
            // 25 and 28) are set only through changed. So with changed = 0 this test never passes.
            if ((0x12492493 and dirty) == 306783378 && impl.F()) {
                impl.Z()
            } else {
                k0.u_2.a
                val companion = w0.q_2.a
                val fillWidth = e_2.e(companion, 1.0f)
                val arrangement = G.j_2.c
                val columnPolicy = G.w_2.a(arrangement, w0.d_2.n, impl, 0)
                val hash = k0.A_2.j(impl)
                val locals = impl.l()
                val materialized = g2.g_2.Q(impl, fillWidth)
                val nodeFactory = W0.l_2.b
                // impl.a must be non-null here. When it is null, k0.A_2.m() runs first, and a
                // NullPointerException follows if that returns.
                if (impl.a == null) {
                    k0.A_2.m()
                    throw NullPointerException()
                }
                impl.j0()
                if (impl.S) {
                    impl.k(nodeFactory)
                } else {
                    impl.t0()
                }
                k0.A_2.s(columnPolicy, impl, W0.l_2.g)
                k0.A_2.s(locals, impl, W0.l_2.f)
                val setHash = W0.l_2.j
                // The hash is written only when impl.S is true or the stored value differs from
                // it.
                if (impl.S || impl.R() != hash) {
                    j.l_2.s(hash, impl, hash, setHash)
                }
                k0.A_2.s(materialized, impl, W0.l_2.d)
                // A non-null type.title wins. Otherwise a string resource is chosen by subtype,
                // and any subtype outside Work, Rest, LastRest and Prepare throws
                // NoWhenBranchMatchedException.
                var title: String? = type.title
                if (title == null) {
                    // Every branch opens with impl.f0 under its own constant and closes with
                    // impl.q(false), including the ones that throw. New branches need the same
                    // pairing.
                    if (type is PickerType.Work) {
                        impl.f0(-1496869078)
                        title = x0_2.X(impl, 2131952534)
                        impl.q(false)
                    } else if (type is PickerType.Rest) {
                        impl.f0(-1496866902)
                        title = x0_2.X(impl, 2131952341)
                        impl.q(false)
                    } else if (type is PickerType.LastRest) {
                        impl.f0(-1496864593)
                        title = x0_2.X(impl, 2131952022)
                        impl.q(false)
                    } else {
                        if (type !is PickerType.Prepare) {
                            impl.f0(-1496870457)
                            impl.q(false)
                            throw NoWhenBranchMatchedException()
                        }
                        impl.f0(-1496862163)
                        title = x0_2.X(impl, 2131952285)
                        impl.q(false)
                    }
                }
                // Locale.ROOT keeps the upper-casing independent of the device language; a Turkish
                // locale, for example, would map i to İ.
                val upperTitle = title!!.uppercase(Locale.ROOT)
                val titleColor: Long
                // Work uses the work color, Rest and LastRest share the rest color, and Prepare
                // uses prepare. Any other subtype throws.
                if (type is PickerType.Work) {
                    impl.f0(-1496857259)
                    titleColor = (impl.j(AppColorLocals.LocalColors) as AppColors).work
                    impl.q(false)
                } else if (type !is PickerType.LastRest && type !is PickerType.Rest) {
                    if (type !is PickerType.Prepare) {
                        impl.f0(-1496859174)
                        impl.q(false)
                        throw NoWhenBranchMatchedException()
                    }
                    impl.f0(-1496851841)
                    titleColor = (impl.j(AppColorLocals.LocalColors) as AppColors).prepare
                    impl.q(false)
                } else {
                    impl.f0(-1496853963)
                    titleColor = (impl.j(AppColorLocals.LocalColors) as AppColors).rest
                    impl.q(false)
                }
                val horizontalPadding = 56f
                w1.h_2.b
                SheetComposables.Header(
                    upperTitle, titleColor, onDismiss,
                    e_2.e(e_2.h(companion, horizontalPadding, 0.0f, 2), 1.0f),
                    "duration_picker_close_button", impl, 28032
                )
                val pickerModifier = e_2.q(companion, 0.0f, 150f, 0.0f, 13)
                // dirty shr 3 moves every slot down one position to match PickerColumnsLayout's
                // argument order. minuteHourValues' 128/256 becomes 16/32 for values1,
                // secondValues lands in 0x380, and the indices land in 0x1c00 and 0xe000. The 6
                // and 0x1b0000 fill the modifier slot and both callback slots with both bits set.
                // This makes the callee skip its own checks for those three.
                val shifted = dirty shr 3
                PickerColumnsLayout(
                    pickerModifier, minuteHourValues, secondValues, selectedMinuteHourIndex, selectedSecondIndex,
                    onMinuteHourSelectionChanged, onSecondSelectionChanged, impl,
                    (shifted and 0xe000) or (shifted and 0x70) or 6 or (shifted and 0x380) or (shifted and 0x1c00) or 0x1b0000
                )
                val buttonLabel: String
                // roundedCorners picks the label: resource 2131952519 when true,
                // android.R.string.ok when false.
                if (roundedCorners) {
                    impl.f0(-1496828530)
                    buttonLabel = x0_2.X(impl, 2131952519)
                    impl.q(false)
                } else {
                    impl.f0(-1496826800)
                    buttonLabel = x0_2.X(impl, android.R.string.ok)
                    impl.q(false)
                }
                SheetComposables.ActionButton(6, 2, buttonLabel, impl, onCancel, null)
                impl.q(true)
            }
            val scope = impl.u()
            if (scope != null) {
                scope.d = TimePickerSheetRestart(
                    type, roundedCorners, minuteHourValues, secondValues, selectedMinuteHourIndex,
                    selectedSecondIndex, onMinuteHourSelectionChanged, onSecondSelectionChanged, onDismiss, onCancel,
                    changed
                )
            }
        }

        @JvmStatic
        fun SetsPickerSheet(
            values: List<*>,
            selectedIndex: Int,
            onValueChanged: (Int) -> Unit,
            onDismiss: () -> Unit,
            onCancel: () -> Unit,
            composer: k0.p_2,
            changed: Int
        ) {
            val impl = composer as k0.r_2
            impl.h0(-1817366713)
            // The slots are values 2/4, selectedIndex 16/32, onDismiss 1024/2048 and onCancel
            // 8192/16384. onValueChanged's slot (128/256) is filled only from changed.
            val dirty = changed or (if (impl.f(values)) 4 else 2) or (if (impl.d(selectedIndex)) 32 else 16) or
                (if (impl.h(onDismiss)) 2048 else 1024) or (if (impl.h(onCancel)) 16384 else 8192)
            // 0x2493 against 9362 (0x2492) requires bit 0 to be clear and the lower value in all
            // five slots.
            if ((dirty and 0x2493) == 9362 && impl.F()) {
                impl.Z()
            } else {
                k0.u_2.a
                val companion = w0.q_2.a
                val fillWidth = e_2.e(companion, 1.0f)
                val arrangement = G.j_2.c
                val columnPolicy = G.w_2.a(arrangement, w0.d_2.n, impl, 0)
                val hash = k0.A_2.j(impl)
                val locals = impl.l()
                val materialized = g2.g_2.Q(impl, fillWidth)
                val nodeFactory = W0.l_2.b
                if (impl.a == null) {
                    k0.A_2.m()
                    throw NullPointerException()
                }
                impl.j0()
                if (impl.S) {
                    impl.k(nodeFactory)
                } else {
                    impl.t0()
                }
                k0.A_2.s(columnPolicy, impl, W0.l_2.g)
                k0.A_2.s(locals, impl, W0.l_2.f)
                val setHash = W0.l_2.j
                if (impl.S || impl.R() != hash) {
                    j.l_2.s(hash, impl, hash, setHash)
                }
                k0.A_2.s(materialized, impl, W0.l_2.d)
                val title = x0_2.X(impl, 2131952377).uppercase(Locale.ROOT)
                val titleColor = (impl.j(AppColorLocals.LocalColors) as AppColors).prepare
                w1.h_2.b
                val headerModifier = e_2.e(e_2.h(companion, 56f, 0.0f, 2), 1.0f)
                // shifted and 0x380 moves onDismiss from 1024/2048 down to 128/256, which is
                // Header's third argument. 0x6c00 fills the fourth and fifth slots with both bits.
                val shifted = dirty shr 3
                SheetComposables.Header(
                    title, titleColor, onDismiss, headerModifier, "sets_picker_close_button", impl,
                    (shifted and 0x380) or 0x6c00
                )
                val textSize = g2.g_2.G(47)
                // selectedIndex moves from 16/32 to 2/4 through shifted and 0xe, and values moves
                // from 2/4 to 16/32 through dirty shl 3. This matches e1_2.g's argument order.
                // onValueChanged gets 0x180 outright.
                e1_2.g(
                    selectedIndex, values, onValueChanged,
                    e_2.q(e_2.e(companion, 1.0f), 0.0f, 150f, 0.0f, 13), null, false, textSize, null, null, impl,
                    0x1b0c00 or (shifted and 0xe) or ((dirty shl 3) and 0x70) or 0x180, 400
                )
                // (dirty shr 12) and 0xe moves onCancel's 8192/16384 down to 2/4.
                SheetComposables.ActionButton((dirty shr 12) and 0xe, 6, null, impl, onCancel, null)
                impl.q(true)
            }
            val scope = impl.u()
            if (scope != null) {
                scope.d = ScreenRestart(values, selectedIndex, onValueChanged, onDismiss, onCancel, changed)
            }
        }

        @JvmStatic
        fun ClickableIcon(
            icon: Int,
            onClick: () -> Unit,
            tint: Long,
            modifier: w0.t_2?,
            background: Long,
            contentDescription: String?,
            composer: k0.p_2,
            changed: Int,
            defaults: Int
        ) {
            val impl = composer as k0.r_2
            impl.h0(-732108014)
            // icon's slot is set without looking at changed. onClick and tint are checked only
            // when the caller left their slots at 0. background is always checked, and
            // contentDescription has no slot.
            var dirty = (if (impl.d(icon)) 4 else 2) or changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.h(onClick)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.e(tint)) 256 else 128)
            }
            // Bit 8 of defaults marks modifier as omitted. Its slot is then forced to 0xc00, and
            // w0.q_2.a is used in its place, unless bit 0 of changed is set and impl.C() is false.
            val modifierDefault = defaults and 8
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0xc00
            } else {
                dirty = dirty or (if (impl.f(modifier)) 2048 else 1024)
            }
            dirty = dirty or (if (impl.e(background)) 16384 else 8192)
            // 0x12493 against 74898 (0x12492) requires bit 0 clear and the lower value for icon,
            // onClick, tint, modifier and background.
            if ((0x12493 and dirty) == 74898 && impl.F()) {
                impl.Z()
            } else {
                impl.b0()
                val companion: w0.t_2 = w0.q_2.a
                if ((changed and 1) != 0 && !impl.C()) {
                    impl.Z()
                } else if (modifierDefault != 0) {
                    currentModifier = companion
                }
                impl.r()
                k0.u_2.a
                val haptics = impl.j(AppLocals.LocalHaptics) as L0.a_2
                impl.f0(-552817861)
                val empty = k0.o_2.a
                val describedModifier: w0.t_2?
                if (contentDescription != null) {
                    impl.f0(-1849859849)
                    val descriptionChanged = impl.f(contentDescription)
                    var semantics = impl.R()
                    if (descriptionChanged || semantics === empty) {
                        semantics = DescriptionSemantics(contentDescription, 2)
                        impl.q0(semantics)
                    }
                    val properties = semantics as Function1<*, *>
                    impl.q(false)
                    describedModifier = currentModifier!!.then(e1.u_2.b(companion, false, properties))
                } else {
                    describedModifier = currentModifier
                }
                impl.q(false)
                val backgroundModifier = androidx.compose.foundation.a_2.c(
                    Fc.C_2.t(describedModifier, AppShapes.Button), background, o0_2.a
                )
                impl.f0(-552808334)
                // (dirty and 0x70) == 32 means onClick's slot holds only its higher value. That,
                // or impl.h(haptics) returning true, rebuilds the HapticClick.
                val clickChanged = impl.h(haptics) or ((dirty and 0x70) == 32)
                var click = impl.R()
                if (clickChanged || click === empty) {
                    click = HapticClick(haptics, onClick, 7)
                    impl.q0(click)
                }
                val clickAction = click as Function0<*>
                impl.q(false)
                val clickable = androidx.compose.foundation.c_2.c(backgroundModifier, clickAction, false, 7)
                w1.h_2.b
                val padded = d_2.i(clickable, 8f)
                val boxPolicy = G.p_2.d(w0.d_2.b, false)
                val hash = k0.A_2.j(impl)
                val locals = impl.l()
                val materialized = g2.g_2.Q(impl, padded)
                val nodeFactory = W0.l_2.b
                if (impl.a == null) {
                    k0.A_2.m()
                    throw NullPointerException()
                }
                impl.j0()
                if (impl.S) {
                    impl.k(nodeFactory)
                } else {
                    impl.t0()
                }
                k0.A_2.s(boxPolicy, impl, W0.l_2.g)
                k0.A_2.s(locals, impl, W0.l_2.f)
                val setHash = W0.l_2.j
                if (impl.S || impl.R() != hash) {
                    j.l_2.s(hash, impl, hash, setHash)
                }
                k0.A_2.s(materialized, impl, W0.l_2.d)
                g2.g_2.a(
                    icon, null, null, "Icon crossfade", s0.d_2.c(-1185965050, TintedIcon(tint), impl), impl,
                    (dirty and 0xe) or 0x6c00, 6
                )
                impl.q(true)
            }
            val scope = impl.u()
            if (scope != null) {
                scope.d = IconButtonRestart(
                    icon, onClick, tint, currentModifier, background, contentDescription, changed, defaults
                )
            }
        }

        @JvmStatic
        fun DeleteWorkoutDialog(viewModel: FinishViewModel, composer: k0.p_2, changed: Int) {
            val impl = composer as k0.r_2
            impl.h0(-970336337)
            // viewModel's slot is computed only when changed leaves it at 0.
            val dirty = if ((changed and 6) == 0) (if (impl.f(viewModel)) 4 else 2) or changed else changed
            if ((dirty and 3) == 2 && impl.F()) {
                impl.Z()
            } else {
                k0.u_2.a
                val dialog = (k0.A_2.e(viewModel.uiState, impl).value as FinishUiState).dialog
                // Nothing is shown unless the current dialog is a DeleteDialogState.
                if (dialog is DeleteDialogState) {
                    val workoutName = dialog.workoutName
                    // workoutName is the only format argument for both the title and the message;
                    // each gets its own array.
                    val messageArgs = arrayOf<Any?>(workoutName)
                    val titleArgs = arrayOf<Any?>(workoutName)
                    val title = x0_2.W(2131951857, titleArgs, impl)
                    val message = x0_2.W(2131952539, messageArgs, impl)
                    val confirmText = x0_2.X(impl, 2131951855)
                    impl.f0(1851420890)
                    val modelFlags = dirty and 0xe
                    var dismiss = impl.R()
                    val empty = k0.o_2.a
                    // modelFlags == 4 means viewModel's slot holds only its higher value. In that
                    // case both callbacks are rebuilt.
                    if (modelFlags == 4 || dismiss === empty) {
                        dismiss = A.X_2(
                            0, viewModel, FinishViewModel::class.java, "onDeleteDialogDismissed",
                            "onDeleteDialogDismissed()V", 0, 16
                        )
                        impl.q0(dismiss)
                    }
                    val dismissRef = dismiss as Bc.f_2
                    impl.q(false)
                    val onDismiss = dismissRef as Function0<*>
                    impl.f0(1851423039)
                    var confirm = impl.R()
                    if (modelFlags == 4 || confirm === empty) {
                        confirm = A.X_2(
                            0, viewModel, FinishViewModel::class.java, "onDeleteDialogConfirmClicked",
                            "onDeleteDialogConfirmClicked()V", 0, 17
                        )
                        impl.q0(confirm)
                    }
                    val confirmRef = confirm as Bc.f_2
                    impl.q(false)
                    e1_2.a(title, message, confirmText, null, onDismiss, confirmRef as Function0<*>, impl, 0, 8)
                }
            }
            val scope = impl.u()
            if (scope != null) {
                scope.d = DeleteDialogRestart(viewModel, changed, 0)
            }
        }

        @JvmStatic
        fun RemoveExerciseDialog(viewModel: ExerciseViewModel?, composer: k0.p_2, changed: Int) {
            val impl = composer as k0.r_2
            impl.h0(-1726483050)
            val model: ExerciseViewModel?
            if (((changed or 2) and 3) == 2 && impl.F()) {
                impl.Z()
                model = viewModel
            } else {
                impl.b0()
                // The viewModel argument is kept only when bit 0 of changed is set and impl.C() is
                // false. Every other run replaces it with one obtained from the
                // LocalViewModelStoreOwner, so a null argument is replaced there.
                if ((changed and 1) != 0 && !impl.C()) {
                    impl.Z()
                    model = viewModel
                } else {
                    impl.g0(1729797275)
                    val owner: m0_2 = L2.a_2.a(impl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val extras: K2.a_2 =
                        if (owner is androidx.lifecycle.l_2) owner.defaultViewModelCreationExtras else K2.b_2.c
                    val modelClass = Reflection.getOrCreateKotlinClass(ExerciseViewModel::class.java)
                    k0.u_2.a
                    val created = mc.c_2.C(owner, modelClass, null, null, extras)
                    impl.q(false)
                    model = created as ExerciseViewModel
                }
                impl.r()
                k0.u_2.a
                // model!! throws when a null viewModel reached this point through the bit-0
                // branch.
                if ((k0.A_2.e(model!!.uiState, impl).value as ExerciseUiState).dialog is RemoveDialogState) {
                    val title = x0_2.X(impl, 2131952337)
                    val message = x0_2.X(impl, 2131952540)
                    val confirmText = x0_2.X(impl, 2131952334)
                    impl.f0(5124511)
                    val dismissChanged = impl.f(model)
                    var dismiss = impl.R()
                    val empty = k0.o_2.a
                    if (dismissChanged || dismiss === empty) {
                        dismiss = ViewModelAction(
                            0, model, ExerciseViewModel::class.java, "onRemoveDialogDismissed",
                            "onRemoveDialogDismissed()V", 0, 1
                        )
                        impl.q0(dismiss)
                    }
                    val dismissRef = dismiss as Bc.f_2
                    impl.q(false)
                    val onDismiss = dismissRef as Function0<*>
                    impl.f0(5126655)
                    val confirmChanged = impl.f(model)
                    var confirm = impl.R()
                    if (confirmChanged || confirm === empty) {
                        confirm = ViewModelAction(
                            0, model, ExerciseViewModel::class.java, "onRemoveDialogConfirmed",
                            "onRemoveDialogConfirmed()V", 0, 2
                        )
                        impl.q0(confirm)
                    }
                    val confirmRef = confirm as Bc.f_2
                    impl.q(false)
                    e1_2.a(title, message, confirmText, null, onDismiss, confirmRef as Function0<*>, impl, 0, 8)
                }
            }
            val scope = impl.u()
            if (scope != null) {
                scope.d = ExerciseScreenRestart(model, changed, 1)
            }
        }

        @JvmStatic
        fun FeaturedExerciseItem(
            name: String,
            exercise: FeaturedExercise,
            showImage: Boolean,
            darkTheme: Boolean,
            roundedCorners: Boolean,
            modifier: w0.t_2?,
            onClick: () -> Unit,
            composer: k0.p_2,
            changed: Int
        ) {
            val impl = composer as k0.r_2
            impl.h0(1694265281)
            // 0x30000 fills modifier's slot without any check, so modifier never affects dirty.
            val dirty = changed or (if (impl.f(name)) 4 else 2) or (if (impl.f(exercise)) 32 else 16) or
                (if (impl.g(showImage)) 256 else 128) or (if (impl.g(darkTheme)) 2048 else 1024) or
                (if (impl.g(roundedCorners)) 16384 else 8192) or 0x30000 or
                (if (impl.h(onClick)) 1048576 else 524288)
            val usedModifier: w0.t_2?
            if ((0x92493 and dirty) == 599186 && impl.F()) {
                impl.Z()
                usedModifier = modifier
            } else {
                k0.u_2.a
                val haptics = impl.j(AppLocals.LocalHaptics) as L0.a_2
                impl.f0(-825172849)
                val height: Float
                // A width above 360 gives 68; exactly 360 or less gives 60.
                if (ThemeComposables.screenMetrics(impl).widthDp > 360) {
                    height = 68f
                    w1.h_2.b
                } else {
                    height = 60f
                    w1.h_2.b
                }
                impl.q(false)
                val companion = w0.q_2.a
                val sized = e_2.h(companion, height, 0.0f, 2)
                // Clicks are enabled only when both roundedCorners and showImage are true.
                val clickEnabled = roundedCorners && showImage
                impl.f0(-1291290148)
                // (dirty and 0x380000) == 1048576 means onClick's slot holds only its higher
                // value.
                val clickChanged = ((dirty and 0x380000) == 1048576) or impl.h(haptics)
                var click = impl.R()
                if (clickChanged || click === k0.o_2.a) {
                    click = HapticClick(haptics, onClick, 4)
                    impl.q0(click)
                }
                val clickAction = click as Function0<*>
                impl.q(false)
                FeaturedExerciseLayout(
                    d_2.k(androidx.compose.foundation.c_2.c(sized, clickAction, clickEnabled, 6), 16f, 0.0f, 2),
                    s0.d_2.c(-929503132, ExerciseImageSlot(showImage, exercise), impl),
                    s0.d_2.c(561065573, ExerciseTitleSlot(name, 0), impl),
                    s0.d_2.c(2051634278, ItemFlagSlot(roundedCorners, 0), impl),
                    s0.d_2.c(-752764313, ItemFlagSlot(darkTheme, 1), impl),
                    impl, 28080
                )
                // The layout is built on w0.q_2.a, not on modifier. Only the early branch hands
                // the given modifier to the restart.
                usedModifier = companion
            }
            val scope = impl.u()
            if (scope != null) {
                scope.d = ItemRestart(name, exercise, showImage, darkTheme, roundedCorners, usedModifier, onClick, changed)
            }
        }

        @JvmStatic
        fun FeaturedExerciseLayout(
            modifier: w0.t_2?,
            listContent: s0.c_2,
            recentContent: s0.c_2,
            controlsContent: s0.c_2,
            searchContent: s0.c_2,
            composer: k0.p_2,
            changed: Int
        ) {
            val contentChanged = 6
            val impl = composer as k0.r_2
            impl.h0(1500311632)
            val applier = impl.a
            // Only modifier is checked here; the four content slots come from changed alone. The
            // 28080 (0x6db0) from FeaturedExerciseItem already sets the bits that 9362 requires in
            // those slots.
            if (((changed or (if (impl.f(modifier)) 4 else 2)) and 0x2493) == 9362 && impl.F()) {
                impl.Z()
            } else {
                k0.u_2.a
                val minHeight = 60f
                w1.h_2.b
                impl.f0(2024461722)
                // The gap is 20 above a 360 width and 16 otherwise; minHeight is fixed at 60.
                val horizontalGap = if (ThemeComposables.screenMetrics(impl).widthDp > 360) 20f else 16f
                impl.q(false)
                val filled = e_2.e(modifier, 1.0f)
                impl.f0(-1301401046)
                // ItemMeasurePolicy is rebuilt only when either float differs from the stored one.
                val policyChanged = impl.c(minHeight) or impl.c(horizontalGap)
                var policy = impl.R()
                if (policyChanged || policy === k0.o_2.a) {
                    policy = ItemMeasurePolicy(minHeight, horizontalGap)
                    impl.q0(policy)
                }
                val measurePolicy = policy as P_2
                impl.q(false)
                val hash = k0.A_2.j(impl)
                val locals = impl.l()
                val materialized = g2.g_2.Q(impl, filled)
                val nodeFactory = W0.l_2.b
                if (applier == null) {
                    k0.A_2.m()
                    throw NullPointerException()
                }
                impl.j0()
                if (impl.S) {
                    impl.k(nodeFactory)
                } else {
                    impl.t0()
                }
                val setPolicy = W0.l_2.g
                k0.A_2.s(measurePolicy, impl, setPolicy)
                val setLocals = W0.l_2.f
                k0.A_2.s(locals, impl, setLocals)
                val setHash = W0.l_2.j
                if (impl.S || impl.R() != hash) {
                    j.l_2.s(hash, impl, hash, setHash)
                }
                val setModifier = W0.l_2.d
                k0.A_2.s(materialized, impl, setModifier)

                // Children are emitted in a fixed order, each with its own tag: listContent under
                // ItemSlot.Image, recentContent under Text, controlsContent under Arrow, and
                // searchContent under Divider. FeaturedExerciseItem fills them with the image, the
                // title and the two flag slots, in that order.
                val imageModifier = androidx.compose.ui.layout.g_2.c(ItemSlot.Image)
                val topStart = w0.d_2.b
                val imagePolicy = G.p_2.d(topStart, false)
                val imageHash = k0.A_2.j(impl)
                val imageLocals = impl.l()
                val imageMaterialized = g2.g_2.Q(impl, imageModifier)
                impl.j0()
                if (impl.S) {
                    impl.k(nodeFactory)
                } else {
                    impl.t0()
                }
                k0.A_2.s(imagePolicy, impl, setPolicy)
                k0.A_2.s(imageLocals, impl, setLocals)
                if (impl.S || impl.R() != imageHash) {
                    j.l_2.s(imageHash, impl, imageHash, setHash)
                }
                k0.A_2.s(imageMaterialized, impl, setModifier)
                // Every content lambda receives 6 as its flags.
                listContent.invoke(impl, contentChanged)
                impl.q(true)

                val textModifier = androidx.compose.ui.layout.g_2.c(ItemSlot.Text)
                val textPolicy = G.p_2.d(topStart, false)
                val textHash = k0.A_2.j(impl)
                val textLocals = impl.l()
                val textMaterialized = g2.g_2.Q(impl, textModifier)
                impl.j0()
                if (impl.S) {
                    impl.k(nodeFactory)
                } else {
                    impl.t0()
                }
                k0.A_2.s(textPolicy, impl, setPolicy)
                k0.A_2.s(textLocals, impl, setLocals)
                if (impl.S || impl.R() != textHash) {
                    j.l_2.s(textHash, impl, textHash, setHash)
                }
                k0.A_2.s(textMaterialized, impl, setModifier)
                recentContent.invoke(impl, contentChanged)
                impl.q(true)

                val arrowModifier = androidx.compose.ui.layout.g_2.c(ItemSlot.Arrow)
                val arrowPolicy = G.p_2.d(topStart, false)
                val arrowHash = k0.A_2.j(impl)
                val arrowLocals = impl.l()
                val arrowMaterialized = g2.g_2.Q(impl, arrowModifier)
                impl.j0()
                if (impl.S) {
                    impl.k(nodeFactory)
                } else {
                    impl.t0()
                }
                k0.A_2.s(arrowPolicy, impl, setPolicy)
                k0.A_2.s(arrowLocals, impl, setLocals)
                if (impl.S || impl.R() != arrowHash) {
                    j.l_2.s(arrowHash, impl, arrowHash, setHash)
                }
                k0.A_2.s(arrowMaterialized, impl, setModifier)
                controlsContent.invoke(impl, contentChanged)
                impl.q(true)

                val dividerModifier = androidx.compose.ui.layout.g_2.c(ItemSlot.Divider)
                val dividerPolicy = G.p_2.d(topStart, false)
                val dividerHash = k0.A_2.j(impl)
                val dividerLocals = impl.l()
                val dividerMaterialized = g2.g_2.Q(impl, dividerModifier)
                impl.j0()
                if (impl.S) {
                    impl.k(nodeFactory)
                } else {
                    impl.t0()
                }
                k0.A_2.s(dividerPolicy, impl, setPolicy)
                k0.A_2.s(dividerLocals, impl, setLocals)
                if (impl.S || impl.R() != dividerHash) {
                    j.l_2.s(dividerHash, impl, dividerHash, setHash)
                }
                k0.A_2.s(dividerMaterialized, impl, setModifier)
                searchContent.invoke(impl, contentChanged)
                impl.q(true)
                // Each child above closes with one impl.q(true). This extra q(true) closes the
                // outer node opened before them with impl.j0().
                impl.q(true)
            }
            val scope = impl.u()
            if (scope != null) {
                scope.d = ComposableRestart(modifier, listContent, recentContent, controlsContent, searchContent, changed, 0)
            }
        }

        @JvmStatic
        fun FeaturedExercisesScreen(viewModel: FeaturedViewModel?, composer: k0.p_2, changed: Int) {
            val impl = composer as k0.r_2
            impl.h0(2137642417)
            var model = viewModel
            // This follows the same bit-0 rule as RemoveExerciseDialog.
            if (((changed or 2) and 3) == 2 && impl.F()) {
                impl.Z()
            } else {
                impl.b0()
                if ((changed and 1) != 0 && !impl.C()) {
                    impl.Z()
                } else {
                    impl.g0(1729797275)
                    val owner: m0_2 = L2.a_2.a(impl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val extras: K2.a_2 =
                        if (owner is androidx.lifecycle.l_2) owner.defaultViewModelCreationExtras else K2.b_2.c
                    val modelClass = Reflection.getOrCreateKotlinClass(FeaturedViewModel::class.java)
                    k0.u_2.a
                    val created = mc.c_2.C(owner, modelClass, null, null, extras)
                    impl.q(false)
                    model = created as FeaturedViewModel
                }
                val screenModel = model
                impl.r()
                k0.u_2.a
                x0_2.h(screenModel, impl, 0)
                ThemeComposables.CollectMessages(screenModel, impl, 0)
                impl.f0(1022782890)
                val controller = SystemUi.rememberController(impl)
                val isTablet = v0_2.u(impl, 2131034122)
                val isLandscape = v0_2.u(impl, 2131034118)
                impl.f0(1712080731)
                // SystemBackHandler is rebuilt when the controller, either resource flag or the
                // model differs.
                val backChanged = impl.f(controller) or impl.g(isTablet) or impl.g(isLandscape) or impl.f(screenModel)
                var back = impl.R()
                val empty = k0.o_2.a
                if (backChanged || back === empty) {
                    back = SystemBackHandler(controller, isTablet, isLandscape, screenModel)
                    impl.q0(back)
                }
                val onBack = back as () -> Unit
                impl.q(false)
                x0_2.e(false, onBack, impl, 0, 1)
                impl.q(false)
                // screenModel!! throws when a null viewModel arrived through the bit-0 branch.
                val state = mc.c_2.t(screenModel!!.uiState, impl, 0).value as FeaturedUiState
                impl.f0(331650891)
                val itemChanged = impl.f(screenModel)
                var itemClick = impl.R()
                if (itemChanged || itemClick === empty) {
                    itemClick = A.d_2(
                        1, screenModel, FeaturedViewModel::class.java, "onItemClicked",
                        "onItemClicked(Lcom/zenrolio/interval/timer/domain/entity/exercise/FeaturedExercise;)V", 0,
                        13
                    )
                    impl.q0(itemClick)
                }
                val itemRef = itemClick as Bc.f_2
                impl.q(false)
                val onItemClick = itemRef as (Any?) -> Unit
                impl.f0(331652762)
                val actionChanged = impl.f(screenModel)
                var actionClick = impl.R()
                if (actionChanged || actionClick === empty) {
                    actionClick = A.X_2(
                        0, screenModel, FeaturedViewModel::class.java, "onWorkoutActionButtonClicked",
                        "onWorkoutActionButtonClicked()V", 0, 15
                    )
                    impl.q0(actionClick)
                }
                val actionRef = actionClick as Bc.f_2
                impl.q(false)
                // Passing 0 for both changed and defaults means every callback is checked and no
                // stored no-op replaces any of them.
                FeaturedExercisesContent(state, onBack, onItemClick, actionRef as () -> Unit, impl, 0, 0)
                model = screenModel
            }
            val scope = impl.u()
            if (scope != null) {
                scope.d = ViewModelRestart(model, changed, 8)
            }
        }

        @JvmStatic
        fun FeaturedExercisesContent(
            state: FeaturedUiState,
            onBack: (() -> Unit)?,
            onItemClick: ((Any?) -> Unit)?,
            onActionClick: (() -> Unit)?,
            composer: k0.p_2,
            changed: Int,
            defaults: Int
        ) {
            val impl = composer as k0.r_2
            impl.h0(-1577977829)
            val applier = impl.a
            var dirty = changed or (if (impl.f(state)) 4 else 2)
            // Bits 2, 4 and 8 of defaults mark onBack, onItemClick and onActionClick as omitted.
            // Each omitted one gets both slot bits and, below, a stored no-op. A null passed with
            // its bit clear stays null.
            val backDefault = defaults and 2
            var backAction = onBack
            if (backDefault != 0) {
                dirty = dirty or 0x30
            } else {
                dirty = dirty or (if (impl.h(onBack)) 32 else 16)
            }
            val itemDefault = defaults and 4
            var itemAction = onItemClick
            if (itemDefault != 0) {
                dirty = dirty or 0x180
            } else {
                dirty = dirty or (if (impl.h(onItemClick)) 256 else 128)
            }
            val actionDefault = defaults and 8
            var actionClick = onActionClick
            if (actionDefault != 0) {
                dirty = dirty or 0xc00
            } else {
                dirty = dirty or (if (impl.h(onActionClick)) 2048 else 1024)
            }
            // 0x493 against 1170 (0x492) requires bit 0 clear and the lower value in the four
            // slots.
            if ((dirty and 0x493) == 1170 && impl.F()) {
                impl.Z()
            } else {
                val empty = k0.o_2.a
                if (backDefault != 0) {
                    impl.f0(716213384)
                    var emptyBack = impl.R()
                    if (emptyBack === empty) {
                        emptyBack = EmptyLambda(11)
                        impl.q0(emptyBack)
                    }
                    backAction = emptyBack as () -> Unit
                    impl.q(false)
                }
                if (itemDefault != 0) {
                    impl.f0(716214984)
                    var emptyItem = impl.R()
                    if (emptyItem === empty) {
                        emptyItem = G.H_2(24)
                        impl.q0(emptyItem)
                    }
                    itemAction = emptyItem as (Any?) -> Unit
                    impl.q(false)
                }
                if (actionDefault != 0) {
                    impl.f0(716216392)
                    var emptyAction = impl.R()
                    if (emptyAction === empty) {
                        emptyAction = EmptyLambda(12)
                        impl.q0(emptyAction)
                    }
                    actionClick = emptyAction as () -> Unit
                    impl.q(false)
                }
                k0.u_2.a
                val companion = w0.q_2.a
                val backgroundModifier = androidx.compose.foundation.a_2.c(
                    e_2.d(companion, 1.0f), (impl.j(AppColorLocals.LocalColors) as AppColors).background, o0_2.a
                )
                val boxPolicy = G.p_2.d(w0.d_2.b, false)
                val hash = k0.A_2.j(impl)
                val locals = impl.l()
                val materialized = g2.g_2.Q(impl, backgroundModifier)
                val nodeFactory = W0.l_2.b
                if (applier == null) {
                    k0.A_2.m()
                    throw NullPointerException()
                }
                impl.j0()
                if (impl.S) {
                    impl.k(nodeFactory)
                } else {
                    impl.t0()
                }
                val setPolicy = W0.l_2.g
                k0.A_2.s(boxPolicy, impl, setPolicy)
                val setLocals = W0.l_2.f
                k0.A_2.s(locals, impl, setLocals)
                val setHash = W0.l_2.j
                if (impl.S || impl.R() != hash) {
                    j.l_2.s(hash, impl, hash, setHash)
                }
                val setModifier = W0.l_2.d
                k0.A_2.s(materialized, impl, setModifier)
                val densityLocal: t1_2 = z0_2.h
                val density = impl.j(densityLocal) as w1.d_2
                val keyDensity = impl.j(densityLocal) as w1.d_2
                impl.f0(870984700)
                // The height state is replaced by a fresh 0 whenever impl.f(keyDensity) returns
                // true.
                val densityChanged = impl.f(keyDensity)
                var height = impl.R()
                if (densityChanged || height === empty) {
                    height = k0.A_2.n(w1.h_2(0f))
                    impl.q0(height)
                }
                val controlsHeight = height as t0_2
                impl.q(false)
                val offsetInputs = arrayOfNulls<Any>(0)
                impl.f0(870988061)
                var offsetInit = impl.R()
                if (offsetInit === empty) {
                    offsetInit = EmptyLambda(13)
                    impl.q0(offsetInit)
                }
                val offsetFactory = offsetInit as Function0<*>
                impl.q(false)
                val headerOffset = t0.m_2.d(offsetInputs, null, offsetFactory, impl, 3072, 6) as r0_2
                val heightInputs = arrayOfNulls<Any>(0)
                impl.f0(870990301)
                var heightInit = impl.R()
                if (heightInit === empty) {
                    heightInit = EmptyLambda(14)
                    impl.q0(heightInit)
                }
                val heightFactory = heightInit as Function0<*>
                impl.q(false)
                val headerHeight = t0.m_2.d(heightInputs, null, heightFactory, impl, 3072, 6) as r0_2
                val listState = I.M_2.a(impl)
                impl.f0(870994051)
                var scrolled = impl.R()
                // isScrolled is made once from listState, headerOffset and headerHeight. It is
                // rebuilt only while the slot still holds k0.o_2.a.
                if (scrolled === empty) {
                    scrolled = k0.A_2.i(C.j_2(listState, headerOffset, headerHeight, 2))
                    impl.q0(scrolled)
                }
                val isScrolled = scrolled as s1_2
                impl.q(false)
                // StatusBarEffect receives the negation of isScrolled.
                ScreenParts.StatusBarEffect(!(isScrolled.value as Boolean), impl, 0)
                val title = state.title
                val action = state.action
                val titleText = app.ui.util2.G_2.m(title, impl)
                val collapsed = isScrolled.value as Boolean
                val headerModifier = t0.a_2.t(companion, 100.0f)
                impl.f0(871015622)
                val headerChanged = impl.f(headerHeight)
                var headerSized = impl.R()
                if (headerChanged || headerSized === empty) {
                    headerSized = HeaderHeightUpdater(headerHeight, 0)
                    impl.q0(headerSized)
                }
                val onHeaderSized = headerSized as Function1<*, *>
                impl.q(false)
                FeaturedHeader.Header(
                    (dirty shl 6) and 0x1c00, titleText, impl, backAction,
                    androidx.compose.ui.layout.g_2.d(headerModifier, onHeaderSized), collapsed
                )
                val listModifier = e_2.d(companion, 1.0f)
                impl.f0(871023165)
                // (dirty and 0xe) == 4 and (dirty and 0x380) == 256 pick out state and onItemClick
                // holding only their higher values.
                val listChanged = ((dirty and 0xe) == 4) or impl.f(listState) or impl.f(headerOffset) or
                    ((dirty and 0x380) == 256) or impl.f(controlsHeight)
                var content = impl.R()
                if (listChanged || content === empty) {
                    content = FeaturedListContent(state, listState, headerOffset, isScrolled, itemAction, controlsHeight)
                    impl.q0(content)
                }
                val listContent = content as Function1<*, *>
                impl.q(false)
                M5.d_2.i(listModifier, listState, null, null, null, null, false, null, listContent, impl, 6, 508)
                w1.h_2.b
                val padded = d_2.k(companion, 16f, 0.0f, 2)
                val bottomCenter = w0.d_2.i
                val aligned = androidx.compose.foundation.layout.b_2.a.a(padded, bottomCenter)
                val columnPolicy = G.w_2.a(G.j_2.d, w0.d_2.o, impl, 54)
                val columnHash = k0.A_2.j(impl)
                val columnLocals = impl.l()
                val columnMaterialized = g2.g_2.Q(impl, aligned)
                impl.j0()
                if (impl.S) {
                    impl.k(nodeFactory)
                } else {
                    impl.t0()
                }
                k0.A_2.s(columnPolicy, impl, setPolicy)
                k0.A_2.s(columnLocals, impl, setLocals)
                if (impl.S || impl.R() != columnHash) {
                    j.l_2.s(columnHash, impl, columnHash, setHash)
                }
                k0.A_2.s(columnMaterialized, impl, setModifier)
                impl.f0(792011190)
                // The hint row appears only for ActionWithHint actions.
                if (action is ActionWithHint) {
                    val hintModifier = d_2.m(companion, 0.0f, 0.0f, 0.0f, 8f, 7)
                    Hints.Hint(6, app.ui.util2.G_2.m(action.hint, impl), impl, hintModifier)
                }
                impl.q(false)
                var buttonModifier = d_2.m(companion, 0.0f, 0.0f, 0.0f, 24f, 7)
                // Large screens also get LayoutModifiers.adaptiveWidth on the button.
                if ((impl.j(AppLocals.LocalDevice) as DeviceInfo).isLargeScreen()) {
                    buttonModifier = buttonModifier.then(LayoutModifiers.adaptiveWidth(companion))
                }
                impl.f0(792028537)
                val sizeChanged = impl.f(density) or impl.f(controlsHeight)
                var buttonSized = impl.R()
                if (sizeChanged || buttonSized === empty) {
                    buttonSized = ActionSizeUpdater(density, controlsHeight, 0)
                    impl.q0(buttonSized)
                }
                val onButtonSized = buttonSized as Function1<*, *>
                impl.q(false)
                // (dirty shr 3) and 0x380 moves onActionClick's 1024/2048 down to 128/256, its
                // third-argument slot.
                ActionButtons.ActionButton(
                    androidx.compose.ui.layout.g_2.d(buttonModifier, onButtonSized), action, actionClick, impl,
                    (dirty shr 3) and 0x380
                )
                impl.q(true)
                impl.q(true)
            }
            val scope = impl.u()
            if (scope != null) {
                scope.d = ScreenRestart(state, backAction, itemAction, actionClick, changed, defaults)
            }
        }

        // Packs the value into the high 32 bits with zero in the low bits.
        @JvmStatic
        fun combineToLong(value: Int): Long {
            O0.b_2.a
            // For example, 3 gives 0x0000000300000000 (12884901888) and -1 gives
            // 0xFFFFFFFF00000000. The OR with 0 leaves the low half zero.
            return (value.toLong() shl 32) or (0L and 0xffffffffL)
        }

        @JvmStatic
        fun ScrollableLazyList(
            modifier: w0.t_2,
            state: GridState,
            slots: GridSlots,
            contentPadding: C0_2,
            flingBehavior: T_2,
            userScrollEnabled: Boolean,
            overscrollEffect: A0_2?,
            verticalArrangement: G.i_2,
            horizontalArrangement: G.g_2,
            content: Function1<*, *>,
            composer: k0.p_2,
            changed: Int,
            changed1: Int
        ) {
            val impl = composer as k0.r_2
            impl.h0(708740370)
            // The ten dirty slots hold, in order: modifier, state, slots, contentPadding, a
            // constant false, a constant true, flingBehavior, userScrollEnabled, overscrollEffect
            // and verticalArrangement. dirty1 holds horizontalArrangement (2/4) and content
            // (16/32). Each slot is checked only when the caller left it at 0.
            var dirty = if ((changed and 6) == 0) (if (impl.f(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.f(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // Bit 0x200 of changed selects whether impl.f or impl.h is applied to slots.
                dirty = dirty or (if (if ((changed and 0x200) == 0) impl.f(slots) else impl.h(slots)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.f(contentPadding)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.g(false)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (impl.g(true)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (impl.f(flingBehavior)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (impl.g(userScrollEnabled)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (impl.f(overscrollEffect)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (impl.f(verticalArrangement)) 536870912 else 268435456)
            }
            var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (impl.f(horizontalArrangement)) 4 else 2) else changed1
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (impl.h(content)) 32 else 16)
            }
            // The body runs unless three things all hold: bit 0 of dirty is clear, every dirty
            // slot holds its lower value (0x12492492), and dirty1 gives 18 (0x12) under 0x13. That
            // decision and dirty and 1 both go to impl.W.
            if (impl.W(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x13) != 18)) {
                impl.b0()
                if ((changed and 1) != 0 && !impl.C()) {
                    impl.Z()
                }
                impl.r()
                k0.u_2.a
                val shifted = dirty shr 3
                val stateFlags = shifted and 0xe
                val providerFlags = stateFlags or (dirty1 and 0x70)
                val latestContent = k0.A_2.r(content, impl)
                // The slot test reads as a small truth table, using state's slot (mask 0xe) as the
                // example. A value of 4 forces a rebuild. A value of 2 or 6 gives (x xor 6) of 4
                // or 0 and (x and 6) not equal to 4, so there is no rebuild and no comparison. A
                // value of 0 gives 6 xor 6... that is, 0 xor 6 = 6 > 4, so impl.f(state) decides.
                val providerChanged =
                    (((providerFlags and 0xe) xor 6) > 4 && impl.f(state)) || (providerFlags and 6) == 4
                var provider = impl.R()
                val empty = k0.o_2.a
                if (providerChanged || provider === empty) {
                    k0.A_2.p()
                    val policy = k0_2.d
                    // The intervals and the item provider are built from latestContent, as
                    // returned by k0.A_2.r, together with state.
                    val intervals = k0.A_2.h(policy, I.p_2(latestContent, 1))
                    k0.A_2.p()
                    val itemProvider = k0.A_2.h(policy, A.q_2(3, intervals, state))
                    provider = I.q_2(0, itemProvider, s1_2::class.java, "value", "getValue()Ljava/lang/Object;", 1)
                    impl.q0(provider)
                }
                val providerRef = provider as Bc.p_2
                // (dirty shr 9) and 0x70 brings the constant-false slot down from 8192/16384 to
                // 16/32, so the same truth table applies to it next to state.
                val semanticsFlags = stateFlags or ((dirty shr 9) and 0x70)
                val stateChanged =
                    (((semanticsFlags and 0xe) xor 6) > 4 && impl.f(state)) || (semanticsFlags and 6) == 4
                val semanticsChanged =
                    ((((semanticsFlags and 0x70) xor 0x30) > 32 && impl.g(false)) || (semanticsFlags and 0x30) == 32) or
                        stateChanged
                var semantics = impl.R()
                if (semanticsChanged || semantics === empty) {
                    semantics = GridSemantics(state)
                    impl.q0(semantics)
                }
                val gridSemantics = semantics as GridSemantics
                var scopeValue = impl.R()
                if (scopeValue === empty) {
                    scopeValue = U_2.h(kotlin.coroutines.g_2.a, impl)
                    impl.q0(scopeValue)
                }
                val coroutineScope = scopeValue as Fc.z_2
                val graphicsContext = impl.j(z0_2.g) as D0.P_2
                // B0_2.a is passed only when the z0_2.v value is false; otherwise null is passed.
                val prefetcher: K.A0_2? = if (!(impl.j(z0_2.v) as Boolean)) B0_2.a else null
                // policyFlags lines the slots up with GridMeasurePolicy's own order. dirty and
                // 0x7fff0 keeps state through the constant true (bits 4–18) in place. dirty1 shl
                // 18 moves horizontalArrangement from 2/4 up to 0x180000/0x100000, inside
                // 0x380000. dirty shr 6 moves verticalArrangement from bits 28–30 down to bits
                // 22–24, inside 0x1c00000.
                val policyFlags = (dirty and 0x7fff0) or ((dirty1 shl 18) and 0x380000) or ((dirty shr 6) and 0x1c00000)
                val policyStateChanged =
                    (((policyFlags and 0x70) xor 0x30) > 32 && impl.f(state)) || (policyFlags and 0x30) == 32
                val policyChanged =
                    ((((policyFlags and 0x380) xor 0x180) > 256 && impl.f(slots)) || (policyFlags and 0x180) == 256) or
                        policyStateChanged or
                        ((((policyFlags and 0x1c00) xor 0xc00) > 2048 && impl.f(contentPadding)) ||
                            (policyFlags and 0xc00) == 2048) or
                        ((((0xe000 and policyFlags) xor 0x6000) > 16384 && impl.g(false)) ||
                            (policyFlags and 0x6000) == 16384) or
                        ((((0x70000 and policyFlags) xor 0x30000) > 131072 && impl.g(true)) ||
                            (policyFlags and 0x30000) == 131072) or
                        ((((policyFlags and 0x380000) xor 0x180000) > 1048576 && impl.f(horizontalArrangement)) ||
                            (policyFlags and 0x180000) == 1048576) or
                        ((((policyFlags and 0x1c00000) xor 0xc00000) > 8388608 && impl.f(verticalArrangement)) ||
                            (policyFlags and 0xc00000) == 8388608) or
                        // graphicsContext is always compared, even though it has no slot of its
                        // own.
                        impl.f(graphicsContext)
                val cached = impl.R()
                val measurePolicy: Any?
                if (!policyChanged && cached !== empty) {
                    measurePolicy = cached
                } else {
                    measurePolicy = GridMeasurePolicy(
                        state, contentPadding, providerRef, slots, verticalArrangement, horizontalArrangement,
                        coroutineScope, graphicsContext, prefetcher
                    )
                    impl.q0(measurePolicy)
                }
                val layoutPolicy = measurePolicy as K.N_2
                val orientation = C.m0_2.Vertical
                val beyondBounds: w0.t_2
                // With userScrollEnabled false, no GridBeyondBoundsState is made and w0.q_2.a
                // stands in.
                if (userScrollEnabled) {
                    impl.f0(27343139)
                    val boundsChanged = ((stateFlags xor 6) > 4 && impl.f(state)) || (shifted and 6) == 4
                    var boundsState = impl.R()
                    if (boundsChanged || boundsState === empty) {
                        boundsState = GridBeyondBoundsState(state)
                        impl.q0(boundsState)
                    }
                    beyondBounds = androidx.compose.foundation.lazy.layout.b_2.a(
                        boundsState as GridBeyondBoundsState, state.beyondBoundsInfo, orientation
                    )
                    impl.q(false)
                } else {
                    impl.f0(27639344)
                    impl.q(false)
                    beyondBounds = w0.q_2.a
                }
                // The modifier chain is kept in the written order: modifier, remeasurement,
                // await-layout, the b_2.b wrapper, beyondBounds, the item animator, then a_2.d.
                // Orientation is always Vertical.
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
                impl.Z()
            }
            val scope = impl.u()
            if (scope != null) {
                scope.d = GridRestart(
                    modifier, state, slots, contentPadding, flingBehavior, userScrollEnabled, overscrollEffect,
                    verticalArrangement, horizontalArrangement, content, changed, changed1
                )
            }
        }

        @JvmStatic
        fun PickerColumnsLayout(
            modifier: w0.t_2?,
            values1: List<*>,
            values2: List<*>,
            index1: Int,
            index2: Int,
            onReceived1: (Int) -> Unit,
            onReceived2: (Int) -> Unit,
            composer: k0.p_2,
            changed: Int
        ) {
            val impl = composer as k0.r_2
            impl.h0(-1140014112)
            var dirty = if ((changed and 6) == 0) (if (impl.f(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.f(values1)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.f(values2)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.d(index1)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.d(index2)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (impl.h(onReceived1)) 131072 else 65536)
            }
            // Each slot is checked only when the caller left it at 0. From TimePickerSheet the
            // modifier and both callbacks arrive filled, so only the lists and indices get
            // checked.
            val fullDirty = if ((0x180000 and changed) == 0) dirty or (if (impl.h(onReceived2)) 1048576 else 524288) else dirty
            if ((fullDirty and 0x92493) == 599186 && impl.F()) {
                impl.Z()
            } else {
                k0.u_2.a
                // The content always runs with z0_2.n set to w1.s_2.Ltr, whatever value surrounds
                // this call.
                k0.A_2.a(
                    z0_2.n.c(w1.s_2.Ltr),
                    s0.d_2.c(
                        929441568,
                        PickerColumnsContent(modifier, index1, values1, onReceived1, index2, values2, onReceived2),
                        impl
                    ),
                    impl, 56
                )
            }
            val scope = impl.u()
            if (scope != null) {
                scope.d = PickerColumnsRestart(modifier, values1, values2, index1, index2, onReceived1, onReceived2, changed)
            }
        }

        @JvmStatic
        fun ObserveScopedViewModelContainer(scopedViewModelContainer: Rb.h_2, composer: k0.p_2, changed: Int) {
            val impl = composer as k0.r_2
            impl.h0(589496474)
            // There is no early branch here; the U_2.b and U_2.d calls run on every invocation.
            val context = impl.j(AndroidCompositionLocals_androidKt.b) as Context
            U_2.b(context, A1.p_2(3, scopedViewModelContainer, context), impl)
            val lifecycle: androidx.lifecycle.t_2 =
                (impl.j(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as androidx.lifecycle.A_2).lifecycle
            U_2.d(lifecycle, scopedViewModelContainer, A.c_2(lifecycle, scopedViewModelContainer, null, 18), impl)
            val scope = impl.u()
            if (scope != null) {
                scope.d = A1.g_2(scopedViewModelContainer, changed, 3)
            }
        }

        @JvmStatic
        fun PrepareContent(
            uiState: PrepareUiState,
            modifier: w0.t_2?,
            onStartClick: (() -> Unit)?,
            onBackClick: (() -> Unit)?,
            onSoundClick: ((Any?) -> Unit)?,
            composer: k0.p_2,
            changed: Int,
            defaults: Int
        ) {
            val impl = composer as k0.r_2
            impl.h0(-1053746488)
            val stateDirty = if ((changed and 6) == 0) (if (impl.f(uiState)) 4 else 2) or changed else changed
            // modifier's slot is fixed at 0x30 and never checked. 0x1b0 for an omitted
            // onStartClick already includes that 0x30.
            var dirty = stateDirty or 0x30
            val startDefault = defaults and 4
            var startAction = onStartClick
            if (startDefault != 0) {
                dirty = stateDirty or 0x1b0
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.h(onStartClick)) 256 else 128)
            }
            val backDefault = defaults and 8
            var backAction = onBackClick
            if (backDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.h(onBackClick)) 2048 else 1024)
            }
            // Bits 4, 8 and 0x10 of defaults mark onStartClick, onBackClick and onSoundClick as
            // omitted. Only those get a stored no-op; a null passed with its bit clear stays null.
            val soundDefault = defaults and 0x10
            var soundAction = onSoundClick
            if (soundDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.h(onSoundClick)) 16384 else 8192)
            }
            val usedModifier: w0.t_2?
            if ((dirty and 0x2493) == 9362 && impl.F()) {
                impl.Z()
                usedModifier = modifier
            } else {
                val empty = k0.o_2.a
                if (startDefault != 0) {
                    impl.f0(822840346)
                    var emptyStart = impl.R()
                    if (emptyStart === empty) {
                        emptyStart = EmptyLambda(26)
                        impl.q0(emptyStart)
                    }
                    startAction = emptyStart as () -> Unit
                    impl.q(false)
                }
                if (backDefault != 0) {
                    impl.f0(822841466)
                    var emptyBack = impl.R()
                    if (emptyBack === empty) {
                        emptyBack = EmptyLambda(27)
                        impl.q0(emptyBack)
                    }
                    backAction = emptyBack as () -> Unit
                    impl.q(false)
                }
                if (soundDefault != 0) {
                    impl.f0(822843034)
                    var emptySound = impl.R()
                    if (emptySound === empty) {
                        emptySound = EmptyCallback(9)
                        impl.q0(emptySound)
                    }
                    soundAction = emptySound as (Any?) -> Unit
                    impl.q(false)
                }
                k0.u_2.a
                // dirty shr 6 lines up two slots: onBackClick (1024/2048 becomes 16/32) with
                // x0_2.e's second argument, and onStartClick (128/256 becomes 2/4) with
                // BottomButton's first.
                val shifted = dirty shr 6
                x0_2.e(false, backAction, impl, shifted and 0x70, 1)
                val companion = w0.q_2.a
                val fullSize = e_2.d(companion, 1.0f)
                val colorsLocal = AppColorLocals.LocalColors
                val backgroundModifier = androidx.compose.foundation.a_2.c(
                    fullSize, (impl.j(colorsLocal) as AppColors).background, o0_2.a
                )
                val boxPolicy = G.p_2.d(w0.d_2.b, false)
                val hash = k0.A_2.j(impl)
                val locals = impl.l()
                val materialized = g2.g_2.Q(impl, backgroundModifier)
                val nodeFactory = W0.l_2.b
                if (impl.a == null) {
                    k0.A_2.m()
                    throw NullPointerException()
                }
                impl.j0()
                if (impl.S) {
                    impl.k(nodeFactory)
                } else {
                    impl.t0()
                }
                k0.A_2.s(boxPolicy, impl, W0.l_2.g)
                k0.A_2.s(locals, impl, W0.l_2.f)
                val setHash = W0.l_2.j
                if (impl.S || impl.R() != hash) {
                    j.l_2.s(hash, impl, hash, setHash)
                }
                k0.A_2.s(materialized, impl, W0.l_2.d)
                val title = x0_2.X(impl, 2131952285)
                val time = uiState.time
                val contentColor = (impl.j(colorsLocal) as AppColors).content
                val topCenter = w0.d_2.f
                val boxScope = androidx.compose.foundation.layout.b_2.a
                TimeDisplays.Time(
                    3072, contentColor, time, title, null, impl,
                    LayoutModifiers.adaptiveWidth(boxScope.a(companion, topCenter))
                )
                ScreenParts.TimerControls(
                    (impl.j(colorsLocal) as AppColors).content, (impl.j(colorsLocal) as AppColors).contentSecondary,
                    uiState.timerState, uiState.soundState, backAction, soundAction, null, impl,
                    (dirty shl 3) and 0x7e000
                )
                val sidePadding = 84f
                w1.h_2.b
                val buttonModifier = LayoutModifiers.adaptiveWidth(
                    boxScope.a(e_2.e(d_2.m(companion, sidePadding, 0.0f, sidePadding, 64f, 2), 1.0f), w0.d_2.i)
                )
                ScreenParts.BottomButton(
                    startAction, buttonModifier, PrepareSingletons.startLabel, impl, (shifted and 0xe) or 0x180
                )
                SystemBarsEffect(impl, 0)
                impl.q(true)
                // The drawn tree uses w0.q_2.a. Only the early branch hands the given modifier to
                // the restart.
                usedModifier = companion
            }
            val scope = impl.u()
            if (scope != null) {
                scope.d = PrepareRestart(uiState, usedModifier, startAction, backAction, soundAction, changed, defaults)
            }
        }

        @JvmStatic
        fun createPrimitiveDescriptor(serialName: String, kind: Sc.n_2): d0_2 {
            // Blank names, whether empty or whitespace only, are rejected before the lookup.
            require(!serialName.isBlank()) { "Blank serial names are prohibited" }
            val builtins: Map<*, *> = e0_2.a
            @Suppress("UNCHECKED_CAST")
            for (serializer in builtins.values as Collection<Qc.a_2>) {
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
            modifier: w0.t_2?,
            composer: k0.p_2,
            changed: Int
        ) {
            val impl = composer as k0.r_2
            impl.h0(-733719408)
            var dirty = if ((changed and 6) == 0) (if (impl.e(primaryColor)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.e(secondaryColor)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.d(duration)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.c(progress)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.e(animationDuration)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (impl.g(animated)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (impl.f(modifier)) 1048576 else 524288)
            }
            if ((dirty and 0x92493) == 599186 && impl.F()) {
                impl.Z()
            } else {
                k0.u_2.a
                val trackColor = (impl.j(AppColorLocals.LocalColors) as AppColors).track
                impl.f0(64685228)
                var stored = impl.R()
                val empty = k0.o_2.a
                if (stored === empty) {
                    // The starting value is -1, so the first composition counts as reversed only
                    // for progress below -1.
                    stored = androidx.compose.runtime.c_2.a(-1.0f)
                    impl.q0(stored)
                }
                val lastProgress = stored as q0_2
                var reversed = false
                impl.q(false)
                val previous = (lastProgress as h1_2).h()
                // reversed is true when progress is lower than the stored value. That value is
                // read before the ResetProgress block below is handed to U_2.g.
                if (previous > progress) {
                    reversed = true
                }
                impl.f0(64689379)
                val colorFlags = dirty and 0xe
                // anim is recreated from y.e_2.a(progress) in three cases: primaryColor's slot is
                // 4, duration's slot is 256, or reversed differs from last time.
                val animChanged = (colorFlags == 4) or ((dirty and 0x380) == 256) or impl.g(reversed)
                var anim = impl.R()
                if (animChanged || anim === empty) {
                    anim = y.e_2.a(progress)
                    impl.q0(anim)
                }
                val animatable = anim as y.d_2
                impl.q(false)
                val animState = animatable.c
                val context = impl.j(AndroidCompositionLocals_androidKt.b) as Context
                // The effect keys are color, animationDuration, animated, duration and reversed.
                // progress is not among them; effectBlock is rebuilt when progressFlags == 2048
                // instead.
                val keys = arrayOf<Any?>(D0.F_2(primaryColor), Dc.b_2(animationDuration), animated, duration, reversed)
                impl.f0(64698346)
                val animatedFlags = 0x70000 and dirty
                val effectKeysChanged = ((0xe000 and dirty) == 16384) or
                    ((animatedFlags == 131072) or impl.h(context) or impl.h(animatable))
                val progressFlags = dirty and 0x1c00
                val effectChanged = effectKeysChanged or (progressFlags == 2048)
                var effect = impl.R()
                if (effectChanged || effect === empty) {
                    effect = AnimateProgressEffect(animated, context, animatable, animationDuration, progress, null)
                    impl.q0(effect)
                }
                val effectBlock = effect as Function2<*, *, *>
                impl.q(false)
                U_2.f(keys, effectBlock, impl)
                impl.f0(64711906)
                var reset = impl.R()
                if (progressFlags == 2048 || reset === empty) {
                    reset = ResetProgress(progress, lastProgress, 0)
                    impl.q0(reset)
                }
                val resetAction = reset as Function0<*>
                impl.q(false)
                U_2.g(resetAction, impl)
                impl.f0(64714075)
                val drawChanged = ((dirty and 0x70) == 32) or (colorFlags == 4) or impl.f(animState) or
                    (animatedFlags == 131072) or impl.e(trackColor)
                var draw = impl.R()
                if (drawChanged || draw === empty) {
                    draw = DrawRing(secondaryColor, primaryColor, animated, trackColor, animState)
                    impl.q0(draw)
                }
                val drawBlock = draw as Function1<*, *>
                impl.q(false)
                // (dirty shr 18) and 0xe moves modifier's 524288/1048576 down to 2/4.
                M5.d_2.c(modifier, drawBlock, impl, (dirty shr 18) and 0xe)
            }
            val scope = impl.u()
            if (scope != null) {
                scope.d = RingRestart(primaryColor, secondaryColor, duration, progress, animationDuration, animated, modifier, changed)
            }
        }

        @JvmStatic
        fun SoundMenuPopup(
            enableSound: Boolean,
            hapticFeedbackEnabled: Boolean,
            onDismissRequest: () -> Unit,
            onMenuSoundClick: (Any?) -> Unit,
            composer: k0.p_2,
            changed: Int
        ) {
            val impl = composer as k0.r_2
            impl.h0(1683508226)
            // onDismissRequest's slot (128/256) comes only from changed, yet 0x493 against 1170
            // requires it to carry 128.
            val dirty = (if (impl.g(enableSound)) 4 else 2) or changed or (if (impl.g(hapticFeedbackEnabled)) 32 else 16) or
                (if (impl.h(onMenuSoundClick)) 2048 else 1024)
            if ((dirty and 0x493) == 1170 && impl.F()) {
                impl.Z()
            } else {
                k0.u_2.a
                val haptics = impl.j(AppLocals.LocalHaptics) as L0.a_2
                w1.h_2.b
                // This packs the raw IEEE-754 bits of 0f into the high half and of 8f into the low
                // half. 8f is 0x41000000, so offset is 0x0000000041000000.
                val offset = (0f.toRawBits().toLong() shl 32) or (8f.toRawBits().toLong() and 0xffffffffL)
                w1.j_2.b
                PopupMenus.DropDown(
                    enableSound, onDismissRequest, null, offset, null,
                    s0.d_2.c(208677901, SoundMenuContent(hapticFeedbackEnabled, haptics, onMenuSoundClick), impl),
                    impl, (dirty and 0xe) or 0x30c30
                )
            }
            val scope = impl.u()
            if (scope != null) {
                scope.d = SoundMenuRestart(enableSound, hapticFeedbackEnabled, onDismissRequest, onMenuSoundClick, changed)
            }
        }

        @JvmStatic
        fun SystemBarsEffect(composer: k0.p_2, changed: Int) {
            val impl = composer as k0.r_2
            impl.h0(2074140267)
            // Only changed == 0 allows the early branch.
            if (changed == 0 && impl.F()) {
                impl.Z()
            } else {
                k0.u_2.a
                val isLight = (impl.j(AppColorLocals.LocalColors) as AppColors).isLight
                val controller = SystemUi.rememberController(impl)
                controller.setLightStatusBars(isLight)
                // Light navigation bars are requested only from API 26 on. A null windowController
                // leaves the navigation bars untouched, while the status bars are always set.
                val lightNavigationBars = isLight && Build.VERSION.SDK_INT >= 26
                val windowController = controller.windowController
                if (windowController != null) {
                    windowController.b(lightNavigationBars)
                }
            }
            val scope = impl.u()
            if (scope != null) {
                scope.d = G.b_2(changed, 14)
            }
        }

        @JvmStatic
        fun ScreenTopBar(onBackClick: (() -> Unit)?, composer: k0.p_2, changed: Int, defaults: Int) {
            val impl = composer as k0.r_2
            impl.h0(-328627541)
            var backAction = onBackClick
            val backDefault = defaults and 1
            // Bit 1 of defaults marks onBackClick as omitted. That forces slot value 6 and a
            // stored no-op; a null passed with the bit clear stays null.
            val dirty = if (backDefault != 0) changed or 6 else (if (impl.h(onBackClick)) 4 else 2) or changed
            if ((dirty and 3) == 2 && impl.F()) {
                impl.Z()
            } else {
                if (backDefault != 0) {
                    impl.f0(608443922)
                    var emptyBack = impl.R()
                    if (emptyBack === k0.o_2.a) {
                        emptyBack = EmptyLambda(25)
                        impl.q0(emptyBack)
                    }
                    backAction = emptyBack as () -> Unit
                    impl.q(false)
                }
                k0.u_2.a
                val navigationIcon = s0.d_2.c(-2124213058, NavigationIconContent(backAction, 5), impl)
                ThemeComposables.TopBar(null, 0.0f, navigationIcon, TopBarSingletons.title, null, impl, 3456, 19)
            }
            val scope = impl.u()
            if (scope != null) {
                scope.d = TopBarRestart(changed, defaults, backAction)
            }
        }

        @JvmStatic
        fun ExerciseScreen(viewModel: ExerciseViewModel?, composer: k0.p_2, changed: Int) {
            val impl = composer as k0.r_2
            impl.h0(1552488105)
            val model: ExerciseViewModel?
            if (((changed or 2) and 3) == 2 && impl.F()) {
                impl.Z()
                model = viewModel
            } else {
                impl.b0()
                if ((changed and 1) != 0 && !impl.C()) {
                    impl.Z()
                    model = viewModel
                } else {
                    impl.g0(1729797275)
                    val owner: m0_2 = L2.a_2.a(impl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val extras: K2.a_2 =
                        if (owner is androidx.lifecycle.l_2) owner.defaultViewModelCreationExtras else K2.b_2.c
                    val modelClass = Reflection.getOrCreateKotlinClass(ExerciseViewModel::class.java)
                    k0.u_2.a
                    val created = mc.c_2.C(owner, modelClass, null, null, extras)
                    impl.q(false)
                    model = created as ExerciseViewModel
                }
                impl.r()
                k0.u_2.a
                impl.f0(1385896469)
                val backChanged = impl.f(model)
                var back = impl.R()
                val empty = k0.o_2.a
                if (backChanged || back === empty) {
                    // Two separate objects bind onBackClicked: this one goes to x0_2.e, and the
                    // ViewModelAction below goes to the top bar.
                    back = A.X_2(0, model, ExerciseViewModel::class.java, "onBackClicked", "onBackClicked()V", 0, 27)
                    impl.q0(back)
                }
                val backRef = back as Bc.f_2
                impl.q(false)
                x0_2.e(false, backRef as Function0<*>, impl, 0, 1)
                // Passing null with changed 0 makes RemoveExerciseDialog obtain its own view model
                // from the owner.
                RemoveExerciseDialog(null, impl, 0)
                ThemeComposables.CollectNavigation(model, impl, 0)
                x0_2.h(model, impl, 0)
                ThemeComposables.CollectMessages(model, impl, 0)
                val state = mc.c_2.t(model!!.uiState, impl, 0).value as ExerciseUiState
                impl.f0(1385905589)
                val menuChanged = impl.f(model)
                var menu = impl.R()
                if (menuChanged || menu === empty) {
                    menu = A.X_2(0, model, ExerciseViewModel::class.java, "onMenuClicked", "onMenuClicked()V", 0, 28)
                    impl.q0(menu)
                }
                val menuRef = menu as Bc.f_2
                impl.q(false)
                val onMenuClick = menuRef as () -> Unit
                impl.f0(1385907158)
                val startChanged = impl.f(model)
                var start = impl.R()
                if (startChanged || start === empty) {
                    start = A.X_2(0, model, ExerciseViewModel::class.java, "onStartClicked", "onStartClicked()V", 0, 29)
                    impl.q0(start)
                }
                val startRef = start as Bc.f_2
                impl.q(false)
                val onStartClick = startRef as () -> Unit
                impl.f0(1385908725)
                val topBackChanged = impl.f(model)
                var topBack = impl.R()
                if (topBackChanged || topBack === empty) {
                    topBack = ViewModelAction(0, model, ExerciseViewModel::class.java, "onBackClicked", "onBackClicked()V", 0, 0)
                    impl.q0(topBack)
                }
                val topBackRef = topBack as Bc.f_2
                impl.q(false)
                val onTopBackClick = topBackRef as () -> Unit
                impl.f0(1385910228)
                val proChanged = impl.f(model)
                var pro = impl.R()
                if (proChanged || pro === empty) {
                    pro = A.d_2(
                        1, model, ExerciseViewModel::class.java, "onProClicked",
                        "onProClicked-t9IH2wg(Ljava/lang/String;)V", 0, 17
                    )
                    impl.q0(pro)
                }
                val proRef = pro as Bc.f_2
                impl.q(false)
                // ExerciseDetailScaffold's parameter names do not match what arrives.
                // onMenuClicked lands in onBackClick, onStartClicked in onRetryClick,
                // onBackClicked in onDoneClick, and onProClicked in content.
                ExerciseDetailScaffold(state, onMenuClick, onStartClick, onTopBackClick, proRef as (Any?) -> Unit, impl, 0)
            }
            val scope = impl.u()
            if (scope != null) {
                scope.d = ExerciseScreenRestart(model, changed, 0)
            }
        }

        @JvmStatic
        fun ExerciseDetailScaffold(
            screenState: ExerciseUiState,
            onBackClick: () -> Unit,
            onRetryClick: () -> Unit,
            onDoneClick: () -> Unit,
            content: (Any?) -> Unit,
            composer: k0.p_2,
            changed: Int
        ) {
            val impl = composer as k0.r_2
            impl.h0(369988502)
            val dirty = (if (impl.f(screenState)) 4 else 2) or changed or (if (impl.h(onBackClick)) 32 else 16) or
                (if (impl.h(onRetryClick)) 256 else 128) or (if (impl.h(onDoneClick)) 2048 else 1024) or
                (if (impl.h(content)) 16384 else 8192)
            if ((dirty and 0x2493) == 9362 && impl.F()) {
                impl.Z()
            } else {
                k0.u_2.a
                // The first slot gets screenState, onBackClick and onDoneClick; the second gets
                // screenState, content and onRetryClick.
                ScreenScaffold.Scaffold(
                    null, 0L,
                    s0.d_2.c(
                        1325606276,
                        ComposableContent(screenState as Any, onBackClick as Any, onDoneClick as Any, 2),
                        impl
                    ),
                    s0.d_2.c(980690531, ComposableContent(screenState, content, onRetryClick, 3), impl),
                    impl, 3456, 3
                )
            }
            val scope = impl.u()
            if (scope != null) {
                scope.d = ComposableRestart(screenState, onBackClick, onRetryClick, onDoneClick, content, changed, 2)
            }
        }

        @JvmStatic
        fun PreviewTopBar(composer: k0.p_2, changed: Int) {
            val impl = composer as k0.r_2
            impl.h0(638935468)
            if (changed == 0 && impl.F()) {
                impl.Z()
            } else {
                k0.u_2.a
                ThemeComposables.TopBar(null, 0.0f, null, PreviewSingletons.title, null, impl, 3072, 23)
            }
            val scope = impl.u()
            if (scope != null) {
                scope.d = G.b_2(changed, 20)
            }
        }

        @JvmStatic
        fun asListenableFuture(deferred: Fc.G_2): androidx.concurrent.futures.k {
            val completer = androidx.concurrent.futures.i_2()
            completer.c = androidx.concurrent.futures.l_2()
            val future = androidx.concurrent.futures.k(completer)
            completer.b = future
            completer.a = S2.a_2::class.java
            // completer.a holds S2.a_2's class until deferred.z returns, and is then replaced by
            // the string. If z throws an Exception, the future fails with it and a keeps the
            // class. Errors are not caught.
            try {
                deferred.z(A1.p_2(4, completer, deferred))
                completer.a = "Deferred.asListenableFuture"
            } catch (e: Exception) {
                future.b.setException(e)
            }
            return future
        }

        @JvmStatic
        fun createWrapRemoteConfig(remoteConfig: FirebaseRemoteConfig): RemoteConfigSource = RemoteConfigSource(remoteConfig)

        @JvmStatic
        fun buildClassSerialDescriptor(
            serialName: String,
            typeParameters: Array<Sc.o_2>,
            builderAction: Function1<Sc.a_2, Unit>
        ): Sc.p_2 {
            require(!serialName.isBlank()) { "Blank serial names are prohibited" }
            val sdBuilder = Sc.a_2(serialName)
            builderAction(sdBuilder)
            // sdBuilder.c.size is read after builderAction has run, so it counts whatever the
            // action added.
            return Sc.p_2(serialName, Sc.w_2.a, sdBuilder.c.size, typeParameters.toList(), sdBuilder)
        }

        @JvmStatic
        fun buildSerialDescriptor(
            serialName: String,
            kind: Sc.v_2,
            typeParameters: Array<Sc.o_2>,
            builder: Function1<Sc.a_2, Unit>
        ): Sc.p_2 {
            require(!serialName.isBlank()) { "Blank serial names are prohibited" }
            // Sc.w_2.a is refused here; that kind goes through buildClassSerialDescriptor.
            require(kind != Sc.w_2.a) { "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead" }
            val sdBuilder = Sc.a_2(serialName)
            builder(sdBuilder)
            return Sc.p_2(serialName, kind, sdBuilder.c.size, typeParameters.toList(), sdBuilder)
        }
    }

    abstract fun swapListeners(future: K3.i_2?, expected: K3.d_2?, update: K3.d_2?): Boolean

    abstract fun swapValue(future: K3.i_2?, expected: Any?, update: Any?): Boolean

    abstract fun swapWaiters(future: K3.i_2?, expected: K3.h_2?, update: K3.h_2?): Boolean

    abstract fun setNextWaiter(waiter: K3.h_2?, next: K3.h_2?)

    abstract fun setWaiterThread(waiter: K3.h_2?, thread: Thread?)
}
