/*
 * Turns an HTTP reply into a reward-history result for the caller's callback, which may be null.
 */
package com.igaworks.adpopcorn.pluslock.storage;

import com.igaworks.adpopcorn.pluslock.net.ApiResponseListener;
import com.igaworks.adpopcorn.pluslock.net.IPlusLockRewardHistoryCallback;
import com.igaworks.adpopcorn.pluslock.parser.JsonConverter;

class RewardHistoryCallback implements ApiResponseListener{

	private final IPlusLockRewardHistoryCallback callback;
	
	RewardHistoryCallback(IPlusLockRewardHistoryCallback callback){
		this.callback = callback;
	}
	
	@Override
	public void onResponse(int requestType, String jsonString, long requestDurationTime) {
		
		Object resultModel = JsonConverter.parseResultModel(jsonString);
		
		// parseResultModel serves only as a check. When it yields null the callback gets null;
		// otherwise the same JSON is parsed again as reward history. requestType is not checked.
		if(resultModel != null) {
			
			if(callback != null) {
				callback.onResult(JsonConverter.parseRewardHistory(jsonString));
			}
		}else {
			if(callback != null) {
				callback.onResult(null);
			}
		}
	}
}
