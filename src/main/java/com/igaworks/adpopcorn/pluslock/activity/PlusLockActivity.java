package com.igaworks.adpopcorn.pluslock.activity;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.igaworks.adpopcorn.pluslock.cache.ContentCache;
import com.igaworks.adpopcorn.pluslock.card.ContentsCardLayout;
import com.igaworks.adpopcorn.pluslock.card.SearchBarView;
import com.igaworks.adpopcorn.pluslock.model.CampaignModel;
import com.igaworks.adpopcorn.pluslock.model.ContentsModel;
import com.igaworks.adpopcorn.pluslock.model.ResultModel;
import com.igaworks.adpopcorn.pluslock.net.ApiResponseListener;
import com.igaworks.adpopcorn.pluslock.net.HttpRequester;
import com.igaworks.adpopcorn.pluslock.parser.JsonConverter;
import com.igaworks.adpopcorn.pluslock.storage.PlusLockStore;
import com.igaworks.adpopcorn.pluslock.util.AdConfig;
import com.igaworks.adpopcorn.pluslock.util.DeviceUtil;
import com.igaworks.adpopcorn.pluslock.util.SignatureUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The lock screen shown over the keyguard: the campaign cards (ContentsCardLayout) with the search
 * bar (SearchBarView) on top of them. It shows the campaigns kept from the last contents reply at
 * once and asks the server (request id 1) for fresh ones, which it keeps with saveCampaignData.
 */
public class PlusLockActivity extends Activity implements ApiResponseListener {
	/**
	 * The shown lock screen, cleared when it is destroyed; the cards and the search bar call it.
	 */
	public static PlusLockActivity plusLockActivity;

