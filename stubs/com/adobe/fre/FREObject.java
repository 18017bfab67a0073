// Stand-in for the AIR runtime's FREObject.
package com.adobe.fre;

public class FREObject {
	private final Object value;

	private FREObject(Object value) {
		this.value = value;
	}

	/**
	 * Accepts any value, unlike AIR's typed overloads.
	 */
	public static FREObject newObject(Object value) {
		return new FREObject(value);
	}

	public String getAsString() {
		return (String) value;
	}

	public double getAsDouble() {
		return ((Number) value).doubleValue();
	}

	public int getAsInt() {
		return (Integer) value;
	}
}
