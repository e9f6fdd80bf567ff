/*
 * Shows a MediaPlayer's video on a surface and decides on its own when that player plays, pauses
 * or sits at its end. Screen on/off broadcasts, surface creation and destruction, the shared
 * in-view rate monitor, visibility changes, detaching and player completion or error each update a
 * flag and then call pauseOrResume. pauseOrResume is the one place that calls start, pause and
 * seekTo. The view state it sets is handed to an optional listener, while a separate internal
 * player status records what the MediaPlayer has been told. A player must be given through
 * setMediaPlayer before anything plays, and detaching marks playback as completed.
 */
package com.amoad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.PowerManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.amoad.common.Threads;

public class VideoPlayerView extends SurfaceView {
    
    // ----------------------------------------------------------------
    // Static Fields
    // ----------------------------------------------------------------

    private static final String TAG = VideoPlayerView.class.getSimpleName();

    private static final long IN_VIEW_MONITOR_INTERVAL = 500L;

    /**
     * Public view states passed to OnPlayerViewStateChangeListener; they are separate from the
     * private PLAYER_STATE_ codes that track the MediaPlayer itself.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_PLAYBACK_COMPLETED = 3;

    /**
     * Both thresholds are 0.5, so a rate of exactly 0.5 counts as in view and anything below it
     * counts as out of view.
     */
    private static final float IN_VIEW_RATE_PLAY = 0.5f;
    private static final float IN_VIEW_RATE_PAUSE = 0.5f;

    /**
     * Internal MediaPlayer status; ERROR and IDLE make isInPlaybackState false, so pauseOrResume
     * does nothing until setMediaPlayer sets PREPARED.
     */
    private static final int PLAYER_STATE_ERROR = -1;
    private static final int PLAYER_STATE_IDLE = 0;
    private static final int PLAYER_STATE_PLAYING = 3;
    private static final int PLAYER_STATE_PAUSED = 4;
    private static final int PLAYER_STATE_PLAYBACK_COMPLETED = 5;
    private static final int PLAYER_STATE_PREPARED = 2;

    // ----------------------------------------------------------------
    // Inner classes
    // ----------------------------------------------------------------
    
    public interface OnPlayerViewStateChangeListener {
        public void onStateChanged(int prevState, int newState);
    }

    // ----------------------------------------------------------------
    // Instance Fields
    // ----------------------------------------------------------------

    private int mPlayerViewStatus = STATE_IDLE;
    private int mMediaPlayerStatus = PLAYER_STATE_IDLE;
    
    private int mVideoWidth;
    private int mVideoHeight;

    SurfaceHolder mSurfaceHolder;
    MediaPlayer mMediaPlayer;

    private OnPlayerViewStateChangeListener mOnStateChangeListener;

    /**
     * Playing needs mIsScreenOn, mIsVisible and mIsInView all true plus a non-null mSurfaceHolder;
     * clearing any one of them makes pauseOrResume pause.
     */
    boolean mIsScreenOn;
    private boolean mIsVisible;
    boolean mIsInView;
    /**
     * When true, pauseOrResume pauses and seeks to the end instead of playing, whatever the other
     * flags say.
     */
    boolean mIsPlaybackCompleted;
    /**
     * Requests a seek to position 0 on the next pauseOrResume; it stays true until the player
     * reports that a seek has finished.
     */
    boolean mNeedsSeek;

