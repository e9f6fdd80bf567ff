/*
 * Turns JSON text replies into model objects through static methods, each of which copies only the
 * keys that are present. Every method catches its own exceptions instead of throwing, but the
 * fallbacks differ. parseResultModel and parseContentsInfo can return null. parseCampaigns returns
 * the campaigns parsed before the failing element, and getJsonString returns an empty string.
 * parseRewardInfo and parseRewardHistory return their model with only the fields set before the
 * failure. Callers must check for null or default fields rather than expect an exception.
 */
package com.igaworks.adpopcorn.pluslock.parser;

import android.content.Context;
import android.content.pm.PackageManager;

import com.igaworks.adpopcorn.pluslock.util.AdLogger;
import com.igaworks.adpopcorn.pluslock.model.CampaignModel;
import com.igaworks.adpopcorn.pluslock.model.ContentItem;
import com.igaworks.adpopcorn.pluslock.model.ContentsModel;
import com.igaworks.adpopcorn.pluslock.model.ResultModel;
import com.igaworks.adpopcorn.pluslock.model.RewardHistoryModel;
import com.igaworks.adpopcorn.pluslock.model.RewardInfoModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonConverter {

	/**
	 * A null input skips parsing and returns an empty ResultModel; a reply that is not a JSON
	 * object returns null. A bad field stops parsing at that field, keeping the fields set before it.
	 */
	public static ResultModel parseResultModel(String jsonResult) {
		ResultModel result = new ResultModel();
		JSONObject json = null;
		if(jsonResult!=null) {
			try {
				json = new JSONObject(jsonResult);
				
				if(json.has("IsTest")) result.setTest(json.getBoolean("IsTest"));
				if(json.has("Result")) result.setResult(json.getBoolean("Result"));
				if(json.has("ResultCode")) result.setResultCode(json.getInt("ResultCode"));
				if(json.has("ResultMsg")) result.setResultMsg(json.getString("ResultMsg"));
				if(json.has("Gauge")) result.setGauge(json.getInt("Gauge"));
				
			} catch (Exception e) {
				e.printStackTrace();
				if(json==null) result = null;
			}
		}
		return result;
	}
	
	/**
	 * Returns the value under key as text. It returns an empty string when the input is null, is
	 * not a JSON object, or lacks the key. getString coerces non-string values, so a number 5
	 * comes back as "5".
	 */
	public static String getJsonString(String jsonResult,String key) {
		String result = "";
		JSONObject json = null;
		if(jsonResult!=null) {
			try {
				json = new JSONObject(jsonResult);
				if(json.has(key)) result = json.getString(key);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	
	/**
	 * Builds one CampaignModel per array element, in array order, and drops install-type campaigns
	 * whose package is already on the device. An exception anywhere ends the whole loop: elements
	 * before it stay in the list, and the failing element and every later one are lost.
	 */
	public static ArrayList parseCampaigns(Context context, String jsonResult) {
		ArrayList<CampaignModel> cpList = new ArrayList<CampaignModel>();
		JSONArray json = null; 
		
		try {
			json = new JSONArray(jsonResult);
			if(json!=null) {
				for(int i=0; i<json.length(); i++) {
					JSONObject itemJson = json.getJSONObject(i);		
					CampaignModel p = new CampaignModel();
					
					// Each top-level field is set only when its key is present and not JSON null,
					// so absent keys leave the model's own defaults.
					if(itemJson.has("ContentsType")&&!itemJson.isNull("ContentsType")) p.setContentsType(itemJson.getInt("ContentsType"));
					if(itemJson.has("ImageURL")&&!itemJson.isNull("ImageURL")) p.setImageUrl(itemJson.getString("ImageURL"));
					if(itemJson.has("ImpressionURL")&&!itemJson.isNull("ImpressionURL")) p.setImpressionUrl(itemJson.getString("ImpressionURL"));
					if(itemJson.has("InHouseDeepLink")&&!itemJson.isNull("InHouseDeepLink")) p.setInHouseDeepLink(itemJson.getString("InHouseDeepLink"));
					if(itemJson.has("InHouseType")&&!itemJson.isNull("InHouseType")) p.setInHouseType(itemJson.getInt("InHouseType"));
					if(itemJson.has("RedirectURL")&&!itemJson.isNull("RedirectURL")) p.setRedirectUrl(itemJson.getString("RedirectURL"));
					if(itemJson.has("RewardQuantity")&&!itemJson.isNull("RewardQuantity")) p.setRewardQuantity(itemJson.getLong("RewardQuantity"));
					if(itemJson.has("ContentsKey")&&!itemJson.isNull("ContentsKey")) p.setContentsKey(itemJson.getString("ContentsKey"));
					if(itemJson.has("HasReward")&&!itemJson.isNull("HasReward")) p.setHasReward(itemJson.getBoolean("HasReward"));
					if(itemJson.has("ClickReportURL")&&!itemJson.isNull("ClickReportURL")) p.setClickReportUrl(itemJson.getString("ClickReportURL"));

					int actionType = 0;
					String pName = "";
					if(itemJson.has("RewardCampaignInfo")&&!itemJson.isNull("RewardCampaignInfo")) {
						// The nested value is read as a string and parsed again. This accepts both
						// a nested object and a string holding JSON, because getString returns an
						// object's JSON text.
						String itemJson2 = itemJson.getString("RewardCampaignInfo");
						if(itemJson2!=null) {
							JSONObject itemJson2Json = new JSONObject(itemJson2);
							
							if(itemJson2Json!=null) {
								if(itemJson2Json.has("ParticipationStep")&&!itemJson2Json.isNull("ParticipationStep")) p.setParticipationStep(itemJson2Json.getString("ParticipationStep"));
								if(itemJson2Json.has("RewardCondition")&&!itemJson2Json.isNull("RewardCondition")) p.setRewardCondition(itemJson2Json.getString("RewardCondition"));
								if(itemJson2Json.has("Type")&&!itemJson2Json.isNull("Type")) {
									// Type and PackageName are also kept in locals for the install
									// check further down. Without those keys they stay 0 and
									// empty.
									actionType = itemJson2Json.getInt("Type");
									p.setCampaignType(actionType);
								}
								if(itemJson2Json.has("PackageName")&&!itemJson2Json.isNull("PackageName")) {
									pName = itemJson2Json.getString("PackageName");
									p.setPackageName(pName);
								}
								if(itemJson2Json.has("Auth")&&!itemJson2Json.isNull("Auth")) p.setAuth(itemJson2Json.getString("Auth"));
								if(itemJson2Json.has("CampaignName")&&!itemJson2Json.isNull("CampaignName")) p.setCampaignName(itemJson2Json.getString("CampaignName"));
								
								if(itemJson2Json.has("VideoInfo")&&!itemJson2Json.isNull("VideoInfo")) {
									String itemJson3 = itemJson2Json.getString("VideoInfo");
									if(itemJson3!=null) {
										// A VideoInfo value that is not a JSON object throws here
										// and ends the whole campaign loop.
										JSONObject itemJson3Json = new JSONObject(itemJson3);
										
										if(itemJson3Json!=null) {
											ContentItem ci = new ContentItem();
											if(itemJson3Json.has("ADType")&&!itemJson3Json.isNull("ADType")) ci.setAdType(itemJson3Json.getInt("ADType"));
											if(itemJson3Json.has("AverageRating")&&!itemJson3Json.isNull("AverageRating")) ci.setAverageRating(itemJson3Json.getDouble("AverageRating"));
											if(itemJson3Json.has("ClickAction")&&!itemJson3Json.isNull("ClickAction")) ci.setClickAction(itemJson3Json.getString("ClickAction"));
											if(itemJson3Json.has("Desc")&&!itemJson3Json.isNull("Desc")) ci.setCampaignDescription(itemJson3Json.getString("Desc"));
											if(itemJson3Json.has("IconImageURL")&&!itemJson3Json.isNull("IconImageURL")) ci.setIconImageUrl(itemJson3Json.getString("IconImageURL"));
											if(itemJson3Json.has("LandscapeImageURL")&&!itemJson3Json.isNull("LandscapeImageURL")) ci.setLandscapeImageUrl(itemJson3Json.getString("LandscapeImageURL"));
											if(itemJson3Json.has("Name")&&!itemJson3Json.isNull("Name")) ci.setCampaignName(itemJson3Json.getString("Name"));
											if(itemJson3Json.has("NumberOfDownloads")&&!itemJson3Json.isNull("NumberOfDownloads")) ci.setNumberOfDownloads(itemJson3Json.getString("NumberOfDownloads"));
											if(itemJson3Json.has("PlayType")&&!itemJson3Json.isNull("PlayType")) ci.setPlayType(itemJson3Json.getInt("PlayType"));
											if(itemJson3Json.has("PortraitImageURL")&&!itemJson3Json.isNull("PortraitImageURL")) ci.setPortraitImageUrl(itemJson3Json.getString("PortraitImageURL"));
											if(itemJson3Json.has("RedirectURL")&&!itemJson3Json.isNull("RedirectURL")) ci.setRedirectUrl(itemJson3Json.getString("RedirectURL"));
											if(itemJson3Json.has("VideoURL")&&!itemJson3Json.isNull("VideoURL")) ci.setVideoUrl(itemJson3Json.getString("VideoURL"));
											
											// ContentsKey and Auth are read earlier in the loop,
											// so the video item can copy them as its campaign and
											// reward keys. Moving those reads after this point
											// would leave the keys unset.
											ci.setCampaignKey(p.getContentsKey());
											ci.setRewardKey(p.getAuth());
											
											p.setVideoContent(ci);
										}
									}
								}
							}
						}
					} 
					
					if(itemJson.has("InHousePush")&&!itemJson.isNull("InHousePush")) {
						String itemJson2 = itemJson.getString("InHousePush");
						if(itemJson2!=null) {
							JSONObject itemJson2Json = new JSONObject(itemJson2);
							
							if(itemJson2Json!=null) {
								if(itemJson2Json.has("Description")) p.setPushDescription(itemJson2Json.getString("Description"));
								if(itemJson2Json.has("Title")) p.setPushTitle(itemJson2Json.getString("Title"));
								if(itemJson2Json.has("ValidDateTimeTicks")) p.setPushValidDateTimeTicks(itemJson2Json.getLong("ValidDateTimeTicks"));
							}
						}
					}
					
					// AppName is set last but still before the campaign is added, so every kept
					// campaign carries it when present.
					if(itemJson.has("AppName")&&!itemJson.isNull("AppName")) p.setAppName(itemJson.getString("AppName"));

					
					// Types 6 and 7 are kept only when the package name is non-empty and
					// getApplicationInfo throws, which means the package is not installed. An
					// empty package name drops the campaign, and every other type is added
					// unconditionally.
					if(actionType==7 || actionType==6) {
						PackageManager pm = context.getPackageManager();
						if(pName!=null && pName.length()>0) {
							try {
								pm.getApplicationInfo(pName, 0);
								
								AdLogger.log(context, "JSON2PlusLockConverter", "Already package installed : "+pName, 2);
							} catch (Exception ex) {
								// A lookup failure is treated as "not installed", so the campaign
								// is kept.
								cpList.add(p);
								
								AdLogger.log(context, "JSON2PlusLockConverter", "Add Install | Execute Type : "+pName, 2);
							}
						}
 
					} else {
						cpList.add(p);
					}
				}
			} 		
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cpList;
	}
	
	/**
	 * Reads CPH as an int and RPL as a long. On any failure the model comes back with its
	 * defaults, plus any field set before the error.
	 */
	public static RewardInfoModel parseRewardInfo(String jsonResult) {
		RewardInfoModel result = new RewardInfoModel();
		JSONObject json = null;
		
		try {
			
			json = new JSONObject(jsonResult);

			if(json.has("CPH")) result.setCph(json.getInt("CPH"));
			if(json.has("RPL")) result.setRpl(json.getLong("RPL"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Unlike the other parsers, any failure here discards the whole model and returns null,
	 * including a bad value under a single key. Contents and ContentsRollingOrder are kept as raw
	 * strings for later parsing.
	 */
	public static ContentsModel parseContentsInfo(String jsonResult) {
		ContentsModel cm = new ContentsModel();
		JSONObject json = null;
		
		try {
			json = new JSONObject(jsonResult);
			if(json.has("Contents")) cm.setContents(json.getString("Contents"));
			if(json.has("ContentsRollingOrder")) cm.setContentsRollingOrder(json.getString("ContentsRollingOrder"));
			if(json.has("Gauge")) cm.setGauge(json.getInt("Gauge"));
			if(json.has("HasGauge")) cm.setHasGauge(json.getBoolean("HasGauge"));
			// The first five keys are checked only for presence, and the later ones also for JSON
			// null.
			if(json.has("ValidDateTimeTicks")) cm.setValidDateTimeTicks(json.getLong("ValidDateTimeTicks"));
			if(json.has("RPL")&&!json.isNull("RPL")) cm.setRpl(json.getLong("RPL"));
			if(json.has("MaxGaugeReward")&&!json.isNull("MaxGaugeReward")) cm.setMaxGaugeReward(json.getString("MaxGaugeReward"));
			if(json.has("RewardUnit")&&!json.isNull("RewardUnit")) cm.setRewardUnit(json.getString("RewardUnit"));
			// When DefaultImg is absent or JSON null, a fixed default image address is stored
			// instead. A model that parses without error therefore always has a default image
			// value.
			if(json.has("DefaultImg")&&!json.isNull("DefaultImg")) cm.setDefaultImg(json.getString("DefaultImg"));
			else cm.setDefaultImg("http://static.cdn.example/lockscreen/default/lockscreen_default.png");
			
		} catch (Exception e) {
			e.printStackTrace();
			cm = null;
		}
		return cm;
	}
	
	/**
	 * Failures are swallowed without logging, returning the model with whatever was set before the
	 * error. Point is read as text while Gauge is an int.
	 */
	public static RewardHistoryModel parseRewardHistory(String jsonResult) {
		RewardHistoryModel rm = new RewardHistoryModel();
		JSONObject json = null;
		
		try {
			json = new JSONObject(jsonResult);
			if(json.has("Gauge")&&!json.isNull("Gauge")) rm.setGauge(json.getInt("Gauge"));
			if(json.has("Point")&&!json.isNull("Point")) rm.setPoint(json.getString("Point"));
			if(json.has("Unit")&&!json.isNull("Unit")) rm.setUnit(json.getString("Unit"));
			if(json.has("HasGauge")&&!json.isNull("HasGauge")) rm.setHasGauge(json.getBoolean("HasGauge"));
		} catch(Exception e) {}
		
		return rm;
	}
}
