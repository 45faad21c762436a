/*
 * Turns bytes into lower-case hexadecimal text, two digits a byte.
 */
package org.sybero.webwind.lang;

/**
 * 十六进制编码工具
 * 
 */
public class Hex {

	private static final char[] DIGITS = "0123456789abcdef".toCharArray();

	/**
	 * Two lower-case digits a byte. Null gives null, as Md5 hands on a null digest.
	 */
	public static String hex(byte[] bytes) {
		if (bytes == null) {
			return null;
		}
		StringBuilder s = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			// Masking after the shift keeps a negative byte's sign bits out of the index, so a
			// byte of -1 gives "ff".
			s.append(DIGITS[(b >> 4) & 0x0f]).append(DIGITS[b & 0x0f]);
		}
		return s.toString();
	}
}
