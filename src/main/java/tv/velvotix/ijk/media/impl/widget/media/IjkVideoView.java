/*
 * A video view that owns one ijkplayer IjkMediaPlayer at a time and shows its picture in a child
 * TextureView. setVideoPath stores the path and an optional bearer header. openVideo then releases
 * any earlier player, wires the callbacks and prepares the new one asynchronously; the prepared
 * callback applies a pending seek and starts playback if start() was called meanwhile.
 * mCurrentState follows the player, mTargetState remembers what the caller asked for, and
 * isInPlaybackState gates the calls that need a prepared player. The surface comes from the
 * TextureView listener, or on Android O and later from a detached SurfaceTexture made at once, and
 * bindSurface swaps it into a live player.
 */
package tv.velvotix.ijk.media.impl.widget.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The app's video widget: a FrameLayout holding a TextureView render view, over an ijkplayer
 * IMediaPlayer that it creates for each path. start() before the player is prepared is kept as the
 * target state and applied once it is. The widget shows no playback controls or HUD.
 */
public class IjkVideoView extends FrameLayout {
    public static final int RENDER_NONE = 0;
    /**
     * setRender tells only RENDER_NONE apart from every other value.
     */
    public static final int RENDER_TEXTURE_VIEW = 2;
    public static final int AR_ASPECT_FIT_PARENT = 0;

    /**
     * These state values are only compared for equality, never ordered.
     */
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_COMPLETED = 5;

    /**
     * The state the player has reached: PREPARING after prepareAsync, and PREPARED only through
     * the player's callback.
     */
    private int mCurrentState = STATE_IDLE;
    /**
     * The state the caller last asked for. release(false) keeps it across a player swap, so a
     * start() before setVideoPath still plays.
     */
    private int mTargetState = STATE_IDLE;

    private String mPath;
    private Map<String, String> mHeaders;
    /**
     * Null before the first path and after stopPlayback or release; every use either checks for
     * null or goes through isInPlaybackState.
     */
    private IjkMediaPlayer mMediaPlayer;
    private TextureView mRenderView;
    private SurfaceTexture mSurfaceTexture;
    /**
     * The texture and surface handed to the player; bindSurface releases the previous pair only
     * after the player has the new one.
     */
    private Surface mSurface;

    private IMediaPlayer.OnPreparedListener mOnPreparedListener;
    private IMediaPlayer.OnCompletionListener mOnCompletionListener;
    private IMediaPlayer.OnErrorListener mOnErrorListener;
    private IMediaPlayer.OnInfoListener mOnInfoListener;

    private boolean mLive;
    private boolean mMuted;
    /**
     * While true, the player runs with no surface; bindSurface respects this, and stopPlayback and
     * release clear it.
     */
    private boolean mInBackground;
    private float mSpeed = 1f;
    /**
     * A seek asked for before preparation, applied by the prepared callback. 0 means none, so a
     * pending seek to 0 is not replayed.
     */
    private int mSeekWhenPrepared;
    private int mAspectRatio = AR_ASPECT_FIT_PARENT;

