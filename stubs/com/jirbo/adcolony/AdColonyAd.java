// Stand-in for the AdColony SDK's ad: how its show attempt ended.
package com.jirbo.adcolony;

public class AdColonyAd {
	enum State { NONE, SHOWN, SKIPPED, NOFILL }

	State state = State.NONE;

	public boolean shown() {
		return state == State.SHOWN;
	}

	public boolean notShown() {
		return state == State.NONE;
	}

	public boolean skipped() {
		return state == State.SKIPPED;
	}

	public boolean noFill() {
		return state == State.NOFILL;
	}

	public boolean canceled() {
		return false;
	}
}
