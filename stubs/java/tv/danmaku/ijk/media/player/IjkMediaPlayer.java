/*
 * Stand-in for ijkplayer's tv.danmaku.ijk.media.player.IjkMediaPlayer (native, not served by any
 * registry). A plain player that loads no native library and decodes nothing: it reads the URL it
 * is given and reports to its listeners, on the main thread, what a real player would:
 * - an rtsp/rtmp(s)/http(s) URL with a host, or a file URL, is prepared, and once started
 *   reports MEDIA_INFO_VIDEO_RENDERING_START; rtsp/rtmp sources are live and never complete,
 *   other sources have a nominal length of ten minutes and complete at its end;
 * - an empty or malformed URL, or another scheme, reports an error instead.
 * The stand-in streams are H264, 640x360 when the last path segment names a sub stream, else
 * 1920x1080 (as the ONVIF stand-in cameras in stubs/native advertise).
 */
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import java.io.IOException;
import java.net.URI;
import java.util.Map;

public final class IjkMediaPlayer implements IMediaPlayer {
    private static final long MEDIA_DURATION_MS = 10 * 60 * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;

    private String path;
    private boolean live;
    private boolean prepared;
    private boolean playing;
    private boolean renderingReported;
    private boolean released;
    private int videoWidth;
    private int videoHeight;
    private float speed = 1f;
    private long position;
    private long playingSince;

    /** Nothing to load: this player has no native part. */
    public static void loadLibrariesOnce(Object libLoader) {
    }

    public static void native_profileBegin(String libName) {
    }

    public static void native_profileEnd() {
    }

    @Override
    public void setDataSource(String path, Map<String, String> headers) throws IOException {
        this.path = path;
    }

    @Override
    public void setSurface(Surface surface) {
    }

    @Override
    public void prepareAsync() {
        String scheme = schemeOf(path);
        if (scheme == null) {
            post(() -> {
                if (onErrorListener != null) onErrorListener.onError(this, MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_MALFORMED);
            });
            return;
        }
        live = scheme.startsWith("rtsp") || scheme.startsWith("rtmp");
        String last = path.replaceAll("[?#].*$", "").replaceAll("/+$", "");
        boolean sub = last.substring(last.lastIndexOf('/') + 1).toLowerCase().contains("sub");
        post(() -> {
            prepared = true;
            videoWidth = sub ? 640 : 1920;
            videoHeight = sub ? 360 : 1080;
            if (onPreparedListener != null) onPreparedListener.onPrepared(this);
        });
    }

    /** The URL's scheme when this player accepts it, else null. */
    private static String schemeOf(String path) {
        if (path == null || path.trim().isEmpty()) return null;
        try {
            URI uri = new URI(path.trim());
            String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
            boolean hasHost = uri.getHost() != null && !uri.getHost().isEmpty();
            switch (scheme) {
                case "rtsp": case "rtmp": case "rtmps": case "http": case "https":
                    return hasHost ? scheme : null;
                case "file":
                    return uri.getPath() != null ? scheme : null;
                default:
                    return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    private void post(Runnable r) {
        handler.post(() -> {
            if (!released) r.run();
        });
    }

    @Override
    public void start() {
        if (!prepared || playing) return;
        playing = true;
        playingSince = SystemClock.uptimeMillis();
        if (!renderingReported) {
            renderingReported = true;
            post(() -> {
                if (onInfoListener != null) onInfoListener.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
            });
        }
        scheduleCompletion();
    }

    private final Runnable completion = () -> {
        position = MEDIA_DURATION_MS;
        playing = false;
        if (onCompletionListener != null) onCompletionListener.onCompletion(this);
    };

    private void scheduleCompletion() {
        handler.removeCallbacks(completion);
        if (playing && !live) {
            handler.postDelayed(completion, (long) ((MEDIA_DURATION_MS - getCurrentPosition()) / speed));
        }
    }

    @Override
    public void pause() {
        position = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(completion);
    }

    @Override
    public void stop() {
        pause();
        prepared = false;
    }

    @Override
    public void release() {
        stop();
        released = true;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public long getCurrentPosition() {
        long now = playing ? position + (long) ((SystemClock.uptimeMillis() - playingSince) * speed) : position;
        return live ? now : Math.min(now, MEDIA_DURATION_MS);
    }

    @Override
    public long getDuration() {
        return live ? 0 : MEDIA_DURATION_MS;
    }

    @Override
    public void seekTo(long msec) {
        position = Math.max(0, live ? msec : Math.min(msec, MEDIA_DURATION_MS));
        playingSince = SystemClock.uptimeMillis();
        scheduleCompletion();
    }

    public void setSpeed(float speed) {
        position = getCurrentPosition();
        playingSince = SystemClock.uptimeMillis();
        this.speed = speed > 0 ? speed : 1f;
        scheduleCompletion();
    }

    public float getSpeed() {
        return speed;
    }

    public String getVideoCodecInfo() {
        return prepared ? "H264" : "";
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }
}
