/*
 * Plays an alarm sound from a resource through one shared MediaPlayer held in a singleton, and can
 * stop it after a countdown. playAlertMusic releases a playing player before creating a new one
 * with alarm usage, stopAlertMusic pauses, stops, releases and clears it, and checkAfter30Secend
 * schedules a timer that calls stopAlertMusic after thirty ticks. The timer's background thread
 * also reads and writes mp and mTimer.
 */
package mars.nomad.com.dowhatuser_common.util

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicInteger

object SoundController {
    /**
     * Null when no sound is loaded; both playAlertMusic and stopAlertMusic reset it to null after
     * releasing the player.
     */
    var mp: MediaPlayer? = null

    /**
     * Current countdown timer, replaced by each checkAfter30Secend call and cleared when the
     * countdown reaches zero.
     */
    var mTimer : Timer? = null

    /**
     * Stops the current sound after 30 one-second ticks. Each call cancels the previous timer
     * before replacing mTimer.
     */
    fun checkAfter30Secend(){
        mTimer?.cancel()
        mTimer = Timer()
        // First tick comes after 1000 ms, then one per second; decrementAndGet gives 29 on the
        // first tick and 0 on the thirtieth, about 30 seconds after the call, which stops the
        // sound.
        val i = AtomicInteger(30)
        mTimer?.schedule(object : TimerTask() {
            // This function will run every 1000 milliseconds.
            override fun run() {
                var delta = i.decrementAndGet()
                if (delta <=0) {
                    mTimer?.cancel()
                    mTimer = null
                    // Stops only if a player exists; stopAlertMusic clears mp itself.
                    mp?.run {
                        stopAlertMusic()
                    }
                }
            }
        }, 1000,1000)
    }

    fun playAlertMusic(context: Context?, id: Int, isRepeat :Boolean = false){
        try {
            try {
                // Stop and release run only when the player is playing; finally clears mp in every
                // case, even if stop throws.
                if (mp!=null && mp?.isPlaying == true) {
                    mp?.stop()
                    mp?.release()
                }
            } catch (e: Exception) {
                ErrorController.showError(e)
            } finally {
                mp = null
            }
            // A null context makes this cast throw, which the outer catch reports, leaving mp null
            // and nothing playing.
            val am = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val sessionId = am.generateAudioSessionId()


            // MediaPlayer.create returns null when it fails, so the !! below then throws and the
            // outer catch reports it.
            mp = MediaPlayer.create(context, id,
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build(), sessionId)
            mp?.run {
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_ALARM)
                        .build()
                )
            }
            // With isRepeat true the sound loops until stopAlertMusic or the thirty-tick countdown
            // ends it.
            mp?.isLooping = isRepeat
            mp!!.start()

        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    fun stopAlertMusic(){
        try {
            // Pause, stop and release run in this order; if one throws, mp is not cleared and the
            // error is reported.
            mp?.let {
                it.pause()
                it.stop()
                it.release()
                mp = null
            }
        }catch (e: Exception){
            ErrorController.showError(e)
        }
    }


}
