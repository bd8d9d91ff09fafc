package com.brimelix.mobile;

import java.util.Calendar;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import unnamed.LogEntry;
import unnamed.LogStore;

/** Starts the MIDlet in headless MicroEmulator, on record stores in a fresh folder, and presses its keys. */
public abstract class PhoneTest {
    /**
     * Each test gets its own folder, removed when the test ends.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    protected MobileWeightTrainer midlet;

    @Before
    public void useFreshRecordStores() {
        // Record stores go into the test's own folder, so no test sees data left by another.
        System.setProperty("recordstore.dir", folder.getRoot().getPath());
    }

    protected MobileWeightTrainer start() throws Exception {
        // Headless runs the MIDlet inside this JVM on the system class loader, so the cast below
        // to MobileWeightTrainer holds.
        Headless.main(new String[] {"--usesystemclassloader", "--impl", "org.microemu.cldc.file.FileSystem",
            "com.brimelix.mobile.MobileWeightTrainer"});
        midlet = (MobileWeightTrainer) MIDletBridge.getCurrentMIDlet();
        return midlet;
    }

    /** The screen shown, once the screen changes asked for so far have been made. */
    protected Displayable current() throws InterruptedException {
        final CountDownLatch shown = new CountDownLatch(1);
        // callSerially runs after events already queued, so the latch counting down shows earlier
        // screen changes were made.
        Display.getDisplay(midlet).callSerially(new Runnable() {
            public void run() {
                shown.countDown();
            }
        });
        // Waits at most 5 seconds, then returns whatever is current.
        shown.await(5, TimeUnit.SECONDS);
        return Display.getDisplay(midlet).getCurrent();
    }

    /** Main -> <New WorkOut> -> the routine. */
    protected void openRoutine(String routine) throws Exception {
        select(midlet.get_Main(), "<New WorkOut>");
        select(midlet.get_RoutineList(), routine);
    }

    /** In the routine: <Add Item> -> the muscle group -> the exercise. */
    protected void addExercise(String group, String exercise) throws Exception {
        select(midlet.get_ExerciseRoute(), "<Add Item>");
        select(midlet.get_MuscleGroup(), group);
        select(midlet.get_ExerciseList(), exercise);
    }

    /** Logs the first sets of an exercise never logged: Set 1 Weight, Repetitions, Save, then Save on Log Entry. */
    protected void logNewExercise(String exercise, String[] weights, String[] reps) throws Exception {
        select(midlet.get_ExerciseRoute(), exercise);
        midlet.get_EnterWeight().setString(weights[0]);
        press(midlet.get_okCommand17(), midlet.get_EnterWeight());
        midlet.get_EnterRep().setString(reps[0]);
        press(midlet.get_okCommand18(), midlet.get_EnterRep());
        for (int i = 1; i < weights.length; i++) {
            midlet.get_textWeight().setString(weights[i]);
            midlet.get_textRepetitions().setString(reps[i]);
            press(midlet.get_SaveCommand(), midlet.get_LogEntry());
        }
    }

    /** Main -> Synchronisation -> User name -> the name -> Ok. */
    protected void setUserName(String name) throws Exception {
        press(midlet.get_itemCommand4(), midlet.get_Main());
        select(midlet.get_SyncList(), "User name");
        midlet.get_Username().setString(name);
        press(midlet.get_okCommand9(), midlet.get_Username());
    }

    /** Logs sets {weight, reps} of an exercise on a day before today through the app's LogStore. */
    protected void logEarlier(int daysAgo, String routine, String exercise, String[][] sets) throws Exception {
        Calendar day = day(daysAgo);
        // Writes straight into the myLog store; the tests call this before start so the MIDlet
        // finds the sets when it starts.
        LogStore store = new LogStore("myLog");
        for (int i = 0; i < sets.length; i++) {
            LogEntry entry = new LogEntry();
            // Set numbers start at 1; the day is passed both as the app's text and as
            // milliseconds.
            entry.populate(Integer.toString(store.nextRecordId()), daysAgo(daysAgo), exercise,
                Integer.toString(i + 1), sets[i][0], sets[i][1], "", routine, day.getTime().getTime(), "", "");
            store.addLog(entry);
        }
        store.closeStore();
    }

    private static Calendar day(int daysAgo) {
        Calendar day = Calendar.getInstance();
        // Only the date moves; the time of day stays the current one.
        day.add(Calendar.DATE, -daysAgo);
        return day;
    }

    /** From the Log Entry form back to Main: Cancel, then Back and Back. */
    protected void backToMain() throws Exception {
        press(midlet.get_cancelCommand1(), midlet.get_LogEntry());
        press(midlet.get_backCommand6(), midlet.get_ExerciseRoute());
        press(midlet.get_backCommand5(), midlet.get_RoutineList());
    }

    /** Logs two sets of Pull-Ups in Routine 1 today, 0 x 8 and 5 x 6, through the screens; then back to Main. */
    protected void logTwoSetsOfPullUps() throws Exception {
        openRoutine("Routine 1");
        addExercise("Back", "Pull-Ups ");
        logNewExercise("Pull-Ups ", new String[] {"0", "5"}, new String[] {"8", "6"});
        backToMain();
    }

    /** A day as the app writes it, such as "Sat Dec 12". */
    protected static String daysAgo(int days) {
        // Uses the app's own formatter, so expected text matches what the app shows on this
        // machine.
        return new MobileWeightTrainer().getDateFormated(day(days));
    }

    protected static String today() {
        return daysAgo(0);
    }

    /** The Main list entry of a workout logged some days ago: "Dec 12 Sat Routine 1". */
    protected static String workoutOf(int days, String routine) {
        // "Sat Dec 12" gives "Dec 12 Sat"; this holds only for a three-letter weekday followed by
        // a space.
        return daysAgo(days).substring(4) + " " + daysAgo(days).substring(0, 3) + " " + routine;
    }

    protected static String workoutOfToday(String routine) {
        return workoutOf(0, routine);
    }

    /** The entries of a list, joined by "|". */
    protected static String joined(List list) {
        StringBuffer items = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            items.append(i == 0 ? "" : "|").append(list.getString(i));
        }
        return items.toString();
    }

    /** The screen shown once the alert on screen has timed out. */
    protected Displayable afterAlert() throws Exception {
        // Polls at most 50 times every 100 ms, about 5 seconds, then returns whatever is current.
        for (int i = 0; i < 50 && current() instanceof Alert; i++) {
            Thread.sleep(100);
        }
        return current();
    }

    /** Presses a command on a screen, as the phone does, and lets the screen change it asks for be made. */
    protected void press(Command command, Displayable screen) throws Exception {
        midlet.commandAction(command, screen);
        // Waits for the resulting screen change before the test goes on.
        current();
    }

    protected void select(List list, String item) throws Exception {
        // Selects the first entry equal to item; if none matches, fails naming the list.
        for (int i = 0; i < list.size(); i++) {
            if (list.getString(i).equals(item)) {
                list.setSelectedIndex(i, true);
                // SELECT_COMMAND is what a phone sends when a list entry is chosen.
                press(List.SELECT_COMMAND, list);
                return;
            }
        }
        throw new AssertionError(item + " not in " + list.getTitle());
    }
}
