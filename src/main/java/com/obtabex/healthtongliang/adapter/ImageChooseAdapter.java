/*
 * Backs a list or grid of chosen image files, limited to maxNum, with one trailing add cell while
 * there is room. addAll, add, remove and clear change the file list and call notifyDataSetChanged.
 * getCount and getItem then treat the position after the last file as the add cell. The holder
 * shows either the file with a remove button or the add button alone. Clicks go to the
 * OnHandleListener with the row position.
 */
package com.obtabex.healthtongliang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.loper7.base.utils.img.ImageLoadTool;
import com.obtabex.healthtongliang.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageChooseAdapter extends BaseAdapter {
    private Context context;
    /**
     * Replaced by the constructor argument; it sets both the add-cell rule and getSurplus.
     */
    private int maxNum = 1;
    private List<File> list = new ArrayList<>();
    private OnHandleListener onHandleListener;

    public ImageChooseAdapter(Context context, int maxNum) {
        this.context = context;
        this.maxNum = maxNum;
    }

    public void addAll(List<File> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void add(File data) {
        list.add(data);
        notifyDataSetChanged();
    }

    public List<File> getAllData() {
        return list;
    }

    /**
     * An index at or beyond the size is ignored, but the view is still refreshed.
     */
    public void remove(int i) {
        if (list.size() > i) {
            list.remove(i);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Gives the free slots, clamped at zero. With maxNum 9 and 4 files it returns 5; with 10 files
     * it returns 0.
     */
    public int getSurplus() {
        return maxNum - list.size() > 0 ? maxNum - list.size() : 0;
    }

    @Override
    public int getCount() {
        // Adds one position for the add cell only while below maxNum. With maxNum 3: 0 files give
        // 1, 2 files give 3, 3 files give 3.
        return list == null ? 0 : list.size() < maxNum ? list.size() + 1 : list.size();
    }

    public int getDataCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // The add-cell position has no file, so it returns null.
        return i < list.size() ? list.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A view is inflated and its holder stored as the tag only on first use; recycled views
        // reuse the holder from the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_image_choose, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else{
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.setData(i);
        return view;
    }

    class ViewHolder {

        @BindView(R.id.itemImage_image)
        ImageView image;
        @BindView(R.id.itemImage_remove)
        ImageView imageRemove;
        @BindView(R.id.itemImage_image_add)
        ImageView add;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        private void setData(final int i) {
            // A file position shows the image and its remove button. The add cell hides the image
            // and makes remove INVISIBLE, which keeps its space.
            if (i < list.size()) {
                ImageLoadTool.picassoLoadFile(context, image, list.get(i), R.drawable.ic_default_icon);
                add.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);
                imageRemove.setVisibility(View.VISIBLE);
            } else {
                add.setVisibility(View.VISIBLE);
                image.setVisibility(View.GONE);
                imageRemove.setVisibility(View.INVISIBLE);
            }

            // Listeners are reset on every bind so the captured i matches the row this recycled
            // view now shows. With no listener set, clicks do nothing.
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onHandleListener != null) {
                        onHandleListener.onClick(i);
                    }
                }
            });
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onHandleListener != null) {
                        onHandleListener.onAdd();
                    }
                }
            });
            imageRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onHandleListener != null) {
                        onHandleListener.onRemove(i);
                    }
                }
            });
        }
    }

    public void setOnHandleListener(OnHandleListener onHandleListener) {
        this.onHandleListener = onHandleListener;
    }

    public interface OnHandleListener {

        void onAdd();

        void onClick(int position);

        void onRemove(int position);
    }
}
