/* Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer, the superclass of this app's CourseVideoPlayer.
 * It decodes and shows no video. It keeps the player states (GSYVideoView), the protected fields the
 * subclass reads, and a play clock on the main looper: startPlayLogic() reads the duration from the MP4
 * header (moov/mvhd) of the setUp URL (a file path, file:// or http://) on a background thread, then
 * reports PLAYING and the position advances (times the speed) every 100 ms until completion (or loops);
 * seek, pause, resume and reset act on that clock. setUp(url, true, dir, title) with an http URL first
 * downloads it to dir/<md5 name>.download, renamed to dir/<md5 name> when complete (the names the app's
 * cache check reads), reporting onBufferingUpdate as it goes. An unreadable URL reports onError(-10000, 0),
 * a file without an MP4 header onError(1, 0). Its skin is the subclass's getLayoutId(); it finds these
 * ids by name and skips the absent ones: surface_container (taps), thumb, current, total, progress
 * (SeekBar), start (play/pause), loading (visible while preparing). taskShotPic gives a black frame. */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import com.danikula.videocache.file.Md5FileNameGenerator;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoShotListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import java.io.*;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;

/**
 * Plays no media: a clock stands in for the decoder. Every release() bumps mGen, and each
 * background result or download progress is posted through post() with the generation it began
 * under, so one from an earlier startPlayLogic, reset or error is dropped. While running, the
 * position is mPos plus the uptime since mBase times mSpeed, capped at the duration; pause, seek
 * and speed changes fold that into mPos and restart mBase.
 */
