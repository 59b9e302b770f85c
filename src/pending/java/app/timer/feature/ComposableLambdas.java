package app.timer.feature;

import s0.c_2;

public final class ComposableLambdas {
    public static final ComposableLambdas instance;
    public static final c_2 contentLambdaA;
    public static final c_2 contentLambdaB;

    static {
        instance = new ComposableLambdas();
        // Holds firstLambda, which secondLambda reads back as its themed content.
        contentLambdaA = new c_2(-288192316, false, ScreenLambda.firstLambda);
        contentLambdaB = new c_2(570975183, false, ScreenLambda.secondLambda);
    }
}
