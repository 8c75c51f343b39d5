/*
 * Plays looping background audio through one ExoPlayer built at construction, from a URL or a raw
 * resource id. mCurrentUrl remembers the loaded source, so repeating it skips reloading; pause,
 * resume and release act on the same player.
 */
package com.beltevo.user.manager

import android.content.Context
import android.net.Uri

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

//音频播放控制
class BackgroundMusicManager(val context:Context) {
    private var mExoPlayer: SimpleExoPlayer? = null
    /**
     * Typed Any to hold a String or an Int; they never compare equal, so switching between
     * playMusic and playMusicRaw always reloads.
     */
    private var mCurrentUrl:Any = ""

    init {
        mExoPlayer = SimpleExoPlayer.Builder(context).build()
    }

    /**
     * With isPlay false a new source is prepared but left paused.
     */
    fun playMusic(url:String,isPlay:Boolean = true){
        if (mCurrentUrl != url){
            mCurrentUrl = url
            val mediaItem = MediaItem.fromUri(url)
            mExoPlayer!!.repeatMode = Player.REPEAT_MODE_ALL
            mExoPlayer!!.setMediaItem(mediaItem)
            mExoPlayer!!.prepare()
        }
        if (isPlay){
            mExoPlayer!!.play()
        }
    }

    fun playMusicRaw(rawId: Int){
        mExoPlayer!!.repeatMode = Player.REPEAT_MODE_ALL
        if (mCurrentUrl != rawId){
            mCurrentUrl = rawId
            val mediaItem = MediaItem.fromUri(Uri.parse("android.resource://${context.packageName}/$rawId"))
            mExoPlayer!!.setMediaItem(mediaItem)
            mExoPlayer!!.prepare()
        }
        mExoPlayer!!.play()
    }

    fun musicStop() {
        mExoPlayer!!.pause()
    }

    fun musicStart() {
        mExoPlayer!!.play()
    }

    fun musicRelease() {
        mExoPlayer!!.stop()
        mExoPlayer!!.release()
    }
}
