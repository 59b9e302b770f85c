/*
 * Input handler that passes each event to an array of handlers, in array order. An empty array
 * makes it do nothing.
 */
package app.compose.textinput;

public final class CompositeHandler implements n1.i_2 {
    public final n1.i_2[] handlers;

    public CompositeHandler(n1.i_2[] inputHandlers) {
        this.handlers = inputHandlers;
    }

    public final void a(n1.k event) {
        n1.i_2[] handlers = this.handlers;
        for (n1.i_2 inputHandler : handlers) {
            inputHandler.a(event);
        }
    }
}
