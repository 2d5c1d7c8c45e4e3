package atw.atw.mazayabonus.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves a vertical space of the given height below each row; the last row gets it only when
 * asked.
 */
public class VerticalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int verticalSpaceHeight;
    private final boolean spaceAfterLast;

    public VerticalDividerItemDecoration(int verticalSpaceHeight, boolean spaceAfterLast) {
        this.verticalSpaceHeight = verticalSpaceHeight;
        this.spaceAfterLast = spaceAfterLast;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With 5 items only position 4 is last. A removed view reports -1, so it is not last and
        // gets the space.
        boolean last = parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1;
        if (spaceAfterLast || !last) {
            outRect.bottom = verticalSpaceHeight;
        }
    }
}
