/* Stand-in for GSYVideoPlayer's GSYVideoManager as this app uses it: it knows the one player that last
 * started (StandardGSYVideoPlayer, which keeps the play clock) and hands pause/resume/seek/release to it;
 * it keeps the mute flag (there is no sound) and calls the init listener when a player starts. */
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import com.shuyu.gsyvideoplayer.cache.ProxyCacheManager;
import com.shuyu.gsyvideoplayer.player.IPlayerInitSuccessListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import java.io.File;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private final ProxyCacheManager mCacheManager = new ProxyCacheManager();
    private StandardGSYVideoPlayer mCurrent;
    private IPlayerInitSuccessListener mInitListener;
    private boolean mNeedMute;

    public static GSYVideoManager instance() { return INSTANCE; }

    public static void onPause() {
        if (INSTANCE.mCurrent != null) INSTANCE.mCurrent.onVideoPause();
    }

    public static void onResume() {
        if (INSTANCE.mCurrent != null) INSTANCE.mCurrent.onVideoResume();
    }

    /**
     * Always false here, unlike GSYVideoPlayer, which leaves full screen and returns true.
     */
    public static boolean backFromWindowFull(Context context) { return false; }

    public static void releaseAllVideos() {
        StandardGSYVideoPlayer p = INSTANCE.mCurrent;
        INSTANCE.mCurrent = null;
        if (p != null) p.onVideoReset();
    }

    public ProxyCacheManager getCurCacheManager() { return mCacheManager; }

    public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
        if (mCurrent != null) mCurrent.onBufferingUpdate(percentsAvailable);
    }

    public boolean isNeedMute() { return mNeedMute; }

    public void setNeedMute(boolean needMute) { mNeedMute = needMute; }

    public void setPlayerInitSuccessListener(IPlayerInitSuccessListener listener) { mInitListener = listener; }

    public void seekTo(long ms) {
        if (mCurrent != null) mCurrent.seekTo(ms);
    }

    public void releaseMediaPlayer() {
        if (mCurrent != null) mCurrent.release();
    }

    /** Stand-in internals: the starting player becomes the current one (the previous one is reset, or
     *  only stopped when it is no longer on screen). */
    public void prepare(StandardGSYVideoPlayer player) {
        if (mCurrent != null && mCurrent != player) {
            if (mCurrent.isAttachedToWindow()) mCurrent.onVideoReset();
            else mCurrent.release();
        }
        mCurrent = player;
        IPlayerInitSuccessListener l = mInitListener;
        if (l != null) l.onPlayerInitSuccess((left, right) -> {}, null);
    }

    public StandardGSYVideoPlayer listener() { return mCurrent; }
}
