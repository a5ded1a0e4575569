package com.belberex.net;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts URLParams as a form body and hands back the response.
 */
public class HTTPPost {
	public HTTPPost(String url, URLParams params) {
		m_url = url;
		m_params = params;
	}

	/**
	 * The caller reads and closes the returned stream.
	 */
	public InputStream postWithStream() throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(m_url).openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		OutputStream out = connection.getOutputStream();
		out.write(m_params.toString().getBytes("UTF-8"));
		out.close();
		return connection.getInputStream();
	}

	private String m_url;
	private URLParams m_params;
}
