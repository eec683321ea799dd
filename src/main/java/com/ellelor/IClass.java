/*
 * Keeps a native handle as a long; free() runs native destroy() first, then zeroes the handle.
 */
package com.ellelor;

public abstract class IClass {
	private long ptr = 0;

	protected void bindObject(long v) {
		ptr = v;
	}

	protected long loadObject() {
		return ptr;
	}

	public void free() {
		destroy();
		this.ptr = 0;
	}

	protected native void destroy();
}
