/*
 * Wraps one inflated row so callers can fill it by view id with chained setters: each setter
 * fetches its view through getView, applies one change and returns this, so a bind reads as
 * holder.setText(...).setGone(...). The casts in the setters require the id to name a view of the
 * matching kind (TextView, ImageView), and the id must exist under itemView, or the cast or the
 * call fails.
 */
package com.calretor.ehscheck.widget.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder with small setters by view id. Also used on its own for rows that are not in a
 * RecyclerView (filter rows, detail rows).
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Views already found under itemView, keyed by view id, so repeated binds of a recycled row
     * skip the tree search.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Looks in the cache first and searches itemView only on a miss; an id that matches nothing is
     * stored as null, and since a null entry counts as a miss, it is searched again on every call.
     */
    public View getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public BaseViewHolder setHintText(int viewId, CharSequence hint) {
        ((TextView) getView(viewId)).setHint(hint);
        return this;
    }

    /**
     * Shows a value already chosen (for example a stored date) in the view.
     */
    public BaseViewHolder setTitleText(int viewId, String text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    /**
     * Sets the view's width to the given fraction of the screen width, e.g. 0.38f.
     */
    public BaseViewHolder setWidthPresent(int viewId, float present) {
        View view = getView(viewId);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The cast truncates toward zero: on a 720 px wide screen with present 0.38f the product
        // is 273.6, stored as 273 px.
        int width = (int) (view.getResources().getDisplayMetrics().widthPixels * present);
        // A view not yet attached to a parent can have no layout params, so plain ones are made
        // with the computed width and WRAP_CONTENT height; existing params keep their height.
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            params.width = width;
        }
        view.setLayoutParams(params);
        return this;
    }

    public BaseViewHolder setOnClick(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int resId) {
        ((ImageView) getView(viewId)).setImageResource(resId);
        return this;
    }

    public BaseViewHolder setBackgroundRes(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }

    /**
     * colorRes is a colour resource id (R.color.x), not a colour value.
     */
    public BaseViewHolder setTextColor(int viewId, int colorRes) {
        // The colour is resolved through the row's own context, so its theme applies to the
        // resource.
        Context context = itemView.getContext();
        ((TextView) getView(viewId)).setTextColor(ContextCompat.getColor(context, colorRes));
        return this;
    }

    public BaseViewHolder setTypeface(int viewId, Typeface typeface) {
        ((TextView) getView(viewId)).setTypeface(typeface);
        return this;
    }

    /**
     * true shows the view, false hides it (GONE).
     */
    public BaseViewHolder setGone(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
