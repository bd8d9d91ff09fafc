/*
 * Sends newly logged sets over a serial port and checks the bytes written. The comm.capture
 * property sends the port's output to a file in the temporary folder. Two sets are logged through
 * the screens and sent with Begin, and a second Begin finds nothing new and writes nothing.
 */
package com.brimelix.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.microedition.lcdui.TextBox;

import org.junit.Test;

/** Sync via cable, over the serial-port stand-in. */
public class CableSyncTest extends PhoneTest {
    @Test
    public void beginSendsTheNewSetsOverTheSerialPort() throws Exception {
        File capture = new File(folder.getRoot(), "cable.txt");
        System.setProperty("comm.capture", capture.getPath());
        System.setProperty("microedition.commports", "COM0");
        start();
        setUserName("erin");
        logTwoSetsOfPullUps();

        press(midlet.get_itemCommand4(), midlet.get_Main());
        select(midlet.get_SyncList(), "Sync via cable");
        press(midlet.get_Begin(), midlet.get_UploadCableSetup());
        TextBox box = midlet.get_UploadCable();
        assertTrue(box.getString().endsWith("Continue at http://www.fitlog.example:8080/WorkOut/Upload.jsp - SUCCEEDED.\n"));
        String sent = new String(Files.readAllBytes(capture.toPath()));
        // Per set, the expected text has the date and then a caret-separated run: routine,
        // exercise, an empty field, the set number, the weight, the reps, a digit run and empty
        // fields. The second set, for example, is set 2, weight 5, reps 6.
        String set = "\\^Routine 1\\^Pull-Ups \\^\\^%s\\^%s\\^%s\\^\\d+\\^\\^\\^";
        assertTrue(sent, sent.matches("1\\^2\\^erin\\^" + today() + String.format(set, "1", "0", "8")
            + today() + String.format(set, "2", "5", "6")));

        press(midlet.get_okCommand12(), box);
        select(midlet.get_SyncList(), "Sync via cable");
        press(midlet.get_Begin(), midlet.get_UploadCableSetup());
        assertTrue(box.getString().endsWith("writing to COM0\nNo records to upload!\n"));
        // The capture file is unchanged byte for byte, so the second Begin wrote nothing to the
        // port.
        assertEquals(sent, new String(Files.readAllBytes(capture.toPath())));
    }
}
