package app.di;

import android.app.Activity;

import com.google.common.collect.ImmutableMap;
import inject.ViewModelKeyMap;

public final class ActivityComponent extends BaseActivityComponent {
    public final ApplicationComponent applicationComponent;
    public final Activity activity;
    public final ActivityProvider activityProvider;
    public final ServiceComponent serviceComponent;
    public final ActivityComponent self;

    public ActivityComponent(ApplicationComponent applicationComponent, ServiceComponent serviceComponent, Activity activity) {
        // self and activityProvider hold this, which is handed out before the constructor
        // finishes.
        this.self = this;
        this.applicationComponent = applicationComponent;
        this.serviceComponent = serviceComponent;
        this.activity = activity;
        // ActivityProvider reads activity only when get is called, not at construction.
        this.activityProvider = new ActivityProvider(this);
    }

    /**
     * Builds a new map on every call. The expected size of 25 equals the number of put calls.
     * ImmutableMap.Builder.build throws if the same key is put twice, so each key may appear only
     * once.
     */
    public final ViewModelKeyMap viewModelKeys() {
        ImmutableMap.Builder builderWithExpectedSize = ImmutableMap.builderWithExpectedSize(25);
        Boolean bool = Boolean.TRUE;
        ImmutableMap map = builderWithExpectedSize.put("w8.i", bool).put("r9.b", bool).put("com.zenrolio.interval.timer.feature.exercise.edit.b", bool).put("F8.e", bool).put("I9.j", bool).put("com.zenrolio.interval.timer.feature.fullscreen.finish.FinishViewModel", bool).put("Q8.e", bool).put("V8.r", bool).put("f9.y", bool).put("f9.u", bool).put("ha.r", bool).put("n9.i", bool).put("u9.c", bool).put("q9.D", bool).put("M6.e", bool).put("z9.b", bool).put("w9.c", bool).put("Z8.x", bool).put("b9.h", bool).put("N8.e", bool).put("com.zenrolio.interval.timer.feature.timer.h", bool).put("L9.f", bool).put("S8.f", bool).put("H9.k", bool).put("Q9.B", bool).build();
        return new ViewModelKeyMap(map);
    }
}
