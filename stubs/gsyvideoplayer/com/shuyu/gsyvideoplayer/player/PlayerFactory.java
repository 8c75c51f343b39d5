/* Stand-in for GSYVideoPlayer's PlayerFactory as this app uses it: the stand-in player has one engine,
 * so the chosen manager class is accepted and changes nothing. */
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    public static void setPlayManager(Class<? extends IPlayerManager> manager) {}
}
