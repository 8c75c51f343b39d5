/* Stand-in for ijkplayer's IMediaPlayer as this app uses it (through the GSY init listener): the volume
 * has no effect, the stand-in player makes no sound. */
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
    void setVolume(float left, float right);
}
