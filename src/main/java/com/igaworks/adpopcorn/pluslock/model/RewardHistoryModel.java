/*
 * Plain bean of gauge, point, unit and hasGauge; only gauge and point have getters, and point is
 * kept as text rather than parsed.
 */
package com.igaworks.adpopcorn.pluslock.model;

public class RewardHistoryModel {
	private int gauge;
	private String point;
	private String unit;
	private boolean hasGauge;

	public int getGauge() { return gauge; }
	public void setGauge(int gauge) { this.gauge = gauge; }
	public String getPoint() { return point; }
	public void setPoint(String point) { this.point = point; }
	public void setUnit(String unit) { this.unit = unit; }
	public void setHasGauge(boolean hasGauge) { this.hasGauge = hasGauge; }
}
