/*
 * Abstract RecyclerView adapter base that reports the size of its own items list, empty at
 * construction, as its item count.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class ItemAdapter2 extends RecyclerView.a_2 {
    public final ArrayList items;

    public ItemAdapter2() {
        items = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
