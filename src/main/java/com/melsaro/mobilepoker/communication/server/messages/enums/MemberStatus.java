/*
 * Maps member verification states to the int codes exchanged with the server, and back again; a
 * static table built once when the enum loads makes getByValue a hash lookup.
 */
package com.melsaro.mobilepoker.communication.server.messages.enums;

import java.util.HashMap;
import java.util.Map;

public enum MemberStatus {

	UNVERIFIED(0),
	PENDING(1),
	VERIFIED(2);

	private final int value;
	/**
	 * Filled by the static block below once all constants exist; every value is distinct, so no
	 * entry overwrites another.
	 */
	private static final Map<Integer, MemberStatus> byValue = new HashMap<Integer, MemberStatus>();
	static {
		for (MemberStatus type : MemberStatus.class.getEnumConstants()) {
			byValue.put(type.value, type);
		}
	}

	MemberStatus(int value) {
		this.value = value;
	}

	/**
	 * Returns null for any int that has no constant, for example getByValue(5).
	 */
	public static MemberStatus getByValue(int value) {
		return byValue.get(value);
	}

	public int getValue() {
		return value;
	}
}
