/*
 * Opens the URL, streams its body into a SAX parser and keeps the filled handler for the caller to
 * read afterwards. Only the news type does anything; any other type returns at once and leaves the
 * earlier handler, or null, in place. Network and parse errors propagate to the caller.
 */
package com.tcs.ipl.rrl.parsers;

import com.tcs.ipl.rrl.utility.Codes;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

/**
 * Reads an XML feed and parses it with the handler for its kind.
 */
public class ParsingConnect {

	private NewsXmlHandler newsXmlHandler;

	/**
	 * _type names the feed; Codes.NEWS_PARSING fills the handler getNewsXmlhandler hands back.
	 */
	public void parserConnect(URL _url, String _type) throws ParserConfigurationException, SAXException,
			IOException {
		if (Codes.NEWS_PARSING.equals(_type)) {
			URLConnection connection = _url.openConnection();
			// Limits only how long the connection may take to open; the read timeout keeps its
			// default.
			connection.setConnectTimeout(Codes.URL_TIMEOUT);
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// NewsXmlHandler matches on local names, which only a namespace aware parser reports.
			factory.setNamespaceAware(true);
			// A fresh handler on each call, so items from an earlier feed are never mixed into
			// this one.
			newsXmlHandler = new NewsXmlHandler();
			factory.newSAXParser().parse(connection.getInputStream(), newsXmlHandler);
		}
	}

	public NewsXmlHandler getNewsXmlhandler() {
		return newsXmlHandler;
	}
}
