/* Stand-in for GSYVideoPlayer's IjkPlayerManager: only named to PlayerFactory by this app. */
package com.shuyu.gsyvideoplayer.player;

public class IjkPlayerManager implements IPlayerManager {}
