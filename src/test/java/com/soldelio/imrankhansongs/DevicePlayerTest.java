/*
 * Robolectric tests drive the Device_player activity through intents, view clicks and key events,
 * then check its labels, its seek bar and the state of its MediaPlayer. The @Before hook registers
 * one length for every raw resource and for the outside URL, because the shadow player can only
 * prepare a data source that has media info registered. The helpers build an intent for each
 * launch mode: code 1 is a bundled song chosen by name and index, and code 2 is an outside song
 * given by name, artist and url. They then set up the activity and read positions only after
 * idling the main looper. The tests cover labels and lengths, play and pause, stepping and
 * skipping, the seek bar, the once-a-second progress tick, leaving the screen and the banner.
 */
package com.soldelio.imrankhansongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class DevicePlayerTest {
    /**
     * Serves as the outside song's data source and as the key its length is registered under, so
     * the source assertions compare against it.
     */
    private static final String URL = "http://localhost/song.mp3";
    /**
     * 215000 ms is 215 s, or 3 min 35 s, which is why the tests expect the label "03:35 " and a
     * seek bar max of 215.
     */
    private static final int LENGTH_MS = 215000;

    /** The host decodes no audio: each bundled song and the outside URL are given a length. */
    @Before
    public void registerSongs() throws IllegalAccessException {
        // The second MediaInfo argument is the preparation delay, and zero lets prepare finish at
        // once.
        MediaInfo length = new MediaInfo(LENGTH_MS, 0);
        // R.raw fields are static ints, so getInt(null) reads each resource id and every bundled
        // song can be prepared, whichever index a test steps to.
        for (Field song : R.raw.class.getFields()) {
            ShadowMediaPlayer.addMediaInfo(rawSource(song.getInt(null)), length);
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), length);
    }

    /** How MediaPlayer.create names a raw resource to the host. */
    private static DataSource rawSource(int id) {
        // DataSource equality compares this string, so source assertions hold only if the activity
        // builds the player from the same resource id.
        return DataSource.toDataSource("android.resource://" + BuildConfig.APPLICATION_ID + "/" + id);
    }

    private static Device_player bundled(String name, int index) {
        // The tests use index 0 for the first bundled song and 20 for the last.
        return start(new Intent().putExtra("code", 1).putExtra("pti_name", name).putExtra("index", index));
    }

    private static Device_player outside() {
        return start(new Intent().putExtra("code", 2).putExtra("name", "Song")
                .putExtra("artist", "Singer").putExtra("url", URL));
    }

    private static Device_player start(Intent intent) {
        // setup() runs the activity through create, start and resume, so its views and player
        // exist when this returns.
        return controller(intent).get();
    }

    private static ActivityController<Device_player> controller(Intent intent) {
        // An explicit component makes the intent name Device_player, the class buildActivity is
        // launching.
        intent.setClass(RuntimeEnvironment.getApplication(), Device_player.class);
        return Robolectric.buildActivity(Device_player.class, intent).setup();
    }

    private static String text(Device_player player, int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }

    private static void click(Device_player player, int id) {
        player.findViewById(id).performClick();
    }

    /** The position once the host has completed any pending seek on the main looper. */
    private static int position(Device_player player) {
        ShadowLooper.idleMainLooper();
        return player.getMediaPlayer().getCurrentPosition();
    }

    private static void seek(Device_player player, int positionMs) {
        player.getMediaPlayer().seekTo(positionMs);
        // Only position's looper idling is wanted here; its return value is dropped.
        position(player);
    }

    private static DataSource source(Device_player player) {
        return shadowOf(player.getMediaPlayer()).getDataSource();
    }

    @Test
    public void bundledSongShowsNameAndLength() {
        Device_player player = bundled("aazma_lay", 0);

        assertEquals("aazma_lay", text(player, R.id.Music_name));
        // The expected time text has a trailing space, and the assertion matches it exactly.
        assertEquals("03:35 ", text(player, R.id.max_time));
        assertEquals(215, ((SeekBar) player.findViewById(R.id.seekBar)).getMax());
        assertEquals(rawSource(R.raw.aazma_lay), source(player));
    }

    @Test
    public void intentWithoutCodePlaysBundledSong() {
        // With no code extra, the bundled branch is expected: the name comes from pti_name and the
        // source is that raw file.
        Device_player player = start(new Intent().putExtra("pti_name", "joshe_junoon").putExtra("index", 9));

        assertEquals("joshe_junoon", text(player, R.id.Music_name));
        assertEquals(rawSource(R.raw.joshe_junoon), source(player));
    }

    @Test
    public void outsideSongShowsNameArtistAndLengthAndPlaysFromUrl() {
        Device_player player = outside();

        assertEquals("Song", text(player, R.id.Music_name));
        assertEquals("Singer", text(player, R.id.artist_name));
        assertEquals("03:35 ", text(player, R.id.max_time));
        assertEquals(215, ((SeekBar) player.findViewById(R.id.seekBar)).getMax());
        assertEquals(DataSource.toDataSource(URL), source(player));
    }

    @Test
    public void playButtonStartsAndPausesWithItsIcon() {
        Device_player player = bundled("aazma_lay", 0);
        ImageButton play = player.findViewById(R.id.play_btn);

        play.performClick();
        assertTrue(player.getMediaPlayer().isPlaying());
        assertEquals(R.drawable.ic_pause, shadowOf(play.getDrawable()).getCreatedFromResId());

        play.performClick();
        assertEquals(State.PAUSED, shadowOf(player.getMediaPlayer()).getState());
        assertEquals(R.drawable.ic_play, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void nextAndPreviousStepThroughBundledSongs() {
        // This registration replaces the @Before length for the second song, so the recomputed
        // values can be seen: 100000 ms gives "01:40 " and a max of 100.
        ShadowMediaPlayer.addMediaInfo(rawSource(R.raw.ae_mujahid_e_watan), new MediaInfo(100000, 0));
        Device_player player = bundled("aazma_lay", 0);
        MediaPlayer first = player.getMediaPlayer();

        click(player, R.id.seek_forword);
        assertEquals("ae_mujahid_e_watan", text(player, R.id.Music_name));
        assertEquals(rawSource(R.raw.ae_mujahid_e_watan), source(player));
        assertTrue(player.getMediaPlayer().isPlaying());
        // END shows the first player was released on stepping, not reused for the next song.
        assertEquals(State.END, shadowOf(first).getState());
        assertEquals("01:40 ", text(player, R.id.max_time));
        assertEquals(100, ((SeekBar) player.findViewById(R.id.seekBar)).getMax());

        click(player, R.id.seek_back);
        assertEquals("aazma_lay", text(player, R.id.Music_name));
        assertEquals(rawSource(R.raw.aazma_lay), source(player));
        assertTrue(player.getMediaPlayer().isPlaying());
        // Stepping back from index 1 to 0 keeps the screen open, in contrast with the next test.
        assertFalse(player.isFinishing());
    }

    @Test
    public void steppingPastEitherEndLeavesTheScreen() {
        Device_player first = bundled("aazma_lay", 0);
        // Stepping back from index 0 finishes the activity, and so does stepping forward from
        // index 20.
        click(first, R.id.seek_back);
        assertTrue(first.isFinishing());

        Device_player last = bundled("utho_mere_mulk_ke_jawano", 20);
        click(last, R.id.seek_forword);
        assertTrue(last.isFinishing());
    }

    @Test
    public void outsideSongSkipsFiveSeconds() {
        Device_player player = outside();
        // Starting at 60000 keeps both skips inside the song: 60000 + 5000 = 65000, then back to
        // 60000.
        seek(player, 60000);

        click(player, R.id.seek_forword);
        assertEquals(65000, position(player));
        click(player, R.id.seek_back);
        assertEquals(60000, position(player));
    }

    @Test
    public void outsideSongSkipsStopAtTheEndAndAtZero() {
        Device_player player = outside();

        // 212000 + 5000 = 217000 would pass the end, so the expected result is clamped to
        // LENGTH_MS. Likewise 3000 − 5000 = −2000 is clamped to 0.
        seek(player, LENGTH_MS - 3000);
        click(player, R.id.seek_forword);
        assertEquals(LENGTH_MS, position(player));

        seek(player, 3000);
        click(player, R.id.seek_back);
        assertEquals(0, position(player));
    }

    @Test
    public void lettingGoOfTheSeekBarSeeksToItsSeconds() {
        Device_player player = bundled("aazma_lay", 0);
        SeekBar bar = player.findViewById(R.id.seekBar);

        // Progress counts seconds, so 42 should seek to 42000 ms. The listener is called directly
        // because setProgress fires no touch events.
        bar.setProgress(42);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);

        assertEquals(42000, position(player));
    }

    @Test
    public void progressFollowsThePlayingPositionEverySecond() {
        Device_player player = bundled("aazma_lay", 0);
        SeekBar bar = player.findViewById(R.id.seekBar);

        seek(player, 83000);
        // Advancing the clock one second lets the tick run: 83000 ms gives progress 83 and "01:23
        // ".
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(83, bar.getProgress());
        assertEquals("01:23 ", text(player, R.id.curr_time));

        seek(player, 90000);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(90, bar.getProgress());
        assertEquals("01:30 ", text(player, R.id.curr_time));

        // After 30 more idle seconds the tick must still update progress, which shows it keeps
        // rescheduling itself instead of running only once.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        seek(player, 150000);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(150, bar.getProgress());
    }

    @Test
    public void backButtonAndSystemBackStopPlaybackAndLeave() {
        Device_player viaButton = bundled("aazma_lay", 0);
        click(viaButton, R.id.play_btn);
        click(viaButton, R.id.back_btn);
        // The back button is expected to leave the player STOPPED and the activity finishing.
        assertEquals(State.STOPPED, shadowOf(viaButton.getMediaPlayer()).getState());
        assertTrue(viaButton.isFinishing());

        Device_player viaSystem = outside();
        click(viaSystem, R.id.play_btn);
        // Both the down and the up events are sent, because Activity handles back on the up event
        // of a tracked key press.
        viaSystem.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        viaSystem.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(State.STOPPED, shadowOf(viaSystem.getMediaPlayer()).getState());
        assertTrue(viaSystem.isFinishing());

        // No play click here: destroying the activity must still release its player, which shows
        // as END.
        ActivityController<Device_player> closed = controller(new Intent().putExtra("pti_name", "aazma_lay"));
        MediaPlayer playing = closed.get().getMediaPlayer();
        // As on a device, a released player throws on use, so a tick left running would fail here.
        shadowOf(playing).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        closed.destroy();
        assertEquals(State.END, shadowOf(playing).getState());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void bannerIsShownAndLoadedWithMaxMediation() {
        Device_player player = bundled("aazma_lay", 0);
        MaxAdView banner = player.findViewById(R.id.maxBannerAd);

        assertEquals(View.VISIBLE, banner.getVisibility());
        // Only shows that loadAd was called on the banner.
        assertTrue(banner.isLoadRequested());
        AppLovinSdk sdk = AppLovinSdk.getInstance(player);
        // getInstance returns one shared instance, so this reads the provider and the init flag
        // the activity set.
        assertEquals("max", sdk.getMediationProvider());
        assertTrue(sdk.isInitialized());
    }
}
