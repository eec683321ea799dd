/*
 * Keeps one TCP or Bluetooth RFCOMM stream connected on a worker thread and reports it to an
 * IConnectorListener. start() builds the worker for the chosen type. The worker waits a second,
 * connects, then reads up to 4096 bytes at a time into onData until the stream ends. A failed
 * connect or a read error closes the link and retries after another second, unless shutdown() has
 * cleared autorepeatconnect or interrupted the thread. close() is shared by the worker and callers
 * and fires onClose once per connection.
 */
package com.ellelor;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.UUID;

public class IH1Connector implements IDeviceConnector {
	public final static int TCP = 1;

	public final static int BLUETOOTH = 2;

	/**
	 * Standard Serial Port Profile UUID used to open the RFCOMM socket.
	 */
	private static final UUID UUID_ANDROID_DEVICE = UUID
			.fromString("00001101-0000-1000-8000-00805F9B34FB");

	private String ip;

	private int port;

	private int type = 0;

	/**
	 * Set once the streams are taken and cleared by close(); start() refuses to build a second
	 * worker while it is true, and close() uses it to act only once.
	 */
	private boolean isrunning = false;

	/**
	 * Only shutdown() clears it; after that, a new start() thread just sleeps a second and exits.
	 */
	private boolean autorepeatconnect = true;

	private IConnectorListener listen = null;

	private BluetoothDevice device = null;

	private BluetoothSocket btsocket = null;

	private Thread thread = null;

	private Socket socket = null;

	/**
	 * Set by the worker from the open socket and nulled by close(); write() uses writer only when
	 * it is non-null.
	 */
	OutputStream writer = null;
	InputStream reader = null;

	public IH1Connector(String aip, int aport) {
		type = TCP;
		ip = aip;
		port = aport;
	}

	public int getType() {
		return type;
	}

	public boolean isRunning() {
		return isrunning;
	}

	public IH1Connector(BluetoothDevice adevice) {
		type = BLUETOOTH;
		device = adevice;
	}

	@Override
	public void setListener(IConnectorListener v) {
		listen = v;
	}

	public BluetoothDevice getBluetoothDevice() {
		return device;
	}

	public BluetoothSocket getBluetoothSocket() {
		return btsocket;
	}

	private void delay() {
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
			// Restores the interrupt flag so the worker's isInterrupted() checks still see the
			// stop request.
			Thread.currentThread().interrupt();
		}
	}

	private void runBluetooth() {
		thread = new Thread(new Runnable() {
			public void run() {
				delay();
				if (autorepeatconnect) {
					while (!thread.isInterrupted()) {
						Log.i("IH1Connector", "CONNECT BLUETOOTH BEGIN NAME="
								+ device.getName() + " MAC=" + device.getAddress());
						// An unbonded device ends the worker at once, with no retry.
						if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
							Log.e("IH1Connector", "Bluetooth " + device.getName()
									+ " " + device.getAddress() + " not bond");
							return;
						}
						try {
							btsocket = device
									.createRfcommSocketToServiceRecord(UUID_ANDROID_DEVICE);
							btsocket.connect();
						} catch (Exception e) {
							Log.i("IH1Connector", "BLUETOOTH CONNECT EXCEPTION "
									+ e);
							if (btsocket != null) {
								try {
									btsocket.close();
								} catch (IOException e2) {
									e2.printStackTrace();
								}
							}
							// A failed connect is retried every second until shutdown.
							if (!autorepeatconnect || thread.isInterrupted())
								return;
							Log.i("IH1Connector",
									"RECONNECT-1 BLUETOOTH BEGIN NAME="
											+ device.getName() + " MAC="
											+ device.getAddress());
							delay();
							continue;
						}
						try {
							isrunning = true;
							writer = btsocket.getOutputStream();
							reader = btsocket.getInputStream();
							if (listen != null)
								listen.onOpen();
							int count = 0;
							byte[] buf = new byte[4096];
							// read() returns -1 when the peer closes, which ends the loop; that
							// path breaks out below without reconnecting.
							while (count >= 0 && !thread.isInterrupted()) {
								count = reader.read(buf);
								if (count > 0)
									if (listen != null)
										listen.onData(buf, count);
							}
							close();
							break;
						} catch (Exception e) {
							// Unlike a clean end of stream, an I/O error reconnects after a delay.
							close();
							if (!autorepeatconnect || thread.isInterrupted())
								return;
							delay();
							Log.i("IH1Connector",
									"RECONNECT-2 BLUETOOTH BEGIN NAME="
											+ device.getName() + " MAC="
											+ device.getAddress());
						}
					}
				}
			}
		});
	}

	private void runTcp() {
		thread = new Thread(new Runnable() {

			public void run() {
				delay();
				if (autorepeatconnect) {
					Log.i("IH1Connector", "CONNECT TCP BEGIN IP=" + ip + "PORT="
							+ port);
					while (!thread.isInterrupted()) {
						try {
							socket = new Socket(ip, port);
						} catch (Exception e) {
							if (!autorepeatconnect || thread.isInterrupted())
								return;
							Log.i("IH1Connector", "RECONNECT-1 TCP BEGIN IP="
									+ ip + "PORT=" + port);
							delay();
							continue;
						}
						try {
							isrunning = true;
							writer = socket.getOutputStream();
							reader = socket.getInputStream();
							if (listen != null)
								listen.onOpen();
							int count = 0;
							byte[] buf = new byte[4096];
							while (count >= 0 && !thread.isInterrupted()) {
								count = reader.read(buf);
								if (count > 0)
									if (listen != null)
										listen.onData(buf, count);
							}
							close();
							break;
						} catch (Exception e) {
							close();
							if (!autorepeatconnect || thread.isInterrupted())
								return;
							delay();
							Log.i("IH1Connector", "RECONNECT-2 TCP BEGIN IP="
									+ ip + "PORT=" + port);
						}
					}
				}
			}
		});
	}

	/**
	 * Clears the retry flag before the interrupt and close(), so the error either causes in the
	 * blocked read makes the worker return instead of reconnecting.
	 */
	public void shutdown() {
		autorepeatconnect = false;
		if (thread != null)
			thread.interrupt();
		close();
	}

	public synchronized void close() {
		try {
			// Guarded by isrunning, so a second call from the worker or from shutdown() does
			// nothing.
			if (isrunning) {
				isrunning = false;
				try {
					if (writer != null) {
						writer.close();
						writer = null;
					}
					if (reader != null) {
						reader.close();
						reader = null;
					}
				} finally {
					// Runs even when a stream close throws, so the listener is still notified and
					// the sockets are still closed.
					if (listen != null)
						listen.onClose();
					if (socket != null) {
						socket.close();
						socket = null;
					}
					if (btsocket != null)
						btsocket.close();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public int write(byte[] buf) {
		int len = 0;
		try {
			if (writer != null) {
				writer.write(buf);
				writer.flush();
				len = buf.length;
			}
		} catch (Exception e) {
		}
		return len;
	}

	public Socket getSocket() {
		return socket;
	}

	public OutputStream getOutputStream() {
		return writer;
	}

	public InputStream getInputStream() {
		return reader;
	}

	public void start() {
		// While connected, this is a no-op.
		if (!isrunning) {
			if (type == TCP)
				runTcp();
			else if (type == BLUETOOTH)
				runBluetooth();
			if (thread != null)
				thread.start();
		}
	}

}
