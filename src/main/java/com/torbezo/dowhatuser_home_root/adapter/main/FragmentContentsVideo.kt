/*
 * Plays a main-contents video, muted, with ExoPlayer and shows a preview image whenever nothing is
 * playing. initView only loads the preview. The player is created in the play override and is only
 * released in stop, so stop has to run before play is called again. When playback reaches the
 * ready state the preview is hidden and the start time is marked; when it ends the view model is
 * asked for the next item. stop shows the preview again, sets the STOPPED state, sends a log and
 * releases the player.
 */
package com.torbezo.dowhatuser_home_root.adapter.main

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.torbezo.mars.dowhat2020.databinding.ViewholderMainVideoBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.gone
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.util.NetworkUtil
import mars.nomad.com.a2_home_core.db.DbMainContents2020
import mars.nomad.com.a2_home_core.state.MainMediaState
import mars.nomad.com.dowhatuser_common.db.DoWhatUserSetting
import mars.nomad.com.dowhatuser_common.image.UserImageLoader

/**
 * 동영상 Media 보기
 * */
class FragmentContentsVideo : BaseContentsFragment() {

    private val binding: ViewholderMainVideoBinding get() = _binding!!
    private var _binding: ViewholderMainVideoBinding? = null
    /**
     * Non-null only between a play that passed the network check and the following stop, which
     * releases and clears it.
     */
    private var player: SimpleExoPlayer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ViewholderMainVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            initView(view)
            setEvent()
        } catch (e : Exception) {
            ErrorController.showError(e)
        }
    }

    override fun initView(view: View) {
        try {
            ErrorController.showMessage("[20220216] video : " + mItem?.file_path)
            loadThumbnail()
        } catch (e : Exception) {
            ErrorController.showError(e)
        }
    }

    override fun setEvent() {
        try {
            binding.frameLayoutRoot.setSafeOnClickListener { processClickEvent() }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun play() {
        try {
            // Network guard: if the user setting forbids video on cellular and the device is not
            // on Wi-Fi, control goes to the base play() and no player is created. For example,
            // with the setting false on mobile data the base play runs; with the setting false on
            // Wi-Fi, playback continues below.
            if (!DoWhatUserSetting.initAndGet().isPlayVideoOnCellular && !NetworkUtil.isWifi(requireContext())) {
                super.play()
                return
            }

            mCurrentState = MainMediaState.PLAYING
            ErrorController.showMessage("[20211222] play mov ${mItem?.file_path}")
            binding.textureViewContents.visibility = View.VISIBLE
            player = ExoPlayerFactory.newSimpleInstance(requireContext())
            binding.textureViewContents.setPlayer(player)
            // Playback starts as soon as enough is buffered; volume 0 keeps the clip silent.
            player?.playWhenReady = true
            player?.volume = 0f
            player?.addListener(object : Player.EventListener {
                override fun onPlayerError(error: ExoPlaybackException) {
                    ErrorController.showMessage("[20211222] play mov ready")
                    ErrorController.showMessage("[20211222] play mov ERROR ${error.message}")
                    ErrorController.showError(error)
                }

                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    // Other states, such as idle and buffering, are ignored.
                    when (playbackState) {
                        Player.STATE_ENDED -> {
                            try {
                                // The end of the clip is the signal to advance; an exception here
                                // is reported and the player simply stays ended.
                                mViewModel.callNextContents()
                            } catch (e: Exception) {
                                ErrorController.showError(e)
                            }
                        }

                        Player.STATE_READY -> {
                            try {
                                ErrorController.showMessage("[20211222] play mov ready")
                                // The preview is hidden only once the player is ready, so it keeps
                                // covering the surface while buffering.
                                binding.imageViewPreview.gone()
                                markStartTime()
                            } catch (e: Exception) {
                                ErrorController.showError(e)
                            }
                        }
                    }
                }
            })

            // The stream address is the download URL that UserImageLoader builds from file_path,
            // parsed into a Uri.
            val uri = Uri.parse(UserImageLoader.getDownloadUrl(mItem?.file_path))
            val mediaSource = buildMediaSource(uri)
            // Arguments true and false reset the playback position to the start but keep the
            // player's other state.
            player?.prepare(mediaSource, true, false)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun stop() {
        try {
            // The preview is shown again before the player is released, so the surface is never
            // left uncovered.
            loadThumbnail()

            mCurrentState = MainMediaState.STOPPED
            ErrorController.showMessage("[20211222] stop mov ${mItem?.file_path}")
            sendLog()

            // These calls are null-safe, so stop on a fragment that never played, or was held back
            // by the network guard, only resets the preview and state and sends the log.
            player?.stop()
            player?.release()
            player = null
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /** URI로 HTTP 미디어 소스 생성 */
    private fun buildMediaSource(uri: Uri): MediaSource {
        // The progressive source reads a single media file over HTTP, sending "DoWhat" as the user
        // agent.
        return ProgressiveMediaSource.Factory(DefaultHttpDataSourceFactory("DoWhat"))
            .createMediaSource(uri)
    }

    /** 썸네일 먼저 읽기 */
    private fun loadThumbnail() {
        try {
            binding.imageViewPreview.visible()
            // The preview is requested with the same file_path as the video, or an empty string
            // when the item or path is missing.
            UserImageLoader.loadImage(binding.imageViewPreview, mItem?.file_path ?: "")
        } catch (e : Exception) {
            ErrorController.showError(e)
        }
    }

    companion object {

        /** 동영상용 객체 배정 */
        fun newInstance(item: DbMainContents2020): FragmentContentsVideo {
            val video = FragmentContentsVideo()
            try {
                val bundle = Bundle()
                // The same bundle layout as the image and URL fragments; on failure the error is
                // reported and the fragment is returned without arguments.
                bundle.putSerializable("item", item)
                video.arguments = bundle
            } catch (e : Exception) {
                ErrorController.showError(e)
            }

            return video
        }
    }
}
