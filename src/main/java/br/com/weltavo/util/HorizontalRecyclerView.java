/*
 * A RecyclerView that installs a horizontal LinearLayoutManager from every constructor, so a
 * layout can use it without setting a manager in code. Measuring is left to RecyclerView.
 */
package br.com.weltavo.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalRecyclerView extends RecyclerView {
    private int columnWidth = -1;
    private LinearLayoutManager manager;

    public HorizontalRecyclerView(Context context) {
        super(context);
        initialize(context, null);
    }
    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }
    public HorizontalRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        // setting the manager
        manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(manager);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {

        // Adds nothing to measuring, so sizing is RecyclerView's own.
        super.onMeasure(widthSpec, heightSpec);
    }
}
