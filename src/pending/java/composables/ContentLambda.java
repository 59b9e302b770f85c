/*
 * Composable body that draws ScreenTopBar with null content, unless the changed mask lets the
 * composer skip this group.
 */
package composables;

import app.interval.util.AppUtils;

import runtime.Composer;
import runtime.ComposeCompiler;
import runtime.ComposerImpl;
import runtime.CompositionLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public static final ContentLambda INSTANCE = new ContentLambda();

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // Skips only when the low two bits of the mask equal 2 and the composer is skipping; e.g.
        // mask 6 gives 6 & 3 = 2, while 7 gives 3 and always draws.
        if ((((Number) o2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        CompositionLocal compositionLocal = ComposeCompiler.COMPOSITION_LOCAL;
        AppUtils.ScreenTopBar(null, composer, 0, 1);
        return Unit.INSTANCE;
    }
}
