/*
 * Static entry point for the lock-screen SDK's local state and server calls: it starts the
 * lock-screen service, sends activation and reward-history requests through HttpRequester, and
 * reads and writes settings. Typed save and load helpers go through PreferenceHelper and first
 * call migratePreferences, which copies selected keys from the older
 * "com.igaworks.adpopcorn.pluslock" SharedPreferences file only once, tracked by the static
 * migrationDone flag and a stored marker. Campaign data still lives in that older file, and custom
 * data lives in any caller-named file. Activation state is the pair activate_lockcreen and
 * activate_package_name, written by requestActivation, ActivateCallback and resetActivation and
 * read by isActivatedForThisApp. Many methods swallow exceptions silently, so failures show up
 * only as defaults or missing writes.
 */
package com.igaworks.adpopcorn.pluslock.storage;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.igaworks.adpopcorn.pluslock.IgawPlusLockService;
import com.igaworks.adpopcorn.pluslock.model.ResultModel;
import com.igaworks.adpopcorn.pluslock.net.HttpRequester;
import com.igaworks.adpopcorn.pluslock.net.IPlusLockResultCallback;
import com.igaworks.adpopcorn.pluslock.net.IPlusLockRewardHistoryCallback;
import com.igaworks.adpopcorn.pluslock.preference.PreferenceHelper;
import com.igaworks.adpopcorn.pluslock.util.AdLogger;
import com.igaworks.adpopcorn.pluslock.util.SignatureUtil;
import com.igaworks.impl.CommonFrameworkFactory;
import com.igaworks.impl.CommonFrameworkImpl;

import java.util.HashMap;
import java.util.Map;

public class PlusLockStore {

	/**
	 * In-memory copy of the migration marker. Once it is true, migratePreferences returns without
	 * touching storage for the rest of the process.
	 */
	private static boolean migrationDone = false;
	/**
	 * Created lazily by startApplication or sendCustomEvent and shared by both.
	 */
	private static CommonFrameworkImpl commonFramework;
	
	public static void startLockScreenService(Context context) {
		
		AdLogger.log(context, "PlusLockSDK", "startLockScreenService version_ " + SdkInfo.version,
				2);
		
		// The intent is built from the application context, so the service target does not depend
		// on which context the caller passed.
		Intent serviceIntent = new Intent(context.getApplicationContext(), IgawPlusLockService.class);
		context.startService(serviceIntent);
	}

	/**
	 * Sends request type 6 with the media key, usn and Google ad id, all taken from the
	 * SignatureUtil singleton. The reply reaches the caller through RewardHistoryCallback.
	 */
	public static void requestRewardHistory(Context context,
			final IPlusLockRewardHistoryCallback callback) {
		
		HttpRequester requester = new HttpRequester(context);
		SignatureUtil signatureUtil = SignatureUtil.getInstance(context);
		Map requestParams = new HashMap();
		requestParams.put("media_key", signatureUtil.getMediaKey(context));
		requestParams.put("usn", signatureUtil.getUsn(context));
		requestParams.put("google_ad_id", signatureUtil.getGoogleAdId(context));

		requester.request(6, requestParams, true, new RewardHistoryCallback(callback));
	}

	public static void sendActionBroadcast(Context context) {
		String action = IntentActions.broadcastAction;
		// The intent carries only the action from IntentActions, with no extras.
		context.sendBroadcast(new Intent(action));
	}

	
	/********************************* 사용자 데이터 관련 *****************************************/
	
	public static void clearCustomData(Context context, String spName) {
		// Removes every key in the named private file, and commit writes synchronously. Any
		// exception is swallowed, so the caller gets no signal of failure.
		try{
			SharedPreferences sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
			SharedPreferences.Editor edit = sp.edit();
			edit.clear();
			edit.commit();
			
			AdLogger.log(context, "PlusLockSDK", "clearCustomData : spName : "+spName,
							3);
		}catch(Exception e){
			
		}
	}
	
	/**
	 * Reads from the caller-named file opened with mode 0, which is MODE_PRIVATE. A null context
	 * returns defValue without touching storage.
	 */
	public static int loadCustomIntData(Context context, String spName, String key, int defValue) {

		if (context != null) {

			int value = context.getSharedPreferences(spName, 0).getInt(key, defValue);
			AdLogger.log(context, "PlusLockSDK", "loadCustomIntData : key : " + key + ", value : " + value,
							3);
	
			return value;
		}

		return defValue;
	}
	
