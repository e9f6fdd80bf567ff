package com.igaworks.adpopcorn.pluslock.model;

/**
 * A launcher app offered for the favourites list.
 */
public class AppItem {
	private final String packageName;
	private final String label;

	public AppItem(String packageName, String label) {
		this.packageName = packageName;
		this.label = label;
	}

	public String getPackageName() { return packageName; }
	public String getLabel() { return label; }
}
