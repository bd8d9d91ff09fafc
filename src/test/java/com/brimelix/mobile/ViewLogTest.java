/*
 * Checks how a logged workout is browsed: the view list shows one exercise at a time, as its name
 * followed by "weight x reps" lines and any note. Selecting the name steps to the next exercise
 * until only "<Workout Note>" is left. Editing a set or a note changes the list in place, and
 * reopening the workout from Main shows the saved values.
 */
package com.brimelix.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.List;

import org.junit.Test;

/** View a workout. */
public class ViewLogTest extends PhoneTest {
    @Test
    public void aWorkoutShowsEachExerciseThenItsNoteAndSetsCanBeEdited() throws Exception {
        start();
        openRoutine("Routine 1");
        addExercise("Chest", "Dumbbell Flyes ");
        addExercise("Back", "Pull-Ups ");
        logNewExercise("Dumbbell Flyes ", new String[] {"20", "20"}, new String[] {"12", "10"});
        // The log entry is cancelled before the second exercise is logged, and the assertions
        // below still find both exercises in one workout.
        press(midlet.get_cancelCommand1(), midlet.get_LogEntry());
        logNewExercise("Pull-Ups ", new String[] {"0", "0"}, new String[] {"8", "6"});
        backToMain();

        select(midlet.get_Main(), workoutOfToday("Routine 1"));
        List log = midlet.get_ViewLogList();
        assertSame(log, current());
        assertEquals("Dumbbell Flyes |20 x 12 reps|20 x 10 reps", joined(log));
        // Selecting a set line opens EditLog with that set's weight and reps; changing 20 to 25
        // rewrites only the third line.
        select(log, "20 x 10 reps");
        assertEquals("20", midlet.get_TextEditWeight().getString());
        assertEquals("10", midlet.get_TextEditRep().getString());
        midlet.get_TextEditWeight().setString("25");
        press(midlet.get_saveCommand28(), midlet.get_EditLog());
        assertEquals("Dumbbell Flyes |20 x 12 reps|25 x 10 reps", joined(log));

        press(midlet.get_noteCommand10(), log);
        midlet.get_Note().setString("new bench");
        press(midlet.get_okCommand25(), midlet.get_Note());
        // The exercise note is appended after its sets.
        assertEquals("Dumbbell Flyes |20 x 12 reps|25 x 10 reps|Note: new bench", joined(log));

        select(log, "Dumbbell Flyes ");
        assertEquals("Pull-Ups |0 x 8 reps|0 x 6 reps", joined(log));
        select(log, "Pull-Ups ");
        assertEquals("<Workout Note>", joined(log));
        select(log, "<Workout Note>");
        midlet.get_WorkoutNote().setString("good day");
        press(midlet.get_okCommand26(), midlet.get_WorkoutNote());
        // Once set, the workout note replaces the "<Workout Note>" entry.
        assertEquals("Note: good day", joined(log));
        press(midlet.get_cancelCommand2(), log);

        // Reopening from Main starts again at the first exercise and keeps the edited weight and
        // note.
        select(midlet.get_Main(), workoutOfToday("Routine 1"));
        assertEquals("Dumbbell Flyes |20 x 12 reps|25 x 10 reps|Note: new bench", joined(midlet.get_ViewLogList()));
    }

    @Test
    public void aLastExerciseWithOneSetIsShownBeforeTheWorkoutNote() throws Exception {
        start();
        openRoutine("Routine 1");
        addExercise("Triceps", "Seated Triceps Presses ");
        addExercise("Calves", "Seated Calf Raises ");
        logNewExercise("Seated Triceps Presses ", new String[] {"30", "32.5"}, new String[] {"10", "8"});
        press(midlet.get_cancelCommand1(), midlet.get_LogEntry());
        logNewExercise("Seated Calf Raises ", new String[] {"100"}, new String[] {"15"});
        backToMain();

        select(midlet.get_Main(), workoutOfToday("Routine 1"));
        List log = midlet.get_ViewLogList();
        // The weight 32.5 is shown as entered, not rounded.
        assertEquals("Seated Triceps Presses |30 x 10 reps|32.5 x 8 reps", joined(log));
        select(log, "Seated Triceps Presses ");
        assertEquals("Seated Calf Raises |100 x 15 reps", joined(log));
        // Stepping past the last exercise, even one with a single set, reaches the note entry, and
        // selecting that entry opens WorkoutNote.
        select(log, "Seated Calf Raises ");
        assertEquals("<Workout Note>", joined(log));
        select(log, "<Workout Note>");
        assertSame(midlet.get_WorkoutNote(), current());
    }

    @Test
    public void anExerciseWithAShortNameStepsToTheWorkoutNote() throws Exception {
        logEarlier(1, "Routine 1", "Dip", new String[][] {{"0", "10"}});
        start();
        select(midlet.get_Main(), workoutOf(1, "Routine 1"));
        List log = midlet.get_ViewLogList();
        assertEquals("Dip|0 x 10 reps", joined(log));
        // A three-letter exercise name still steps forward when selected, leaving only the note
        // entry.
        select(log, "Dip");
        assertEquals("<Workout Note>", joined(log));
    }
}
