/*
 * Covers logging sets in three cases. An exercise never logged uses a weight box and a reps box
 * for set 1 and then the Log Entry form. One logged before shows Previous Workout and fills each
 * set from last time. One logged today offers another set, editing the last one, and a note. The
 * save helper fills the form, presses Save and returns the alert.
 */
package com.brimelix.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.List;

import org.junit.Test;

/** Log sets. */
public class LogSetsTest extends PhoneTest {
    /**
     * The cast fails the test if Save leads to any screen other than an alert.
     */
    private Alert save(String weight, String reps) throws Exception {
        midlet.get_textWeight().setString(weight);
        midlet.get_textRepetitions().setString(reps);
        press(midlet.get_SaveCommand(), midlet.get_LogEntry());
        return (Alert) current();
    }

    @Test
    public void anExerciseNeverLoggedTakesThreeSets() throws Exception {
        start();
        openRoutine("Routine 1");
        addExercise("Chest", "Dumbbell Flyes ");
        select(midlet.get_ExerciseRoute(), "Dumbbell Flyes ");
        assertEquals("Set 1 Weight:", current().getTitle());
        midlet.get_EnterWeight().setString("20");
        press(midlet.get_okCommand17(), midlet.get_EnterWeight());
        midlet.get_EnterRep().setString("12");
        press(midlet.get_okCommand18(), midlet.get_EnterRep());
        Alert alert = (Alert) current();
        assertEquals("Record Saved", alert.getTitle());
        // Each alert names the next round. After the third set the alert says Saved! instead, so
        // three rounds are offered.
        assertEquals("Well Done!\nRound 2", alert.getString());
        assertEquals("Set 2 Weight", midlet.get_textWeight().getLabel());
        assertEquals("Well Done!\nRound 3", save("20", "10").getString());
        assertEquals("Well Done!\nSaved!", save("20", "8").getString());
    }

    @Test
    public void anExerciseLoggedBeforeIsPraisedAgainstLastTime() throws Exception {
        // Three sets from three days ago mark the exercise as logged before, so selecting it opens
        // Previous Workout instead of the weight box.
        logEarlier(3, "Routine 1", "Dumbbell Flyes ", new String[][] {{"60", "10"}, {"60", "8"}, {"55", "8"}});
        start();
        openRoutine("Routine 1");
        addExercise("Chest", "Dumbbell Flyes ");
        select(midlet.get_ExerciseRoute(), "Dumbbell Flyes ");
        List previous = (List) current();
        assertEquals("Previous Workout", previous.getTitle());
        // Set 1 is at index 2 and set 3 at index 4, so two entries come before the sets.
        assertEquals("60 x 10 reps", previous.getString(2));
        assertEquals("55 x 8 reps", previous.getString(4));
        select(previous, "<Start exercise>");
        // The form is filled with last time's set 1, and after the save with set 2, which was 60 x
        // 8.
        assertEquals("60", midlet.get_textWeight().getString());
        assertEquals("10", midlet.get_textRepetitions().getString());
        // The praise compares each set with the same set last time: 65 x 10 against 60 x 10 gives
        // Solid Improvement, 62 x 10 against 60 x 8 gives Excellent Progress, and 55 x 8, the same
        // as last time, gives Very Good.
        assertEquals("Solid Improvement!\nRound 2", save("65", "10").getString());
        assertEquals("60", midlet.get_textWeight().getString());
        assertEquals("8", midlet.get_textRepetitions().getString());
        assertEquals("Excellent Progress!\nRound 3", save("62", "10").getString());
        assertEquals("Very Good!\nSaved!", save("55", "8").getString());
        midlet.exitMIDlet();

        start();
        assertEquals("( 4 )", midlet.get_Main().getTitle());
        select(midlet.get_Main(), workoutOfToday("Routine 1"));
        List log = midlet.get_ViewLogList();
        // After a restart, today's log marks the gains: +5 for 65 over 60, +2 and +2r for 62 x 10
        // over 60 x 8, and nothing for the equal set.
        assertEquals("65 x 10 reps (+5)", log.getString(1));
        assertEquals("62 x 10 reps (+2) (+2r)", log.getString(2));
        assertEquals("55 x 8 reps", log.getString(3));
    }

