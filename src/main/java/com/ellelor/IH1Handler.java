/*
 * Carries device events across threads: sendMessage stores the event id in what and the device in
 * obj, and handleMessage unpacks them into onEvent on the looper's thread.
 */
package com.ellelor;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class IH1Handler extends Handler {

	public IH1Handler() {
		super();
	}

	public IH1Handler(Looper looper) {
		super(looper);
	}

	public abstract void onEvent(int event, IH1Device device);

	public void sendMessage(int event, IH1Device device) {
		Message m = new Message();
		m.what = event;
		m.obj = device;
		sendMessage(m);
	}

	@Override
	public void handleMessage(Message msg) {
		onEvent(msg.what, (IH1Device) msg.obj);
	}

}
