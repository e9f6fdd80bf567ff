package com.igaworks.adpopcorn.pluslock.net;

/**
 * Receives a server reply on the main thread: the request id, the reply body (null when the
 * request failed) and the time the request took in milliseconds.
 */
public interface ApiResponseListener {
	void onResponse(int requestId, String response, long elapsedTime);
}
