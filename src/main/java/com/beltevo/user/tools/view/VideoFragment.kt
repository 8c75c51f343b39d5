/*
 * Plays a video path or URL in a looping CourseVideoPlayer, with a mute toggle and a progress bar
 * polled every 500 ms. onCreate switches the GSY player factory to Exo2 before the player view is
 * inflated. onDestroy releases all videos and switches the factory back to Ijk, and onPause and
 * onResume are forwarded to GSYVideoManager. Mute state lives in the shared GSYVideoManager
 * instance. iv_voice_state is selected exactly when sound is on, and every path below that changes
 * mute keeps this relation. oldMuteState carries the mute state across a full-view round trip.
 */
package com.beltevo.user.tools.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.welnonia.library_base.application.BaseApplication
import com.welnonia.library_base.base.simple.SimpleFragmentActivity
import com.welnonia.library_base.entity.SimpleClazzEntity
import com.welnonia.library_base.utils.LogUtils
import com.beltevo.user.R
import com.beltevo.user.tools.video.CourseVideoPlayer
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

class VideoFragment : Fragment() {
    /**
     * Stays false until the player first reports PLAYING. Until then setVideoProgress ignores
     * updates.
     */
    private var isInitStart = false
    /**
     * The mute state saved on entering full view, which is restored on leaving.
     */
    private var oldMuteState = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_video_play, container, false)
    }

    /**
     * Needs the view. It hides both the voice control and the progress bar, then unmutes.
     */
    fun goneVoice(){
        requireView().findViewById<ImageView>(R.id.iv_voice_state).visibility = View.GONE
        requireView().findViewById<ProgressBar>(R.id.progress_current).visibility = View.GONE
        GSYVideoManager.instance().setNeedMute(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bundle = arguments

        val playType = bundle?.getInt("playType") ?: 0
        val type = bundle?.getInt("type") ?: 0

        // Only type 1 starts playback. Both factories in the companion always set it.
        if (type == 1) {//根据路径加载视频
            val path = arguments?.getString("url") ?: ""
            val videoFile = File(path)
            videoFile.exists()
            // Playback actually starts 500 ms later, from play's posted task.
            play(path, playType)
            // A blank ImageView that fills the player is used as the thumbnail.
            val thumb = ImageView(requireContext())
            thumb.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            requireView().findViewById<CourseVideoPlayer>(R.id.gsy_player).setThumbImageView(thumb)
        }

        view.findViewById<View>(R.id.view_touch).setOnClickListener {
            BaseApplication.toSendInform("ViewImageClick")
        }

        // Selection is set to the old mute flag and then mute is flipped. For example, muted true
        // leads to selected true and mute false, so selected means sound on.
        view.findViewById<ImageView>(R.id.iv_voice_state).setOnClickListener {
            val isNeedMute = GSYVideoManager.instance().isNeedMute()
            requireView().findViewById<ImageView>(R.id.iv_voice_state).isSelected = isNeedMute
            GSYVideoManager.instance().setNeedMute(!isNeedMute)
        }

        // The first PLAYING state enables progress updates, and the state value is then passed to
        // setVideoProgress on the main scope.
        requireView().findViewById<CourseVideoPlayer>(R.id.gsy_player).mVideoStateListener = {
            LogUtils.printLogDefault(it.toString())
            when(it){
                GSYVideoView.CURRENT_STATE_PLAYING ->{
                    isInitStart = true
                    MainScope().launch {
                        setVideoProgress(it)
                    }
                }

            }
        }

        // Starts the self-rescheduling 500 ms progress loop.
        refreshProgress()
        // playType -1 starts the video muted. Once the player reports it has initialised, its
        // volume is zeroed after 50 ms and needMute is applied, unless the view is gone by then.
        if (playType == -1) {
            GSYVideoManager.instance().setPlayerInitSuccessListener { player, message ->
                getView()?.findViewById<CourseVideoPlayer>(R.id.gsy_player)?.postDelayed({
                    if (view?.findViewById<CourseVideoPlayer>(R.id.gsy_player) == null)
                        return@postDelayed
                    player.setVolume(0f, 0f)
                    needMute()

                }, 50L)
                // Clears the listener after its first call, so later players created through the
                // shared manager are not muted by it.
                GSYVideoManager.instance().setPlayerInitSuccessListener(null)
            }
        }
    }



    /**
     * Each run posts one follow-up run, and the loop stops when the player or the progress bar is
     * gone.
     */
    private fun refreshProgress() {
        requireView().findViewById<CourseVideoPlayer>(R.id.gsy_player).postDelayed({
            if (view?.findViewById<CourseVideoPlayer>(R.id.gsy_player) == null || view?.findViewById<ProgressBar>(R.id.progress_current)==null)
                return@postDelayed

            val duration = requireView().findViewById<CourseVideoPlayer>(R.id.gsy_player).duration

            // The percent is position divided by duration. For example, 2500 of 10000 ms gives 25.
            var percent = (1.0 * requireView().findViewById<CourseVideoPlayer>(R.id.gsy_player).currentPositionWhenPlaying / duration) * 100
            // Within 800 ms of the end the bar shows its max. For example, 9300 of 10000 leaves
            // 700, and a duration and position of 0 also take this branch.
            percent = if((requireView().findViewById<CourseVideoPlayer>(R.id.gsy_player).duration-requireView().findViewById<CourseVideoPlayer>(R.id.gsy_player).currentPositionWhenPlaying)<=800)
                requireView().findViewById<ProgressBar>(R.id.progress_current).max.toDouble() else percent
            val progress = percent.toInt()
            setVideoProgress(progress)
            refreshProgress()

        },500)
    }

    /**
     * Drops updates until isInitStart is set by the first PLAYING state.
     */
    fun setVideoProgress(progress:Int){
        if(!isInitStart)
            return

        requireView().findViewById<ProgressBar>(R.id.progress_current).progress = progress
    }

    /**
     * Entering full view saves the mute state and unmutes. Leaving keeps mute if it is on, and
     * otherwise restores the saved state. For example, muted, then full view, then leaving while
     * still unmuted gives muted again with selected false.
     */
    fun toChangeState(isFullView:Boolean){
        if(isFullView){
            oldMuteState = GSYVideoManager.instance().isNeedMute()
            view?.findViewById<ImageView>(R.id.iv_voice_state)?.isSelected = true
            GSYVideoManager.instance().setNeedMute(false)
        }else{
            if(GSYVideoManager.instance().isNeedMute()){
                view?.findViewById<ImageView>(R.id.iv_voice_state)?.isSelected = false
                GSYVideoManager.instance().setNeedMute(true)
            }else{

                view?.findViewById<ImageView>(R.id.iv_voice_state)?.isSelected = !oldMuteState
                GSYVideoManager.instance().setNeedMute(oldMuteState)
            }
        }
    }


    /**
     * Only ever mutes: if already muted it does nothing, otherwise it mutes and deselects the
     * voice icon.
     */
    fun needMute() {
        val isNeedMute = GSYVideoManager.instance().isNeedMute()
        if (isNeedMute)
            return

        view?.findViewById<ImageView>(R.id.iv_voice_state)?.isSelected = isNeedMute
        GSYVideoManager.instance().setNeedMute(!isNeedMute)
    }

    /**
     * Sets looping and the source, then calls startPlayLogic 500 ms later if the view still
     * exists.
     */
    fun play(playUrl: String, playType: Int = 0) {

        requireView().findViewById<CourseVideoPlayer>(R.id.gsy_player).setLooping(true)
        requireView().findViewById<CourseVideoPlayer>(R.id.gsy_player).setUp(playUrl, false, "")
        requireView().findViewById<CourseVideoPlayer>(R.id.gsy_player).postDelayed({
            if (view?.findViewById<CourseVideoPlayer>(R.id.gsy_player) == null)
                return@postDelayed

            requireView().findViewById<CourseVideoPlayer>(R.id.gsy_player).startPlayLogic()
        }, 500)
    }

    override fun onPause() {
        super.onPause()
        // Pauses the playback held by the shared manager while this fragment is not in the
        // foreground.
        GSYVideoManager.onPause()
    }

    /**
     * Releases every video and restores the Ijk player manager, undoing the switch made in
     * onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
        PlayerFactory.setPlayManager(IjkPlayerManager::class.java)
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
    }

    /**
     * Runs before onCreateView, so the player in the layout is created after the switch to Exo2.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
    }

    companion object{
        /**
         * Type is fixed at 1 so onViewCreated plays the url, and playType -1 requests a muted
         * start.
         */
        fun instance(url: String, playType: Int): VideoFragment {
            val fragment = VideoFragment()
            val bundle = Bundle()
            bundle.putInt("type", 1)
            bundle.putInt("playType", playType)
            bundle.putString("url", url)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Opens this fragment full screen in SimpleFragmentActivity. No playType is stored, so it
         * reads as 0.
         */
        fun launch(context: Context,url: String){
            val bundle = Bundle()
            bundle.putInt("type", 1)
            bundle.putString("url", url)

            SimpleFragmentActivity.launch(context, SimpleClazzEntity(VideoFragment::class.java), bundle)
        }
    }

}
