/* Stand-in for GSYVideoPlayer's IPlayerManager: the type of the engines named to PlayerFactory. */
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {}
