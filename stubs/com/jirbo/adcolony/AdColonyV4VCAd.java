// Stand-in for the AdColony SDK's rewarded ad of a zone. show "plays" it by calling its listener
// back: started, then the attempt finished as shown or skipped; a zone without an ad finishes as no fill.
package com.jirbo.adcolony;

public class AdColonyV4VCAd extends AdColonyAd {
	private final String zoneId;
	private AdColonyAdListener listener;

	public AdColonyV4VCAd(String zoneId) {
		this.zoneId = zoneId;
	}

	public AdColonyV4VCAd withListener(AdColonyAdListener listener) {
		this.listener = listener;
		return this;
	}

	public void show() {
		AdColony.handler.post(new Runnable() {
			@Override
			public void run() {
				if (AdColony.isZoneReady(zoneId)) {
					if (listener != null) {
						listener.onAdColonyAdStarted(AdColonyV4VCAd.this);
					}
					state = AdColony.skips ? State.SKIPPED : State.SHOWN;
				} else {
					state = State.NOFILL;
				}
				if (listener != null) {
					listener.onAdColonyAdAttemptFinished(AdColonyV4VCAd.this);
				}
			}
		});
	}
}
