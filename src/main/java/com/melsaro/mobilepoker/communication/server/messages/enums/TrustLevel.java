/*
 * Maps trust levels to the int codes exchanged with the server, and back again, through a static
 * lookup table that is filled when the enum loads.
 */
package com.melsaro.mobilepoker.communication.server.messages.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * Declaration order is not value order: VIP has value 1 and TRUSTED has value 2, so compare levels
 * by getValue rather than by ordinal() or compareTo.
 */
public enum TrustLevel {
	UNTRUSTED(0),
	TRUSTED(2),
	VIP(1);

	private final int value;
	private static final Map<Integer, TrustLevel> byValue = new HashMap<Integer, TrustLevel>();
	static {
		for (TrustLevel type : TrustLevel.class.getEnumConstants()) {
			byValue.put(type.value, type);
		}
	}

	TrustLevel(int value) {
		this.value = value;
	}

	/**
	 * Returns null for any int that has no constant, such as 3.
	 */
	public static TrustLevel getByValue(int value) {
		return byValue.get(value);
	}

	public int getValue() {
		return value;
	}
}
