/*
 * Provides three RecyclerView item decorations, each converting its dp size to pixels once at
 * construction through ConvertUtils.dp2px. The grid variant puts a gap under every item and splits
 * the horizontal gaps in halves between neighbouring spans by asking the GridLayoutManager span
 * lookup for each item's column. The vertical item variant reserves a gap above or below each
 * item. The line variant reserves no space and paints a stroke along each visible child's top or
 * bottom edge in onDraw. RecyclerView calls getItemOffsets during layout and onDraw on every
 * frame.
 */
package com.talrotec.app.views;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;

public class RecyclerItemDecoration
{

    public static class GridLayoutItemDecoration extends RecyclerView.ItemDecoration
    {

        private int space;

        public GridLayoutItemDecoration(int space)
        {
            super();
            // From here on space is in pixels, for example 8 dp on a density of 2.0 gives 16 px.
            this.space = ConvertUtils.dp2px(space);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
        {
            // Every item, in any column and in the last row, gets the full gap below it, even when
            // the layout manager is not a grid.
            outRect.bottom = space;
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager)
            {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
                // An item being removed or animated can report NO_POSITION, and then only the
                // bottom gap applies.
                int position = parent.getChildAdapterPosition(view);
                if (position != RecyclerView.NO_POSITION)
                {
                    int spanSize = gridLayoutManager.getSpanSizeLookup().getSpanSize(position);
                    int spanCount = gridLayoutManager.getSpanCount();
                    // With spanCount 3 and spanSize 1, index 2 takes the first branch and gets
                    // left only, index 0 gets right only, and index 1 gets both, so two adjacent
                    // items add up to one full space. An item spanning all three columns has index
                    // 0 and size 3 and takes the first branch.
                    int spanIndex = gridLayoutManager.getSpanSizeLookup().getSpanIndex(position, spanCount);
                    // last column: gap on the left only; first column: gap on the right only
                    if (spanIndex + spanSize == spanCount)
                    {
                        // Integer halving drops a pixel on odd values, for example 15 / 2 gives 7.
                        outRect.left = space / 2;
                    } else if (spanIndex == 0)
                    {
                        outRect.right = space / 2;
                    } else
                    {
                        outRect.right = space / 2;
                        outRect.left = space / 2;
                    }
                }
            }
        }
    }

    public static class VerticalLineDecoration extends RecyclerView.ItemDecoration
    {
        /**
         * Selects whether the line sits on each child's top edge or its bottom edge.
         */
        private boolean showTop = false;
        private int space;
        private Paint paint = new Paint();

        public VerticalLineDecoration(int space, int color)
        {
            super();
            this.space = ConvertUtils.dp2px(space);
            paint.setColor(color);
            // The stroke is as thick as the converted space and is centred on the edge it is drawn
            // along.
            paint.setStrokeWidth(this.space);
        }

        public VerticalLineDecoration(int space, boolean showTop, int color)
        {
            super();
            this.space = ConvertUtils.dp2px(space);
            this.showTop = showTop;
            paint.setColor(color);
            paint.setStrokeWidth(this.space);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
        {
            // lines are drawn over the items, so no extra offset is reserved
            if (showTop)
            {
                outRect.top = 0;
            } else
            {
                outRect.bottom = 0;
            }
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state)
        {
            int childCount = parent.getChildCount();
            int left = parent.getPaddingLeft();

            for (int i = 0; i < childCount; i++)
            {
                View child = parent.getChildAt(i);

                int top = child.getTop();
                int bottom = child.getBottom();
                // Each line runs across the child's own horizontal extent, so the padding value
                // read above is replaced for every child.
                left = child.getLeft();
                int right = child.getRight();
                if (showTop)
                {
                    c.drawLine(left, top, right, top, paint);
                } else
                    c.drawLine(left, bottom, right, bottom, paint);
            }
        }
    }

    public static class VerticalItemDecoration extends RecyclerView.ItemDecoration
    {

        private boolean showTop = false;
        private int space;

        public VerticalItemDecoration(int space)
        {
            super();
            this.space = ConvertUtils.dp2px(space);
        }

        public VerticalItemDecoration(int space, boolean showTop)
        {
            super();
            this.space = ConvertUtils.dp2px(space);
            this.showTop = showTop;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
        {
            // Only one edge gets the gap, so a list with showTop has a gap above its first item
            // and none under its last.
            if (showTop)
            {
                outRect.top = space;
            } else
            {
                outRect.bottom = space;
            }
        }
    }
}
