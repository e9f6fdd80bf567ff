/*
 * Single-method callback that receives a ResultModel through onResult.
 */
package com.igaworks.adpopcorn.pluslock.net;

import com.igaworks.adpopcorn.pluslock.model.ResultModel;

public interface IPlusLockResultCallback {
	void onResult(ResultModel result);
}
