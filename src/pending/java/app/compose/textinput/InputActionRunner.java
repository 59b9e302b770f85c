/*
 * Zero-argument action bound to an InputFieldHolder; kind selects the step. The steps are: focus
 * handling through the node's outer coordinator, setting composing or active on the session,
 * finishing composition, restarting input, sending the IME action, or requesting focus. Kinds 0
 * and 4 return Unit and every other branch returns Boolean.TRUE, so callers cannot rely on one
 * result type.
 */
package app.compose.textinput;

import P.e0_2;
import P.x_2;

import W0.K_2;
import W0.S_2;

import X0.B0_2;
import X0.i1_2;

import androidx.compose.ui.focus.d_2;
import androidx.compose.ui.platform.AndroidComposeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InputActionRunner implements Function0 {
    public final int kind;
    public final InputFieldHolder owner;

    public InputActionRunner(InputFieldHolder owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The whole step is skipped when the coordinator's s flag is set. Otherwise the
                // owner from S_2.a is cast to AndroidComposeView, and the cast fails for any other
                // type.
                K_2 outerCoordinator = W0.p_2.f(this.owner);
                if (!outerCoordinator.s) {
                    AndroidComposeView view = (AndroidComposeView) S_2.a(outerCoordinator);
                    // j receives the coordinator only when the static check passes and F is
                    // non-null.
                    if (AndroidComposeView.f()) {
                        x0.e_2 focusManager = view.F;
                        if (focusManager != null) {
                            focusManager.j(outerCoordinator);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                this.owner.session.setComposing(true);
                break;
            }
            case 2: {
                this.owner.session.setActive(true);
                break;
            }
            case 3: {
                this.owner.session.finishComposing();
                break;
            }
            case 4: {
                // Same steps as kind 0.
                K_2 outerCoordinator = W0.p_2.f(this.owner);
                if (!outerCoordinator.s) {
                    AndroidComposeView view = (AndroidComposeView) S_2.a(outerCoordinator);
                    if (AndroidComposeView.f()) {
                        x0.e_2 focusManager = view.F;
                        if (focusManager != null) {
                            focusManager.j(outerCoordinator);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                this.owner.session.restartInput();
                break;
            }
            case 6: {
                InputFieldHolder textField = this.owner;
                // The callback receives an n1.o_2 that wraps the imeAction stored in the field's
                // layout.
                x_2 onImeAction = textField.interactionState.w;
                int imeAction = textField.layout.imeAction;
                onImeAction.invoke(new n1.o_2(imeAction));
                break;
            }
            default: {
                InputFieldHolder textField = this.owner;
                e0_2 textFieldState = textField.interactionState;
                d_2 focusRequester = textField.focusTarget;
                boolean z = textField.focused;
                // When b() is false, focus is requested. When b() is true and the field is not
                // focused, b() is called on the current input session if there is one. When b() is
                // true and the field is focused, nothing is done.
                if (!textFieldState.b()) {
                    d_2.b(focusRequester);
                    break;
                } else if (!z) {
                    i1_2 textInputSession = textFieldState.c;
                    if (textInputSession != null) {
                        ((B0_2) textInputSession).b();
                    }
                    break;
                }
                return Boolean.TRUE;
            }
        }
        return Boolean.TRUE;
    }
}
