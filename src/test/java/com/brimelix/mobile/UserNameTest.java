/*
 * Choosing Sync via network with no user name shows an alert and then the Username box. Once a
 * name is saved and the app restarted, Main's title is prefixed with that name.
 */
package com.brimelix.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.List;

import org.junit.Test;

/** User name. */
public class UserNameTest extends PhoneTest {
    @Test
    public void syncAsksForAUserNameThenTheMainTitleShowsIt() throws Exception {
        start();
        press(midlet.get_itemCommand4(), midlet.get_Main());
        List sync = midlet.get_SyncList();
        select(sync, "Sync via network");
        assertEquals("No user name!", ((Alert) current()).getTitle());
        // afterAlert() must give the Username screen, so the alert leads straight to entering a
        // name.
        assertSame(midlet.get_Username(), afterAlert());

        select(sync, "User name");
        midlet.get_Username().setString("alice");
        press(midlet.get_okCommand9(), midlet.get_Username());
        assertEquals("User name saved", ((Alert) current()).getString());
        midlet.exitMIDlet();

        start();
        assertEquals("alice Main", midlet.get_Main().getTitle());
    }
}
