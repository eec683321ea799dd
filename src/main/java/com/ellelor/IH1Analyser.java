/*
 * Passes raw bytes to native code through write() and fans the samples delivered to onECGData,
 * onRESPData and onSPO2Data out to bound views. Each view's getDrawAttr() bits pick what it
 * receives: 1 for lead-1 ECG, 2 for lead-2 ECG, 4 for SpO2 and 8 for respiration, so attr 5 gets
 * lead-1 ECG and SpO2 only.
 */
package com.ellelor;

import java.util.HashSet;
import java.util.Set;

public class IH1Analyser extends IClass implements IAnalyser{
	protected Set<IH1View> views = new HashSet<IH1View>();

	static {
		System.loadLibrary("ihealth");
	}

	public IH1Analyser() {
		initialize();
	}

	public native int write(byte[] buf, int len);

	public void write(byte[] buf) {
		write(buf, buf.length);
	}

	@Override
	public void free() {
		// Views are detached before super.free() releases the native handle.
		clearView();
		super.free();
	}

	protected void onECGData(byte lead, short value) {
		for (IH1View view : views) {
			int attr = view.getDrawAttr();
			// A lead other than 1 or 2 reaches no view.
			if ((attr & 1) != 0 && lead == 1)
				view.pushECG(lead, value);
			if ((attr & 2) != 0 && lead == 2)
				view.pushECG(lead, value);
		}
	}

	protected void onRESPData(byte value) {
		for (IH1View view : views) {
			int attr = view.getDrawAttr();
			if ((attr & 8) != 0)
				view.pushRESP(value);
		}
	}

	protected void onSPO2Data(byte value) {
		for (IH1View view : views) {
			int attr = view.getDrawAttr();
			if ((attr & 4) != 0)
				view.pushSPO2(value);
		}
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

	protected native void initialize();

	@Override
	public boolean isDeviceOk() {
		return true;
	}
}
