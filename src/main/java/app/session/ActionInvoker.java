/*
 * A no-argument callable that passes one fixed value to the stored one-argument callback and
 * returns Unit, with the value chosen by the variant set at construction. Variants 0 and 1 both
 * pass the result of Placements.startConstructor(), 2 passes the bottom-sheet placement, 3 and 4
 * pass an alert type, and 5 and 6 pass a sound effect type.
 */
package app.session;

import app.flags.SubscriptionPlacement;
import app.settings.AlertType;
import app.sounds.SoundEffectType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker implements Function0 {
    public final int variant;
    public final Function1 callback;

    public ActionInvoker(int variant, Function1 callback) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke(Placements.startConstructor());
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(Placements.startConstructor());
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(Placements.startConstructorFromBottomSheet());
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(AlertType.VOICE);
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(AlertType.SOUND);
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(SoundEffectType.WORK);
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke(SoundEffectType.REST);
                return Unit.INSTANCE;
            // Any variant outside 0 to 6, negative ones included, lands here and passes FINISH, so
            // an out-of-range variant still calls the callback instead of throwing.
            default:
                this.callback.invoke(SoundEffectType.FINISH);
                return Unit.INSTANCE;
        }
    }
}
