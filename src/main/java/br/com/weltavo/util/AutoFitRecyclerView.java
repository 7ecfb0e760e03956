/*
 * Grid list that derives its column count from its own width: each constructor reads the column
 * width attribute once and installs a one-span grid, and every measure pass recomputes the span
 * count.
 */
package br.com.weltavo.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that installs its own GridLayoutManager. The span count fits as many columns of
 * android:columnWidth as the measured width holds, at least one; without the attribute it stays
 * a single column.
 */
public class AutoFitRecyclerView extends RecyclerView {
    private int columnWidth = -1;
    private GridLayoutManager manager;

    public AutoFitRecyclerView(Context context) {
        super(context);
        initialize(context, null);
    }
    public AutoFitRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }
    public AutoFitRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    /**
     * Reads android:columnWidth and sets the manager; runs from each constructor.
     */
    private void initialize(Context context, AttributeSet attrs) {
        if (attrs != null) {
            int[] attrsArray = {android.R.attr.columnWidth};
            TypedArray array = context.obtainStyledAttributes(attrs, attrsArray);
            // Without the attribute this stays -1, and onMeasure then leaves the span count alone.
            columnWidth = array.getDimensionPixelSize(0, -1);
            array.recycle();
        }
        manager = new GridLayoutManager(getContext(), 1);
        setLayoutManager(manager);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Measured first, so getMeasuredWidth holds this pass's width.
        super.onMeasure(widthSpec, heightSpec);
        if (columnWidth > 0) {
            // Integer division rounds down, e.g. 1080 px with 300 px columns gives 3; a width
            // under one column still gives 1.
            int spanCount = Math.max(1, getMeasuredWidth() / columnWidth);
            manager.setSpanCount(spanCount);
        }
    }
}
