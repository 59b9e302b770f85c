/*
 * Provides two shared Function2 instances that render with a Composer. Kind 0 draws
 * AppUtils.PreviewTopBar, and any other kind draws WorkoutsUiKt.WorkoutsContent filled with a
 * fixed PresetsUiState. Both branches first check the flags argument: when its low two bits are 2
 * and F() is true, they call Z() and return without drawing. The static instances are created once
 * in the class initializer, so callers share them instead of allocating one per use.
 */
package app.presets.ui;

import com.zenrolio.interval.timer.domain.entity.workout.BraveTia;

import app.flags.SalesCampaign;

import app.interval.util.AppUtils;

import app.ui5.LockedCount;
import app.ui5.RemainingCount;

import app.text.Message2;

import k0.Composer;
import k0.ComposerImpl;
import k0.u_2;
import k0.x0_2;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class WorkoutScreenLambda implements Function2 {
    /**
     * Instance with kind 0, which takes the top bar branch.
     */
    public static final WorkoutScreenLambda workoutsInstance;
    /**
     * Instance with kind 1; any kind other than 0 takes the WorkoutsContent branch.
     */
    public static final WorkoutScreenLambda featuredInstance;
    public final int kind;

    public WorkoutScreenLambda(int kind) {
        this.kind = kind;
    }

    static {
        workoutsInstance = new WorkoutScreenLambda(0);
        featuredInstance = new WorkoutScreenLambda(1);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // kind selects the branch, and only 0 is special, so values such as 1 or 5 both reach the
        // default case.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.F()) {
                        composerImpl.Z();
                        return Unit.INSTANCE;
                    }
                }
                x0_2 compositionLocal = u_2.a;
                AppUtils.PreviewTopBar(composer, 0);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.F()) {
                        composerImpl2.Z();
                        return Unit.INSTANCE;
                    }
                }
                // The state's first two flags are false and true, followed by a BLACK_FRIDAY
                // VisibleSalesCampaign, the preset and featured lists described below, and
                // OnboardingLogger.instance; the seven nulls and the final 254 go straight to
                // WorkoutsContent.
                x0_2 compositionLocal2 = u_2.a;
                // The data is hard-coded. There are three presets with ids 0-2: one with no count,
                // one with RemainingCount "2/3 free", and one with LockedCount. There are also
                // four featured items keyed by BraveTia ids. Preset titles are read through
                // the composer, while featured texts are Message2 ids.
                WorkoutsUiKt.WorkoutsContent(new PresetsUiState(false, true, new VisibleSalesCampaign(SalesCampaign.BLACK_FRIDAY), CollectionsKt.listOf(new PresetItem[]{new PresetItem(0L, androidx.datastore.preferences.protobuf.x0_2.X(composer2, 2131952230), "3m 50s", "Sets: 8", null), new PresetItem(1L, androidx.datastore.preferences.protobuf.x0_2.X(composer2, 2131952535), "20s", "Sets: 1", new RemainingCount("2/3 free")), new PresetItem(2L, androidx.datastore.preferences.protobuf.x0_2.X(composer2, 2131952341), "196h 56m 43s", "Sets: 99", LockedCount.INSTANCE)}), CollectionsKt.listOf(new FeaturedItem[]{new FeaturedItem(BraveTia.ABS.getId(), new Message2(2131951644), new Message2(2131951743), 2131231218), new FeaturedItem(BraveTia.LOWER_BODY.getId(), new Message2(2131952056), new Message2(2131951743), 2131231220), new FeaturedItem(BraveTia.UPPER_BODY.getId(), new Message2(2131952522), new Message2(2131952156), 2131231221), new FeaturedItem(BraveTia.HIIT.getId(), new Message2(2131951944), new Message2(2131952156), 2131231219)}), OnboardingLogger.instance), null, null, null, null, null, null, null, composer2, 0, 254);
                return Unit.INSTANCE;
        }
    }
}
