/*
 * Wraps the default Bluetooth adapter to scan for devices. startDiscovery registers a broadcast
 * receiver and begins a scan, and the receiver records each found or renamed device by address.
 * The listener gets bond-state changes and, when the scan ends, the collected devices.
 * stopDiscovery or destroy unregisters the receiver.
 */
package com.ellelor;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import java.util.Collection;
import java.util.HashMap;

public class IH1Bluetooth {
	private BluetoothAdapter adapter = null;
	private Context ctx = null;
	private BlueBroadcastReceiver mReceiver = null;
	private IntentFilter filter = null;
	private IH1BluetoothListen listen = null;
	/**
	 * Keyed by MAC address, so repeated reports of one device replace its entry; nothing clears
	 * it, so devices from earlier scans stay.
	 */
	private HashMap<String, BluetoothDevice> BluetoothDevices = new HashMap<String, BluetoothDevice>();

	public static interface IH1BluetoothListen {
		void onBondStatChanged(BluetoothDevice device);

		void onFinished(Collection<BluetoothDevice> devices);
	}

	public BluetoothDevice getDevice(String mac) {
		// Builds a device object from the address without needing a scan; the adapter rejects a
		// malformed address.
		return adapter.getRemoteDevice(mac);
	}

	private class BlueBroadcastReceiver extends BroadcastReceiver {
		private IH1Bluetooth tooth = null;

		public BlueBroadcastReceiver(IH1Bluetooth atooth) {
			tooth = atooth;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			Log.i("DEBUG", intent.getAction());
			if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
				BluetoothDevice btDevice = intent
						.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
				if (btDevice != null) {
					tooth.BluetoothDevices.put(btDevice.getAddress(), btDevice);
				}
			} else if (BluetoothDevice.ACTION_NAME_CHANGED.equals(intent
					.getAction())) {
				BluetoothDevice btDevice = intent
						.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
				if (btDevice != null) {
					tooth.BluetoothDevices.put(btDevice.getAddress(), btDevice);
				}
			} else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(intent
					.getAction())) {
				BluetoothDevice btDevice = intent
						.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
				if (btDevice != null && tooth.listen != null)
					tooth.listen.onBondStatChanged(btDevice);

			} else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(intent
					.getAction())) {
				if (tooth.listen != null) {
					// values() is a live view of the map, so the listener also sees later
					// additions.
					Collection<BluetoothDevice> devices = tooth.BluetoothDevices
							.values();
					tooth.listen.onFinished(devices);
				}
			}
		}
	}

	public IH1Bluetooth(Context actx) {
		ctx = actx;
		adapter = BluetoothAdapter.getDefaultAdapter();
		// Enabling is asynchronous, so the adapter may still be off when the constructor returns.
		if (!adapter.isEnabled())
			adapter.enable();

		mReceiver = new BlueBroadcastReceiver(this);
		filter = new IntentFilter();
		filter.addAction(BluetoothDevice.ACTION_FOUND);
		filter.addAction(BluetoothDevice.ACTION_NAME_CHANGED);
		filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
		// Discovery-started broadcasts are received, but onReceive only logs them.
		filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
		filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
	}

	public void destroy() {
		try {
			ctx.unregisterReceiver(mReceiver);
		} catch (IllegalArgumentException e) {
			// Not registered: discovery was stopped or never started.
		}
	}

	public void setListen(IH1BluetoothListen v) {
		listen = v;
	}

	public void stopDiscovery() {
		adapter.cancelDiscovery();
		// Unlike destroy, this throws if the receiver is not registered, so call it only after
		// startDiscovery.
		ctx.unregisterReceiver(mReceiver);
	}

	public void startDiscovery() {
		// The receiver is registered before the scan starts so that early found-device broadcasts
		// are not missed.
		ctx.registerReceiver(mReceiver, filter);
		adapter.startDiscovery();
	}
}
