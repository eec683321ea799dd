/*
 * Links a connector to native code. Bytes the connector reads go to native write(), and the
 * protected callbacks route what comes back: ECG, respiration and SpO2 samples go to bound views,
 * command bytes go out through the connector, and events are posted to an IH1Handler. When the
 * connection opens or closes, native code is told first, then each view. Views share the
 * draw-attribute bits used by IH1Analyser: 1 and 2 for the ECG leads, 4 for SpO2 and 8 for
 * respiration.
 */
package com.ellelor;

import java.util.HashSet;
import java.util.Set;

public class IH1Device extends IClass implements IConnectorListener, IAnalyser {
	/**
	 * ValueType ids select the reading for getIntValue and getBytesValue.
	 */
	public static final int ValueTypeSelfCheck = 0;
	public static final int ValueTypeTemperature = 1;

	public static final int ValueTypeNIBPSYS = 2;
	public static final int ValueTypeNIBPDIA = 3;
	public static final int ValueTypeNIBPMAP = 4;
	public static final int ValueTypeNIBPPR = 5;
	public static final int ValueTypeECGHeartRate = 6;
	public static final int ValueTypeECGARRType = 7;
	public static final int ValueTypeECGARR = 8;
	public static final int ValueTypeECGStifelPos = 9;
	public static final int ValueTypeECGBreathRate = 10;
	public static final int ValueTypeRecordData = 11;
	public static final int ValueTypeECGLeadStatus = 12;

	public static final int ValueTypeSPO2BarGraph = 13;
	public static final int ValueTypeSPO2PR = 14;
	public static final int ValueTypeSPO2Saturation = 15;
	public static final int ValueTypeNIBPCufPre = 16;

	public static final int ValueTypeRecordECG1 = 17;
	public static final int ValueTypeRecordECG2 = 18;
	public static final int ValueTypeRecordECG3 = 19;
	public static final int ValueTypeRecordECG4 = 20;
	public static final int ValueTypeRecordECG5 = 21;
	public static final int ValueTypeRecordECG6 = 22;
	public static final int ValueTypeRecordRESP = 23;
	public static final int ValueTypeRecordSPO2 = 24;

	/**
	 * EventType ids are numbered from 0 like the ValueType ids, so the two sets overlap and must
	 * not be mixed.
	 */
	public static final int EventTypeSelfCheckFinished = 0;// 自检完成

	public static final int EventTypeNIBPMeasureFinished = 1; // 血压测量终止

	public static final int EventTypeHasTemperature = 2; // 有正在测量的体温

	public static final int EventTypeECGHeartRate = 3; // 心电心律
	public static final int EventTypeECGHasARR = 4; // 心电心律不齐

	public static final int EventTypeECGStifelAlarm = 5; // 窒息报警
	public static final int EventTypeECGCVAAlarm = 6; // 脑血管意外

	public static final int EventTypeECGHighImp = 7; // 电极片压力过大
	public static final int EventTypeECGElectricError = 8;// 电极异常

	public static final int EventTypeECGBreathRate = 9; // 呼吸心律

	public static final int EventTypeRecordDataFinished = 10; // 回顾历史完成

	public static final int EventTypeSPO2Value = 11; // 指夹数值
	public static final int EventTypeSPO2Graph = 12; // 指夹围线

	public static final int EventTypeNIBPCufPre = 13; // 袖带压力

	private Set<IH1View> views = new HashSet<IH1View>();

	private IDeviceConnector connector = null;

	private IH1Handler handler = null;

	static {
		System.loadLibrary("ihealth");
	}

	public IH1Device() {
		initialize();
	}

	@Override
	public void bindView(IH1View v) {
		synchronized (this) {
			views.add(v);
		}
	}

	@Override
	public void unbindView(IH1View v) {
		synchronized (this) {
			v.delAnalyser();
			views.remove(v);
		}
	}

	@Override
	public void clearView() {
		synchronized (this) {
			for (IH1View view : views)
				view.delAnalyser();
			views.clear();
		}
	}

	@Override
	public void free() {
		if (connector != null) {
			// The NIBP stop is issued before the connector is dropped. Detaching the listener
			// keeps connector callbacks from reaching this object, but the connector itself is not
			// closed.
			stopNIBPMeasure();
			connector.setListener(null);
			connector = null;
		}
		clearView();
		// Views are detached before super.free() releases the native handle.
		super.free();
	}

	@Override
	public boolean isDeviceOk() {
		// Reports healthy only when native code gives lead status 1.
		return getIntValue(IH1Device.ValueTypeECGLeadStatus) == 1;
	}

	public void setConnector(IDeviceConnector v) {
		// A previous connector, if any, keeps this object as its listener, and a null argument
		// throws NullPointerException on this line.
		connector = v;
		connector.setListener(this);
	}

	protected void onECGData(byte lead, short value) {
		// Takes the same lock as bindView, unbindView and clearView, so the view set cannot change
		// mid-iteration.
		synchronized (this) {
			for (IH1View view : views) {
				int attr = view.getDrawAttr();
				if ((attr & 1) != 0 && lead == 1)
					view.pushECG(lead, value);
				if ((attr & 2) != 0 && lead == 2)
					view.pushECG(lead, value);
			}
		}
	}

	protected void onRESPData(byte value) {
		synchronized (this) {
			for (IH1View view : views) {
				int attr = view.getDrawAttr();
				if ((attr & 8) != 0)
					view.pushRESP(value);
			}
		}
	}

	protected void onSPO2Data(byte value) {
		synchronized (this) {
			for (IH1View view : views) {
				int attr = view.getDrawAttr();
				if ((attr & 4) != 0)
					view.pushSPO2(value);
			}
		}
	}

	protected void onCommand(byte[] data) {
		// Command bytes are dropped when no connector is set, and the byte count that write()
		// returns is ignored.
		if (connector != null)
			connector.write(data);
	}

	protected void onEvent(int type) {
		if (handler != null)
			handler.sendMessage(type, this);
	}

	protected native void initialize();
	
	public native void resetNIBP();

	public native void alineNIBP();

	public native int getIntValue(int type);

	public native byte[] getBytesValue(int type);

	public native void setECGGain(int lead, int value);

	public native void setECGPatientMode(int value);

	public native void setECGLeadType(int lead, int type);

	public native void setAsphyxiaAlertTime(int type);

	public native void setRespireLimit(int type, int min, int max);

	public native void setECGFilterType(int type);

	public native void setNIBPCycle(int type);

	public native void setNIBPType(int type, int deflation);

	public native void setNIBPSeriesMeasure();

	public native void setECGLeadMode(int type);

	public native void setSPO2(int value);

	public native void startNIBPMeasure();

	public native void stopNIBPMeasure();

	public native void queryNIBPStatus();

	public native void queryNIBPResult();

	public native void startECGARRSelfLearning();

	public native int write(byte[] buf, int len);

	public native void setECGPace(boolean value);

	public void setHandler(IH1Handler v) {
		handler = v;
	}

	public native void setSensorType(int type);

	public native void startRecord();

	public native void stopRecord();

	public native void startSelfCheck();

	@Override
	public void onOpen() {
		OnOpen();
		for (IH1View view : views)
			view.onOpen();
	}

	@Override
	public void onClose() {
		OnClose();
		for (IH1View view : views)
			view.onClose();
	}

	protected native void OnOpen();

	protected native void OnClose();

	@Override
	public void onData(byte[] buf, int len) {
		// len matters because IH1Connector reuses a 4096-byte buffer: a 100-byte read passes len
		// 100, and only those bytes are valid.
		write(buf, len);
	}
}
