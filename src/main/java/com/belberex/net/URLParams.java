/*
 * Builds a query string by collecting key/value pairs and joining them as key=value separated by
 * &.
 */
package com.belberex.net;

import java.util.HashMap;

public class URLParams {
	/**
	 * A repeated key replaces its earlier value; returns this for chaining.
	 */
	public URLParams add(String key, String val) {
		m_params.put(key, val);
		return this;
	}
	
	@Override
	public String toString() {
		String res = "";
		// HashMap order is unspecified, so pairs can come out in a different order than added.
		for (final String key : m_params.keySet()) {
			if (res.length() > 0) {
				res = res.concat("&");
			}
			res = res.concat(String.format("%s=%s", key, m_params.get(key)));
		}
		return res;
	}
	
	private HashMap<String, String> m_params = new HashMap<String, String>();
}
