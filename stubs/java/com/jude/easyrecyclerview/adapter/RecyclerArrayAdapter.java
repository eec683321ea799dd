/*
 * Stand-in for com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter (EasyRecyclerView, not
 * served by any registry), written from the project's callers only: a list adapter over an
 * ArrayList, with header views, item click / long click listeners and a "more" footer that asks
 * for the next page when it scrolls into view, or says there is no more.
 */
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Makes a header's view and fills it; onBindView runs on every bind of the header row.
     */
    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(int position);
    }

    /**
     * Called when the "more" footer comes into view: time to load the next page.
     */
    public interface OnMoreListener {
        void onMoreShow();
    }

    private static final int TYPE_MORE = -2;
    private static final int TYPE_NO_MORE = -3;
    private static final int TYPE_HEADER = -100;

    private static final int STATUS_NONE = 0;
    private static final int STATUS_MORE = 1;
    private static final int STATUS_NO_MORE = 2;

    private final Context context;
    private final List<T> objects = new ArrayList<>();
    private final List<ItemView> headers = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    private int moreLayout;
    private int noMoreLayout;
    private OnMoreListener onMoreListener;
    private int moreStatus = STATUS_NONE;
    /** The more footer asked for a page and no data has arrived since. */
    private boolean moreAsked;

    public RecyclerArrayAdapter(Context context) {
        this.context = context;
    }

    /**
     * Makes the holder of a data row. viewType is what getViewType returned for the row.
     */
    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    /**
     * View type of the data row at position (headers not counted). Must not be negative.
     */
    public int getViewType(int position) {
        return 0;
    }

    public Context getContext() {
        return context;
    }

    //---------------------数据--------------------

    public void add(T object) {
        objects.add(object);
        dataChanged();
    }

    /**
     * A null or empty collection adds nothing but still refreshes the list.
     */
    public void addAll(Collection<? extends T> collection) {
        if (collection != null) {
            objects.addAll(collection);
        }
        dataChanged();
    }

    public void addAll(T[] items) {
        if (items != null) {
            objects.addAll(Arrays.asList(items));
        }
        dataChanged();
    }

    public void remove(T object) {
        objects.remove(object);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        objects.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        objects.clear();
        notifyDataSetChanged();
    }

    /**
     * A copy of the items; changing it does not change the adapter.
     */
    public List<T> getAllData() {
        return new ArrayList<>(objects);
    }

    public T getItem(int position) {
        return objects.get(position);
    }

    /**
     * Number of data items, headers and footer not counted.
     */
    public int getCount() {
        return objects.size();
    }

    private void dataChanged() {
        // New data may hold another page, so the more footer may ask again.
        moreAsked = false;
        notifyDataSetChanged();
    }

    //---------------------头部、更多--------------------

    public void addHeader(ItemView view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    /**
     * Shows the footer layout at the end of the list; when it comes into view the listener is
     * called once, until data is added or setMore is called again.
     */
    public void setMore(@LayoutRes int res, OnMoreListener listener) {
        moreLayout = res;
        onMoreListener = listener;
        moreStatus = STATUS_MORE;
        moreAsked = false;
        notifyDataSetChanged();
    }

    /**
     * The layout stopMore shows at the end of the list.
     */
    public void setNoMore(@LayoutRes int res) {
        noMoreLayout = res;
    }

    /**
     * No more pages: the footer turns into the no-more layout and asks for nothing.
     */
    public void stopMore() {
        moreStatus = STATUS_NO_MORE;
        notifyDataSetChanged();
    }

    /**
     * The footer's view type, or 0 when no footer shows. An empty list shows none.
     */
    private int footerType() {
        if (objects.isEmpty()) {
            return 0;
        }
        if (moreStatus == STATUS_MORE && moreLayout != 0) {
            return TYPE_MORE;
        }
        if (moreStatus == STATUS_NO_MORE && noMoreLayout != 0) {
            return TYPE_NO_MORE;
        }
        return 0;
    }

    //---------------------监听--------------------

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        notifyDataSetChanged();
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
        notifyDataSetChanged();
    }

    //---------------------RecyclerView.Adapter--------------------

    @Override
    public int getItemCount() {
        return headers.size() + objects.size() + (footerType() != 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return TYPE_HEADER - position;
        }
        int dataPosition = position - headers.size();
        if (dataPosition < objects.size()) {
            return getViewType(dataPosition);
        }
        return footerType();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_MORE) {
            return new BaseViewHolder(parent, moreLayout);
        }
        if (viewType == TYPE_NO_MORE) {
            return new BaseViewHolder(parent, noMoreLayout);
        }
        if (viewType <= TYPE_HEADER) {
            return new BaseViewHolder(headers.get(TYPE_HEADER - viewType).onCreateView(parent));
        }
        return OnCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType <= TYPE_HEADER) {
            headers.get(position).onBindView(holder.itemView);
            return;
        }
        if (viewType == TYPE_MORE) {
            if (!moreAsked && onMoreListener != null) {
                moreAsked = true;
                final OnMoreListener listener = onMoreListener;
                // Posted: the listener may change the data, which is not allowed during a layout.
                holder.itemView.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onMoreShow();
                    }
                });
            }
            return;
        }
        if (viewType == TYPE_NO_MORE) {
            return;
        }
        holder.dataPosition = position - headers.size();
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(holder.getDataPosition());
                }
            });
        }
        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return onItemLongClickListener.onItemLongClick(holder.getDataPosition());
                }
            });
        }
        holder.setData(getItem(holder.dataPosition));
    }
}
