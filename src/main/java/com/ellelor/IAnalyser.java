package com.ellelor;

/**
 * Something that decodes H1 data and pushes waveform samples to the views bound to it.
 */
public interface IAnalyser {
	void bindView(IH1View v);

	void unbindView(IH1View v);

	void clearView();

	boolean isDeviceOk();
}