	/**
	 * Custom files are separate from the PreferenceHelper store and are never migrated.
	 */
	public static void saveCustomIntData(Context context, String spName, String key, int value) {
		try{
			SharedPreferences sp = context.getSharedPreferences(spName, 0);
			SharedPreferences.Editor edit = sp.edit();
			edit.putInt(key, value);
			edit.commit();
			
			AdLogger.log(context, "PlusLockSDK", "saveCustomIntData : key : "+key+", value : " + value,
							3);
		}catch(Exception e){
			
		}
	}


	/********************************* 캠페인 리스트 관련 *****************************************/
	
	public static void saveCampaignData(Context context, String key, String value) {
		try {
		
			SharedPreferences sp;
			// MODE_MULTI_PROCESS exists only from API 11, so older devices fall back to
			// MODE_PRIVATE. Campaign data stays in the same file that migratePreferences reads
			// from.
			if (Build.VERSION.SDK_INT >= 11) {
	
				sp = context.getSharedPreferences("com.igaworks.adpopcorn.pluslock",
						Context.MODE_MULTI_PROCESS);
			} else {
				sp = context.getSharedPreferences("com.igaworks.adpopcorn.pluslock",
						Context.MODE_PRIVATE);
			}
	
			SharedPreferences.Editor editor = sp.edit();
			editor.putString(key, value);
			editor.commit();
			
			AdLogger.log(context, "PlusLockSDK", "saveCampaignData : key : "+key+", value : " + value,
							3);
			
		} catch (Exception e) {
	
		}
	}

	/**
	 * Mirrors saveCampaignData, reading the same file with the same mode choice. A null context
	 * returns defValue.
	 */
	public static String loadCampaignData(Context context, String key, String defValue) {

		if (context != null) {

			SharedPreferences sp;
			if (Build.VERSION.SDK_INT >= 11) {

				sp = context.getSharedPreferences("com.igaworks.adpopcorn.pluslock",
						Context.MODE_MULTI_PROCESS);
			} else {
				sp = context.getSharedPreferences("com.igaworks.adpopcorn.pluslock",
						Context.MODE_PRIVATE);
			}

			String value = sp.getString(key, defValue);

			AdLogger.log(context, "PlusLockSDK", "loadCampaignData : key : "+key+", value : " + value,
							3);

			return value;
		}

		return defValue;
	}
	
	
	/********************************* 캠페인 활성화 상태 관련 *****************************************/

	public static void requestActivation(Context context, boolean isActivate,
			final IPlusLockResultCallback callback) {
		
		HttpRequester requester = new HttpRequester(context);
		SignatureUtil signatureUtil = new SignatureUtil(context);
		Map requestParams = new HashMap();
		requestParams.put("media_key", signatureUtil.getMediaKey(context));
		requestParams.put("google_ad_id", signatureUtil.getGoogleAdId(context));
		requestParams.put("usn", signatureUtil.getUsn(context));
		// Sent as the string "true" or "false".
		requestParams.put("is_activate", "" + isActivate);

		// Only activation goes to the server, as request type 0, the only type ActivateCallback
		// acts on. Deactivation is recorded locally at once. The callback then gets a new
		// ResultModel with result set to true, called synchronously on the calling thread.
		if (isActivate) {
			
			requester.request(0, requestParams,
					true, new ActivateCallback(context, isActivate, callback));
		}else {// DEACTIVATE 요청인 경우
			
			saveBooleanData(context, "activate_lockcreen", isActivate);
			saveStringData(context, "activate_package_name", "");
			
			ResultModel resultModel = new ResultModel();
			resultModel.setResult(true);
			
			if(callback != null){
				callback.onResult(resultModel);
			}
		}
	}
	
	/**
	 * Clears both activation keys the same way deactivation does, but with no callback.
	 */
	public static void resetActivation(Context context){
		saveBooleanData(context, "activate_lockcreen", false);
		saveStringData(context, "activate_package_name", "");
	}

