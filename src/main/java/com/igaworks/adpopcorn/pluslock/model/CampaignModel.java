/*
 * Holds the values of one campaign as a plain bean. Each field has a setter, but only some have a
 * getter, so fields such as contentsType, impressionUrl, hasReward or the push texts can be set
 * here but not read back through this class. Nothing is checked or converted, and unset fields
 * keep the Java defaults of 0, false or null.
 */
package com.igaworks.adpopcorn.pluslock.model;

/**
 * One lock-screen campaign, as JsonConverter.parseCampaigns reads it.
 */
public class CampaignModel {
	/**
	 * contentsType, inHouseType and campaignType are raw ints; no constants or range checks are
	 * defined for them here.
	 */
	private int contentsType;
	private String imageUrl;
	private String impressionUrl;
	private String inHouseDeepLink;
	private int inHouseType;
	private String redirectUrl;
	/**
	 * A long, so reward amounts beyond the int range fit; getRewardQuantity returns it unchanged.
	 */
	private long rewardQuantity;
	private String contentsKey;
	private boolean hasReward;
	private String clickReportUrl;
	private String participationStep;
	private String rewardCondition;
	private int campaignType;
	private String packageName;
	/**
	 * Kept as an opaque string and returned unchanged by getAuth.
	 */
	private String auth;
	private String campaignName;
	/**
	 * The campaign's video as a separate ContentItem. It stays null until setVideoContent is
	 * called, so readers get null for a campaign without one.
	 */
	private ContentItem videoContent;
	private String pushDescription;
	private String pushTitle;
	/**
	 * Held as a raw long exactly as set; this class does no time conversion.
	 */
	private long pushValidDateTimeTicks;
	private String appName;

	public void setContentsType(int contentsType) { this.contentsType = contentsType; }
	public String getImageUrl() { return imageUrl; }
	public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
	public void setImpressionUrl(String impressionUrl) { this.impressionUrl = impressionUrl; }
	public void setInHouseDeepLink(String inHouseDeepLink) { this.inHouseDeepLink = inHouseDeepLink; }
	public void setInHouseType(int inHouseType) { this.inHouseType = inHouseType; }
	public String getRedirectUrl() { return redirectUrl; }
	public void setRedirectUrl(String redirectUrl) { this.redirectUrl = redirectUrl; }
	public long getRewardQuantity() { return rewardQuantity; }
	public void setRewardQuantity(long rewardQuantity) { this.rewardQuantity = rewardQuantity; }
	public String getContentsKey() { return contentsKey; }
	public void setContentsKey(String contentsKey) { this.contentsKey = contentsKey; }
	public void setHasReward(boolean hasReward) { this.hasReward = hasReward; }
	public void setClickReportUrl(String clickReportUrl) { this.clickReportUrl = clickReportUrl; }
	public void setParticipationStep(String participationStep) { this.participationStep = participationStep; }
	public void setRewardCondition(String rewardCondition) { this.rewardCondition = rewardCondition; }
	public int getCampaignType() { return campaignType; }
	public void setCampaignType(int campaignType) { this.campaignType = campaignType; }
	public String getPackageName() { return packageName; }
	public void setPackageName(String packageName) { this.packageName = packageName; }
	public String getAuth() { return auth; }
	public void setAuth(String auth) { this.auth = auth; }
	public void setCampaignName(String campaignName) { this.campaignName = campaignName; }
	public ContentItem getVideoContent() { return videoContent; }
	public void setVideoContent(ContentItem videoContent) { this.videoContent = videoContent; }
	public void setPushDescription(String pushDescription) { this.pushDescription = pushDescription; }
	public void setPushTitle(String pushTitle) { this.pushTitle = pushTitle; }
	public void setPushValidDateTimeTicks(long pushValidDateTimeTicks) { this.pushValidDateTimeTicks = pushValidDateTimeTicks; }
	public String getAppName() { return appName; }
	public void setAppName(String appName) { this.appName = appName; }
}
