/*
 * Drives activation with a key that is turned down, which brings up a help form whose exit command
 * ends the MIDlet. A fresh start then still shows only the three default routines, so the failed
 * activation left nothing stored that changes the lists.
 */
package com.brimelix.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Activate; the licence check stays in force. */
public class ActivateTest extends PhoneTest {
    @Test
    public void aWrongKeyShowsHowToGetOneAndExits() throws Exception {
        start();
        select(midlet.get_Main(), "<New WorkOut>");
        select(midlet.get_RoutineList(), "<Setting>");
        select(midlet.get_Setting(), "<Activate>");
        assertSame(midlet.get_EnterKey(), current());
        midlet.get_EnterKey().setString("0000");
        press(midlet.get_EnterKeyOk(), midlet.get_EnterKey());
        Form wrongKey = (Form) current();
        assertEquals("How to get a key", ((StringItem) wrongKey.get(0)).getLabel());
        // Exit from the help form must stop the MIDlet, so the bridge no longer reports it as the
        // current one.
        midlet.commandAction(midlet.get_exitCommand9(), wrongKey);
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());

        // The second start reads the same record store folder, so anything saved during activation
        // would show up here.
        start();
        select(midlet.get_Main(), "<New WorkOut>");
        assertEquals("Routine 1|Routine 2|Routine 3|<Setting>", joined(midlet.get_RoutineList()));
    }
}
