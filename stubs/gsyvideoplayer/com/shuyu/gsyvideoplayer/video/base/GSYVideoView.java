/* Stand-in for GSYVideoPlayer's GSYVideoView as this app uses it: the player states (GSY's values, which
 * the app switches on as literals 0,1,2,3,5,6,7). The player itself is StandardGSYVideoPlayer. */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class GSYVideoView extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0, CURRENT_STATE_PREPAREING = 1, CURRENT_STATE_PLAYING = 2,
            CURRENT_STATE_PLAYING_BUFFERING_START = 3, CURRENT_STATE_PAUSE = 5, CURRENT_STATE_AUTO_COMPLETE = 6,
            CURRENT_STATE_ERROR = 7;

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
