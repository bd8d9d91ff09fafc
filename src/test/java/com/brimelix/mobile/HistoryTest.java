/*
 * Pages back through history, starting from the latest session. Two squat sessions are stored
 * directly. History opens on the newer day, and selecting the exercise line moves to the older
 * one. Cancel goes back to the screen that opened history, whether that is the log list or
 * Previous Workout.
 */
package com.brimelix.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.List;

import org.junit.Test;

/** History. */
public class HistoryTest extends PhoneTest {
    @Test
    public void historyPagesFromTheLatestSessionBackwards() throws Exception {
        logEarlier(5, "Routine 1", "Barbell Squats ", new String[][] {{"80", "10"}, {"85", "8"}});
        logEarlier(2, "Routine 1", "Barbell Squats ", new String[][] {{"90", "6"}});
        start();
        // Index 2 is the workout from five days ago, yet history still opens on the session from
        // two days ago.
        select(midlet.get_Main(), midlet.get_Main().getString(2));
        List log = midlet.get_ViewLogList();
        press(midlet.get_historyCommand(), log);
        List history = midlet.get_ViewHistory();
        assertSame(history, current());
        assertEquals(daysAgo(2), history.getTitle());
        assertEquals("Barbell Squats |90 x 6 reps", joined(history));
        // Selecting the exercise line steps back one session, from two days ago to five, and lists
        // that session's two sets.
        select(history, "Barbell Squats ");
        assertEquals(daysAgo(5), history.getTitle());
        assertEquals("Barbell Squats |80 x 10 reps|85 x 8 reps", joined(history));
        press(midlet.get_cancelCommand5(), history);
        assertSame(log, current());

        press(midlet.get_cancelCommand2(), log);
        openRoutine("Routine 1");
        addExercise("Quadriceps", "Barbell Squats ");
        select(midlet.get_ExerciseRoute(), "Barbell Squats ");
        // History opened from Previous Workout also starts at the latest session, two days ago.
        press(midlet.get_historyCommand11(), midlet.get_ViewPreviousWorkout());
        assertEquals(daysAgo(2), history.getTitle());
        press(midlet.get_cancelCommand5(), history);
        assertSame(midlet.get_ViewPreviousWorkout(), current());
    }
}
