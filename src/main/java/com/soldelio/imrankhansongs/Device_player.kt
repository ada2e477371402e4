/*
 * Plays one audio track on a full-screen player screen: a bundled raw resource chosen by name when
 * the "code" extra is 1, or a track at a URL when it is 2. onCreate loads the track, shows its
 * length, and wires the controls. For bundled tracks the forward and back buttons step through two
 * parallel lists of resource IDs and display names; for URL tracks they jump 5 seconds. A
 * repeating countdown timer keeps a seek bar, counted in whole seconds, in step with playback, and
 * the shared mediaPlayer field is swapped whenever the track changes.
 */
package com.soldelio.imrankhansongs

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdk
import java.util.concurrent.TimeUnit

class Device_player : AppCompatActivity() {
    var maxBanner: MaxAdView? = null
    lateinit var countdown: CountDownTimer
    /**
     * True while the play button shows the pause icon, so it starts false and the first tap on
     * play starts playback.
     */
    var state: Boolean = false
    /**
     * Starts as an empty player so the field is never null before onCreate picks a track; code 2
     * falls back to it when creating from the URL fails.
     */
    var mediaPlayer = MediaPlayer()
    @SuppressLint("MissingInflatedId", "CommitPrefEdits")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_player)
        maxBanner = findViewById<MaxAdView>(R.id.maxBannerAd)
        maxBanner!!.visibility = MaxAdView.VISIBLE
        maxBanner!!.loadAd()
        AppLovinSdk.getInstance(this@Device_player).mediationProvider = "max"
        AppLovinSdk.initializeSdk(this@Device_player) {}

        supportActionBar?.hide()

        // Index i here matches name i in songNames (21 entries each), and Position indexes both
        // lists when stepping between tracks.
        val songList = arrayListOf(R.raw.aazma_lay,
            R.raw.ae_mujahid_e_watan,
            R.raw.aik_aur_qadam_barha_atif,
            R.raw.bolo_kon_bachaye_ga_pakistan,
            R.raw.chalo_chalo_imran_ke_sath,
            R.raw.dil_naik_ho_neeyat_saaf,
            R.raw.hum_mulak_bachany_niklay_hain,
            R.raw.insh_allah_naya_pakistan_junaid,
            R.raw.jitna_vi_imran_khan_jitna_abrar,
            R.raw.joshe_junoon,
            R.raw.main_baghi_hoon,
            R.raw.mein_to_imran_ko_hi_vote_dunga,
            R.raw.naya_banay_ga_pakistan,
            R.raw.naya_pakistan_attaullah_khan,
            R.raw.rok_sako_to_rok_lo,
            R.raw.saadi_vaari,
            R.raw.tabdeeli_aagayi_hai_yaaro,
            R.raw.tabdeeli_hum_say,
            R.raw.tum_kharay_thay_poem,
            R.raw.umeed_e_sehar,
            R.raw.utho_mere_mulk_ke_jawano)

        val songNames = arrayListOf("aazma_lay",
            "ae_mujahid_e_watan",
            "aik_aur_qadam_barha_atif",
            "bolo_kon_bachaye_ga_pakistan",
            "chalo_chalo_imran_ke_sath",
            "dil_naik_ho_neeyat_saaf",
            "hum_mulak_bachany_niklay_hain",
            "insh_allah_naya_pakistan_junaid",
            "jitna_vi_imran_khan_jitna_abrar",
            "joshe_junoon",
            "main_baghi_hoon",
            "mein_to_imran_ko_hi_vote_dunga",
            "naya_banay_ga_pakistan",
            "naya_pakistan_attaullah_khan",
            "rok_sako_to_rok_lo",
            "saadi_vaari",
            "tabdeeli_aagayi_hai_yaaro",
            "tabdeeli_hum_say",
            "tum_kharay_thay_poem",
            "umeed_e_sehar",
            "utho_mere_mulk_ke_jawano",
        )


        // A missing "code" extra counts as 1 (bundled track), and a missing "index" extra counts
        // as 0.
        val code = intent.getIntExtra("code", 1)

        var Position = intent.getIntExtra("index", 0)

        if (code == 1){
            var pti_name = intent.getStringExtra("pti_name")
            findViewById<TextView>(R.id.Music_name).text = pti_name
            // The raw resource is found by its file name, so pti_name must be an exact raw
            // resource name such as the entries in songNames.
            mediaPlayer = MediaPlayer.create(this@Device_player, resources.getIdentifier(pti_name.toString(), "raw", packageName))
            // Example: a duration of 215000 ms gives 3 minutes and 215 - 180 = 35 seconds, shown
            // as "03:35 " with a trailing space.
            val hms = String.format(
                "%02d:%02d ",
                TimeUnit.MILLISECONDS.toMinutes(mediaPlayer.duration.toLong()),
                TimeUnit.MILLISECONDS.toSeconds(mediaPlayer.duration.toLong()) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(mediaPlayer.duration.toLong()))
            )
            findViewById<TextView>(R.id.max_time).text = hms
            // The seek bar works in seconds, so 215000 ms gives a max of 215; the timer's progress
            // updates and the seek on release convert to and from milliseconds to match.
            findViewById<SeekBar>(R.id.seekBar).max = mediaPlayer.duration / 1000
        }else if (code == 2){
            var name = intent.getStringExtra("name")
            var artistName = intent.getStringExtra("artist")
            var url = intent.getStringExtra("url")
            findViewById<TextView>(R.id.Music_name).text = name.toString()
            findViewById<TextView>(R.id.artist_name).text = artistName.toString()
            // If create returns null for the URL, the previous player is kept.
            mediaPlayer = MediaPlayer.create(this@Device_player, Uri.parse(url)) ?: mediaPlayer

            val hms = String.format(
                "%02d:%02d ",
                TimeUnit.MILLISECONDS.toMinutes(mediaPlayer.duration.toLong()),
                TimeUnit.MILLISECONDS.toSeconds(mediaPlayer.duration.toLong()) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(mediaPlayer.duration.toLong()))
            )
            findViewById<TextView>(R.id.max_time).text = hms
            findViewById<SeekBar>(R.id.seekBar).max = mediaPlayer.duration / 1000

        }
        // if code 2 then play the outside song from the given url
        // else if code 1 then play inside app store song

        findViewById<ImageButton>(R.id.seek_forword).setOnClickListener {
            // Stepping is relative to the "index" extra, not to pti_name, so the two must refer to
            // the same track for next and previous to be consecutive.
            if (code == 1){
                try {
                    // Past the last entry (index 20 becomes 21), songNames[21] throws, and the
                    // catch leaves the screen after the current track has already been stopped.
                    Position += 1
                    mediaPlayer.stop()
                    findViewById<TextView>(R.id.Music_name).text = songNames[Position]
                    // The old player is released before the field is replaced. The new track then
                    // starts at once, which is why state is set to true to match the pause icon.
                    mediaPlayer.release()
                    mediaPlayer = MediaPlayer.create(applicationContext, songList[Position])
                    // The % 60 form gives the same seconds as the subtraction used elsewhere: 215
                    // s % 60 = 35.
                    findViewById<TextView>(R.id.max_time).text = String.format("%02d:%02d ",
                        TimeUnit.MILLISECONDS.toMinutes(mediaPlayer.duration.toLong()),
                        TimeUnit.MILLISECONDS.toSeconds(mediaPlayer.duration.toLong()) % 60)
                    findViewById<SeekBar>(R.id.seekBar).max = mediaPlayer.duration / 1000
                    mediaPlayer.start()
                    state = true
                    findViewById<ImageButton>(R.id.play_btn).setImageResource(R.drawable.ic_pause)
                }catch (e:Exception){
                    super.onBackPressed()
                }

            }else if(code == 2){
                val currentPos = mediaPlayer.currentPosition
                val seekForwardTime = 5 * 1000
                // Clamped to the end: at 213000 ms of 215000, 213000 + 5000 is past the duration,
                // so it seeks to 215000.
                if (currentPos + seekForwardTime <= mediaPlayer.duration){
                    mediaPlayer.seekTo(currentPos + seekForwardTime)
                }else{
                    mediaPlayer.seekTo(mediaPlayer.duration)
                }
            }

        }

        findViewById<ImageButton>(R.id.seek_back).setOnClickListener {
            if (code == 1){
                try {
                    // Stepping back from index 0 gives -1, which throws in the same way and leaves
                    // the screen.
                    Position -= 1
                    mediaPlayer.stop()
                    findViewById<TextView>(R.id.Music_name).text = songNames[Position]
                    mediaPlayer.release()
                    mediaPlayer = MediaPlayer.create(applicationContext, songList[Position])
                    findViewById<TextView>(R.id.max_time).text = String.format("%02d:%02d ",
                        TimeUnit.MILLISECONDS.toMinutes(mediaPlayer.duration.toLong()),
                        TimeUnit.MILLISECONDS.toSeconds(mediaPlayer.duration.toLong()) % 60)
                    findViewById<SeekBar>(R.id.seekBar).max = mediaPlayer.duration / 1000
                    mediaPlayer.start()
                    state = true
                    findViewById<ImageButton>(R.id.play_btn).setImageResource(R.drawable.ic_pause)
                }catch (e:Exception){
                    super.onBackPressed()
                }
            }else if(code == 2){
                val currentPos = mediaPlayer.currentPosition
                val seekBackwardTime = 5 * 1000
                // Clamped at the start: at 3000 ms, 3000 - 5000 is below zero, so it seeks to 0.
                if (currentPos - seekBackwardTime >= 0){
                    mediaPlayer.seekTo(currentPos - seekBackwardTime)
                }else{
                    mediaPlayer.seekTo(0)
                }
            }
        }

        findViewById<SeekBar>(R.id.seekBar).setOnSeekBarChangeListener(object:SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seek: SeekBar) {


            }

            // Seeking happens only when the user lets go, so the timer setting progress each
            // second never moves playback. Seconds are turned back into milliseconds here.
            override fun onStopTrackingTouch(seek: SeekBar) {
                mediaPlayer.seekTo(seek.progress * 1000)
            }
        })

        // Calls the superclass directly, which skips the stop in this class's onBackPressed
        // override.
        findViewById<ImageButton>(R.id.back_btn).setOnClickListener {
            mediaPlayer.stop()
            super.onBackPressed()
        }

        // Track changes also set state to true, so after a skip the next tap pauses.
        findViewById<ImageButton>(R.id.play_btn).setOnClickListener {
            if (state == false){
                state = true
                findViewById<ImageButton>(R.id.play_btn).setImageResource(R.drawable.ic_pause)
                mediaPlayer.start()
            }else if (state == true){
                state = false
                findViewById<ImageButton>(R.id.play_btn).setImageResource(R.drawable.ic_play)
                mediaPlayer.pause()
            }
        }


        // updating the seekbar progress
        // and change current time regularly
        countdown = object : CountDownTimer(30000, 1000){
            override fun onTick(p0: Long) {
                // Example: at 75400 ms the bar moves to 75 and the label shows 1 minute and 75 -
                // 60 = 15 seconds, "01:15 ".
                findViewById<SeekBar>(R.id.seekBar).progress = mediaPlayer.currentPosition / 1000

                val hms = String.format(
                    "%02d:%02d ",
                    TimeUnit.MILLISECONDS.toMinutes(mediaPlayer.currentPosition.toLong()),
                    TimeUnit.MILLISECONDS.toSeconds(mediaPlayer.currentPosition.toLong()) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(mediaPlayer.currentPosition.toLong()))
                )
                findViewById<TextView>(R.id.curr_time).text = hms
            }

            // Starts again every 30 s, so the updates go on for the whole song.
            override fun onFinish() {
                start()
            }
        }.start()
    }


    /**
     * The system back action stops playback before leaving. The player is released later, in
     * onDestroy.
     */
    override fun onBackPressed() {
        mediaPlayer.stop()
        super.onBackPressed()
    }

    override fun onDestroy() {
        // The timer is cancelled before the player is released, so no later tick reads
        // currentPosition from the released player.
        countdown.cancel()
        mediaPlayer.release()
        super.onDestroy()
    }
}
