/*
 * Captures the arguments of one x0_2.k call, including an AnimatedNumberInfo, two ints, click and
 * change callbacks, a modifier and an enabled flag, so Compose can replay the call with a Composer
 * and an int.
 */
package app.ui5;

import androidx.datastore.preferences.protobuf.x0_2;

import compose.modifier.Modifier2;
import compose.runtime.ComposeNodeOps;
import compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final AnimatedNumberInfo info;
    public final int value;
    public final int count;
    public final Function0 onClick;
    public final Modifier2 modifier;
    public final Function1 onChange;
    public final boolean enabled;
    public final int $changed;
    public final int $default;

    /**
     * value and count are separate int parameters that must reach x0_2.k in this order; the
     * constructor takes them positionally, so swapping them at a call site still compiles.
     */
    public ContentLambda(AnimatedNumberInfo animatedNumberInfo, int value, int count, Function0 function0, Modifier2 modifier2, Function1 function1, boolean z, int changed, int defaults) {
        this.info = animatedNumberInfo;
        this.value = value;
        this.count = count;
        this.onClick = function0;
        this.modifier = modifier2;
        this.onChange = function1;
        this.enabled = z;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The int from Compose is only null-checked; the flags sent are $changed with its lowest
        // bit ORed in and normalized, plus $default unchanged.
        x0_2.k(this.info, this.value, this.count, this.onClick, this.modifier, this.onChange, this.enabled, composer, ComposeNodeOps.updateChangedFlags(this.$changed | 1), this.$default);
        return Unit.INSTANCE;
    }
}
