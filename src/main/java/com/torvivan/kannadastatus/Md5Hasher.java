package com.torvivan.kannadastatus;

import android.content.Context;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

// The MD5 of the package name, 32 lower-case hex digits: the zipped database's password.
public class Md5Hasher {
	public static String getAppHash(Context context) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5")
					.digest(context.getPackageName().getBytes(StandardCharsets.UTF_8));
			// Signum 1 reads the digest as positive, and %032x pads leading zeros, so the result
			// is always 32 digits.
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