	Context context;
	private ContentsCardLayout contentsCard;
	private SearchBarView searchBar;
	private HttpRequester httpRequester;
	private ContentsModel contentsModel;
	private ArrayList campaigns = new ArrayList();
	// Index in campaigns of the card in the middle (getContents(1)).
	private int currentIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTheme(android.R.style.Theme_NoTitleBar);
		context = this;
		plusLockActivity = this;
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_FULLSCREEN);

		DeviceUtil.initScale(this);
		ContentCache.init(this);
		httpRequester = new HttpRequester(this);
		readContents(PlusLockStore.loadCampaignData(this, "pluslock_contents", ""));

		// Each video campaign gets its player up front, keyed by its campaign key.
		ArrayList videoKeys = new ArrayList();
		for (int i = 0; i < campaigns.size(); i++) {
			CampaignModel campaign = (CampaignModel) campaigns.get(i);
			if (campaign.getCampaignType() == 16 && campaign.getVideoContent() != null) {
				videoKeys.add(campaign.getVideoContent().getCampaignKey());
			}
		}
		FrameLayout root = new FrameLayout(this);
		contentsCard = new ContentsCardLayout(this, DeviceUtil.getDisplayWidth(this), 0, DeviceUtil.getWidthScale(),
				DeviceUtil.getHeightScale(), rewardUnit(), videoKeys);
		root.addView(contentsCard, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		searchBar = new SearchBarView(this, getContents(1) != null ? getContents(1).getCampaignType() : 0,
				DeviceUtil.getWidthScale(), DeviceUtil.getHeightScale(), campaigns);
		root.addView(searchBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		setContentView(root);

		contentsCard.loadBackground();
		bindCards();
		requestContents();
	}

	private void readContents(String json) {
		contentsModel = json.length() > 0 ? JsonConverter.parseContentsInfo(json) : null;
		if (contentsModel != null && contentsModel.getContents() != null) {
			campaigns = JsonConverter.parseCampaigns(this, contentsModel.getContents());
		} else {
			campaigns = new ArrayList();
		}
		if (currentIndex >= campaigns.size()) {
			currentIndex = 0;
		}
	}

	private String rewardUnit() {
		return contentsModel != null && contentsModel.getRewardUnit() != null ? contentsModel.getRewardUnit() : "";
	}

	/**
	 * The back card gets the previous campaign, the main card the current one and the cover card
	 * the next one; with no campaigns the main card shows the default image.
	 */
	private void bindCards() {
		contentsCard.bindContent(getContents(1), 0);
		if (getContents(2) != null) {
			contentsCard.bindContent(getContents(2), 1);
		}
		if (getContents(0) != null) {
			contentsCard.bindContent(getContents(0), -1);
		}
		updateRewardLabels();
	}

	/**
	 * The unlock side offers the unlock reward (RPL), the open side the current campaign's reward.
	 */
	private void updateRewardLabels() {
		CampaignModel current = getContents(1);
		int type = current != null ? current.getCampaignType() : 0;
		long rpl = contentsModel != null ? contentsModel.getRpl() : 0L;
		searchBar.setMode(type);
		searchBar.updateRewardView(true, false, false, 0.0F, rpl, rewardUnit());
		contentsCard.updateRewardLabels(false, type, rpl, current != null ? current.getRewardQuantity() : 0L, rewardUnit());
	}

	private void requestContents() {
		SignatureUtil signatureUtil = SignatureUtil.getInstance(this);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("media_key", signatureUtil.getMediaKey(this));
		params.put("usn", signatureUtil.getUsn(this));
		params.put("google_ad_id", signatureUtil.getGoogleAdId(this));
		httpRequester.request(1, params, false, this);
	}

	/**
	 * 0 is the previous campaign, 1 the current one and 2 the next one, going round the list;
	 * null when there are no campaigns.
	 */
	public CampaignModel getContents(int position) {
		if (campaigns.size() == 0) {
			return null;
		}
		return (CampaignModel) campaigns.get((currentIndex + position - 1 + campaigns.size()) % campaigns.size());
	}

	public void updateAdContents(boolean next) {
		if (campaigns.size() == 0) {
			return;
		}
		currentIndex = (currentIndex + (next ? 1 : campaigns.size() - 1)) % campaigns.size();
		updateRewardLabels();
	}

	/**
	 * Leaves the lock screen and opens what was kept to be opened after the unlock: a search, a
	 * featured campaign, a campaign's landing page or the browser.
	 */
	public void unlockScreen() {
		String[] urlKeys = { "pluslock_search_url", "pluslock_featured_app_url", "pluslock_redirect_url" };
		for (int i = 0; i < urlKeys.length; i++) {
			String url = PlusLockStore.loadStringData(context, urlKeys[i], "");
			if (url.length() > 0) {
				PlusLockStore.saveStringData(context, urlKeys[i], "");
				openUrl(url);
			}
		}
		if (PlusLockStore.loadBooleanData(context, "pluslock_default_browser", false)) {
			PlusLockStore.saveBooleanData(context, "pluslock_default_browser", false);
			try {
				Intent browser = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER);
				browser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(browser);
			} catch (Exception e) {
			}
		}
		finish();
	}

	private void openUrl(String url) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		} catch (Exception e) {
		}
	}

	/**
	 * Opens the URL and leaves; over a locked keyguard it is kept for after the unlock instead.
	 */
	public void openSpecificRedirectURL(String url) {
		KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
		if (keyguardManager.inKeyguardRestrictedInputMode()) {
			PlusLockStore.saveStringData(context, "pluslock_redirect_url", url);
		} else {
			openUrl(url);
		}
		finish();
	}

	/**
	 * Opens the current (non-video) campaign's landing page.
	 */
	public void redirectContentsScreen() {
		CampaignModel current = getContents(1);
		if (current != null && current.getRedirectUrl() != null) {
			openSpecificRedirectURL(current.getRedirectUrl());
		}
	}

	/**
	 * Reports a video watched to the end on the card (request id 12), signed as the reward screen
	 * signs it.
	 */
	public void sendVideoAdRewardRequest(String rewardKey, String videoKey) {
		try {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("authkey", rewardKey);
			params.put("sign", SignatureUtil.getInstance(context).createSign(videoKey, rewardKey));
			httpRequester.request(12, params, false, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void requestKeywordCollect(String keyword) {
		SignatureUtil signatureUtil = SignatureUtil.getInstance(this);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("media_key", signatureUtil.getMediaKey(this));
		params.put("usn", signatureUtil.getUsn(this));
		params.put("google_ad_id", signatureUtil.getGoogleAdId(this));
		params.put("keyword", keyword);
		httpRequester.request(3, params, false, this);
	}

	/**
	 * Opens the app that the lock screen belongs to, leaving the lock screen when asked.
	 */
	public void startApplication(boolean closeLockScreen) {
		try {
			Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
			launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(launch);
		} catch (Exception e) {
		}
		if (closeLockScreen) {
			finish();
		}
	}

	@Override
	public void onResponse(int requestId, String response, long elapsedTime) {
		ResultModel result = JsonConverter.parseResultModel(response);
		switch (requestId) {
		case 1:
			// Only a successful reply replaces the kept campaigns.
			if (result != null && result.isResult()) {
				PlusLockStore.saveCampaignData(context, "pluslock_contents", response);
				// The search panel and the cards take the campaigns and the reward unit when they are built,
				// so a screen built with nothing kept is built again from the first reply.
				if (contentsModel == null) {
					recreate();
					break;
				}
				readContents(response);
				bindCards();
			}
			break;
		case 12:
			// 2000: the reward was already given for this video.
			if (result == null || !(result.isResult() || result.getResultCode() == 2000)) {
				Toast.makeText(context, AdConfig.getInstance(context).campaignErrorMessage, Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		contentsCard.onResume();
		searchBar.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The position is kept first, so the card plays on from there when it comes back.
		contentsCard.pauseVideo();
		contentsCard.onPause();
		searchBar.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		contentsCard.release();
		if (plusLockActivity == this) {
			plusLockActivity = null;
		}
	}
}
