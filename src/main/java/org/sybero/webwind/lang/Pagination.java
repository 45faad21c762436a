/*
 * Holds one page of query results with its paging state. The constructor takes the total row
 * count, the page size, the 1-based page number and the page's rows. It derives the page count and
 * the navigation flags once, and the getters only read them. getPager builds a window of page
 * numbers around the current page for link rendering.
 */
package org.sybero.webwind.lang;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Pagination List Array
 * 
 */
public class Pagination<E> {
	
	private int totalCount = 0;
	
	private int pageCount = 0;
	
	private int rowCount = 0;
	
	private int pageMaxSize = 0;
	
	private int pageNumber = 0;
	
	private List<E> list = null;
	
	private boolean isFirst = false;
	
	private boolean isLast = false;
	
	private boolean hasNext = false;
	
	private boolean hasPrevious = false;
	
	public static <T> Pagination<T> getEmptyInstance(){
		return new Pagination<T>(0, 0, 0, new LinkedList<T>());
	}
	
	public Pagination(int totalCount, int pageMaxSize, int pageNumber, List<E> list) {
		this.totalCount = totalCount;
		this.pageMaxSize = pageMaxSize;
		this.pageNumber = pageNumber;
		// A null list becomes an empty LinkedList, so rowCount is 0 and iteration still works.
		this.list = list==null ? new LinkedList<E>() : list;
		this.rowCount = this.list==null ? 0 : this.list.size();
		if(pageMaxSize == 0){
			this.pageCount = 0;
		} else {
			// Ceiling division: 23 rows at 10 per page gives 3 pages; a page size of 0 yields 0
			// pages instead of dividing by zero.
			this.pageCount = (totalCount % pageMaxSize == 0) ? (totalCount / pageMaxSize) : (totalCount / pageMaxSize + 1);
		}
		this.isFirst = this.pageNumber==1;
		// With no pages the page counts as the last; hasPrevious also accepts one page past the
		// end, so page 4 of 3 can step back.
		this.isLast = this.pageNumber==this.pageCount || this.pageCount == 0;
		this.hasPrevious = this.pageNumber>1 && this.pageNumber<=this.pageCount+1;
		this.hasNext = this.pageNumber<this.pageCount;
	}
	
	/**
	 * 取得页码数据
	 * @param size 页码个数
	 * @return
	 */
	public Integer[] getPager(int size){
		// half is size/2 rounded down, so size 5 on page 7 of 20 starts at 5 and lists 5 to 9;
		// near the start the window begins at 1, and near the end it stops at pageCount and gives
		// fewer numbers.
		int half = size%2==0 ? size/2 : (size-1)/2;
		int start = pageNumber-half;
		if(start<=0) start = 1;
		List<Integer> list = Lang.factory.list();
		for(int i = 0 ; i < size ; i++){
			if((start+i)>pageCount) break;
			list.add(start+i);
		}
		return list.toArray(new Integer[]{});
	}

	public int getTotalCount() {
		return totalCount;
	}

	public int getPageMaxSize() {
		return pageMaxSize;
	}

	public int getPageNumber() {
		return pageNumber;
	}
	
	public int getRowCount() {
		return rowCount;
	}
	
	public int getPageCount() {
		return pageCount;
	}

	public List<E> getList() {
		return list;
	}
	
	public Object getRow(int row){
		if(row<0||row>=rowCount) return null;
		return list.get(row);
	}
	
	public boolean isEmpty(){
		if(totalCount==0||rowCount==0||list==null||list.size()==0||pageCount==0){
			return true;
		}
		return false;
	}
	
	public Iterator<E> iterator() {
		if(list==null) return null;
		return list.iterator();
	}
	
	public boolean isFirst(){
		return isFirst;
	}
	
	public boolean isLast(){
		return isLast;
	}
	
	public boolean hasNext(){
		return hasNext;
	}
	
	public boolean hasPrevious(){
		return hasPrevious;
	}
	
	@Override
	public String toString(){
		StringBuffer desc = new StringBuffer();
		desc.append("[totalCount="+totalCount);
		desc.append(";pageCount="+pageCount);
		desc.append(";pageMaxSize="+pageMaxSize);
		desc.append(";pageNumber="+pageNumber);
		desc.append(";rowCount="+getRowCount());
		desc.append("]");
		return desc.toString();
	}
}
