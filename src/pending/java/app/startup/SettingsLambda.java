/*
 * A two-argument suspend lambda that returns a copy of the settings object it receives, with one
 * boolean argument of the copy set to $newValue. $switch picks both the type and the argument.
 * Modes 0 and 1 copy a PersistentAppState in the same way. Modes 2 to 5 copy a Settings2, each
 * putting the value in a different argument position. invoke goes through create, which makes a
 * fresh instance with the same flag and mode and stores the incoming object in current. It then
 * runs invokeSuspend with Unit. Nothing suspends, so the copy is returned directly.
 */
package app.startup;

import app.pool.CollectionUtils;
import app.settings.PersistentAppState;
import app.settings.Settings2;

import coroutines.continuation.Continuation2;
import coroutines.internal.SuspendLambda2;
import coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsLambda extends SuspendLambda2 implements Function2 {
    /**
     * Holds the object being updated. It is set only by create, and invokeSuspend casts it to the
     * type its mode expects.
     */
    public Object current;
    public final int $switch;
    public final boolean $newValue;

    public SettingsLambda(boolean z, Continuation2 continuation2, int i) {
        // The arity of 2 matches Function2: the settings object and the continuation.
        super(2, continuation2);
        this.$switch = i;
        this.$newValue = z;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        // All cases build the same instance except for the mode. A $switch above 4 becomes mode 5
        // here; for example, a $switch of 7 yields a mode 5 instance.
        switch (this.$switch) {
            case 0:
                SettingsLambda settingsLambda = new SettingsLambda(this.$newValue, continuation2, 0);
                settingsLambda.current = obj;
                return settingsLambda;
            case 1:
                SettingsLambda settingsLambda2 = new SettingsLambda(this.$newValue, continuation2, 1);
                settingsLambda2.current = obj;
                return settingsLambda2;
            case 2:
                SettingsLambda settingsLambda3 = new SettingsLambda(this.$newValue, continuation2, 2);
                settingsLambda3.current = obj;
                return settingsLambda3;
            case 3:
                SettingsLambda settingsLambda4 = new SettingsLambda(this.$newValue, continuation2, 3);
                settingsLambda4.current = obj;
                return settingsLambda4;
            case 4:
                SettingsLambda settingsLambda5 = new SettingsLambda(this.$newValue, continuation2, 4);
                settingsLambda5.current = obj;
                return settingsLambda5;
            default:
                SettingsLambda settingsLambda6 = new SettingsLambda(this.$newValue, continuation2, 5);
                settingsLambda6.current = obj;
                return settingsLambda6;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Modes 0 and 1 cast the first argument to PersistentAppState, and every other mode casts
        // it to Settings2. An object of the wrong type throws ClassCastException.
        switch (this.$switch) {
            case 0:
                return ((SettingsLambda) create((PersistentAppState) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SettingsLambda) create((PersistentAppState) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((SettingsLambda) create((Settings2) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((SettingsLambda) create((Settings2) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((SettingsLambda) create((Settings2) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SettingsLambda) create((Settings2) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objCopy;
        Object obj2;
        Object objCopy2;
        Object objCopy3;
        switch (this.$switch) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                CollectionUtils.throwOnFailure(obj);
                // $newValue goes in the fifth argument after the source object. Mode 1 below does
                // exactly the same.
                objCopy = PersistentAppState.copy((PersistentAppState) this.current, null, 0, 0, null, this.$newValue, 0, 14335);
                break;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                CollectionUtils.throwOnFailure(obj);
                objCopy = PersistentAppState.copy((PersistentAppState) this.current, null, 0, 0, null, this.$newValue, 0, 14335);
                break;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                CollectionUtils.throwOnFailure(obj);
                // $newValue goes in the sixth argument after the source object.
                objCopy3 = Settings2.copy((Settings2) this.current, false, null, false, false, 0L, this.$newValue, null, null, null, null, null, null, null, 8159);
                return objCopy3;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                CollectionUtils.throwOnFailure(obj);
                // $newValue goes in the fourth argument after the source object.
                objCopy2 = Settings2.copy((Settings2) this.current, false, null, false, this.$newValue, 0L, false, null, null, null, null, null, null, null, 8183);
                return objCopy2;
            case 4:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                CollectionUtils.throwOnFailure(obj);
                obj2 = this.current;
                // $newValue goes in the third argument after the source object.
                return Settings2.copy((Settings2) obj2, false, null, this.$newValue, false, 0L, false, null, null, null, null, null, null, null, 8187);
            default:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                CollectionUtils.throwOnFailure(obj);
                obj2 = this.current;
                // $newValue goes in the first argument after the source object.
                return Settings2.copy((Settings2) obj2, this.$newValue, null, false, false, 0L, false, null, null, null, null, null, null, null, 8190);
        }
        // Only modes 0 and 1 reach this point; the Settings2 modes return inside their cases.
        return objCopy;
    }
}
