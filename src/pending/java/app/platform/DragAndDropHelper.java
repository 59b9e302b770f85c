/*
 * Singleton that starts a platform drag on the root view using the payload's data, local state and
 * flags plus the shadow builder; it returns whether the drag started.
 */
package app.platform;

import android.view.View;

import app.draganddrop.DragPayload;
import app.draganddrop.DragShadow;

import org.jetbrains.annotations.NotNull;

public final class DragAndDropHelper {
    public static final DragAndDropHelper instance = new DragAndDropHelper();

    public final boolean startDrag(@NotNull View rootView, @NotNull DragPayload transferData, @NotNull DragShadow dragShadowBuilder) {
        return rootView.startDragAndDrop(transferData.data, dragShadowBuilder, transferData.localState, transferData.flags);
    }
}
