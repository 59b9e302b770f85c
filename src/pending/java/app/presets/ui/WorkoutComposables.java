/*
 * Builds shared ComposableLambda holders once, at class initialization, exposing them as static
 * final fields; each wraps one singleton content object under a fixed int key, with tracking off.
 */
package app.presets.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Shared ComposableLambda holders, built once at class load. Each pairs a fixed int key with one singleton
 * content object.
 */
public final class WorkoutComposables {
    /**
     * Static initializers run in textual order, so this instance exists before the lambda fields
     * below are assigned.
     */
    public static final WorkoutComposables instance = new WorkoutComposables();

    public static final ComposableLambda emptyStateLambda;
    public static final ComposableLambda bottomBarLambda;
    public static final ComposableLambda topBarLambda;
    public static final ComposableLambda dividerLambda;
    public static final ComposableLambda spacerLambda;

    static {
        // emptyStateLambda wraps kind 0, which draws PreviewTopBar.
        emptyStateLambda = ComposableLambdaKt.composableLambdaInstance(1092724650, false, WorkoutScreenLambda.workoutsInstance);
        // The int key identifies the lambda to the Compose runtime; these keys are distinct.
        bottomBarLambda = ComposableLambdaKt.composableLambdaInstance(-194897324, false, SectionHeaderItem.instance);
        topBarLambda = ComposableLambdaKt.composableLambdaInstance(229840924, false, FeatureType.instance);
        // Divider and spacer holders wrap two separate singletons of one class.
        dividerLambda = ComposableLambdaKt.composableLambdaInstance(1768925762, false, SpacerOrDividerItem.dividerInstance);
        spacerLambda = ComposableLambdaKt.composableLambdaInstance(497014746, false, SpacerOrDividerItem.spacerInstance);

        ComposableLambdaKt.composableLambdaInstance(-1481125403, false, WorkoutScreenLambda.featuredInstance);
    }
}
