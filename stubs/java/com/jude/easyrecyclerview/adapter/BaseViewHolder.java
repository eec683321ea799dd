/*
 * Stand-in for com.jude.easyrecyclerview.adapter.BaseViewHolder (EasyRecyclerView, not served by
 * any registry), written from the project's callers only: a row holder that inflates its layout
 * into itemView, receives its item through setData and knows its position in the adapter's data.
 */
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    /**
     * Position of the bound item in the adapter's data (headers not counted). Set on every bind,
     * and every change to the data rebinds the rows.
     */
    int dataPosition = RecyclerView.NO_POSITION;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
    }

    /**
     * Called with the row's item on every bind. Subclasses fill their views here.
     */
    public void setData(M data) {
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public int getDataPosition() {
        return dataPosition;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T $(@IdRes int id) {
        return (T) itemView.findViewById(id);
    }
}