    @Test
    public void anExerciseLoggedTodayOffersAnotherSetEditAndNote() throws Exception {
        start();
        openRoutine("Routine 1");
        addExercise("Chest", "Dumbbell Flyes ");
        logNewExercise("Dumbbell Flyes ", new String[] {"20", "20"}, new String[] {"12", "10"});
        // Cancel leaves the form, so selecting the exercise again now opens the list of today's
        // sets.
        press(midlet.get_cancelCommand1(), midlet.get_LogEntry());
        select(midlet.get_ExerciseRoute(), "Dumbbell Flyes ");
        List todayList = (List) current();
        assertEquals("Today Workout", todayList.getTitle());
        assertEquals("<Add another set>|<Add Note>|Dumbbell Flyes |20 x 12 reps|20 x 10 reps", joined(todayList));

        select(todayList, "<Add another set>");
        assertSame(midlet.get_LogEntry(), current());
        assertEquals("Set 3 Weight", midlet.get_textWeight().getLabel());
        save("22", "9");
        // EditLastEntry reopens set 3 with 22 in it. The next save replaces that set, so the list
        // later shows 21 x 9 and no 22 x 9.
        press(midlet.get_EditLastEntry(), midlet.get_LogEntry());
        assertEquals("Set 3 Weight", midlet.get_textWeight().getLabel());
        assertEquals("22", midlet.get_textWeight().getString());
        save("21", "9");
        press(midlet.get_NoteCommand(), midlet.get_LogEntry());
        midlet.get_Note().setString("felt light");
        press(midlet.get_okCommand25(), midlet.get_Note());
        assertSame(midlet.get_LogEntry(), current());

        press(midlet.get_cancelCommand1(), midlet.get_LogEntry());
        select(midlet.get_ExerciseRoute(), "Dumbbell Flyes ");
        // Once a note is saved, <Add Note> no longer appears and the note is listed last.
        assertEquals("<Add another set>|Dumbbell Flyes |20 x 12 reps|20 x 10 reps|21 x 9 reps|Note: felt light",
            joined(midlet.get_ViewTodayWorkout()));
    }

    @Test
    public void aTenthSetIsLoggedAndListed() throws Exception {
        // Logging before means <Start exercise> goes straight to the form, so set 1 also uses it.
        logEarlier(3, "Routine 1", "Dumbbell Flyes ", new String[][] {{"20", "10"}});
        start();
        openRoutine("Routine 1");
        addExercise("Chest", "Dumbbell Flyes ");
        select(midlet.get_ExerciseRoute(), "Dumbbell Flyes ");
        select(midlet.get_ViewPreviousWorkout(), "<Start exercise>");
        String sets = "";
        for (int set = 1; set <= 10; set++) {
            // After set 1 the exercise is opened again through <Add another set>, and set numbers
            // keep counting up to 10 on the same form.
            if (set == 2) {
                select(midlet.get_ExerciseRoute(), "Dumbbell Flyes ");
                select(midlet.get_ViewTodayWorkout(), "<Add another set>");
            }
            assertEquals("Set " + set + " Weight", midlet.get_textWeight().getLabel());
            save("20", "10");
            sets += "|20 x 10 reps";
        }
        press(midlet.get_cancelCommand1(), midlet.get_LogEntry());
        select(midlet.get_ExerciseRoute(), "Dumbbell Flyes ");
        // All ten sets are listed, the tenth included, after the two actions and the exercise
        // name.
        assertEquals("<Add another set>|<Add Note>|Dumbbell Flyes " + sets, joined(midlet.get_ViewTodayWorkout()));
    }
}
