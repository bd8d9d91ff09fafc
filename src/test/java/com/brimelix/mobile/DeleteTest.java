/*
 * Deletes one stored workout from Main and then all of them, checking the list after each step. A
 * restart at the end shows that the deletions reached the record store and were not only made to
 * the list.
 */
package com.brimelix.mobile;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.List;

import org.junit.Test;

/** Delete a workout, then all workouts. */
public class DeleteTest extends PhoneTest {
    @Test
    public void deleteAWorkoutThenAll() throws Exception {
        logEarlier(5, "Routine 1", "Barbell Squats ", new String[][] {{"80", "10"}});
        logEarlier(2, "Routine 2", "Pull-Ups ", new String[][] {{"0", "8"}});
        start();
        List main = midlet.get_Main();
        String older = workoutOf(5, "Routine 1");
        String newer = workoutOf(2, "Routine 2");
        // Main shows its add entry first and then the workouts newest first, so index 1 is the
        // workout from two days ago.
        assertEquals("<New WorkOut>|" + newer + "|" + older, joined(main));
        main.setSelectedIndex(1, true);
        press(midlet.get_itemCommand9(), main);
        press(midlet.get_okCommand22(), midlet.get_DeleteWorkOut());
        // After a delete, the first entry reads <New Workout> with a lower-case o, while a fresh
        // start shows <New WorkOut>, so the list was built again.
        assertEquals("<New Workout>|" + older, joined(main));

        press(midlet.get_DeleteAllWorkoutsCommand(), main);
        press(midlet.get_okCommand8(), midlet.get_DeleteAllWorkOut());
        assertEquals("<New Workout>", joined(main));
        midlet.exitMIDlet();
        start();
        assertEquals("<New WorkOut>", joined(midlet.get_Main()));
    }
}
