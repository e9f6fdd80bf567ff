/*
 * Plain bean for one video entry: every field has a setter, and every field but playType has a
 * getter. Nothing is validated or derived, and unset fields stay 0, 0.0 or null.
 */
package com.igaworks.adpopcorn.pluslock.model;

/**
 * A campaign's video (RewardCampaignInfo.VideoInfo), with the campaign's key and reward key.
 */
public class ContentItem {
	/**
	 * adType and playType are raw ints with no constants or range checks defined here.
	 */
	private int adType;
	/**
	 * A double, so fractional ratings are kept as set.
	 */
	private double averageRating;
	private String clickAction;
	private String campaignDescription;
	private String iconImageUrl;
	/**
	 * The landscape and portrait image URLs are separate fields; choosing between them is left to
	 * the caller.
	 */
	private String landscapeImageUrl;
	private String campaignName;
	/**
	 * Kept as a String rather than a number, so it is stored and returned without parsing.
	 */
	private String numberOfDownloads;
	private int playType;
	private String portraitImageUrl;
	private String redirectUrl;
	private String videoUrl;
	/**
	 * campaignKey and rewardKey are plain strings set by whoever builds the item; this class does
	 * not tie them to a CampaignModel.
	 */
	private String campaignKey;
	private String rewardKey;

	public int getAdType() { return adType; }
	public void setAdType(int adType) { this.adType = adType; }
	public double getAverageRating() { return averageRating; }
	public void setAverageRating(double averageRating) { this.averageRating = averageRating; }
	public String getClickAction() { return clickAction; }
	public void setClickAction(String clickAction) { this.clickAction = clickAction; }
	public String getCampaignDescription() { return campaignDescription; }
	public void setCampaignDescription(String campaignDescription) { this.campaignDescription = campaignDescription; }
	public String getIconImageUrl() { return iconImageUrl; }
	public void setIconImageUrl(String iconImageUrl) { this.iconImageUrl = iconImageUrl; }
	public String getLandscapeImageUrl() { return landscapeImageUrl; }
	public void setLandscapeImageUrl(String landscapeImageUrl) { this.landscapeImageUrl = landscapeImageUrl; }
	public String getCampaignName() { return campaignName; }
	public void setCampaignName(String campaignName) { this.campaignName = campaignName; }
	public String getNumberOfDownloads() { return numberOfDownloads; }
	public void setNumberOfDownloads(String numberOfDownloads) { this.numberOfDownloads = numberOfDownloads; }
	public void setPlayType(int playType) { this.playType = playType; }
	public String getPortraitImageUrl() { return portraitImageUrl; }
	public void setPortraitImageUrl(String portraitImageUrl) { this.portraitImageUrl = portraitImageUrl; }
	public String getRedirectUrl() { return redirectUrl; }
	public void setRedirectUrl(String redirectUrl) { this.redirectUrl = redirectUrl; }
	public String getVideoUrl() { return videoUrl; }
	public void setVideoUrl(String videoUrl) { this.videoUrl = videoUrl; }
	public String getCampaignKey() { return campaignKey; }
	public void setCampaignKey(String campaignKey) { this.campaignKey = campaignKey; }
	public String getRewardKey() { return rewardKey; }
	public void setRewardKey(String rewardKey) { this.rewardKey = rewardKey; }
}
