/*
 * Loads the shipped levels through Cache on Robolectric and checks that each of the 90 rounds has
 * exactly one start cell (code 14) and exactly one exit cell (code 15).
 */
package com.bridanex.add;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.DefaultAndroidFiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheTest {

    @Test
    public void everyShippedRoundHasOneStartAndOneExit() {
        // Cache reads its files through Gdx.files, so this must point at the app's assets before
        // loadLevel runs.
        Gdx.files = new DefaultAndroidFiles(RuntimeEnvironment.getApplication().getAssets(), RuntimeEnvironment.getApplication(), false);
        Cache cache = new Cache(null);
        cache.loadLevel();
        for (int round = 0; round < 90; round++) {
            int starts = 0, exits = 0;
            // The last index of levels is the round, so each round's cells are counted over the
            // whole grid.
            for (short[][] column : cache.levels)
                for (short[] row : column) {
                    starts += row[round] == 14 ? 1 : 0;
                    exits += row[round] == 15 ? 1 : 0;
                }
            assertEquals("starts of round " + round, 1, starts);
            assertEquals("exits of round " + round, 1, exits);
        }
    }
}
