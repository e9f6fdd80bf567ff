/*
 * Plain bean of nine fields, each with a setter. Only contents, rpl and rewardUnit can be read
 * back, and nothing is validated or derived.
 */
package com.igaworks.adpopcorn.pluslock.model;

public class ContentsModel {
	private String contents;
	private String contentsRollingOrder;
	/**
	 * gauge and hasGauge are set independently; nothing here keeps them consistent.
	 */
	private int gauge;
	private boolean hasGauge;
	/**
	 * validDateTimeTicks and rpl are longs held exactly as set, without any time or unit
	 * conversion.
	 */
	private long validDateTimeTicks;
	private long rpl;
	private String maxGaugeReward;
	private String rewardUnit;
	private String defaultImg;

	public String getContents() { return contents; }
	public void setContents(String contents) { this.contents = contents; }
	public void setContentsRollingOrder(String contentsRollingOrder) { this.contentsRollingOrder = contentsRollingOrder; }
	public void setGauge(int gauge) { this.gauge = gauge; }
	public void setHasGauge(boolean hasGauge) { this.hasGauge = hasGauge; }
	public void setValidDateTimeTicks(long validDateTimeTicks) { this.validDateTimeTicks = validDateTimeTicks; }
	public long getRpl() { return rpl; }
	public void setRpl(long rpl) { this.rpl = rpl; }
	public void setMaxGaugeReward(String maxGaugeReward) { this.maxGaugeReward = maxGaugeReward; }
	public String getRewardUnit() { return rewardUnit; }
	public void setRewardUnit(String rewardUnit) { this.rewardUnit = rewardUnit; }
	public void setDefaultImg(String defaultImg) { this.defaultImg = defaultImg; }
}
