package app.onboarding2;

import s0.ComposableLambdaImpl;

public final class OnboardingComposables {
    public static final OnboardingComposables INSTANCE = new OnboardingComposables();

    public static final ComposableLambdaImpl welcomeLambda;

    public static final ComposableLambdaImpl featureLambda;

    static {
        OnboardingLambda onboardingLambda = OnboardingLambda.INSTANCE_WELCOME;
        welcomeLambda = new ComposableLambdaImpl(65743593, false, onboardingLambda);
        OnboardingLambda onboardingLambda2 = OnboardingLambda.INSTANCE_FEATURE;
        featureLambda = new ComposableLambdaImpl(582828724, false, onboardingLambda2);
    }
}
