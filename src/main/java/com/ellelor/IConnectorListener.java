package com.ellelor;

/**
 * Told when a connector opens, closes and receives bytes. Only the first len bytes of buf are valid.
 */
public interface IConnectorListener {
	void onOpen();

	void onClose();

	void onData(byte[] buf, int len);
}
