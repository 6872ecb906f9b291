/*
 * Callbacks that CountDownHelper makes after it updates its view on each tick and at the finish.
 */
package com.gardetra.auscashier.util;

public interface CountDownListener {
	public void onFinish();
	public void onTick(); 
}
