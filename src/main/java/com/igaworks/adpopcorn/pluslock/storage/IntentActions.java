/*
 * Holds the broadcast action string; the field is static but not final.
 */
package com.igaworks.adpopcorn.pluslock.storage;

public class IntentActions {
	/**
	 * Sent by PlusLockStore.sendActionBroadcast.
	 */
	public static String broadcastAction = "com.igaworks.adpopcorn.pluslock.ACTION";
}
