/*
 * Holds the version string logged at service start and sent with custom events.
 */
package com.igaworks.adpopcorn.pluslock.storage;

public class SdkInfo {
	public static String version = "1.0.2a";
}
