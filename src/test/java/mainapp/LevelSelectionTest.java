/*
 * Drives one LevelSelection built for a 176 by 220 screen and shared by every test, so each test
 * first sets the unlocked level or selection it depends on.
 */
package mainapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.BeforeClass;
import org.junit.Test;

public class LevelSelectionTest {

    private static LevelSelection picker;

    @BeforeClass
    public static void startPhone() throws Exception {
        Phone.start();
        picker = new LevelSelection(176, 220, 8, 6, 10);
    }

    @Test
    public void unlockedLevelIsStoredAndReadBack() {
        picker.setUnlockedLevel(3);
        assertEquals("3", Configuration.Get(LevelSelection.levelun));
        assertEquals(3, picker.getUnlockedLevel());
    }

    @Test
    public void keysMoveAndWrapAround() {
        picker.selectIndex = 0;
        int[] keys = {Constants.LEFT_KEY, Constants.RIGHT_KEY, Constants.RIGHT_KEY, Constants.DOWN_KEY,
            Constants.UP_KEY, Constants.UP_KEY, Constants.DOWN_KEY};
        // Traced from 0 over ten cells: left wraps to 9, right wraps to 0, down adds 2, up from 1
        // lands on 8 and down from 8 on 0.
        int[] selected = {9, 0, 1, 3, 1, 8, 0};
        for (int i = 0; i < keys.length; i++) {
            picker.keyPressed(keys[i]);
            assertEquals(selected[i], picker.getSelectIndex());
        }
    }

    @Test
    public void okLoadsAnUnlockedLevelAndIgnoresALockedOne() {
        picker.setUnlockedLevel(2);
        picker.selectIndex = 0;
        picker.keyPressed(Constants.OK_KEY);
        assertEquals(0, picker.levelNo);
        // Level 0 is within the unlocked level, so OK loads its grid into arr.
        assertArrayEquals(new int[] {2, 0, 4, 0, 6, 0}, picker.arr[0]);
        assertArrayEquals(new int[] {0, 4, 0, 6, 0, 1}, picker.arr[1]);

        int[][] loaded = picker.arr;
        picker.selectIndex = 5;
        picker.keyPressed(Constants.OK_KEY);
        assertEquals(0, picker.levelNo);
        // Index 5 is past unlocked level 2: levelNo stays and arr is the very same array, so
        // nothing was read.
        assertSame(loaded, picker.arr);
    }

    @Test
    public void levelManagerReadsNumbersAndEmptyCellsRowByRow() {
        LevelManager manager = new LevelManager();
        // grid.txt holds two rows of three whose empty cells come back as 0; the level_11 path
        // gives null.
        assertArrayEquals(new int[][] {{10, 0, 2}, {0, 11, 3}}, manager.loadLevel("/grid.txt", 3, 2));
        assertNull(manager.loadLevel("/res/level/level_11.txt", 3, 2));
    }
}
