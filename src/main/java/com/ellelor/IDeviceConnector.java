package com.ellelor;

/**
 * A byte link to a device (Bluetooth or TCP). Received bytes go to the listener.
 */
public interface IDeviceConnector {
	void setListener(IConnectorListener v);

	/**
	 * Returns the number of bytes written.
	 */
	int write(byte[] buf);
}
