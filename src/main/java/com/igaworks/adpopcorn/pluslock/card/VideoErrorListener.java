/*
 * Handles a failed playback of the card's video. It logs the error codes, sends an error event and
 * stops the playing frames. It then switches the card to a static overlay with the reward bar,
 * reward icon and title shown and the play, complete and pending elements hidden. Finally it shows
 * a short toast whose text depends on the error's extra code.
 */
package com.igaworks.adpopcorn.pluslock.card;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

import com.igaworks.adpopcorn.pluslock.util.AdLogger;
import com.igaworks.adpopcorn.pluslock.storage.PlusLockStore;

class VideoErrorListener implements MediaPlayer.OnErrorListener {
    final ContentsCardLayout owner;

    VideoErrorListener(ContentsCardLayout card) {
		this.owner = card;
	}
    
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		AdLogger.log(owner.context, "ContentsCardUILayout", "onError : what : " + what + ", extra : " + extra, 2);
		
        owner.videoPrepared = true;

        PlusLockStore.sendCustomEvent("pl_error_video", "");
        owner.playFrames.stop();
        
        owner.videoFrame.setVisibility(View.VISIBLE);
        
        owner.overlayFrame.bringToFront();
        owner.overlayFrame.requestLayout();
        // Partly transparent black, in the #AARRGGBB form that Color.parseColor accepts.
        owner.rewardBar.setBackgroundColor(Color.parseColor("#b3000000"));
        owner.rewardBar.bringToFront();
        owner.rewardBar.setVisibility(View.VISIBLE);
        owner.overlayFrame.setVisibility(View.VISIBLE);
        owner.playOverlay.setVisibility(View.INVISIBLE);
        owner.titleBar.setVisibility(View.VISIBLE);
        owner.titleBar.bringToFront();
        owner.playAnimation.setVisibility(View.GONE);
        owner.rewardIcon.setVisibility(View.VISIBLE);
        owner.completeBar.setVisibility(View.GONE);
        owner.pendingBar.setVisibility(View.GONE);
        
        // Only the extra code selects the message. MEDIA_ERROR_MALFORMED and any unlisted value
        // keep the general video error text.
        String errorMessage = owner.strings.videoErrorMessage;
		if(extra==MediaPlayer.MEDIA_ERROR_IO) {
			errorMessage = owner.strings.videoIoErrorMessage;
		} else if (extra==MediaPlayer.MEDIA_ERROR_MALFORMED) {
			errorMessage = owner.strings.videoErrorMessage;
		} else if (extra==MediaPlayer.MEDIA_ERROR_UNSUPPORTED) {
			errorMessage = owner.strings.videoUnsupportedMessage;
		} else if (extra==MediaPlayer.MEDIA_ERROR_TIMED_OUT) {
			errorMessage = owner.strings.videoTimeoutMessage;
		}
		
		try {
			Toast.makeText(owner.context, errorMessage, Toast.LENGTH_SHORT).show();
		} catch (Exception ex) {}
		// Returning true marks the error as handled, so MediaPlayer does not go on to call the
		// completion listener.
		return true;
	}

}
