/*
 * Checks that named activities are declared in the app's manifest, by collecting the declared
 * class names from the package manager.
 */
package com.jalreza.common;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import java.util.HashSet;
import java.util.Set;

public class AndroidManifest {
	/**
	 * True only when every named activity is declared in the app's manifest.
	 */
	public static boolean hasActivities(Context context, String... names) {
		final Set<String> declared = new HashSet<String>();
		try {
			ActivityInfo[] activities = context.getPackageManager().getPackageInfo(
					context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
			if (activities != null) {
				for (ActivityInfo info : activities) {
					declared.add(info.name);
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			// The set then stays empty, so any non-empty list of names gives false, while no names
			// at all still gives true.
			Log.e(e);
		}
		for (String name : names) {
			if (!declared.contains(name)) {
				return false;
			}
		}
		return true;
	}
}
