/*
 * Holds the state of a finish screen. The constructor reads TimerInfo from the SavedStateHandle,
 * formats its totals into an initial FinishPhaseState, and sets up a collector that rewrites the
 * saved-preset flag whenever the stored preset id changes. Name-dialog calls go to
 * presetNameDialogDelegate; a cross tap triggers haptics, an analytics event and a
 * CrossClickHandler. buildSaveRequest turns TimerInfo plus the current name and appearance into
 * SavePresetUseCase.Params.
 */
package com.zenrolio.interval.timer.feature.fullscreen.phase.finish;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.n1_2;
import androidx.lifecycle.SavedStateHandle;

import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset;

import analytics.Analytics;

import base.BaseViewModel;

import delegates.SavedStateDelegate;

import dg.m_2;

import finishstate.FinishPhaseState;
import finishstate.FinishPhaseStatus;

import formatting.DurationFormatter;

import haptics.HapticFeedback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KProperty;
import kotlin.time.Duration;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.g1_2;
import kotlinx.coroutines.flow.k0_2;

import parceling.DurationParceler;

import pg.p_2;

import phase.FinishPhaseActions;

import presetname.PresetNameDialogDelegate;
import presetname.PresetNameEvent;

import presetui.PresetAppearance;

import providers.DispatcherProvider;
import providers.StringProvider;

import savepreset.SavePresetUseCase;

import usecases.CrossClickHandler;
import usecases.FinishUseCases;

import yg.q_2;

public final class FinishPhaseViewModel extends BaseViewModel implements FinishPhaseActions, PresetNameDialogDelegate {
    /**
     * Holds the one property reference that getPresetId passes to presetIdDelegate; filled in the
     * static initializer.
     */
    public static final KProperty<Object>[] delegatedProperties;
    public final StringProvider stringProvider;
    public final Analytics analytics;
    public final FinishUseCases useCases;
    public final DurationFormatter durationFormatter;
    public final HapticFeedback hapticFeedback;
    public final PresetNameDialogDelegate presetNameDialogDelegate;
    public final TimerInfo timerInfo;
    public final SavedStateDelegate presetIdDelegate;
    /**
     * Writable source of state; every saved-flag update goes through it, and state is built from
     * it by e3.b_2.c once in the constructor.
     */
    public final MutableStateFlow<FinishPhaseState> mutableState;
    public final StateFlow<FinishPhaseState> state;
    /**
     * Starts as false with an empty string; status is built from it the same way state is.
     */
    public final MutableStateFlow<FinishPhaseStatus> mutableStatus;
    public final StateFlow<FinishPhaseStatus> status;

    @Override
    public final String getInitialName() {
        // The naming-dialog members all forward to presetNameDialogDelegate, so no dialog state is
        // kept here.
        return presetNameDialogDelegate.getInitialName();
    }

    @Override
    public final g1_2<PresetNameEvent> getEvents() {
        return presetNameDialogDelegate.getEvents();
    }

    @Override
    public final void onCancel() {
        presetNameDialogDelegate.onCancel();
    }

    @Override
    public final void onConfirm() {
        presetNameDialogDelegate.onConfirm();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Carries a run's figures through a Parcel; the four durations are long fields handled through
     * kotlin.time.Duration helpers when compared or printed.
     */
    public static final class TimerInfo implements Parcelable {
        public static final Parcelable.Creator<TimerInfo> CREATOR = new TimerInfoCreator();

        public final int sets;
        public final long workDuration;
        public final long restDuration;
        public final long totalWorkoutDuration;
        public final long totalRestDuration;
        public final boolean skipLastRest;
        public final long presetId;

        public static final class TimerInfoCreator implements Parcelable.Creator<TimerInfo> {
            public TimerInfoCreator() {
            }

            @Override
            public final TimerInfo createFromParcel(Parcel parcel) {
                // Reads in exactly the order writeToParcel writes: sets, the four durations,
                // skipLastRest as an int where any non-zero value means true, then presetId;
                // changing one side alone scrambles every later field.
                return new TimerInfo(parcel.readInt(), DurationParceler.read(parcel), DurationParceler.read(parcel), DurationParceler.read(parcel), DurationParceler.read(parcel), parcel.readInt() != 0, parcel.readLong(), null);
            }

            @Override
            public final TimerInfo[] newArray(int size) {
                return new TimerInfo[size];
            }
        }

        /**
         * The marker parameter is ignored; only the seven values are stored.
         */
        public TimerInfo(int sets, long workDuration, long restDuration, long totalWorkoutDuration, long totalRestDuration, boolean skipLastRest, long presetId, DefaultConstructorMarker marker) {
            this.sets = sets;
            this.workDuration = workDuration;
            this.restDuration = restDuration;
            this.totalWorkoutDuration = totalWorkoutDuration;
            this.totalRestDuration = totalRestDuration;
            this.skipLastRest = skipLastRest;
            this.presetId = presetId;
        }

        @Override
        public final int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        @Override
        public final boolean equals(Object obj) {
            // The same object is equal at once; otherwise every field is compared, durations
            // through Duration.h, so equals and hashCode must cover the same seven fields.
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TimerInfo)) {
                return false;
            }
            TimerInfo timerInfo = (TimerInfo) obj;
            if (this.sets != timerInfo.sets) {
                return false;
            }
            if (!Duration.h(this.workDuration, timerInfo.workDuration)) {
                return false;
            }
            if (!Duration.h(this.restDuration, timerInfo.restDuration)) {
                return false;
            }
            if (!Duration.h(this.totalWorkoutDuration, timerInfo.totalWorkoutDuration)) {
                return false;
            }
            if (!Duration.h(this.totalRestDuration, timerInfo.totalRestDuration)) {
                return false;
            }
            return this.skipLastRest == timerInfo.skipLastRest && this.presetId == timerInfo.presetId;
        }

