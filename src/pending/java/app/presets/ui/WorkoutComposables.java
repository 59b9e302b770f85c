package app.presets.ui;

import s0.c_2;

/**
 * Shared c_2 holders, built once at class load. Each pairs a fixed int key with one singleton
 * content object.
 */
public final class WorkoutComposables {
    public static final WorkoutComposables instance = new WorkoutComposables();

    public static final c_2 emptyStateLambda;
    public static final c_2 bottomBarLambda;
    public static final c_2 topBarLambda;
    public static final c_2 dividerLambda;
    public static final c_2 spacerLambda;

    static {
        // emptyStateLambda wraps kind 0, which draws PreviewTopBar.
        emptyStateLambda = new c_2(1092724650, false, WorkoutScreenLambda.workoutsInstance);
        bottomBarLambda = new c_2(-194897324, false, SectionHeaderItem.instance);
        topBarLambda = new c_2(229840924, false, FeatureType.instance);
        dividerLambda = new c_2(1768925762, false, SpacerOrDividerItem.dividerInstance);
        spacerLambda = new c_2(497014746, false, SpacerOrDividerItem.spacerInstance);

        new c_2(-1481125403, false, WorkoutScreenLambda.featuredInstance);
    }
}
