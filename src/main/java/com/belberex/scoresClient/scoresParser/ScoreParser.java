/*
 * Reads player scores from an XML stream. A SAX handler turns each score element into a
 * PlayerScore, and the scores are collected in document order. parseList parses the stream given
 * to the constructor. The result is null when UXml.parseFromStream reports failure.
 */
package com.belberex.scoresClient.scoresParser;

import com.belberex.scoresClient.PlayerScore;
import com.belberex.utils.UXml;

import java.io.InputStream;
import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ScoreParser
{
	InputStream m_stream;
	
	public ScoreParser(InputStream stream)
	{
		m_stream = stream;
	}
	
	public ArrayList<PlayerScore> parseList()
	{
		return parseFromStream(m_stream);
	}
	
	protected final ArrayList<PlayerScore> parseFromStream(InputStream stream)
	{
		// The anonymous handler captures this list, so it must be final.
		final ArrayList<PlayerScore> scores = new ArrayList<PlayerScore>();
		DefaultHandler xhandler = new DefaultHandler()
		{
			@Override
			public void startElement(String uri,
	                String localName,
	                String qName,
	                Attributes attributes)
	                		throws SAXException
	                {
				if(qName.equals("score"))
				{
					// If the score or time attribute is absent or isn't an integer,
					// Integer.parseInt throws from inside the handler.
					scores.add
					(
							new PlayerScore
							(
									attributes.getValue("name"),
									Integer.parseInt(attributes.getValue("score")),
									Integer.parseInt(attributes.getValue("time"))
							)
					);
						
				}
				
				super.startElement(uri, localName, qName, attributes);
	                }
		};
		if(!UXml.parseFromStream(stream, xhandler))
			return null;
		return scores;
	}

}
