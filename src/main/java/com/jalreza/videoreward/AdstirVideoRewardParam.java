package com.jalreza.videoreward;

import java.util.Map;

/**
 * The network's parameters of one spot (gameID, zoneID, appID ...).
 */
public class AdstirVideoRewardParam {
	private final Map<String, String> parameters;

	public AdstirVideoRewardParam(Map<String, String> parameters) {
		this.parameters = parameters;
	}

	public String getParameter(String name) {
		return parameters.get(name);
	}

	public Map<String, String> getParameters() {
		return parameters;
	}
}
