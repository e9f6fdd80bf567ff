/*
 * Parses a contents reply with JsonConverter.parseContentsInfo, then turns its contents into
 * campaigns with parseCampaigns. The test checks that a video campaign keeps its reward and video
 * details. It also checks that an install campaign naming this app's own package is dropped, while
 * one naming another package is kept.
 */
package com.igaworks.adpopcorn.pluslock.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.igaworks.adpopcorn.pluslock.model.CampaignModel;
import com.igaworks.adpopcorn.pluslock.model.ContentItem;
import com.igaworks.adpopcorn.pluslock.model.ContentsModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class JsonConverterTest {

	@Test
	public void contentsBecomeCampaignsAndInstalledAppsAreLeftOut() {
		Context context = RuntimeEnvironment.getApplication();
		// The reply has three entries: a type 16 entry with video info, and two type 7 entries,
		// one naming this app's package and one naming com.example.quest.
		String reply = "{\"Result\":true,\"RewardUnit\":\"P\",\"Contents\":["
				+ "{\"ContentsKey\":\"v1\",\"ImageURL\":\"http://localhost/v1.png\",\"RewardQuantity\":10,"
				+ "\"RewardCampaignInfo\":{\"Type\":16,\"Auth\":\"pt-1\",\"VideoInfo\":{\"ADType\":1,"
				+ "\"Name\":\"Trailer\",\"Desc\":\"Watch it\",\"VideoURL\":\"http://localhost/v1.mp4\"}}},"
				+ "{\"ContentsKey\":\"i1\",\"RewardCampaignInfo\":{\"Type\":7,\"PackageName\":\"" + context.getPackageName() + "\"}},"
				+ "{\"ContentsKey\":\"i2\",\"AppName\":\"Quest\",\"RewardCampaignInfo\":{\"Type\":7,\"PackageName\":\"com.example.quest\"}}]}";
		ContentsModel contents = JsonConverter.parseContentsInfo(reply);
		ArrayList campaigns = JsonConverter.parseCampaigns(context, contents.getContents());

		// The expected size is two, not three, because the entry for this app's package must be
		// dropped. The others keep their order, so the video comes first and Quest second.
		assertEquals(2, campaigns.size());
		CampaignModel video = (CampaignModel) campaigns.get(0);
		assertEquals(16, video.getCampaignType());
		assertEquals(10, video.getRewardQuantity());
		// The item draws on two levels of the reply: ContentsKey gives the campaign key,
		// RewardCampaignInfo.Auth gives the reward key, and VideoInfo gives the name, description
		// and video URL.
		ContentItem item = video.getVideoContent();
		assertEquals("v1", item.getCampaignKey());
		assertEquals("pt-1", item.getRewardKey());
		assertEquals("Trailer", item.getCampaignName());
		assertEquals("Watch it", item.getCampaignDescription());
		assertEquals("http://localhost/v1.mp4", item.getVideoUrl());
		assertEquals("Quest", ((CampaignModel) campaigns.get(1)).getAppName());
		// An install campaign carries no video item.
		assertNull(((CampaignModel) campaigns.get(1)).getVideoContent());
	}
}
