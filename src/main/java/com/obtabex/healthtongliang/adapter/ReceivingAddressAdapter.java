/*
 * Lists saved delivery addresses; each row shows a name, phone, area and street address, with a
 * marker on the default one. Every row view sends its clicks to the holder's onClick, which passes
 * the bean last bound to that holder to one of four listener methods: set default, open, edit or
 * remove. The adapter changes no data itself; the listener decides what each action does. Taps are
 * ignored while no listener is set.
 */
package com.obtabex.healthtongliang.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.HUtil;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.AddressBean;

public class ReceivingAddressAdapter extends EasyRecyclerAdapter<AddressBean.MyaddressBean> {
    public ReceivingAddressAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReceivingAddressViewHolder(parent, R.layout.item_receiving_address);
    }

    /**
     * One holder per row, and it also serves as the click listener for its own views.
     */
    class ReceivingAddressViewHolder extends BaseViewHolder<AddressBean.MyaddressBean> implements View.OnClickListener {
        TextView name;
        TextView phone;
        TextView area;
        TextView door;
        TextView radio;
        TextView edit;
        TextView remove;
        /**
         * Kept from setData so onClick can hand the listener the bean this recycled holder
         * currently shows.
         */
        AddressBean.MyaddressBean data;

        public ReceivingAddressViewHolder(ViewGroup parent, @LayoutRes int res) {
            super(parent, res);

            // Views are found once per holder and reused across binds.
            name = $(R.id.item_receivingAddress_txt_name);
            phone = $(R.id.item_receivingAddress_txt_phone);
            area = $(R.id.item_receivingAddress_txt_area);
            door = $(R.id.item_receivingAddress_txt_door);
            radio = $(R.id.item_receivingAddress_radio);
            edit = $(R.id.item_receivingAddress_txt_edit);
            remove = $(R.id.item_receivingAddress_txt_remove);
        }

        @Override
        public void setData(AddressBean.MyaddressBean data) {
            super.setData(data);
            this.data = data;

            name.setText(data.getName());
            phone.setText(data.getTel());
            area.setText(data.getArea());
            door.setText(data.getAddress());

            // Only the value 1 marks the default; any other value draws the plain icon and gray
            // text.
            if (data.getIsdefault() == 1) {
                radio.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                HUtil.setTextViewDrawable(getContext(), radio, R.mipmap.ic_choose_selected, 0, 5);
            } else {
                radio.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextGray));
                HUtil.setTextViewDrawable(getContext(), radio, R.mipmap.ic_choose_normal, 0, 5);
            }

            // All seven views share this holder as their click listener; onClick tells them apart
            // by id.
            name.setOnClickListener(this);
            phone.setOnClickListener(this);
            area.setOnClickListener(this);
            door.setOnClickListener(this);
            radio.setOnClickListener(this);
            edit.setOnClickListener(this);
            remove.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Name, phone, area and street address all lead to onClick. An id not listed matches
            // no case and does nothing.
            switch (v.getId()) {
                case R.id.item_receivingAddress_radio:
                    // Each branch checks the listener, so taps made before
                    // setOnReceiptAddressHandleListener are dropped.
                    if (handleListener != null) {
                        handleListener.onDefault(data);
                    }
                    break;
                case R.id.item_receivingAddress_txt_name:
                case R.id.item_receivingAddress_txt_phone:
                case R.id.item_receivingAddress_txt_area:
                case R.id.item_receivingAddress_txt_door:
                    if (handleListener != null) {
                        handleListener.onClick(data);
                    }
                    break;
                case R.id.item_receivingAddress_txt_edit:
                    if (handleListener != null) {
                        handleListener.onEdit(data);
                    }
                    break;
                case R.id.item_receivingAddress_txt_remove:
                    if (handleListener != null) {
                        handleListener.onRemove(data);
                    }
                    break;
            }
        }
    }

    /**
     * Each method receives the address bean of the tapped row.
     */
    public interface OnReceiptAddressHandleListener {
        void onDefault(AddressBean.MyaddressBean data);

        void onClick(AddressBean.MyaddressBean data);

        void onEdit(AddressBean.MyaddressBean data);

        void onRemove(AddressBean.MyaddressBean data);
    }

    private OnReceiptAddressHandleListener handleListener;

    /**
     * Replaces any earlier listener; passing null makes later taps do nothing.
     */
    public void setOnReceiptAddressHandleListener(OnReceiptAddressHandleListener handleListener) {
        this.handleListener = handleListener;
    }
}
