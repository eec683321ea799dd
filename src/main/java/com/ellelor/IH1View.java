package com.ellelor;

/**
 * A waveform view fed by an IAnalyser. getDrawAttr bits choose what it takes: 1 ECG lead 1,
 * 2 ECG lead 2, 4 SpO2, 8 respiration.
 */
public interface IH1View {
	int getDrawAttr();

	void pushECG(byte lead, short value);

	void pushRESP(byte value);

	void pushSPO2(byte value);

	/**
	 * Called when the view is unbound from its analyser.
	 */
	void delAnalyser();

	void onOpen();

	void onClose();
}
