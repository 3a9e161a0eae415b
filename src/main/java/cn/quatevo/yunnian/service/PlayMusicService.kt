/*
 * Plays one looping audio stream inside a started Android service that is driven entirely by
 * intents built by the companion helpers, each carrying an action string and an optional URL
 * extra. onStartCommand routes every action to play, pause, resume, stop or startWithResume, which
 * all share the player, the current URL and the isPrepared/isPaused flags. Playback only begins in
 * the asynchronous prepared callback, so pause and resume do nothing until then. releasePlayer
 * clears all of this state, and stop also ends the service, which a local web-activity-destroy
 * broadcast triggers too.
 */
package cn.quatevo.yunnian.service

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.IBinder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cn.quatevo.yunnian.utils.Constants

class PlayMusicService : Service() {

    private var mediaPlayer: MediaPlayer? = null
    private var currentUrl: String? = null
    /**
     * Set only by the prepared callback and cleared only by releasePlayer, so it guards pause and
     * resume against calls made while the player is still preparing.
     */
    private var isPrepared = false
    private var isPaused = false

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // 注册广播接收器，监听webActivity销毁事件
        LocalBroadcastManager.getInstance(this).registerReceiver(
            webActivityDestroyReceiver,
            IntentFilter().apply {
                addAction(Constants.BOARD_CAST_ACTION_WEB_ACTIVITY_DESTROY)
            }
        )
    }

    override fun onDestroy() {
        releasePlayer()
        // 取消注册广播接收器
        LocalBroadcastManager.getInstance(this).unregisterReceiver(webActivityDestroyReceiver)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, as delivered on a sticky restart, falls back to the play action with the
        // default URL.
        val action = intent?.action ?: ACTION_PLAY
        // A missing or blank URL extra is replaced with the default URL.
        val url = intent?.getStringExtra(EXTRA_URL)?.takeIf { it.isNotBlank() } ?: DEFAULT_MUSIC_URL

        when (action) {
            ACTION_PLAY -> {
                //赋值
                if(currentUrl.isNullOrEmpty()) currentUrl = url
                play(url)
            }
            ACTION_PAUSE -> pause()
            ACTION_RESUME -> resume()
            ACTION_STOP -> stop()
            ACTION_START_WITH_RESUME -> {
                //赋值
                if(currentUrl.isNullOrEmpty()) currentUrl = url
                startWithResume(url)
            }
        }
        // START_STICKY lets the system recreate the service after killing it, which re-enters here
        // with a null intent and restarts the default track.
        return START_STICKY
    }

    private fun play(url: String) {
        // 如果已经在播放相同的 URL，直接返回（Service 层的单例播放）
        if (currentUrl == url && safeIsPlaying()) {
            return
        }

        // releasePlayer also nulls currentUrl, which is why it is assigned again right after.
        releasePlayer()
        currentUrl = url
        runCatching {
            // Assigned before setup, so stop() releases it when setup throws.
            mediaPlayer = MediaPlayer()
            mediaPlayer?.apply {
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()
                )
                setDataSource(url)
                isLooping = true
                setOnPreparedListener {
                    isPrepared = true
                    isPaused = false
                    start()
                    updatePlayingState(true)
                }
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // a completion listener; the player is released and the service stops.
                setOnErrorListener { _, what, extra ->
                    stop()
                    true
                }
                // Returns at once; audio starts later in the prepared listener, and until then
                // isPrepared stays false.
                prepareAsync()
            }
        }.onFailure {
            // Any exception from setup, such as a bad data source, releases the half-built player
            // and ends the service.
            stop()
        }
    }

    private fun startWithResume(url: String) {
        "要播放的url=${url},当前url=${currentUrl},是否相等=${url == currentUrl}，播放器状态=${mediaPlayer?.isPlaying}"
        // For the same URL with an existing player, only the prepared-and-paused case resumes; a
        // player still preparing or already playing is left alone, so repeated calls never restart
        // the track.
        if(currentUrl==url && mediaPlayer != null) {
            if(isPrepared && isPaused) {
                resume()
            }
            return
        }
        play(url)
    }

    private fun pause() {
        runCatching {
            // A pause that arrives before preparation finishes is ignored, so the track still
            // starts once prepared.
            if (isPrepared && safeIsPlaying()) {
                mediaPlayer?.pause()
                isPaused = true
                updatePlayingState(false)
            }
        }
    }

    private fun resume() {
        runCatching {
            if (isPrepared && !safeIsPlaying()) {
                mediaPlayer?.start()
                isPaused = false
            }
            // 按播放器实际状态同步播放标记
            updatePlayingState(safeIsPlaying())
        }
    }

    private fun stop() {
        releasePlayer()
        stopSelf()
    }

    private fun updatePlayingState(playing: Boolean) {
        // Writes the companion flag, the only playback state visible outside the service.
        isPlaying = playing
    }

    /**
     * 安全地检查播放状态，避免在非法状态下调用
     */
    private fun safeIsPlaying(): Boolean {
        // With no player, the state counts as not playing.
        val player = mediaPlayer ?: return false
        return runCatching {
            player.isPlaying
        }.getOrElse {
            // 在非法状态下调用 isPlaying，返回 false
            false
        }
    }

    private fun releasePlayer() {
        mediaPlayer?.let { player ->
            runCatching {
                // 先检查状态，只在播放时调用 stop()
                if (safeIsPlaying()) {
                    player.stop()
                }
                // reset() 可以在任何状态下安全调用
                player.reset()
                player.release()
            }
        }
        // These resets run even if stopping or releasing the player threw inside runCatching.
        mediaPlayer = null
        currentUrl = null
        isPrepared = false
        isPaused = false
        updatePlayingState(false)
    }

    companion object {
        private const val DEFAULT_MUSIC_URL = "https://media.example/mp3/tiantang.mp3"
        private const val EXTRA_URL = "extra_url"
        private const val EXTRA_NAME = "extra_name"
        private const val ACTION_PLAY = "cn.quatevo.yunnian.action.PLAY_MUSIC"
        private const val ACTION_PAUSE = "cn.quatevo.yunnian.action.PAUSE_MUSIC"
        private const val ACTION_RESUME = "cn.quatevo.yunnian.action.RESUME_MUSIC"
        private const val ACTION_STOP = "cn.quatevo.yunnian.action.STOP_MUSIC"
        private const val ACTION_START_WITH_RESUME = "cn.quatevo.yunnian.action.START_WITH_RESUME_MUSIC"
        private const val TAG = "musicService-Debug"

        /**
         * Volatile so that callers on other threads see the latest value written by the service.
         */
        @Volatile
        private var isPlaying = false

        /**
         * 检查音乐是否正在播放
         */
        fun isPlaying(): Boolean = isPlaying

        fun start(
            context: Context,
            url: String = DEFAULT_MUSIC_URL,
            name: String? = null
        ) {
            val intent = Intent(context, PlayMusicService::class.java)
                .setAction(ACTION_PLAY)
                .putExtra(EXTRA_URL, url)
            if (!name.isNullOrEmpty()) {
                intent.putExtra(EXTRA_NAME, name)
            }
            // Each call reaches onStartCommand, creating the service first if it is not running.
            context.startService(intent)
        }

        fun pause(context: Context) {
            context.startService(
                Intent(context, PlayMusicService::class.java)
                    .setAction(ACTION_PAUSE)
            )
        }

        fun resume(context: Context) {
            context.startService(
                Intent(context, PlayMusicService::class.java)
                    .setAction(ACTION_RESUME)
            )
        }

        /**
         * If the service is not running, this creates it only for it to release nothing and stop
         * itself.
         */
        fun stop(context: Context) {
            context.startService(
                Intent(context, PlayMusicService::class.java)
                    .setAction(ACTION_STOP)
            )
        }

        /**
         * 智能启动/恢复播放
         */
        fun startWithResume(
            context: Context,
            url: String = DEFAULT_MUSIC_URL,
            name: String? = null
        ) {
            val intent = Intent(context, PlayMusicService::class.java)
                .setAction(ACTION_START_WITH_RESUME)
                .putExtra(EXTRA_URL, url)
            if (!name.isNullOrEmpty()) {
                intent.putExtra(EXTRA_NAME, name)
            }
            context.startService(intent)
        }
    }

    /**
     * Registered in onCreate and unregistered in onDestroy, so it receives broadcasts only while
     * the service exists.
     */
    private val webActivityDestroyReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == Constants.BOARD_CAST_ACTION_WEB_ACTIVITY_DESTROY) {
                stop()
            }
        }
    }
}
