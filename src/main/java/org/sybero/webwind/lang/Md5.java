/*
 * Computes MD5 digests: the string forms encode text to bytes, hash them through the byte-array
 * form and render the digest with Hex.hex.
 */
package org.sybero.webwind.lang;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5摘要工具
 * 
 */
public class Md5 {

	public static String md5(String source) {
		return md5(source, null);
	}

	public static byte[] md5(byte[] bytes) {
		try {
			MessageDigest alg = MessageDigest.getInstance("MD5");
			alg.update(bytes);
			return alg.digest();
		} catch (NoSuchAlgorithmException ex) {
			return null;
		}
	}

	public static String md5(String in, String charset) {
		if (in == null) {
			return null;
		}
		byte source[] = null;
		// An unknown charset name does not fail; like an empty charset, it falls back to the
		// platform default encoding.
		if (Lang.string.isEmpty(charset)) {
			source = in.getBytes();
		} else {
			try {
				source = in.getBytes(charset);
			} catch (UnsupportedEncodingException e) {
				source = in.getBytes();
			}
		}

		return Hex.hex(md5(source));
	}
}
