package com.jalreza.videoreward;

import java.util.ArrayList;

/**
 * One adapter of the mediation config: its class name and the spots it serves.
 */
public class AdstirVideoRewardConfig {
	private final String className;
	private final ArrayList<AdstirVideoRewardSpot> spots;

	public AdstirVideoRewardConfig(String className, ArrayList<AdstirVideoRewardSpot> spots) {
		this.className = className;
		this.spots = spots;
	}

	public String getClassName() {
		return className;
	}

	public ArrayList<AdstirVideoRewardSpot> getSpots() {
		return spots;
	}
}
