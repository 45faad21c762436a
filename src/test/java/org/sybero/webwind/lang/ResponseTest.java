/*
 * Checks that Response holds the status, headers, body and exception set on it, and that header
 * lookups never give null.
 */
package org.sybero.webwind.lang;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ResponseTest {

	@Test
	public void holdsStatusHeadersBodyAndException() {
		Response r = new Response();
		r.setHttpStatusCode(404);
		r.addHeader("Content-Type", "text/plain");
		r.setBody("gone".getBytes());
		Exception e = new IllegalStateException();
		r.setException(e);
		assertEquals(404, r.getHttpStatusCode());
		assertEquals("text/plain", r.getHeader("Content-Type"));
		assertEquals(1, r.getAllHeaders().size());
		assertArrayEquals("gone".getBytes(), r.getBody());
		assertSame(e, r.getException());
	}

	@Test
	public void missingAndNullHeadersGiveEmptyText() {
		Response r = new Response();
		r.addHeader("X-Null", null);
		// A header added with null and one never added both read as empty text.
		assertEquals("", r.getHeader("X-Null"));
		assertEquals("", r.getHeader("X-Missing"));
	}
}