    public IjkVideoView(Context context) {
        super(context);
        initVideoView(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVideoView(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initVideoView(context);
    }

    /**
     * It is public, but calling it again only resets both states, because the render view already
     * exists and setRender returns early.
     */
    public void initVideoView(Context context) {
        setRender(RENDER_TEXTURE_VIEW);
        mCurrentState = STATE_IDLE;
        mTargetState = STATE_IDLE;
        setFocusable(true);
    }

    /** RENDER_NONE removes the render view; any other value uses the TextureView. */
    public void setRender(int render) {
        if (render == RENDER_NONE) {
            if (mRenderView != null) removeView(mRenderView);
            mRenderView = null;
            return;
        }
        // One TextureView per view: a second call with any value other than RENDER_NONE keeps the
        // existing view and its surface.
        if (mRenderView != null) return;
        mRenderView = new TextureView(getContext());
        mRenderView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
                // If the texture delivered here is the one already bound, for example the detached
                // one set on O and later, bindSurface's identity check ignores it.
                bindSurface(st);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {
                // A new texture size can change the letterbox, so the transform is recomputed.
                applyAspectRatio();
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
                // Kept while the player may still draw into it; released when a new one comes.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture st) {
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A detached texture gives the player a surface before the view is first drawn.
            SurfaceTexture st = new SurfaceTexture(false);
            mRenderView.setSurfaceTexture(st);
            bindSurface(st);
        }
        // The view fills the frame; the letterbox comes from the transform in applyAspectRatio,
        // not from the layout size.
        addView(mRenderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    private void bindSurface(SurfaceTexture st) {
        // The identity check stops a texture delivered twice from getting a second Surface and
        // releasing the one in use.
        if (st == mSurfaceTexture) return;
        Surface oldSurface = mSurface;
        SurfaceTexture oldTexture = mSurfaceTexture;
        mSurfaceTexture = st;
        mSurface = new Surface(st);
        // In background the player is kept without a surface; the new surface is only stored, for
        // the next openVideo.
        if (mMediaPlayer != null) mMediaPlayer.setSurface(mInBackground ? null : mSurface);
        // The old pair is released only after the player has been moved off it.
        if (oldSurface != null) oldSurface.release();
        if (oldTexture != null) oldTexture.release();
    }

    public Surface getSurface() {
        return mSurface;
    }

    public View getRenderView() {
        return mRenderView;
    }

    /** AR_ASPECT_FIT_PARENT letterboxes the video in the view; other values fill the view. */
    public void setAspectRatio(int aspectRatio) {
        mAspectRatio = aspectRatio;
        applyAspectRatio();
    }

    private void applyAspectRatio() {
        if (mRenderView == null) return;
        int vw = getCurrentVideoWidth(), vh = getCurrentVideoHeight(), w = getWidth(), h = getHeight();
        // Any zero size (before the player reports the video size or before layout), or any mode
        // other than fit, clears the transform so the picture stretches over the whole view.
        if (mAspectRatio != AR_ASPECT_FIT_PARENT || vw == 0 || vh == 0 || w == 0 || h == 0) {
            mRenderView.setTransform(null);
            return;
        }
        // A 1920x1080 video in a 1000x1000 view gives scale min(0.52, 0.93) = 0.52, so the picture
        // should be 1000 wide and about 562 tall.
        float scale = Math.min((float) w / vw, (float) h / vh);
        Matrix matrix = new Matrix();
        // The TextureView stretches the picture to the whole view, so the matrix scales it back
        // around the centre. In the example, x scales by 1 and y by about 0.56, leaving equal
        // bands above and below.
        matrix.setScale(vw * scale / w, vh * scale / h, w / 2f, h / 2f);
        mRenderView.setTransform(matrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyAspectRatio();
    }

    /** No playback controls are drawn over the video; callers pass null. */
    public void setMediaController(View controller) {
    }

    /** No player statistics are shown; callers pass null. */
    public void setHudView(View hudView) {
    }

    public void setLive(boolean live) {
        mLive = live;
    }

    public void setVideoPath(String path) {
        setVideoPath(path, null);
    }

    /** Opens path, sending token (when given) as the bearer authorization of the requests. */
    public void setVideoPath(String path, String token) {
        mPath = path;
        mHeaders = new HashMap<>();
        // A null or empty token sends no header; the map is still created, so setDataSource always
        // gets one.
        if (token != null && !token.isEmpty()) mHeaders.put("Authorization", "Bearer " + token);
        // A new path drops any seek asked for on the previous one.
        mSeekWhenPrepared = 0;
        openVideo();
        requestLayout();
        invalidate();
    }

    private void openVideo() {
        if (mPath == null) return;
        // release(false) keeps the target state, so a start() given before or during the switch
        // still plays the new video.
        release(false);
        mMediaPlayer = new IjkMediaPlayer();
        mMediaPlayer.setOnPreparedListener(mp -> {
            mCurrentState = STATE_PREPARED;
            applyAspectRatio();
            if (mOnPreparedListener != null) mOnPreparedListener.onPrepared(mp);
            // seekTo now sees a prepared player, so it seeks at once and clears the pending value.
            if (mSeekWhenPrepared != 0) seekTo(mSeekWhenPrepared);
            // Honours a start() called while preparing; isInPlaybackState is now true, so start()
            // reaches the player.
            if (mTargetState == STATE_PLAYING) start();
        });
        // With no listener set, the info is reported as handled.
        mMediaPlayer.setOnInfoListener((mp, what, extra) -> mOnInfoListener == null || mOnInfoListener.onInfo(mp, what, extra));
        mMediaPlayer.setOnCompletionListener(mp -> {
            mCurrentState = STATE_COMPLETED;
            mTargetState = STATE_COMPLETED;
            if (mOnCompletionListener != null) mOnCompletionListener.onCompletion(mp);
        });
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            // With no listener set, the error also counts as handled, returning true to the
            // player.
            return mOnErrorListener == null || mOnErrorListener.onError(mp, what, extra);
        });
        try {
            mMediaPlayer.setDataSource(mPath, mHeaders);
        } catch (IOException e) {
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            if (mOnErrorListener != null) mOnErrorListener.onError(mMediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return;
        }
        // mSurface may still be null before a texture exists, in which case bindSurface passes it
        // on later. Volume and speed are applied again because this player is new.
        mMediaPlayer.setSurface(mSurface);
        mMediaPlayer.setVolume(mMuted ? 0f : 1f, mMuted ? 0f : 1f);
        mMediaPlayer.setSpeed(mSpeed);
        mMediaPlayer.prepareAsync();
        // Set after prepareAsync; isInPlaybackState stays false until the prepared callback runs.
        mCurrentState = STATE_PREPARING;
    }

    /**
     * PREPARED, PLAYING, PAUSED and COMPLETED all count, so start() after completion goes straight
     * to the player.
     */
    private boolean isInPlaybackState() {
        return mMediaPlayer != null && mCurrentState != STATE_ERROR && mCurrentState != STATE_IDLE
                && mCurrentState != STATE_PREPARING;
    }

    public void start() {
        if (isInPlaybackState()) {
            mMediaPlayer.start();
            mCurrentState = STATE_PLAYING;
        }
        // Set even when the player is not ready, so the prepared callback starts it later.
        mTargetState = STATE_PLAYING;
    }

    public void pause() {
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mCurrentState = STATE_PAUSED;
        }
        // Recorded even when nothing is playing, which cancels a start() still waiting for
        // preparation.
        mTargetState = STATE_PAUSED;
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    public int getCurrentPosition() {
        // Returns 0 before preparation and after an error.
        return isInPlaybackState() ? (int) mMediaPlayer.getCurrentPosition() : 0;
    }

    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(msec);
            mSeekWhenPrepared = 0;
        } else {
            // Kept for the prepared callback to apply.
            mSeekWhenPrepared = msec;
        }
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
        // The speed is stored for later players as well, because openVideo applies mSpeed to each
        // new one.
        if (mMediaPlayer != null) mMediaPlayer.setSpeed(speed);
    }

    public float getSpeed() {
        return mSpeed;
    }

    public void mute() {
        mMuted = true;
        if (mMediaPlayer != null) mMediaPlayer.setVolume(0f, 0f);
    }

    public void unmute() {
        mMuted = false;
        if (mMediaPlayer != null) mMediaPlayer.setVolume(1f, 1f);
    }

    /**
     * Unlike release(false), this clears the target state, so a later setVideoPath waits for a new
     * start() before playing.
     */
    public void stopPlayback() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mInBackground = false;
        mCurrentState = STATE_IDLE;
        mTargetState = STATE_IDLE;
    }

    /**
     * With false, mTargetState is kept for openVideo's player swap; with true, a pending start is
     * forgotten as well. Path, surface and listeners are kept either way.
     */
    public void release(boolean clearTargetState) {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mInBackground = false;
        mCurrentState = STATE_IDLE;
        if (clearTargetState) mTargetState = STATE_IDLE;
    }

    /** Playing on without the screen needs a background service, which this app does not run. */
    public boolean isBackgroundPlayEnabled() {
        return false;
    }

    /** Keeps the player going with its picture detached from the render view. */
    public void enterBackground() {
        mInBackground = true;
        // The surface stays bound to the render view; only the player is detached from it.
        if (mMediaPlayer != null) mMediaPlayer.setSurface(null);
    }

    /** Ends a player left running by enterBackground. */
    public void stopBackgroundPlay() {
        // Does nothing unless enterBackground ran and no release has happened since.
        if (mInBackground) release(true);
    }

    public int getCurrentVideoWidth() {
        return mMediaPlayer != null ? mMediaPlayer.getVideoWidth() : 0;
    }

    public int getCurrentVideoHeight() {
        return mMediaPlayer != null ? mMediaPlayer.getVideoHeight() : 0;
    }

    public String getCurrentVideoCodec() {
        // Returns empty text when there is no player.
        return mMediaPlayer != null ? mMediaPlayer.getVideoCodecInfo() : "";
    }

    /** The picture on the render view; a blank one of the view's (else the video's) size before it draws. */
    public Bitmap getCurrentFrame() {
        // isAvailable stays false until the TextureView has a surface texture; getBitmap copies
        // the picture at the view's size.
        Bitmap frame = mRenderView != null && mRenderView.isAvailable() ? mRenderView.getBitmap() : null;
        if (frame == null) {
            // With no layout yet, a 1280x720 video gives a blank 1280x720 bitmap. With no player
            // either, the bitmap is 1x1, since createBitmap rejects zero sizes.
            int w = getWidth() > 0 ? getWidth() : Math.max(1, getCurrentVideoWidth());
            int h = getHeight() > 0 ? getHeight() : Math.max(1, getCurrentVideoHeight());
            frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        return frame;
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        mOnPreparedListener = l;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        mOnCompletionListener = l;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        mOnErrorListener = l;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
        mOnInfoListener = l;
    }
}
