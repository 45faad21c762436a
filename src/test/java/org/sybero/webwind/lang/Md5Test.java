/*
 * Checks Md5 against known digests. It gives hex text for a string in the default or a named
 * charset and 16 raw bytes for a byte array, and null text gives null.
 */
package org.sybero.webwind.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class Md5Test {

	@Test
	public void hashesTextAndBytes() {
		assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5.md5("abc"));
		assertEquals("aed1dfbc31703955e64806b799b67645", Md5.md5("中", "UTF-8"));
		assertEquals(16, Md5.md5("abc".getBytes()).length);
		assertNull(Md5.md5(null, "UTF-8"));
	}
}
