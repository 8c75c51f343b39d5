/* Stand-in for GSYVideoPlayer's IPlayerInitSuccessListener: called by GSYVideoManager when a player starts;
 * the model argument is null here. */
package com.shuyu.gsyvideoplayer.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface IPlayerInitSuccessListener {
    void onPlayerInitSuccess(IMediaPlayer player, Object model);
}
