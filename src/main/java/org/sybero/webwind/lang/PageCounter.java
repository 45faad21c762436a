/*
 * Splits pages into fixed-size groups of links and reports the current group's first and last
 * page, and whether earlier or later groups exist.
 */
package org.sybero.webwind.lang;

/**
 * 分页辅助类
 * 
 * 
 */
public class PageCounter {

	private boolean hasPrevious = false;

	private boolean hasNext = false;

	private int start = 0;

	private int end = 0;

	public PageCounter(int pageCount, int pageNumber, int size) {
		// Ceiling of pageNumber/size gives the 1-based group: page 7 with size 5 is group 2, so
		// start is 6, and end is 10 if pageCount exceeds 10, else pageCount.
		int bigPageNumber = pageNumber%size==0 ? (pageNumber / size) : (pageNumber / size + 1);
		if (bigPageNumber > 1) {
			hasPrevious = true;
		}
		start = (bigPageNumber - 1) * size + 1;
		if (start < 0) {
			start = 0;
		}
		if (pageCount > (start + size - 1)) {
			hasNext = true;
		}
		end = hasNext ? (size + start - 1) : pageCount;
	}

	public boolean hasPrevious() {
		return hasPrevious;
	}

	public boolean hasNext() {
		return hasNext;
	}

	public int getStart() {
		return start;
	}

	public int getEnd() {
		return end;
	}
}
