/*
 * Text digests in hex. Both checked exceptions are rethrown unchecked, because every Java platform
 * must support MD5 and UTF-8.
 */
package com.elroza.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtil {

	/**
	 * MD5 of the UTF-8 text, as 32 lower-case hex digits.
	 */
	public static String digest(String text) {
		try {
			byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder builder = new StringBuilder();
			for (byte b : hash) {
				// Masking turns a byte of -1 into 255, printed as ff, and %02x pads 10 to 0a, so
				// each byte gives exactly two digits.
				builder.append(String.format("%02x", b & 0xff));
			}
			return builder.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
