/*
 * Checks that PageCounter groups pages into fixed blocks and reports the block around the current
 * page and whether blocks lie before or after it.
 */
package org.sybero.webwind.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PageCounterTest {

	@Test
	public void numbersTheBlockAroundTheCurrentPage() {
		// With 12 pages in blocks of 5, the blocks are 1–5, 6–10 and 11–12, and page 7 falls in
		// the second block.
		PageCounter c = new PageCounter(12, 7, 5);
		assertEquals(6, c.getStart());
		assertEquals(10, c.getEnd());
		assertTrue(c.hasPrevious());
		assertTrue(c.hasNext());
	}

	@Test
	public void firstAndLastBlocks() {
		PageCounter first = new PageCounter(12, 5, 5);
		assertEquals(1, first.getStart());
		assertEquals(5, first.getEnd());
		assertFalse(first.hasPrevious());
		PageCounter last = new PageCounter(12, 11, 5);
		assertEquals(11, last.getStart());
		// The last block is cut at the page count, 12, not at 15.
		assertEquals(12, last.getEnd());
		assertFalse(last.hasNext());
	}
}
