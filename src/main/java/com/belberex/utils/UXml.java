package com.belberex.utils;

import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.helpers.DefaultHandler;

public class UXml
{
	/**
	 * Parses with the JVM's SAX parser, so it runs outside Android too. Returns false, with the
	 * error printed, when parsing fails or the stream is null.
	 */
	public static boolean parseFromStream(InputStream stream, DefaultHandler handler)
	{
		try
		{
			SAXParserFactory.newInstance().newSAXParser().parse(stream, handler);
			return true;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}
}
