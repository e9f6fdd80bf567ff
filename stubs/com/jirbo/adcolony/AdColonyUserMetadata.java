// Stand-in for the AdColony SDK's user metadata: the user's id.
package com.jirbo.adcolony;

public class AdColonyUserMetadata {
	String userId;

	public void setUserID(String userId) {
		this.userId = userId;
	}
}
