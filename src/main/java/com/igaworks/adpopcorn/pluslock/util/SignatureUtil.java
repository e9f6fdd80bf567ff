package com.igaworks.adpopcorn.pluslock.util;

import android.content.Context;

import com.igaworks.adpopcorn.pluslock.storage.PlusLockStore;

import java.security.MessageDigest;
import java.util.UUID;

/**
 * The identities that requests carry and the sign of a participation request. The media key is
 * this app's package; the user serial and the ad id are made once per install and kept.
 */
public class SignatureUtil {
	private static SignatureUtil instance;

	public SignatureUtil(Context context) {
	}

	public static SignatureUtil getInstance(Context context) {
		if (instance == null) {
			instance = new SignatureUtil(context);
		}
		return instance;
	}

	public String getMediaKey(Context context) {
		return context.getPackageName();
	}

	public String getUsn(Context context) {
		return storedId(context, "pluslock_usn");
	}

	public String getGoogleAdId(Context context) {
		return storedId(context, "pluslock_adid");
	}

	private static String storedId(Context context, String key) {
		String id = PlusLockStore.loadStringData(context, key, "");
		if (id.length() == 0) {
			id = UUID.randomUUID().toString();
			PlusLockStore.saveStringData(context, key, id);
		}
		return id;
	}

	/**
	 * Hex SHA-256 of the campaign key followed by the participation id.
	 */
	public String createSign(String campaignKey, String ptid) throws Exception {
		byte[] digest = MessageDigest.getInstance("SHA-256").digest((campaignKey + ptid).getBytes("UTF-8"));
		StringBuilder sign = new StringBuilder();
		for (byte b : digest) {
			sign.append(String.format("%02x", b & 0xff));
		}
		return sign.toString();
	}
}
