package com.brimelix.mobile;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts the MIDlet in headless MicroEmulator, on record stores in a fresh folder, and presses its keys. */
public abstract class PhoneTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    protected MobileWeightTrainer midlet;

    protected MobileWeightTrainer start() throws Exception {
        System.setProperty("recordstore.dir", folder.getRoot().getPath());
        Headless.main(new String[] {"--usesystemclassloader", "com.brimelix.mobile.MobileWeightTrainer"});
        midlet = (MobileWeightTrainer) MIDletBridge.getCurrentMIDlet();
        return midlet;
    }

    /** The screen shown, once the screen changes asked for so far have been made. */
    protected Displayable current() throws InterruptedException {
        final CountDownLatch shown = new CountDownLatch(1);
        Display.getDisplay(midlet).callSerially(new Runnable() {
            public void run() {
                shown.countDown();
            }
        });
        shown.await(5, TimeUnit.SECONDS);
        return Display.getDisplay(midlet).getCurrent();
    }

    protected void select(List list, String item) {
        for (int i = 0; i < list.size(); i++) {
            if (list.getString(i).equals(item)) {
                list.setSelectedIndex(i, true);
                midlet.commandAction(List.SELECT_COMMAND, list);
                return;
            }
        }
        throw new AssertionError(item + " not in " + list.getTitle());
    }
}
