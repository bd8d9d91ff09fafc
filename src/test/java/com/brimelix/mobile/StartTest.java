package com.brimelix.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Form;

import org.junit.Test;

/** Job 1: start, first run, exit. */
public class StartTest extends PhoneTest {
    @Test
    public void firstRunShowsWelcomeThenMain() throws Exception {
        start();
        Form welcome = (Form) current();
        assertEquals("FitLog.example", welcome.getTitle());
        midlet.commandAction(midlet.get_okCommand4(), welcome);
        assertSame(midlet.get_Main(), current());
        assertEquals("<New WorkOut>", midlet.get_Main().getString(0));
    }
}