	/**
	 * True only when activate_lockcreen is true and activate_package_name equals this app's
	 * package. For example, a true flag with stored name "x.a" read from package "x.b" gives
	 * false. When the flag is false, the else branch returns false.
	 */
	public static boolean isActivatedForThisApp(Context context) {

		boolean isActivate = loadBooleanData(context, "activate_lockcreen", false);

		Log.d("PlusLockSDK", "is_activate : " + isActivate);

		boolean isActivateServicePackage = false;
		if (isActivate) {
			String servicePackageName = loadStringData(context, "activate_package_name", "");

			Log.d("PlusLockSDK", "servicePackageName : " + servicePackageName);
			Log.d("PlusLockSDK", "context.getPackageName() : " + context.getPackageName());

			if (servicePackageName.equals(context.getPackageName())) {
				isActivateServicePackage = true;
			}
		} else {
			isActivateServicePackage = isActivate;
		}

		return isActivateServicePackage;
	}
	
	
	public static void startApplication(Context context) {

		try{
			// The framework is created on first use and kept for later calls. A failure here,
			// including a factory result of another type, is swallowed.
			if (commonFramework == null)
				commonFramework = (CommonFrameworkImpl) CommonFrameworkFactory
						.getCommonFramework();
	
			commonFramework.startApplication(context);
		}catch(Exception e){
			
		}
	}

	public static void sendCustomEvent(String eventName, String customEventName) {

		try{
			if (commonFramework == null)
				commonFramework = (CommonFrameworkImpl) CommonFrameworkFactory
						.getCommonFramework();
	
			String campaignKey = SdkInfo.version;
			// A non-empty customEventName is appended with an underscore, so "unlock" and "ad"
			// become "unlock_ad". A null or empty customEventName leaves eventName as given.
			if (customEventName != null && customEventName.length() > 0) {
				eventName += "_" + customEventName;
			}
	
			if (commonFramework != null) {
				// Sent under the category "pluslock", with SdkInfo.version as the third argument.
				commonFramework.custom("pluslock", eventName, campaignKey);
			}
		}catch(Exception e){
			
		}
	}
	
	public static void saveStringData(Context context, String key, String saveValue) {

		try {
			
			// Every typed save and load runs migration first, so values from the older file are in
			// place before the first read or write.
			migratePreferences(context);
			
			PreferenceHelper.put(context, key, saveValue);
			
			AdLogger.log(context, "PlusLockSDK", "saveStringData : key : "+key+", value : " + saveValue,
					3);
		} catch (Exception e) {
			
		}
	}

	public static void saveLongData(Context context, String key, long saveValue) {
		try {
			
			migratePreferences(context);
			
			PreferenceHelper.put(context, key, saveValue);
			
			AdLogger.log(context, "PlusLockSDK", "saveLongData : key : "+key+", value : " + saveValue,
					3);

		} catch (Exception e) {
			
		}
	}


	public static void saveBooleanData(Context context, String key, boolean saveValue) {
		try {
			
			migratePreferences(context);
			
			PreferenceHelper.put(context, key, saveValue);
			AdLogger.log(context, "PlusLockSDK", "saveBooleanData : key : "+key+", value : " + saveValue,
					3);

		} catch (Exception e) {
		}
	}
	
	
	public static String loadStringData(Context context, String key, String defValue) {

		if (context != null) {
			try {
				
				migratePreferences(context);
				// defValue is reused to hold the result, so if the lookup throws, the caller's
				// default comes back unchanged.
				defValue = PreferenceHelper.get(context, key, defValue);			
				AdLogger.log(context, "PlusLockSDK", "loadStringData : key : "+key+", value : " + defValue,
						3);
			} catch (Exception e) {
				
			}
		}
		return defValue;
	}

	public static long loadLongData(Context context, String key, long defValue) {

		// Same pattern as loadStringData: a null context skips migration and returns defValue.
		if (context != null) {

			try {
				
				migratePreferences(context);
				
				defValue = PreferenceHelper.get(context, key, defValue);

				AdLogger.log(context, "PlusLockSDK", "loadLongData : key : "+key+", value : " + defValue,
						3);

			} catch (Exception e) {
			}
		}

		return defValue;
	}


