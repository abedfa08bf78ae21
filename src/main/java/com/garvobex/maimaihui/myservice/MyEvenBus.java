/*
 * Carries one string, set in the constructor and read through the public field or getString.
 */
package com.garvobex.maimaihui.myservice;

public class MyEvenBus {
	public String mString;

	public MyEvenBus(String mString) {
		this.mString = mString;
	}

	public String getString() {
		return mString;
	}
}
