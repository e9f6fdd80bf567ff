/*
 * Wraps VideoPlayerView in a layout with a SoundButton drawn over its top-left corner and links
 * the two. A checked button means sound on: checking changes the player's volume through setMuted,
 * and setPlayer applies the button state to each new player. State changes from the player view
 * decide the button's check state on first leaving STATE_IDLE, its visibility, and when the outer
 * completion listener fires.
 */
package com.amoad;

import android.content.Context;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.RelativeLayout;

final class VideoView extends RelativeLayout {
    
    interface OnCompletionListener {
        void onCompletion();
    }
    
    // ----------------------------------------------------------------
    // Static Fields
    // ----------------------------------------------------------------

    private static final String TAG = VideoView.class.getSimpleName();

    // ----------------------------------------------------------------
    // Instance Fields
    // ----------------------------------------------------------------
    
    VideoPlayerView mVideoPlayerView;
    
    /**
     * Drawn above the player because it is added second; its hit rect is exposed through
     * getSoundButtonHitRect.
     */
    SoundButton mSoundButton;
    
    OnCompletionListener mOnCompletionListener;
    
    // ----------------------------------------------------------------
    // Constructor
    // ----------------------------------------------------------------

    VideoView(Context context) {
        super(context);
        init(context);
    }
    
    private void init(Context context) {
        mVideoPlayerView = new VideoPlayerView(context);
        mVideoPlayerView.setOnPlayerViewStateChangeListener(mOnPlayerViewStateChangeListener);
        this.addView(mVideoPlayerView);
        
        mSoundButton = new SoundButton(context);
        mSoundButton.setOnCheckedChangeListener(mOnCheckedChangeListener);
        // No player is set yet, so setMuted has no effect here; the checked (sound on) state takes
        // effect when setPlayer copies it to the player.
        mSoundButton.setChecked(true);
        this.addView(mSoundButton);
    }
   
    private VideoPlayerView.OnPlayerViewStateChangeListener mOnPlayerViewStateChangeListener = new VideoPlayerView.OnPlayerViewStateChangeListener() {

        @Override
        public void onStateChanged(int prevState, int newState) {
            // Runs each time the view leaves STATE_IDLE, which happens after every setMediaPlayer
            // with a new player, so the mute choice is made again per player.
            if (prevState == VideoPlayerView.STATE_IDLE) {
                AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                // 他で音楽が再生中ならミュートにする
                mSoundButton.setChecked(!audioManager.isMusicActive());
            }
            // Fires on each change into STATE_PLAYBACK_COMPLETED, including the one caused by the
            // player view detaching from its window.
            if (newState == VideoPlayerView.STATE_PLAYBACK_COMPLETED) {
                OnCompletionListener listener = mOnCompletionListener;
                if (listener != null) {
                    listener.onCompletion();
                }
            }
            // The button is hidden only in the completed state and shown again on any other state.
            mSoundButton.setVisibility((newState == VideoPlayerView.STATE_PLAYBACK_COMPLETED) ? View.INVISIBLE : View.VISIBLE);
        }
        
    };

    private SoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new SoundButton.OnCheckedChangeListener() {
    
        @Override
        public void onCheckedChanged(boolean isChecked) {
            // Checked means sound on, so unchecking mutes the player.
            mVideoPlayerView.setMuted(!isChecked);
        }
    
    };
    
    // ----------------------------------------------------------------
    // Override methods
    // ----------------------------------------------------------------
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mVideoPlayerView.measure(widthMeasureSpec, heightMeasureSpec);
        // Both children get the same measure specs; the container takes the player's size, so a
        // larger button would be clipped rather than grow the layout.
        mSoundButton.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(mVideoPlayerView.getMeasuredWidth(), mVideoPlayerView.getMeasuredHeight());
    }
    
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mVideoPlayerView.layout(0, 0, mVideoPlayerView.getMeasuredWidth(), mVideoPlayerView.getMeasuredHeight());
        // Both children are placed at the top-left corner of the container.
        mSoundButton.layout(0, 0, mSoundButton.getMeasuredWidth(), mSoundButton.getMeasuredHeight());
    }
    
    // ----------------------------------------------------------------
    // Public Methods
    // ----------------------------------------------------------------
    
    /**
     *  mSoundButtonのHitRectを取得する
     */
    public void getSoundButtonHitRect(Rect hitRect) {
        mSoundButton.getHitRect(hitRect);
    }
    
    public void setVideoSize(int width, int height) {
        mVideoPlayerView.setVideoSize(width, height);
    }
    
    public void setPlayer(MediaPlayer player, boolean isPlaybackCompleted) {
        mVideoPlayerView.setMediaPlayer(player, isPlaybackCompleted);
        // Reapplies the button's mute state after setting the player, because setMuted does
        // nothing while no player is set.
        mVideoPlayerView.setMuted(!mSoundButton.isChecked());
    }
    
    public void setOnCompletionListener(OnCompletionListener listener) {
        this.mOnCompletionListener = listener;
    }
    

}
