/* Stand-in for GSYVideoPlayer's Exo2PlayerManager: only named to PlayerFactory by this app. */
package tv.danmaku.ijk.media.exo2;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

public class Exo2PlayerManager implements IPlayerManager {}
