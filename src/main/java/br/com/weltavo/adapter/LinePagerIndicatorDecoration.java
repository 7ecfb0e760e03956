/*
 * Draws a page indicator for a horizontal RecyclerView in two parts. getItemOffsets adds a fixed
 * band of empty space below every item, and onDrawOver paints the indicator into that band along
 * the parent's bottom edge. Each draw pass first paints all lines in the dim color, then paints
 * over them in the bright color. The bright part is split between the first visible item's line
 * and the next line, in proportion to how far that item has scrolled off to the left. The single
 * Paint is shared by both passes, and its color is switched between them.
 */
package br.com.weltavo.adapter;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a row of short lines under a horizontal RecyclerView, one per item, centered, and paints
 * the line of the first visible item in the active color. It reserves room for itself below each
 * item.
 */
public class LinePagerIndicatorDecoration extends RecyclerView.ItemDecoration {

    /**
     * This is the system display density, read once when the class loads; every size below is a dp
     * count multiplied by it. For example, at density 2.0 the band is 32 px high and each line is
     * 32 px long.
     */
    private static final float DP = Resources.getSystem().getDisplayMetrics().density;

    private final int colorActive = 0xFFFFFFFF;
    /**
     * This is the same white as the active color but with alpha 0x66, so the inactive lines show
     * partly through to the content behind them.
     */
    private final int colorInactive = 0x66FFFFFF;

    /**
     * The cast truncates toward zero, so at density 1.5 the band is 24 px high.
     */
    private final int indicatorHeight = (int) (DP * 16);
    private final float indicatorStrokeWidth = DP * 2;
    private final float indicatorItemLength = DP * 16;
    private final float indicatorItemPadding = DP * 4;

    /**
     * The Paint is reused across draws. onDrawOver sets its color before each pass, so the
     * inactive lines must be drawn before the active highlight, or the dim color would cover it.
     */
    private final Paint paint = new Paint();

    public LinePagerIndicatorDecoration() {
        // Round caps make each line extend past both of its endpoints by half the stroke width, so
        // the visible gap between lines is a little smaller than the padding.
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(indicatorStrokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // With no adapter or no items nothing is drawn, so the width arithmetic below never runs
        // with a count of zero.
        if (parent.getAdapter() == null) {
            return;
        }
        int itemCount = parent.getAdapter().getItemCount();
        if (itemCount == 0) {
            return;
        }

        // The whole row is centered horizontally inside the space reserved at the bottom.
        float totalLength = indicatorItemLength * itemCount;
        // There are n lines with n−1 gaps between them. With 3 items at density 1 the row is 48 +
        // 8 = 56 px wide, and in a 360 px wide parent it starts at x = 152.
        float paddingBetweenItems = Math.max(0, itemCount - 1) * indicatorItemPadding;
        float indicatorTotalWidth = totalLength + paddingBetweenItems;
        float indicatorStartX = (parent.getWidth() - indicatorTotalWidth) / 2F;
        // This is the vertical middle of the reserved band. For example, with a 640 px parent and
        // a 16 px band, the lines sit at y = 632.
        float indicatorPosY = parent.getHeight() - indicatorHeight / 2F;

        paint.setColor(colorInactive);
        // This is the step from one line's start to the next, 20 px at density 1. The same step is
        // used to find the highlighted line's position.
        float itemWidth = indicatorItemLength + indicatorItemPadding;
        float start = indicatorStartX;
        for (int i = 0; i < itemCount; i++) {
            c.drawLine(start, indicatorPosY, start + indicatorItemLength, indicatorPosY, paint);
            start += itemWidth;
        }

        // The cast assumes a LinearLayoutManager; any other layout manager makes this line throw a
        // ClassCastException.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int activePosition = layoutManager.findFirstVisibleItemPosition();
        if (activePosition == RecyclerView.NO_POSITION) {
            return;
        }
        View activeChild = layoutManager.findViewByPosition(activePosition);
        // A child with zero width would make the division below divide by zero, so the highlight
        // is skipped for that frame.
        if (activeChild == null || activeChild.getWidth() == 0) {
            return;
        }
        // While swiping, the highlight moves along from the current line towards the next one.
        float progress = -activeChild.getLeft() / (float) activeChild.getWidth();
        // Progress is the fraction of the child that has moved left of the parent's edge. For
        // example, a 360 px child whose left edge is at −90 gives 0.25.
        paint.setColor(colorActive);
        float highlightStart = indicatorStartX + itemWidth * activePosition;
        // When the child sits exactly at the left edge, the whole current line is bright.
        if (progress == 0F) {
            c.drawLine(highlightStart, indicatorPosY, highlightStart + indicatorItemLength, indicatorPosY, paint);
        } else {
            // With progress 0.25 and 16 px lines, the current line stays bright for its last 12 px
            // and the next line for its first 4 px, so the bright parts always add up to one line
            // length.
            float partialLength = indicatorItemLength * progress;
            c.drawLine(highlightStart + partialLength, indicatorPosY, highlightStart + indicatorItemLength, indicatorPosY, paint);
            // The last item has no line after it, so only its shrinking part is drawn.
            if (activePosition < itemCount - 1) {
                highlightStart += itemWidth;
                c.drawLine(highlightStart, indicatorPosY, highlightStart + partialLength, indicatorPosY, paint);
            }
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item gets the same bottom offset, which in a horizontal list leaves one strip
        // along the parent's bottom edge. onDrawOver paints into that strip at parent.getHeight()
        // minus half the band.
        outRect.bottom = indicatorHeight;
    }
}
