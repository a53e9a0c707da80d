/*
 * Checks that background music follows AppActivity's lifecycle. The music plays and loops after
 * start, pauses with its position saved in Utils.curIndex, resumes at or after that position, and
 * is released on destroy.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ZalreNia.Utils;

import android.media.MediaPlayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

public class MusicTest extends AppTestBase {

    /**
     * The field is static, so it is read with a null instance.
     */
    private static MediaPlayer player() throws Exception {
        return (MediaPlayer) field(Utils.class, null, "mediaPlayer");
    }

    @Test
    public void musicFollowsTheActivity() throws Exception {
        MediaPlayer first = player();
        assertTrue(first.isPlaying());
        assertTrue(first.isLooping());
        // Plays five seconds of the sixty-second clip, so the saved position must be at least 5000
        // ms.
        idle(5000);

        controller.pause();
        assertFalse(first.isPlaying());
        int saved = Utils.curIndex;
        assertTrue("saved " + saved, saved >= 5000);

        controller.resume();
        idle(0);
        // The field is read again after resume, and that player's position is compared with the
        // saved one.
        MediaPlayer second = player();
        assertTrue(second.isPlaying());
        assertTrue(second.getCurrentPosition() >= saved);

        controller.pause().stop().destroy();
        // Destroy releases the player and clears the field.
        assertNull(player());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
    }
}
