/*
 * String helpers that test whether text is a web URL, prefix a scheme, cut a URL down to its host,
 * and match a prefix against the host's last labels.
 */
package com.telbezo.browser;

import android.util.Patterns;

public class UrlStringUtils {

	/********************* Url **********************/
	
	public static boolean isUrl(String text) {
		return Patterns.WEB_URL.matcher(text).matches();
	}
	
	public static String addHttpScheme(String url) {
		StringBuilder sb = new StringBuilder(url);
		if(!url.startsWith("http://") && !url.startsWith("https://")) {
			sb.insert(0, "http");
			sb.insert("http".length(), "://");
		} 
		if(url.contains(":443") && !url.startsWith("https")) {
			sb.replace(0, "http".length(), "https");
		}
		return sb.toString();
	}
	
	public static String getDomainName(String url) {
		try {
			StringBuilder sb = new StringBuilder(url);
			String firstPart = url.substring(0, url.indexOf('.'));
			if(firstPart.endsWith("www")) {
				sb.delete(0, firstPart.length()+1);
			} else {
				sb.delete(0, firstPart.lastIndexOf('/')+1);
			}
			if(sb.toString().contains("/")) {
				sb.delete(sb.indexOf("/"), sb.length());
			}
			return sb.toString();
		} catch (Exception e) {
		}
		return url;
	}

	public static boolean isDomainPrefixMatch(String url, String prefix) {
		int dlastIndex = url.lastIndexOf('.')-1;
		int nextDomainStart = Math.max(url.lastIndexOf('.', dlastIndex), url.lastIndexOf('/', dlastIndex))+1;
		int nextDomainEnd = url.indexOf('/', nextDomainStart);
		if(nextDomainEnd == -1)
			nextDomainEnd = url.length();
		return url.substring(nextDomainStart, nextDomainEnd).startsWith(prefix);
	}
}
