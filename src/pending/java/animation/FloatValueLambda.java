/*
 * Supplies the current value of an animatable holder as a Float each time it is called with no
 * arguments. The id field only tells instances apart, since the result never depends on it.
 */
package animation;

import kotlin.jvm.functions.Function0;

import animatable.AnimatableHolder;

public final class FloatValueLambda implements Function0 {
    /**
     * Any int is accepted: 0 to 16 have their own branch and all other values take the default,
     * which reads the value the same way.
     */
    public final int $r8$classId;
    /**
     * Read on every call rather than once, so each invocation reflects the holder's latest value.
     */
    public final AnimatableHolder $state$delegate;

    public FloatValueLambda(AnimatableHolder animatableHolder, int i10) {
        this.$r8$classId = i10;
        this.$state$delegate = animatableHolder;
    }

    // Every variant reads the holder's current value as a float.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        float floatValue;
        switch (this.$r8$classId) {
            case 0:
                // The value must be a Number; any other type raises ClassCastException and null
                // raises NullPointerException. An Integer 3 yields 3.0f, while a Double 0.75 is
                // narrowed to 0.75f.
                floatValue = ((Number) this.$state$delegate.getValue()).floatValue();
                break;
            case 1:
                floatValue = ((Number) this.$state$delegate.getValue()).floatValue();
                break;
            case 2:
                floatValue = ((Number) this.$state$delegate.getValue()).floatValue();
                break;
            case 3:
                floatValue = ((Number) this.$state$delegate.getValue()).floatValue();
                break;
            case 4:
                floatValue = ((Number) this.$state$delegate.getValue()).floatValue();
                break;
            case 5:
                floatValue = ((Number) this.$state$delegate.getValue()).floatValue();
                break;
            case 6:
                floatValue = ((Number) this.$state$delegate.getValue()).floatValue();
                break;
            case 7:
                floatValue = ((Number) this.$state$delegate.getValue()).floatValue();
                break;
            case 8:
                floatValue = ((Number) this.$state$delegate.getValue()).floatValue();
                break;
            case 9:
                floatValue = ((Number) this.$state$delegate.getValue()).floatValue();
                break;
            case 10:
                floatValue = ((Number) this.$state$delegate.getValue()).floatValue();
                break;
            case 11:
                floatValue = ((Number) this.$state$delegate.getValue()).floatValue();
                break;
            case 12:
                floatValue = ((Number) this.$state$delegate.getValue()).floatValue();
                break;
            case 13:
                floatValue = ((Number) this.$state$delegate.getValue()).floatValue();
                break;
            case 14:
                floatValue = ((Number) this.$state$delegate.getValue()).floatValue();
                break;
            case 15:
                floatValue = ((Number) this.$state$delegate.getValue()).floatValue();
                break;
            case 16:
                floatValue = ((Number) this.$state$delegate.getValue()).floatValue();
                break;
            default:
                floatValue = ((Number) this.$state$delegate.getValue()).floatValue();
                break;
        }
        // The primitive is boxed to a Float, since the Function0 contract returns an Object.
        return floatValue;
    }
}
