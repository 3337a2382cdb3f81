/*
 * Turns a LinearLayoutManager into a picker. A LinearSnapHelper settles the nearest item at the
 * centre, and after each layout or scroll every child is scaled, and optionally faded, by its
 * distance from the centre. onMeasure pads the attached RecyclerView so the first and last items
 * can reach the centre. With visibleCount above zero, onMeasure also sizes the view to exactly
 * that many slots, measured from item 0. When scrolling goes idle, the snapped position is passed
 * to scrollListener. onAttachedToWindow stores the RecyclerView that onMeasure later pads.
 */
package flc.ast.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class PickerLayoutManager extends LinearLayoutManager {
    /**
     * Scale applied to a child whose centre is half the view's size or more from the centre. It is
     * also the alpha used when fadeEnabled is true. The constructor overwrites this default.
     */
    public float scaleFactor = 0.5f;

    public boolean fadeEnabled = true;

    /**
     * A value above zero fixes the size to that many item slots and turns auto-measure off. A
     * value of zero or below keeps the current size and pads it so one item sits centred.
     */
    public int visibleCount = -1;

    public final LinearSnapHelper snapHelper = new LinearSnapHelper();

    /**
     * Set in onAttachedToWindow. onMeasure changes its padding and clipping.
     */
    public RecyclerView recyclerView;

    public final int orientation;

    public ScrollListener scrollListener;

    public interface ScrollListener {
        void onItemSelected(int position);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                // Report the snapped item once scrolling has stopped
                if (scrollListener != null && snapHelper != null) {
                    View snapView = snapHelper.findSnapView(this);
                    // The adapter position of the view the snap helper settled on becomes the
                    // reported selection.
                    int pos = getPosition(snapView);
                    scrollListener.onItemSelected(pos);
                }
                break;
        }
    }

    public PickerLayoutManager(Context context, int orientation, boolean reverseLayout, int visibleCount, float scaleFactor, boolean fadeEnabled) {
        super(context, orientation, reverseLayout);
        this.visibleCount = visibleCount;
        this.orientation = orientation;
        this.fadeEnabled = fadeEnabled;
        this.scaleFactor = scaleFactor;
    }

    // Scales children linearly from 1 at the center down to scaleFactor at the edge.
    public final void scaleChildrenHorizontally() {
        final float mid = getWidth() / 2.0f;
        final float d0 = 0.0f;
        final float d1 = mid;
        final float s0 = 1.0f;
        final float s1 = scaleFactor;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childMid = (getDecoratedLeft(child) +
                    (getDecoratedRight(child) -
                            getDecoratedLeft(child)) / 2.0f);
            final float scale;

            // Worked example: width 1000 gives mid 500. A child centred at 750 gives x 250, and
            // with scaleFactor 0.5 the scale is 1 + (0.5 − 1) × 250 / 500 = 0.75. Any child 500 or
            // more away is clamped to scale 0.5.
            float x = Math.min(d1, Math.abs(mid - childMid));
            scale = s0 + (s1 - s0) * (x - d0) / (d1 - d0);

            child.setScaleX(scale);
            child.setScaleY(scale);

            if (fadeEnabled)
                child.setAlpha(scale);
        }
    }

    // Scales children linearly from 1 at the center down to scaleFactor at the edge.
    public final void scaleChildrenVertically() {
        final float mid = getHeight() / 2.0f;
        final float d0 = 0.0f;
        final float d1 = mid;
        final float s0 = 1.0f;
        final float s1 = scaleFactor;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childMid = (getDecoratedTop(child) +
                    (getDecoratedBottom(child) -
                            getDecoratedTop(child)) / 2.0f);
            final float scale;

            // Same mapping as the horizontal case, using the top and bottom edges and the height.
            float y = Math.min(d1, Math.abs(mid - childMid));
            scale = s0 + (s1 - s0) * (y - d0) / (d1 - d0);

            child.setScaleX(scale);
            child.setScaleY(scale);

            if (fadeEnabled)
                child.setAlpha(scale);
        }
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // With a fixed visibleCount, auto-measure is switched off so that the exact spec built in
        // onMeasure is used.
        return visibleCount > 0 ? false : super.isAutoMeasureEnabled();
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        this.recyclerView = view;
        snapHelper.attachToRecyclerView(view);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Scaling is skipped during pre-layout, so it only applies to the real layout pass.
        if (getItemCount() >= 0 && !state.isPreLayout()) {
            if (orientation == HORIZONTAL) {
                scaleChildrenHorizontally();
            } else if (orientation == VERTICAL) {
                scaleChildrenVertically();
            }
        }
    }


    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // With no items there is nothing to measure from, so all views are recycled and the
        // default measurement runs.
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        // Item 0 alone sets the item width and height used for padding and sizing.
        View view = recycler.getViewForPosition(0);
        measureChildWithMargins(view, widthSpec, heightSpec);
        int width = view.getMeasuredWidth(), height = view.getMeasuredHeight();

        if (visibleCount > 0) {
            if (orientation == HORIZONTAL) {
                // Example: visibleCount 5 and item width 100 give padding 200 on each side and a
                // total width of 500. The first item's centre then lies at 250, the view's centre.
                // Disabling clipToPadding lets items draw inside that padding.
                int padding = (visibleCount - 1) * width / 2;
                recyclerView.setClipToPadding(false);
                recyclerView.setPadding(padding, 0, padding, 0);
                widthSpec = View.MeasureSpec.makeMeasureSpec(width * visibleCount, View.MeasureSpec.EXACTLY);
            } else if (orientation == VERTICAL) {
                int padding = (visibleCount - 1) * height / 2;
                recyclerView.setClipToPadding(false);
                recyclerView.setPadding(0, padding, 0, padding);
                heightSpec = View.MeasureSpec.makeMeasureSpec(height * visibleCount, View.MeasureSpec.EXACTLY);
            } else {
                return;
            }
        } else {
            if (orientation == HORIZONTAL) {
                // Centres one item within the current width. For example, width 1080 and item
                // width 200 give 440 on each side.
                int padding = (getWidth() - width) / 2;
                recyclerView.setClipToPadding(false);
                recyclerView.setPadding(padding, 0, padding, 0);
            } else if (orientation == VERTICAL) {
                int padding = (getHeight() - height) / 2;
                recyclerView.setClipToPadding(false);
                recyclerView.setPadding(0, padding, 0, padding);
            }
        }
        super.onMeasure(recycler, state, widthSpec, heightSpec);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scaling uses positions from after this dx is applied.
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        scaleChildrenHorizontally();
        return scrolled;
    }

    @Override
    public void scrollToPosition(int position) {
        if (orientation == HORIZONTAL) {
            // This scales the children still on screen before the jump. The layout pass that
            // follows, in onLayoutChildren, rescales them at their new positions.
            scaleChildrenHorizontally();
        } else if (orientation == VERTICAL) {
            scaleChildrenVertically();
        }
        super.scrollToPosition(position);
    }

    @Override
    public void scrollToPositionWithOffset(int position, int offset) {
        if (orientation == HORIZONTAL) {
            scaleChildrenHorizontally();
        } else if (orientation == VERTICAL) {
            scaleChildrenVertically();
        }
        super.scrollToPositionWithOffset(position, offset);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        // The vertical counterpart of scrollHorizontallyBy: scaling follows the applied dy.
        scaleChildrenVertically();
        return scrolled;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Scales the current children before the smooth scroll starts. scrollHorizontallyBy or
        // scrollVerticallyBy rescales them on each animation step.
        if (orientation == HORIZONTAL) {
            scaleChildrenHorizontally();
        } else if (orientation == VERTICAL) {
            scaleChildrenVertically();
        }
        super.smoothScrollToPosition(recyclerView, state, position);
    }
}
