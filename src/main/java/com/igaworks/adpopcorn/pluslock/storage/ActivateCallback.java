/*
 * Handles the server reply to an activation request. For request type 0 it parses a ResultModel
 * and records test mode. When the server reports success it stores the activation state, then
 * hands the model to the caller's callback.
 */
package com.igaworks.adpopcorn.pluslock.storage;

import android.content.Context;

import com.igaworks.adpopcorn.pluslock.model.ResultModel;
import com.igaworks.adpopcorn.pluslock.net.ApiResponseListener;
import com.igaworks.adpopcorn.pluslock.net.IPlusLockResultCallback;
import com.igaworks.adpopcorn.pluslock.parser.JsonConverter;

class ActivateCallback implements ApiResponseListener{

	private final Context context;
	private final boolean activate;
	private final IPlusLockResultCallback callback;
	
	ActivateCallback(Context context, boolean activate, IPlusLockResultCallback callback){
		this.context = context;
		this.activate = activate;
		this.callback = callback;
	}
	
	@Override
	public void onResponse(int requestType, String jsonString, long requestDurationTime) {
		

		try{
			if (requestType == 0) {
				
				ResultModel resultModel = JsonConverter
						.parseResultModel(jsonString);
				
				if(resultModel != null){
					// Test mode is saved from any parsed reply, even one whose result is false.
					PlusLockStore.saveBooleanData(context, "pluslock_test_mode", resultModel.isTest());
				}

				// ACTIVATE 성공
				if ((resultModel != null)
						&& resultModel.isResult()) {

					PlusLockStore.saveBooleanData(context, "activate_lockcreen", this.activate);
					
					// Activation stores this app's package name, which isActivatedForThisApp later
					// compares. The false branch clears it.
					if(this.activate)
						PlusLockStore.saveStringData(context, "activate_package_name",
								this.context.getPackageName());
					else
						PlusLockStore.saveStringData(context, "activate_package_name",
								"");
				}
				
				// The callback also gets null when parsing yields null. Replies of any other
				// request type, or an exception thrown before this point, leave it uncalled.
				if(callback != null){
					callback.onResult(resultModel);
				}
				
			} 
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
