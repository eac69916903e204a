/*
 * Holds one news item's title, link, body and date as text; the date is a ready string and is not
 * parsed. NewsListViewAdapter opens link only when it is non-null.
 */
package com.tcs.ipl.rrl.beans;

/**
 * Bean class for one news item of the feed.
 */
public class NewsBean {

	private String title;
	private String link;
	private String details;
	private String strDate;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getDetails() {
		return details;
	}

	public void setDetails(String details) {
		this.details = details;
	}

	public String getStrDate() {
		return strDate;
	}

	public void setStrDate(String strDate) {
		this.strDate = strDate;
	}
}
