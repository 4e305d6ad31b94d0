/*
 * Lays the main button out at the bottom centre and stacks the other children above it, separated
 * by mItemGap pixels. onFinishInflate finds the main button, wires it to toggle the menu and hides
 * the items. open and close flip isOpen and the items' visibility, and turn the main button to 45°
 * or back to 0°. Measurement and layout always leave room for every item, so opening changes only
 * visibility. setOnMenuItemClickListener gives each item a click listener that closes the menu
 * first.
 */
package com.calretor.ehscheck.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.calretor.ehscheck.R;

/**
 * Expanding button menu. The child with id fab_main stays at the bottom and opens or closes the
 * menu; the other children are the menu items, stacked above it in layout order and shown only
 * while the menu is open.
 */
public class FloatingActionMenu extends FrameLayout {

    private View mainButton;
    private int mItemGap;
    private boolean isOpen;
    private OnMenuItemClickListener mListener;

    public FloatingActionMenu(Context context) {
        this(context, null);
    }

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Default gap of 16 dp, stored in pixels.
        mItemGap = dpToPx(16);
    }

    /**
     * Gap in dp between the buttons.
     */
    public void setmItemGap(int itemGap) {
        mItemGap = dpToPx(itemGap);
        requestLayout();
    }

    /**
     * Sets the item listener; a tapped item closes the menu and reports its index among the items.
     * Items keep their own click listeners as long as this is not called.
     */
    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mListener = listener;
        // pos counts only items, e.g. children [item, fab_main, item] report positions 0 and 1;
        // this relies on onFinishInflate having already found mainButton, so call it after
        // inflation.
        int pos = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mainButton) {
                continue;
            }
            final int itemPos = pos++;
            // This replaces any click listener the item had; with a null listener, taps still
            // close the menu.
            child.setOnClickListener(v -> {
                close();
                if (mListener != null) {
                    mListener.onMenuItemClick(this, itemPos, v);
                }
            });
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mainButton = findViewById(R.id.fab_main);
        if (mainButton != null) {
            mainButton.setOnClickListener(v -> {
                if (isOpen) {
                    close();
                } else {
                    open();
                }
            });
        }
        // Items start hidden; INVISIBLE rather than GONE keeps them measured and laid out.
        setItemsVisibility(INVISIBLE);
    }

    private void open() {
        isOpen = true;
        setItemsVisibility(VISIBLE);
        // open runs only from the main button's own click listener, so mainButton is set here.
        mainButton.animate().rotation(45).start();
    }

    private void close() {
        isOpen = false;
        setItemsVisibility(INVISIBLE);
        if (mainButton != null) {
            mainButton.animate().rotation(0).start();
        }
    }

    private void setItemsVisibility(int visibility) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mainButton) {
                child.setVisibility(visibility);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always measured open, so opening needs no new layout pass.
        int width = 0;
        int height = 0;
        int count = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Margins are counted, but no used width or height is passed, so each child may take
            // the full spec; hidden items are measured too.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            height += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            count++;
        }
        if (count > 1) {
            // Example: a 56 px main button and two 40 px items, with no margins and a gap of 16,
            // give 56 + 80 + 32 = 168 px.
            height += mItemGap * (count - 1);
        }
        setMeasuredDimension(
                resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Horizontal centre of the padded area; each child is centred on it separately.
        int centerX = getPaddingLeft() + (right - left - getPaddingLeft() - getPaddingRight()) / 2;
        // y moves upward from the bottom padding edge, and each layoutFromBottom call returns the
        // new top.
        int y = bottom - top - getPaddingBottom();
        if (mainButton != null) {
            y = layoutFromBottom(mainButton, centerX, y);
        }
        // Items bottom-up in reverse layout order, so the first item ends up on top.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child != mainButton) {
                // The gap is subtracted before each item, so with the main button's top at 100 and
                // a gap of 16, the bottom of the last child sits at 84.
                y = layoutFromBottom(child, centerX, y - mItemGap);
            }
        }
    }

    /**
     * Places the child centred on centerX with its bottom margin edge at bottom; returns its top
     * margin edge.
     */
    private int layoutFromBottom(View child, int centerX, int bottom) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        int childBottom = bottom - lp.bottomMargin;
        int childTop = childBottom - child.getMeasuredHeight();
        int childLeft = centerX - child.getMeasuredWidth() / 2;
        child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childBottom);
        return childTop - lp.topMargin;
    }

    private int dpToPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(FloatingActionMenu menu, int pos, View child);
    }
}
