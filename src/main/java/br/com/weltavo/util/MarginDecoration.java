/*
 * Spaces list cells by giving every item the same inset on all four sides.
 */
package br.com.weltavo.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds the same margin, 4dp, on every side of each cell.
 */
public class MarginDecoration extends RecyclerView.ItemDecoration {
    private final int margin;

    public MarginDecoration(Context context) {
        // Converted to pixels once, e.g. density 2.75 gives 11 px; the cast truncates any
        // fraction.
        margin = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Neighbouring cells end up twice the margin apart.
        outRect.set(margin, margin, margin, margin);
    }
}
