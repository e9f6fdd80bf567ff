/*
 * Holds cph and rpl through setters only; neither has a getter.
 */
package com.igaworks.adpopcorn.pluslock.model;

public class RewardInfoModel {
	private int cph;
	private long rpl;

	public void setCph(int cph) { this.cph = cph; }
	public void setRpl(long rpl) { this.rpl = rpl; }
}
