package cn.quatevo.yunnian.service

import android.app.Application
import android.content.Context
import android.media.MediaPlayer
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import cn.quatevo.yunnian.TestEnv
import cn.quatevo.yunnian.pages.web.WebActivity
import cn.quatevo.yunnian.utils.MyActivityManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

@RunWith(RobolectricTestRunner::class)
class PlayMusicServiceTest {
    private val app: Context = RuntimeEnvironment.getApplication()
    private val url = "http://127.0.0.1:8866/files/music/tiantang.mp3"
    private lateinit var controller: ServiceController<PlayMusicService>
    private var startId = 0

    @Before
    fun setUp() {
        TestEnv.reset()
        controller = Robolectric.buildService(PlayMusicService::class.java).create()
    }

    /** Sends what the app's helper starts to the service, as the system would. */
    private fun send(helper: (Context) -> Unit) {
        helper(app)
        controller.withIntent(shadowOf(app as Application).nextStartedService).startCommand(0, ++startId)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun player() = PlayMusicService::class.java.getDeclaredField("mediaPlayer")
        .apply { isAccessible = true }.get(controller.get()) as MediaPlayer?

    @Test
    fun playsInALoopPausesResumesAndStops() {
        send { PlayMusicService.startWithResume(it, url, "天堂") }
        assertTrue(PlayMusicService.isPlaying())
        val player = player()!!
        assertTrue(player.isLooping)

        send { PlayMusicService.startWithResume(it, url) }
        assertSame(player, player())
        send { PlayMusicService.pause(it) }
        assertFalse(PlayMusicService.isPlaying())
        send { PlayMusicService.startWithResume(it, url) }
        assertTrue(PlayMusicService.isPlaying())
        assertSame(player, player())
        send { PlayMusicService.pause(it) }
        send { PlayMusicService.resume(it) }
        assertTrue(PlayMusicService.isPlaying())

        send { PlayMusicService.stop(it) }
        assertFalse(PlayMusicService.isPlaying())
        assertEquals(null, player())
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
    }

    @Test
    fun stopsWhenTheLastWebActivityCloses() {
        send { PlayMusicService.start(it, url) }
        assertTrue(PlayMusicService.isPlaying())
        MyActivityManager.getActivityList().clear() // pages other tests left open
        val first = Robolectric.buildActivity(WebActivity::class.java, WebActivity.createIntent(app, "about:blank")).setup()
        val second = Robolectric.buildActivity(WebActivity::class.java, WebActivity.createIntent(app, "about:blank")).setup()

        second.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(PlayMusicService.isPlaying())
        first.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(PlayMusicService.isPlaying())
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
    }
}
