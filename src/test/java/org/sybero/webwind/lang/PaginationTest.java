/*
 * Checks Pagination's counts, edge flags, row access and pager numbers for pages inside, at and
 * past the ends of the data.
 */
package org.sybero.webwind.lang;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class PaginationTest {

	@Test
	public void holdsOnePageWithItsCountsAndNeighbours() {
		// 23 rows at 10 a page round up to 3 pages. getRowCount counts only the rows held for this
		// page.
		Pagination<String> p = new Pagination<String>(23, 10, 2, Arrays.asList("a", "b", "c"));
		assertEquals(3, p.getPageCount());
		assertEquals(3, p.getRowCount());
		assertEquals("b", p.getRow(1));
		assertTrue(p.hasPrevious());
		assertTrue(p.hasNext());
		assertFalse(p.isFirst() || p.isLast() || p.isEmpty());
		// A pager of 5 is cut to the 3 pages there are.
		assertArrayEquals(new Integer[] { 1, 2, 3 }, p.getPager(5));
	}

	@Test
	public void flagsAtTheEdges() {
		Pagination<String> first = new Pagination<String>(30, 10, 1, null);
		assertTrue(first.isFirst());
		assertFalse(first.hasPrevious());
		assertTrue(first.isEmpty());
		Pagination<String> last = new Pagination<String>(30, 10, 3, null);
		assertTrue(last.isLast());
		assertFalse(last.hasNext());
		// A page past the end is not the last one, yet it still has a previous page.
		Pagination<String> past = new Pagination<String>(30, 10, 4, null);
		assertFalse(past.isLast());
		assertTrue(past.hasPrevious());
		// A page size of 0 gives 0 pages instead of a division error, and the page counts as the
		// last.
		Pagination<String> none = new Pagination<String>(30, 0, 1, null);
		assertEquals(0, none.getPageCount());
		assertTrue(none.isLast());
	}

	@Test
	public void pagerIsClippedAndRowsOutOfRangeGiveNull() {
		// A pager of 5 runs two pages either side of the current one, 5 giving 3 to 7. At page 1
		// it moves up to start at 1, but at page 10 it is only cut at the end, giving 8 to 10.
		assertArrayEquals(new Integer[] { 3, 4, 5, 6, 7 }, new Pagination<String>(100, 10, 5, null).getPager(5));
		assertArrayEquals(new Integer[] { 1, 2, 3, 4, 5 }, new Pagination<String>(100, 10, 1, null).getPager(5));
		assertArrayEquals(new Integer[] { 8, 9, 10 }, new Pagination<String>(100, 10, 10, null).getPager(5));
		Pagination<String> p = new Pagination<String>(1, 10, 1, Arrays.asList("a"));
		// An index outside the page's rows gives null.
		assertNull(p.getRow(-1));
		assertNull(p.getRow(1));
	}
}