public abstract class StandardGSYVideoPlayer extends GSYVideoView implements SeekBar.OnSeekBarChangeListener, View.OnTouchListener {
    protected boolean mChangeVolume = true, mBrightness = true, mIsTouchWiget = true, mIsTouchWigetFull = true;
    protected boolean mHadPlay, mHadSeekTouch, mLockCurScreen, mNetChanged;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mOriginUrl, mTitle;
    protected VideoAllCallBack mVideoAllCallBack;
    protected TextView mTotalTimeTextView;
    protected View mLockScreen;
    private final TextView mCurrentText;
    private final SeekBar mProgressBar;
    private final ViewGroup mThumb;
    private final View mLoading;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final Runnable mTick = this::tick;
    private boolean mCache, mLooping, mRunning, mPrepared;
    private File mCachePath;
    private long mSeekOnStart, mDuration, mPos, mBase;
    private float mSpeed = 1;
    private int mGen;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, getLayoutId(), this);
        View surface = find("surface_container"), start = find("start");
        if (surface != null) surface.setOnTouchListener(this);
        if (start != null) start.setOnClickListener(v -> clickStartIcon());
        mThumb = find("thumb");
        mCurrentText = find("current");
        mTotalTimeTextView = find("total");
        mLoading = find("loading");
        mProgressBar = find("progress");
        if (mProgressBar != null) mProgressBar.setOnSeekBarChangeListener(this);
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V find(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : (V) findViewById(id);
    }

    public abstract int getLayoutId();

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        mOriginUrl = url;
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mTitle = title;
        return true;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, null, title);
    }

    public long getSeekOnStart() { return mSeekOnStart; }

    public void setSeekOnStart(long ms) { mSeekOnStart = ms; }

    public void setLooping(boolean looping) { mLooping = looping; }

    public void setSpeed(float speed) {
        mPos = pos();
        mBase = SystemClock.uptimeMillis();
        mSpeed = speed;
    }

    /**
     * GSYVideoPlayer uses this delay to hide its controls after a tap; this stub ignores it.
     */
    public void setDismissControlTime(int ms) {}

    /**
     * In GSYVideoPlayer this makes fullscreen keep landscape; this stub ignores it.
     */
    public void setLockLand(boolean lockLand) {}

    public void setThumbImageView(View view) {
        if (mThumb == null) return;
        mThumb.removeAllViews();
        mThumb.addView(view);
    }

    public GSYVideoManager getGSYVideoManager() { return GSYVideoManager.instance(); }

    /**
     * Always false in this stub, unlike GSYVideoPlayer, which reports whether this instance is its
     * fullscreen player.
     */
    public boolean isIfCurrentIsFullscreen() { return false; }

    protected boolean isCurrentMediaListener() { return GSYVideoManager.instance().listener() == this; }

    public long getDuration() { return mDuration; }

    public long getCurrentPositionWhenPlaying() {
        int s = mCurrentState;
        return s == CURRENT_STATE_PLAYING || s == CURRENT_STATE_PAUSE || s == CURRENT_STATE_PLAYING_BUFFERING_START ? pos() : 0;
    }

    private long pos() {
        if (!mRunning) return mPos;
        long p = mPos + (long) ((SystemClock.uptimeMillis() - mBase) * mSpeed);
        return mDuration > 0 ? Math.min(p, mDuration) : p;
    }

    public void startPlayLogic() {
        GSYVideoManager.instance().prepare(this);
        release();
        mHadPlay = false;
        setStateAndUi(CURRENT_STATE_PREPAREING);
        final int gen = mGen;
        final String url = mOriginUrl;
        final File dir = mCache ? mCachePath : null;
        new Thread(() -> {
            int what = -10000;
            try {
                InputStream in = dir != null && url.startsWith("http") ? new FileInputStream(download(url, dir, gen))
                        : url.contains("://") ? new URL(url).openStream() : new FileInputStream(url);
                what = 1;
                long d = duration(in);
                post(gen, () -> onPrepared(d));
            } catch (Exception e) {
                int w = what;
                post(gen, () -> onError(w, 0));
            }
        }, "gsy-stand-in").start();
    }

    private File download(String url, File dir, int gen) throws IOException {
        String name = new Md5FileNameGenerator().generate(url);
        File done = new File(dir, name), part = new File(dir, name + ".download");
        if (done.exists()) return done;
        dir.mkdirs();
        URLConnection c = new URL(url).openConnection();
        long len = c.getContentLengthLong(), n = 0;
        int last = -1;
        try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] b = new byte[65536];
            for (int r; (r = in.read(b)) > 0; ) {
                out.write(b, 0, r);
                n += r;
                int p = len > 0 ? (int) (n * 100 / len) : 0;
                if (p > last) post(gen, () -> onBufferingUpdate(p));
                last = Math.max(p, last);
            }
        }
        if (!part.renameTo(done)) throw new IOException("cannot complete " + done);
        return done;
    }

    /** Duration in ms from the mvhd box inside moov; every other box is skipped. */
    private static long duration(InputStream stream) throws IOException {
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(stream))) {
            while (true) {
                long size = in.readInt() & 0xffffffffL, head = 8;
                int type = in.readInt();
                if (size == 1) { size = in.readLong(); head = 16; }
                if (type == 0x6d6f6f76) continue; // moov: read its children
                if (type == 0x6d766864) { // mvhd
                    int version = in.readUnsignedByte();
                    skip(in, version == 1 ? 19 : 11);
                    long scale = in.readInt() & 0xffffffffL;
                    long units = version == 1 ? in.readLong() : in.readInt() & 0xffffffffL;
                    if (scale == 0) throw new IOException("no timescale");
                    return units * 1000 / scale;
                }
                if (size == 0) throw new EOFException("no moov");
                skip(in, size - head);
            }
        }
    }

    private static void skip(InputStream in, long n) throws IOException {
        while (n > 0) {
            long k = in.skip(n);
            if (k <= 0) {
                if (in.read() < 0) throw new EOFException();
                k = 1;
            }
            n -= k;
        }
    }

    private void post(int gen, Runnable r) {
        mMain.post(() -> { if (gen == mGen) r.run(); });
    }

    private void onPrepared(long duration) {
        mPrepared = mHadPlay = true;
        mDuration = duration;
        mPos = Math.max(0, Math.min(mSeekOnStart, duration));
        mSeekOnStart = 0;
        setStateAndUi(CURRENT_STATE_PLAYING);
        play();
        showProgress();
        onBufferingUpdate(100);
    }

    private void play() {
        mBase = SystemClock.uptimeMillis();
        mRunning = true;
        mMain.removeCallbacks(mTick);
        mMain.postDelayed(mTick, 100);
    }

    private void stopClock() {
        mPos = pos();
        mRunning = false;
        mMain.removeCallbacks(mTick);
    }

    private void tick() {
        if (mDuration > 0 && pos() >= mDuration) {
            if (mLooping) {
                mPos = 0;
                mBase = SystemClock.uptimeMillis();
            } else {
                stopClock();
                showProgress();
                onAutoCompletion();
                return;
            }
        }
        showProgress();
        mMain.postDelayed(mTick, 100);
    }

    private void showProgress() {
        long p = getCurrentPositionWhenPlaying();
        if (mCurrentText != null) mCurrentText.setText(time(p));
        if (mTotalTimeTextView != null) mTotalTimeTextView.setText(time(mDuration));
        if (mProgressBar != null && !mHadSeekTouch && mDuration > 0) mProgressBar.setProgress((int) (p * 100 / mDuration));
    }

    private static String time(long ms) {
        long s = ms / 1000;
        return s >= 3600 ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    /** Stops the clock and drops the loaded media; the state stays (GSYVideoManager.releaseMediaPlayer()). */
    public void release() {
        mGen++;
        mPrepared = false;
        stopClock();
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        if (mLoading != null)
            mLoading.setVisibility(state == CURRENT_STATE_PREPAREING || state == CURRENT_STATE_PLAYING_BUFFERING_START ? VISIBLE : GONE);
        if (state == CURRENT_STATE_PAUSE) changeUiToPauseShow();
        updateStartImage();
    }

    /**
     * GSYVideoPlayer switches the start button's play/pause image here; this stub draws nothing,
     * though a subclass override still runs on every setStateAndUi.
     */
    protected void updateStartImage() {}

    protected void changeUiToPauseShow() {}

    protected void createNetWorkState() {}

    /**
     * GSYVideoPlayer shows a dialog here about playing without Wi-Fi; this stub shows none.
     */
    protected void showWifiDialog() {}

    public void clickStartIcon() {
        int s = mCurrentState;
        if (s == CURRENT_STATE_PLAYING) onVideoPause();
        else if (s == CURRENT_STATE_PAUSE) onVideoResume();
        else if (s != CURRENT_STATE_PREPAREING && s != CURRENT_STATE_PLAYING_BUFFERING_START) startButtonLogic();
    }

    protected void startButtonLogic() { startPlayLogic(); }

    public void onVideoPause() {
        if (mCurrentState != CURRENT_STATE_PLAYING && mCurrentState != CURRENT_STATE_PLAYING_BUFFERING_START) return;
        stopClock();
        setStateAndUi(CURRENT_STATE_PAUSE);
    }

    public void onVideoResume() {
        if (mCurrentState != CURRENT_STATE_PAUSE || !mPrepared) return;
        play();
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    public void onVideoReset() {
        release();
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void seekTo(long ms) {
        if (!mPrepared) {
            mSeekOnStart = ms;
            return;
        }
        mPos = Math.max(0, Math.min(ms, mDuration));
        mBase = SystemClock.uptimeMillis();
        showProgress();
    }

    public void onAutoCompletion() {
        release();
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
    }

    public void onError(int what, int extra) {
        release();
        setStateAndUi(CURRENT_STATE_ERROR);
    }

    public void onBufferingUpdate(int percent) {
        if (mProgressBar != null) mProgressBar.setSecondaryProgress(percent);
    }

    protected void netWorkErrorLogic() {
        long p = getCurrentPositionWhenPlaying();
        release();
        mSeekOnStart = p;
    }

    protected void deleteCacheFileWhenError() {
        if (!mCache || mCachePath == null || mOriginUrl == null) return;
        String name = new Md5FileNameGenerator().generate(mOriginUrl);
        new File(mCachePath, name).delete();
        new File(mCachePath, name + ".download").delete();
    }

    protected void lockTouchLogic() { mLockCurScreen = !mLockCurScreen; }

    public void taskShotPic(GSYVideoShotListener listener) {
        Bitmap b = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLACK);
        mMain.post(() -> listener.getBitmap(b));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        showDragProgressTextOnSeekBar(fromUser, progress);
    }

    /** progress in percent of the duration, as on the skin's own SeekBar. */
    public void showDragProgressTextOnSeekBar(boolean fromUser, int progress) {
        if (fromUser && mCurrentText != null) mCurrentText.setText(time(progress * mDuration / 100));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { mHadSeekTouch = true; }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mHadPlay && seekBar.getMax() > 0) seekTo(seekBar.getProgress() * mDuration / seekBar.getMax());
        mHadSeekTouch = false;
    }

    /** Consumes the touches on surface_container so that a subclass sees the whole gesture. */
    @Override
    public boolean onTouch(View v, MotionEvent event) { return true; }
}