	public static boolean loadBooleanData(Context context, String key,
			boolean defValue) {

		if (context != null) {
			try {
				migratePreferences(context);
				
				defValue = PreferenceHelper.get(context, key, defValue);
				
				AdLogger.log(context, "PlusLockSDK", "loadBooleanData : key : "+key+", value : " + defValue,
						3);

			} catch (Exception e) {

			}
		}

		return defValue;
	}
	
	
	// 기존 SharedPreferences 의 값을 한 번만 이전한다
	public static void migratePreferences(Context context) {
		
		try {
			// The static flag skips the storage read once it is set. On the first call it is
			// refreshed from the stored marker.
			if (!migrationDone) {	
				
				migrationDone = PreferenceHelper.get(context, "pluslock_sp_migration", false); 
				if(!migrationDone) {
					
					AdLogger.log(context, "PlusLockSDK", "migrationData...",
							3);
					
					// The flag and marker are set before copying because the save helpers below
					// call migratePreferences again and would otherwise re-enter this block. This
					// also means an interrupted copy is not retried.
					migrationDone = true;
					PreferenceHelper.put(context, "pluslock_sp_migration", true);
					
					SharedPreferences sp = null;
					if (Build.VERSION.SDK_INT >= 11) {
						sp = context.getSharedPreferences("com.igaworks.adpopcorn.pluslock", Context.MODE_MULTI_PROCESS);
					}else {
						sp = context.getSharedPreferences("com.igaworks.adpopcorn.pluslock", 0);
					}
					
					// Only values that differ from the read defaults are copied: a true flag,
					// non-empty strings, and an auto-play value of false. Absent keys leave the
					// new store untouched.
					boolean b_value = sp.getBoolean("activate_lockcreen", false);
					if(b_value) {
						saveBooleanData(context, "activate_lockcreen", b_value);
					}
					
					String s_value = sp.getString("activate_package_name", "");
					if(s_value != null && s_value.length() > 0) {
						saveStringData(context, "activate_package_name", s_value);
					}
					
					s_value = sp.getString("pluslock_adid", "");
					if(s_value != null && s_value.length() > 0) {
						saveStringData(context, "pluslock_adid", s_value);
					}
					
					s_value = sp.getString("pluslock_favorite_app_info_list", "");
					if(s_value != null && s_value.length() > 0) {
						saveStringData(context, "pluslock_favorite_app_info_list", s_value);					
					}
					
					b_value = sp.getBoolean("pluslock_auto_play_onoff", true);
					if(!b_value) {
						saveBooleanData(context, "pluslock_auto_play_onoff", b_value);
					}
					
					
					// Copied unconditionally, so a missing key writes 0 into the new store.
					long l_value = sp.getLong("pluslock_auto_download_options", 0);
					saveLongData(context, "pluslock_auto_download_options", l_value);
					
					s_value = sp.getString("pluslock_config_gauge", "");
					if(s_value != null && s_value.length() > 0) {
						saveStringData(context, "pluslock_config_gauge", s_value);					
					}
				}
			}
			
		}catch(Exception e) {
			
			// On any failure the migration is still marked done, so the old file is not read
			// again. If this put also throws, the exception leaves the method before the flag is
			// set.
			PreferenceHelper.put(context, "pluslock_sp_migration", true);
			migrationDone = true;
		}
		
	}
	
	

	// '/' 로 구분된 목록에 값을 추가한다
	public static void saveListData(Context context, String key, String data) {
		try {
			
			String savedListData = PreferenceHelper.get(context, key, "");
			// A missing or empty list becomes just data, with no separator and no duplicate check.
			if(savedListData == null || savedListData.length() == 0) {
				PreferenceHelper.put(context, key, data);
				savedListData = data;
			}else {
				// Appends only when no existing entry matches. Saving "a", then "b", then "A"
				// stores "a/b".
				if(!isExistData(context, key, data)) {
					
					savedListData += "/";
					savedListData += data;
					PreferenceHelper.put(context, key, savedListData);
				}
			}
			
			AdLogger.log(context, "PlusLockSDK", "saveListData : key : "+key+", savedListData : " + savedListData,
					3);
			
		} catch (Exception e) {
			
		}
	}
	
	public static boolean isExistData(Context context, String key, String data) {
		// Stays false for an empty list, or when reading or splitting throws.
		boolean isExist = false;
		try {
			
			String savedListData = PreferenceHelper.get(context, key, "");
			if(savedListData != null && savedListData.length() > 0) {
				
				AdLogger.log(context, "PlusLockSDK", "isExistData : savedListData : " + savedListData,
						3);
				
				// Entries are compared whole and case-insensitively, as when adding.
				String[] dataList = savedListData.split("/");
		    	for(int idx=0 ; idx<dataList.length ; idx++) {
		    		if(dataList[idx].equalsIgnoreCase(data)) {
		    			isExist = true;
		    			break;
		    		}
		    	}
			}
			
			
		} catch (Exception e) {
			
		}
		
		return isExist;
	}
	
	public static void clearListData(Context context, String key) {
		try {
			
			// Stores an empty string rather than removing the key. saveListData and isExistData
			// treat that the same as no list.
			PreferenceHelper.put(context, key, "");
			
			AdLogger.log(context, "PlusLockSDK", "clearListData : key : "+key,
					3);
			
		} catch (Exception e) {
			
		}
	}
}
