/*
 * Inflates one fixed layout for every row and hands each row's holder and data item to the
 * subclass's convert to fill. The adapter holds the list reference itself, not a copy, so item
 * count and binding always read its current contents; setNewData swaps the reference and redraws
 * every row. An optional item click listener is attached to each row's root view on every bind.
 */
package com.calretor.ehscheck.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over one row layout. It keeps the caller's list, so screens that change
 * that list only need to call notify*.
 */
public abstract class CommonAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    private final int mLayoutResId;
    protected List<T> mData;
    protected Context mContext;
    protected CommonItemClickListener mOnItemClickListener;

    public CommonAdapter(int layoutResId, List<T> data) {
        this.mLayoutResId = layoutResId;
        this.mData = data;
    }

    protected abstract void convert(VH holder, T item);

    public void setOnItemClickListener(CommonItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setNewData(List<T> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // mContext stays null until the first holder is created, so subclasses can rely on it only
        // from convert onward.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        return (VH) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Set before convert, so a row listener that convert sets itself replaces this one.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                // The position is read at click time, not bind time, so a row that moved since it
                // was bound reports where it is now; a row already removed gives NO_POSITION and
                // the click is dropped.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION && mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, adapterPosition);
                }
            });
        }
        convert(holder, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
}
