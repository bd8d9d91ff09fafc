/*
 * Checks the first run and a restart. The welcome form comes first, and its ok command leads to
 * Main, which then holds only "<New WorkOut>". After one set is logged in Routine 1 and the app
 * exits, a second start opens straight on Main with two entries, the second being today's Routine
 * 1 workout.
 */
package com.brimelix.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;

import org.junit.Test;

/** Start, first run, exit. */
public class StartTest extends PhoneTest {
    @Test
    public void firstRunThenExitKeepsTheRecentWorkouts() throws Exception {
        start();
        Form welcome = (Form) current();
        assertEquals("FitLog.example", welcome.getTitle());
        press(midlet.get_okCommand4(), welcome);
        assertSame(midlet.get_Main(), current());
        assertEquals("<New WorkOut>", midlet.get_Main().getString(0));

        select(midlet.get_Main(), "<New WorkOut>");
        List routines = midlet.get_RoutineList();
        assertEquals("Routine 1", routines.getString(0));
        assertEquals("Routine 2", routines.getString(1));
        assertEquals("Routine 3", routines.getString(2));
        select(routines, "Routine 1");
        addExercise("Chest", "Dumbbell Flyes ");
        logNewExercise("Dumbbell Flyes ", new String[] {"20"}, new String[] {"12"});
        midlet.exitMIDlet();

        // This time the first screen is the Main list, not the welcome form, so current() is cast
        // to List.
        start();
        List main = (List) current();
        assertEquals("Main", main.getTitle());
        assertEquals(2, main.size());
        assertEquals(workoutOfToday("Routine 1"), main.getString(1));
    }
}
