/*
 * Collects news items from SAX events into a list of NewsBean objects. startElement opens a bean
 * at each item and turns on text capture for title, link, description and pubDate inside it.
 * characters builds that element's text in currentValue, and endElement stores the text on the
 * bean and adds the bean to the list when the item closes. Call getNewsList only after parsing
 * ends.
 */
package com.tcs.ipl.rrl.parsers;

import com.tcs.ipl.rrl.beans.NewsBean;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class NewsXmlHandler extends DefaultHandler {

	/**
	 * Never cleared, so a second parse with the same handler appends to the same list.
	 */
	private ArrayList<NewsBean> newsBeanList = new ArrayList<NewsBean>();

	private NewsBean newsBean;

	private String currentValue;

	private String desc;

	private boolean inItem;

	private boolean inElement;

	public ArrayList<NewsBean> getNewsList() {
		return newsBeanList;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		// Reset at every start tag so that text split over several characters calls is joined for
		// one element only; for example, "Rain " followed by "delays" gives "Rain delays".
		desc = "";
		if (localName.equalsIgnoreCase("item")) {
			inItem = true;
			newsBean = new NewsBean();
		} else if (localName.equalsIgnoreCase("title") && inItem)
			inElement = true;
		else if (localName.equalsIgnoreCase("link") && inItem)
			inElement = true;
		else if (localName.equalsIgnoreCase("description") && inItem)
			inElement = true;
		else if (localName.equalsIgnoreCase("pubDate") && inItem)
			inElement = true;

	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		if (localName.equalsIgnoreCase("title")) {
			if (currentValue != null) {
				newsBean.setTitle(currentValue);
				inElement = false;
				currentValue = null;
			} else
				inItem = false;
		} else if (localName.equalsIgnoreCase("link")) {
			if (currentValue != null) {
				newsBean.setLink(currentValue);
				inElement = false;
				currentValue = null;
			}
		} else if (localName.equalsIgnoreCase("description")) {
			if (currentValue != null) {
				newsBean.setDetails(currentValue);
				inElement = false;
				currentValue = null;
			}
		}

		else if (localName.equalsIgnoreCase("pubDate")) {

			if (currentValue != null) {
				if (changeFormat(currentValue) != null) {
					newsBean.setStrDate(changeFormat(currentValue));
					currentValue = null;
				}

				inElement = false;
			}
		} else if (localName.equalsIgnoreCase("item") && inItem) {
			inItem = false;
			newsBeanList.add(newsBean);
		}

	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		if (inElement) {
			currentValue = desc + new String(ch, start, length);
			desc = currentValue;
		}

	}

	/**
	 * Parses with the legacy Date(String) constructor and prints in the default locale and time
	 * zone. For example, "10 Jun 2003 12:00:00 GMT" gives "Jun 10, 2003" in a GMT zone.
	 * Unparseable text is printed to the console and null is returned.
	 */
	public String changeFormat(String dateData) {
		String str = null;
		try {

			Date chgdate = new Date(dateData);
			Format formatter = new SimpleDateFormat("MMM dd, yyyy");

			str = formatter.format(chgdate);
		} catch (Exception e) {
			System.out.println("!!!!!!!!!!!exception is ===" + e);
			str = null;
		}
		return str;
	}

}