        @Override
        public final int hashCode() {
            // Folds the fields in declaration order with multiplier 31: it starts from
            // Integer.hashCode(sets) * 31, passes each duration through n1_2.b with 31, adds 1 or
            // 0 for skipLastRest, multiplies by 31 and adds Long.hashCode(presetId).
            return Long.hashCode(this.presetId) + (((this.skipLastRest ? 1 : 0) + n1_2.b(this.totalRestDuration, n1_2.b(this.totalWorkoutDuration, n1_2.b(this.restDuration, n1_2.b(this.workDuration, Integer.hashCode(this.sets) * 31, 31), 31), 31), 31)) * 31);
        }

        @Override
        public final String toString() {
            // Durations are printed through Duration.t rather than as their long values.
            String workText = Duration.t(this.workDuration);
            String restText = Duration.t(this.restDuration);
            String totalWorkoutText = Duration.t(this.totalWorkoutDuration);
            String totalRestText = Duration.t(this.totalRestDuration);
            return "TimerInfo(sets=" + this.sets + ", workDuration=" + workText + ", restDuration=" + restText + ", totalWorkoutDuration=" + totalWorkoutText + ", totalRestDuration=" + totalRestText + ", skipLastRest=" + this.skipLastRest + ", presetId=" + this.presetId + ")";
        }

        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(this.sets);
            DurationParceler.write(this.workDuration, parcel);
            DurationParceler.write(this.restDuration, parcel);
            DurationParceler.write(this.totalWorkoutDuration, parcel);
            DurationParceler.write(this.totalRestDuration, parcel);
            // Written as 1 or 0 to match the != 0 check in createFromParcel.
            parcel.writeInt(this.skipLastRest ? 1 : 0);
            parcel.writeLong(this.presetId);
        }
    }

    static {
        KProperty<Object>[] properties = new KProperty[1];
        // Describes presetId with getter signature getPresetId()J, the property getPresetId hands
        // to the delegate.
        properties[0] = new p_2(FinishPhaseViewModel.class, "presetId", "getPresetId()J", 0);
        delegatedProperties = properties;
        new Companion(null);
    }

    public FinishPhaseViewModel(SavedStateHandle savedState, DispatcherProvider dispatcherProvider, StringProvider stringProvider, Analytics analytics, FinishUseCases useCases, DurationFormatter durationFormatter, HapticFeedback hapticFeedback, PresetNameDialogDelegate presetNameDialogDelegate) {
        this.stringProvider = stringProvider;
        this.analytics = analytics;
        this.useCases = useCases;
        this.durationFormatter = durationFormatter;
        this.hapticFeedback = hapticFeedback;
        this.presetNameDialogDelegate = presetNameDialogDelegate;
        // TimerInfo must be read first: the preset id delegate is created with timerInfo.presetId,
        // and getPresetId cannot work before that delegate exists.
        TimerInfo timerInfo = (TimerInfo) a3.a_2.l(savedState, "com.zenrolio.interval.timer.feature.fullscreen.TIMER_INFO");
        this.timerInfo = timerInfo;
        this.presetIdDelegate = a3.a_2.w(savedState, "com.zenrolio.interval.timer.feature.fullscreen.PRESET_ID", timerInfo.presetId);
        String totalWorkoutText = durationFormatter.format(timerInfo.totalWorkoutDuration);
        String totalRestText = durationFormatter.format(timerInfo.totalRestDuration);
        long presetId = getPresetId();
        // A preset counts as saved when its id differs from DomainPreset.Stub's id; the collector
        // below repeats the same test on each id change.
        boolean isPresetSaved = presetId != DomainPreset.Stub.getId();
        boolean hasRest = !Duration.h(timerInfo.restDuration, 0L);
        // The third flag is true only when hasRest holds and either there is more than one set or
        // the last rest is not skipped: 1 set with skipLastRest true gives false, while 3 sets
        // with hasRest true give true. Appearance starts as PresetAppearance.EMPTY and the name as
        // "".
        MutableStateFlow<FinishPhaseState> initialState = StateFlowKt.MutableStateFlow(new FinishPhaseState(totalWorkoutText, totalRestText, hasRest && (timerInfo.sets > 1 || !timerInfo.skipLastRest), isPresetSaved, PresetAppearance.EMPTY, ""));
        this.mutableState = initialState;
        this.state = e3.b_2.c(initialState);
        MutableStateFlow<FinishPhaseStatus> initialStatus = StateFlowKt.MutableStateFlow(new FinishPhaseStatus(false, ""));
        this.mutableStatus = initialStatus;
        this.status = e3.b_2.c(initialStatus);
        // Built by savedState.c from the current id and the same PRESET_ID key the delegate uses.
        StateFlow<Long> presetIdFlow = savedState.c(getPresetId(), "com.zenrolio.interval.timer.feature.fullscreen.PRESET_ID");
        // Keeps the "preset saved" flag in sync with the stored preset id
        @DebugMetadata(c = "com.zenrolio.interval.timer.feature.fullscreen.phase.finish.FinishPhaseViewModel$1", f = "FinishPhaseViewModel.kt", l = {}, m = "invokeSuspend")
        final class PresetIdCollector extends SuspendLambda implements Function2 {
            public long presetId;

            PresetIdCollector(Continuation<? super PresetIdCollector> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Object invoke(Object value, Object completion) {
                // Unboxes the emitted id and runs a fresh collector made by create, so each
                // emission gets its own instance holding its id.
                long presetId = ((Number) value).longValue();
                return ((PresetIdCollector) (Object) create(presetId, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                PresetIdCollector presetIdCollector = new PresetIdCollector((Continuation) completion);
                presetIdCollector.presetId = ((Number) value).longValue();
                return (Continuation<Unit>) (Continuation) presetIdCollector;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                m_2.T(result);
                long presetId = this.presetId;
                MutableStateFlow<FinishPhaseState> stateFlow = FinishPhaseViewModel.this.mutableState;
                FinishPhaseState value;
                // Retries until compareAndSet succeeds, so an update made to mutableState between
                // the read and the write is not overwritten with a stale value.
                do {
                    value = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(value, FinishPhaseState.copy$default(value, presetId != DomainPreset.Stub.getId(), null, null, 55)));
                return Unit.INSTANCE;
            }
        }
        // The collector is paired with presetIdFlow in a k0_2 and handed to e3.b_2.n with
        // a3.b_2.y(this), the same value onCrossClick passes when starting its handler.
        e3.b_2.n(new k0_2(presetIdFlow, new PresetIdCollector(null)), a3.b_2.y(this));
    }

    public static final SavePresetUseCase.Params buildSaveRequest(FinishPhaseViewModel finishPhaseViewModel) {
        // Uses the id from the saved-state delegate, not timerInfo.presetId, so an id stored after
        // construction is the one sent.
        long presetId = finishPhaseViewModel.getPresetId();
        TimerInfo timerInfo = finishPhaseViewModel.timerInfo;
        int sets = timerInfo.sets;
        long workDuration = timerInfo.workDuration;
        long restDuration = timerInfo.restDuration;
        boolean skipLastRest = timerInfo.skipLastRest;
        String name = finishPhaseViewModel.currentState().name;
        // The name becomes null when q_2.e(name) returns true; otherwise the current state's name
        // is sent.
        boolean isBlank = !q_2.e(name);
        if (!isBlank) {
            name = null;
        }
        // Sets, work and rest durations and skipLastRest come from TimerInfo, and appearance from
        // a second currentState read; the totals in TimerInfo are not part of the request.
        return new SavePresetUseCase.Params(presetId, sets, workDuration, restDuration, skipLastRest, finishPhaseViewModel.currentState().appearance, name, null);
    }

    @Override
    public final void onNameChanged(String input) {
        this.presetNameDialogDelegate.onNameChanged(input);
    }

    @Override
    public final void onCrossClick() {
        // Haptics and the TimerCrossClick event happen before the handler is passed to i1.d_2.p,
        // so they occur on every tap whatever the handler does.
        this.hapticFeedback.perform();
        Analytics.DefaultImpls.logEvent(this.analytics, "TimerCrossClick");
        i1.d_2.p(a3.b_2.y(this), null, 0, new CrossClickHandler(this, null), 3);
    }

    public final FinishPhaseState currentState() {
        // Returns whatever value mutableState holds at the moment of the call.
        return this.mutableState.getValue();
    }

    public final long getPresetId() {
        // Reads the delegate with the single property reference in delegatedProperties and unboxes
        // it as a Number, so any numeric stored value is accepted.
        return ((Number) this.presetIdDelegate.getValue(this, delegatedProperties[0])).longValue();
    }
}