    /**
     * ACTION_USER_PRESENT (unlocked) counts as screen on, so a screen that lights up on the lock
     * screen still keeps playback paused.
     */
    private BroadcastReceiver mScreenStateChangeReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
                mIsScreenOn = true;
                pauseOrResume();
            } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                mIsScreenOn = false;
                pauseOrResume();
            }
            
        }

    };

    /**
     * Field initializers run after super() and before the constructor calls init(), so this
     * callback is already non-null when it is registered.
     */
    private SurfaceHolder.Callback mSurfaceHolderCallback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width,
                int height) {
            //do nothing
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            if (mMediaPlayer != null) {
                mMediaPlayer.setDisplay(holder);
            }
            mSurfaceHolder = holder;
            // A new surface asks for a seek to 0, so unless playback is completed the video
            // restarts from the beginning when the surface comes back.
            mNeedsSeek = true;
            pauseOrResume();
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (mMediaPlayer != null) {
                mMediaPlayer.setDisplay(null);
            }
            // With no surface the start condition fails, so the following pauseOrResume pauses the
            // player.
            mSurfaceHolder = null;
            pauseOrResume();
        }
        
    };

    private AMoAdInViewRateMonitor.Listener mInViewMonitoringListener = new AMoAdInViewRateMonitor.Listener() {

        @Override
        public void didUpdateInViewRate(float inViewRate) {
            // The flag flips only when the rate crosses the threshold, e.g. 0.7 then 0.6 calls
            // pauseOrResume once, and 0.4 after that calls it once more to pause.
            if (!mIsInView && inViewRate >= IN_VIEW_RATE_PLAY) {
                mIsInView = true;
                pauseOrResume();
            } else if (mIsInView && inViewRate < IN_VIEW_RATE_PAUSE) {
                mIsInView = false;
                pauseOrResume();
            }
        }

    };

    private MediaPlayer.OnCompletionListener mOnCompletionListener = new MediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(MediaPlayer mp) {
            mIsPlaybackCompleted = true;
            pauseOrResume();
        }
        
    };

    /**
     * Marks the view completed and the player as ERROR; with ERROR, isInPlaybackState is false and
     * pauseOrResume ignores this player until setMediaPlayer gives it a different one.
     */
    private MediaPlayer.OnErrorListener mOnErrorListener = new MediaPlayer.OnErrorListener() {

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            mIsPlaybackCompleted = true;
            setPlayerViewState(STATE_PLAYBACK_COMPLETED);
            setMediaPlayerState(PLAYER_STATE_ERROR);
            // Returning true tells MediaPlayer the error was handled, so it does not go on to call
            // the completion listener.
            return true;
        }
        
    };

    private MediaPlayer.OnSeekCompleteListener mOnSeekCompleteListener = new MediaPlayer.OnSeekCompleteListener() {
        
        @Override
        public void onSeekComplete(MediaPlayer mp) {
            mNeedsSeek = false;
        }
        
    };
    
    // ----------------------------------------------------------------
    // Constructors
    // ----------------------------------------------------------------
    
    public VideoPlayerView(Context context) {
        super(context);
        init();
    }
    
    /**
     * SURFACE_TYPE_PUSH_BUFFERS is needed on older Android versions for a MediaPlayer to draw into
     * the surface; newer versions ignore it.
     */
    private void init() {
        getHolder().addCallback(mSurfaceHolderCallback);
        getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }
    
    // ----------------------------------------------------------------
    // Overriding Methods
    // ----------------------------------------------------------------
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            // Fits the video inside the given size, keeping its aspect ratio; e.g. video 1080x1920
            // in 1000x1000: 1080*1000 < 1000*1920, so width becomes 1000*1080/1920 = 562 and the
            // result is 562x1000. With a zero video size the measured size is used as is.
            if (mVideoWidth * height < width * mVideoHeight) {
                width = height * mVideoWidth / mVideoHeight;
            } else {
                height = width * mVideoHeight / mVideoWidth;
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The in-view listener and the screen receiver are registered here and removed in
        // onDetachedFromWindow, so each attach must be matched by a detach.
        AMoAdInViewRateMonitor.sharedInstanceForView(this).addListener(mInViewMonitoringListener);
        
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        getContext().registerReceiver(mScreenStateChangeReceiver, filter);

        PowerManager pm = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
        // isInteractive exists from KITKAT_WATCH on; older versions use isScreenOn. This seeds
        // mIsScreenOn, because the receiver only reports later changes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
            mIsScreenOn = pm.isScreenOn();
        } else {
            mIsScreenOn = pm.isInteractive();
        }
        
        mIsVisible = (getVisibility() == View.VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        AMoAdInViewRateMonitor.sharedInstanceForView(this).removeListener(mInViewMonitoringListener);
        
        getContext().unregisterReceiver(mScreenStateChangeReceiver);
        
        // Detaching marks playback as completed, so pauseOrResume pauses, seeks to the end and
        // reports STATE_PLAYBACK_COMPLETED.
        mIsPlaybackCompleted = true;
        pauseOrResume();
    }
    
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        mIsVisible = (visibility == View.VISIBLE);
        pauseOrResume();
    }

    // ----------------------------------------------------------------
    // Public Methods
    // ----------------------------------------------------------------
    
    public void setVideoSize(int width, int height) {
        mVideoWidth = width;
        mVideoHeight = height;
        // A zero in either dimension leaves the surface's buffer size unchanged, and onMeasure
        // then ignores the video size.
        if (mVideoWidth != 0 && mVideoHeight != 0) {
            getHolder().setFixedSize(mVideoWidth, mVideoHeight);
        }
    }

    /**
     * mediaPlayer must be non-null and already prepared, because it is marked PREPARED and asked
     * for its video size at once. Passing the same player again only updates the completed flag
     * and reruns pauseOrResume. needsComplete=true shows the player paused at its end.
     */
    public void setMediaPlayer(MediaPlayer mediaPlayer, boolean needsComplete) {

        // 同じMediaPlayerの場合は再設定しない
        if (!mediaPlayer.equals(mMediaPlayer)) {
            // Detaches the previous player's listeners and display, so its callbacks can no longer
            // change this view's flags.
            unsetMediaPlayer();

            mMediaPlayer = mediaPlayer;

            mMediaPlayer.setOnSeekCompleteListener(mOnSeekCompleteListener);
            mMediaPlayer.setOnCompletionListener(mOnCompletionListener);
            mMediaPlayer.setOnErrorListener(mOnErrorListener);
            mMediaPlayer.setDisplay(mSurfaceHolder);

            setPlayerViewState(STATE_IDLE);
            setMediaPlayerState(PLAYER_STATE_PREPARED);

            setVideoSize(mMediaPlayer.getVideoWidth(),mMediaPlayer.getVideoHeight());
            // A newly set player is always positioned at 0 unless needsComplete makes
            // pauseOrResume seek to its duration.
            mNeedsSeek = true;
        }
        
        mIsPlaybackCompleted = needsComplete;
        pauseOrResume();
    }

    private void unsetMediaPlayer() {
        if (mMediaPlayer != null) {
            setPlayerViewState(STATE_IDLE);
            setMediaPlayerState(PLAYER_STATE_IDLE);

            mMediaPlayer.setOnSeekCompleteListener(null);
            mMediaPlayer.setOnCompletionListener(null);
            mMediaPlayer.setOnErrorListener(null);
            mMediaPlayer.setDisplay(null);
            mMediaPlayer = null;
        }
    }

    /**
     * 再生/停止ロジックを集約
     */
    final void pauseOrResume() {
        // Order of checks: completion wins over everything, then all play conditions must hold,
        // otherwise the player pauses.
        if (isInPlaybackState()) {
            if (mIsPlaybackCompleted) {
                mMediaPlayer.pause();
                setPlayerViewState(STATE_PLAYBACK_COMPLETED);
                setMediaPlayerState(PLAYER_STATE_PLAYBACK_COMPLETED);
            } else if ( //
            mSurfaceHolder != null && // サーフェースが存在する
                    mIsScreenOn && // スクリーンが点灯状態である
                    mIsVisible && // 自分自身が表示状態である
                    mIsInView // inviewed
            ) {
                mMediaPlayer.start();
                setPlayerViewState(STATE_PLAYING);
                setMediaPlayerState(PLAYER_STATE_PLAYING);
            } else {
                // Only the first pause after setMediaPlayer takes this path; after it the status
                // is PAUSED, so later pauses skip the start call.
                if (mMediaPlayerStatus == PLAYER_STATE_PREPARED) {
                    // start()を呼び出さないとpause()をcallできない
                    mMediaPlayer.start();
                }
                mMediaPlayer.pause();
                setPlayerViewState(STATE_PAUSED);
                setMediaPlayerState(PLAYER_STATE_PAUSED);
            }
            
            // Completion seeks to getDuration() to show the last frame; otherwise a pending
            // mNeedsSeek seeks to 0. Both can run while playing, e.g. a recreated surface restarts
            // a playing video from 0.
            if (mIsPlaybackCompleted || mNeedsSeek) {
                mMediaPlayer.seekTo(mIsPlaybackCompleted ? mMediaPlayer.getDuration() : 0);
            }
        }
    }

    private boolean isInPlaybackState() {
        // True only while a player is set and its status is PREPARED, PLAYING, PAUSED or
        // PLAYBACK_COMPLETED.
        return (mMediaPlayer != null && mMediaPlayerStatus != PLAYER_STATE_ERROR && mMediaPlayerStatus != PLAYER_STATE_IDLE);
    }

    /**
     * ボリューム制御
     */
    public void setMuted(boolean muted) {
        // Without a player this does nothing and the setting is not kept, so callers must apply it
        // again after setMediaPlayer.
        if (mMediaPlayer != null) {
            float volume = muted ? 0f : 1f;
            mMediaPlayer.setVolume(volume, volume);
        }
    }
    
    public void setOnPlayerViewStateChangeListener(OnPlayerViewStateChangeListener listener) {
        mOnStateChangeListener = listener;
    }
    
    final void setMediaPlayerState(int state) {
        if (mMediaPlayerStatus != state) {
            mMediaPlayerStatus = state;
        }
    }

    /**
     * The listener is notified only on a real change, with the previous and new view state, and is
     * read once so a listener replaced later does not receive this change.
     */
    final void setPlayerViewState(final int state) {
        if (mPlayerViewStatus != state) {
            final int prevState = mPlayerViewStatus;
            mPlayerViewStatus = state;
            final OnPlayerViewStateChangeListener listener = mOnStateChangeListener;
            if (listener != null) {
                // The callback is passed to Threads.startOnUiThread, so it may run after this
                // method returns and after further state changes.
                Threads.startOnUiThread(getContext(), new Runnable() {
                    @Override
                    public void run() {
                        listener.onStateChanged(prevState, state);
                    }
                });
            }
        }
    }

}
