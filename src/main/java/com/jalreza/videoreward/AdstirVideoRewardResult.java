/*
 * Carries the status that a network adapter reports when a show ends; it is null until setStatus
 * is called.
 */
package com.jalreza.videoreward;

/**
 * How a show attempt ended.
 */
public class AdstirVideoRewardResult {
	public enum Status {
		SHOWN, NOTSHOWN, SKIPPED, NOFILL, CANCELED
	}

	private Status status;

	public void setStatus(Status status) {
		this.status = status;
	}

	public Status getStatus() {
		return status;
	}
}
