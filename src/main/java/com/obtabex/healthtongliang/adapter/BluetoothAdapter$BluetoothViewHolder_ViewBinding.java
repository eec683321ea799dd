/*
 * Attaches the logo and name views of one Bluetooth device row to a BluetoothViewHolder and
 * detaches them in unbind. A missing id or a wrong view type fails at bind time, and unbinding
 * twice throws because the target is then null.
 */
package com.obtabex.healthtongliang.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtabex.healthtongliang.R;

public class BluetoothAdapter$BluetoothViewHolder_ViewBinding<T extends BluetoothAdapter.BluetoothViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BluetoothAdapter$BluetoothViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.bluetooth_iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.bluetooth_tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLogo = null;
    target.tvName = null;

    // Once the target is cleared, this binding no longer holds a reference to the holder.
    this.target = null;
  }
}
