/*
 * Immutable DCC multi-function address parsed from text, where a trailing L marks a 14-bit
 * address; toString writes the same form back.
 */
package org.d2002.mytrain.cube.dcc.controller.util;

/**
 * A DCC multi-function decoder address: "3" is the short (MF7) address 3,
 * "2102L" the long (MF14) address 2102.
 */
public class DccAddress {

	private static final long MF7_MAX = 127;

	private static final long MF14_MAX = 10239;

	private final DccAddressType type;

	private final long address;

	/**
	 * @throws IllegalArgumentException if the address is not a valid DCC address
	 */
	public DccAddress(String address) {
		String value = address.trim();
		// The suffix is case-sensitive: "2102l" is taken as short and fails to parse.
		type = value.endsWith("L") ? DccAddressType.MF14 : DccAddressType.MF7;
		if (type == DccAddressType.MF14) {
			value = value.substring(0, value.length() - 1);
		}
		this.address = Long.parseLong(value);
		// Allowed ranges are 0 to 127 for MF7 and 0 to 10239 for MF14, so "128" throws while
		// "128L" is valid. Non-numeric text throws NumberFormatException, which is itself an
		// IllegalArgumentException.
		if (this.address < 0 || this.address > (type == DccAddressType.MF14 ? MF14_MAX : MF7_MAX)) {
			throw new IllegalArgumentException("Adresse DCC invalide : " + address);
		}
	}

	private DccAddress(DccAddressType type, long address) {
		this.type = type;
		this.address = address;
	}

	/**
	 * These factories skip the range check, so any int is accepted.
	 */
	public static DccAddress getMF7Address(int address) {
		return new DccAddress(DccAddressType.MF7, address);
	}

	public static DccAddress getMF14Address(int address) {
		return new DccAddress(DccAddressType.MF14, address);
	}

	public long getAddress() {
		return address;
	}

	public DccAddressType getType() {
		return type;
	}

	@Override
	public String toString() {
		return type == DccAddressType.MF14 ? address + "L" : Long.toString(address);
	}
}
