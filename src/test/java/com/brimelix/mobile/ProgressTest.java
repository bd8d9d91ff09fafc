/*
 * Checks the progress views with weights such as 52.5. Journey puts two sessions side by side, set
 * by set. Selecting the exercise in Journey opens Progress at the heaviest weight with its sets,
 * and selecting the exercise again steps down to 55. Progress can also be opened from Previous
 * Workout, where it starts again at the heaviest weight.
 */
package com.brimelix.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.List;

import org.junit.Test;

/** Progress, with weights that have a decimal point. */
public class ProgressTest extends PhoneTest {
    @Test
    public void journeyThenTheHeaviestWeightFirst() throws Exception {
        logEarlier(5, "Routine 1", "Barbell Squats ", new String[][] {{"50", "10"}, {"52.5", "10"}, {"55", "8"}});
        logEarlier(2, "Routine 1", "Barbell Squats ", new String[][] {{"55", "10"}, {"55", "9"}, {"57.5", "6"}});
        start();
        // Index 1 is the newer workout, yet Journey shows both sessions, the older one first.
        select(midlet.get_Main(), midlet.get_Main().getString(1));
        press(midlet.get_progress(), midlet.get_ViewLogList());
        List journey = midlet.get_Journey();
        assertSame(journey, current());
        String older = daysAgo(5).substring(4);
        String newer = daysAgo(2).substring(4);
        // Each row pairs a set of the older session with the same set number of the newer one,
        // separated by a tab.
        assertEquals("Barbell Squats |" + older + "   " + newer + "|50 x 10\t 55 x 10|52.5 x 10\t 55 x 9|55 x 8\t 57.5 x 6",
            joined(journey));

        select(journey, "Barbell Squats ");
        List progress = midlet.get_ViewProgress();
        // 57.5 is the heaviest weight in either session, and it was lifted once, for 6 reps, in
        // the newer session.
        assertEquals("Barbell Squats |   Weight: 57.5|6 reps   " + newer, joined(progress));
        select(progress, "Barbell Squats ");
        // At 55 the reps are listed in rising order here, 8, 9 and 10, each with the day it was
        // logged.
        assertEquals("Barbell Squats |   Weight: 55|8 reps   " + older + "|9 reps   " + newer + "|10 reps   " + newer,
            joined(progress));
        press(midlet.get_cancelCommand8(), progress);

        press(midlet.get_cancelCommand2(), midlet.get_ViewLogList());
        openRoutine("Routine 1");
        addExercise("Quadriceps", "Barbell Squats ");
        select(midlet.get_ExerciseRoute(), "Barbell Squats ");
        press(midlet.get_progressCommand10(), midlet.get_ViewPreviousWorkout());
        // The same Progress list is shown again and starts over at the heaviest weight.
        assertSame(progress, current());
        assertEquals("Barbell Squats |   Weight: 57.5|6 reps   " + newer, joined(progress));
    }
}
