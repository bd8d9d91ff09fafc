/*
 * Writes newly logged sets to Workout.txt in MicroEmulator's file system and reads the file back
 * field by field. The test moves user.home into the temporary folder so the emulated file root
 * lands there, and restoreHome puts it back after each test. A second sync finds no new records.
 */
package com.brimelix.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

import javax.microedition.lcdui.TextBox;

import org.junit.After;
import org.junit.Test;

/** Sync via file, into the graphics folder of MicroEmulator's file system. */
public class FileSyncTest extends PhoneTest {
    /**
     * Read when the object is built, before the test changes it, so restoreHome can set it back.
     */
    private final String home = System.getProperty("user.home");

    @After
    public void restoreHome() {
        System.setProperty("user.home", home);
    }

    @Test
    public void startWritesTheNewSetsToWorkoutTxt() throws Exception {
        // The emulator keeps its files under .microemulator in user.home, which is why the file is
        // later read from inside the temporary folder.
        System.setProperty("user.home", folder.getRoot().getPath());
        System.setProperty("fileconn.dir.graphics", "file:///c/");
        start();
        setUserName("dave");
        logTwoSetsOfPullUps();

        press(midlet.get_itemCommand4(), midlet.get_Main());
        select(midlet.get_SyncList(), "Sync via file");
        TextBox box = midlet.get_WriteToFile();
        press(midlet.get_okCommand13(), box);
        assertTrue(box.getString(), box.getString().startsWith("Check new workouts...\nCheck File Connection...\n"
            + "Found File Connection!\nStart writing...\nFinish writing workout.txt file to\n"));
        // The file is read with DataInputStream. It holds two ints and the user name, then for
        // each set seven strings, a long and two empty strings.
        DataInputStream in = new DataInputStream(new FileInputStream(
            new File(folder.getRoot(), ".microemulator/filesystem/c/Workout.txt")));
        assertEquals(1, in.readInt());
        assertEquals(2, in.readInt());
        assertEquals("dave", in.readUTF());
        for (int set = 1; set <= 2; set++) {
            String[] fields = {today(), "Routine 1", "Pull-Ups ", "", Integer.toString(set), set == 1 ? "0" : "5",
                set == 1 ? "8" : "6"};
            for (int i = 0; i < fields.length; i++) {
                assertEquals(fields[i], in.readUTF());
            }
            // The long is read to keep the stream in step, but its value is not checked.
            in.readLong();
            assertEquals("", in.readUTF());
            assertEquals("", in.readUTF());
        }
        // read() returns -1 here, so the file ends right after the second set.
        assertEquals(-1, in.read());
        in.close();

        press(midlet.get_backCommand16(), box);
        press(midlet.get_itemCommand4(), midlet.get_Main());
        select(midlet.get_SyncList(), "Sync via file");
        press(midlet.get_okCommand13(), midlet.get_WriteToFile());
        // The box starts over with a single check line, and no file step runs because nothing is
        // new.
        assertEquals("Check new workouts...\nNo new records to upload!\n", midlet.get_WriteToFile().getString());
    }
}
