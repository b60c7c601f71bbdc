/*
 * One page of reader entries plus a page mark. The download service treats a mark of -1 as the
 * last page.
 */
package com.qualeto.model.domain.mobile;

import java.util.List;

public class MobileReaderModule {
	private List<MobileReaderItemEntry> entries;
	private long pageMark;
	MobileReaderModule() {
	}
	public MobileReaderModule(List<MobileReaderItemEntry> entries, long pageMark) {
		this.entries = entries;
		this.pageMark = pageMark;
	}
	public List<MobileReaderItemEntry> getEntries() {
		return entries;
	}
	public long getPageMark() {
		return pageMark;
	}
}
