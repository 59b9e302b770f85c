/*
 * Two composable bodies share one Function2 class: kind 0 draws WorkoutTheme with a null first
 * argument, and any other kind draws ThemedContent around ComposableLambdas.lambda_0, which is
 * itself kind 0.
 */
package app.timer.ui;

import app.compat.ThemedContentKt;
import app.compat.WorkoutThemeKt;

import runtime.ComposeCompiler;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.CompositionLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedContentLambda implements Function2 {
	public static final ThemedContentLambda zeroInstance = new ThemedContentLambda(0);
	public static final ThemedContentLambda oneInstance = new ThemedContentLambda(1);

	public final int kind;

	public ThemedContentLambda(int i) {
		this.kind = i;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		switch (this.kind) {
			case 0:
				Composer composer = (Composer) obj;
				// When the low two bits of the int argument equal 2 and the composer reports it
				// can skip, the group is skipped and nothing is drawn; for example, 6 & 3 is 2.
				if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
					((ComposerImpl) composer).skipToGroupEnd();
				} else {
					CompositionLocal compositionLocal = ComposeCompiler.current;
					WorkoutThemeKt.WorkoutTheme(null, composer, 0);
				}
				return Unit.INSTANCE;
			default:
				Composer composer2 = (Composer) obj;
				if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer2).getSkipping()) {
					((ComposerImpl) composer2).skipToGroupEnd();
				} else {
					CompositionLocal compositionLocal2 = ComposeCompiler.current;
					ComposableLambdas.INSTANCE.getClass();
					// lambda_0 wraps kind 0, so this branch renders WorkoutTheme inside
					// ThemedContent.
					ThemedContentKt.ThemedContent(ComposableLambdas.lambda_0, composer2, 6);
				}
				return Unit.INSTANCE;
		}
	}
}
