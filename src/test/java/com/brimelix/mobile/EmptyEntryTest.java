/*
 * Checks that blank input changes nothing. An empty routine name or an empty exercise name leaves
 * the lists as they were. Empty repetitions bring up an alert that falls back to the screen it
 * came from, both in the first-set boxes and on the Log Entry form, and no set is counted.
 */
package com.brimelix.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Alert;

import org.junit.Test;

/** An empty name or empty repetitions changes nothing. */
public class EmptyEntryTest extends PhoneTest {
    @Test
    public void anEmptyNameChangesNothing() throws Exception {
        start();
        openRoutine("Routine 2");
        select(midlet.get_ExerciseRoute(), "<Rename>");
        midlet.get_Rename().setString("");
        // Ok with an empty name returns to the routine list, and all three default names are still
        // there.
        press(midlet.get_okCommand5(), midlet.get_Rename());
        assertEquals("Routine 1|Routine 2|Routine 3|<Setting>", joined(midlet.get_RoutineList()));

        select(midlet.get_RoutineList(), "Routine 2");
        select(midlet.get_ExerciseRoute(), "<Add Item>");
        select(midlet.get_MuscleGroup(), "Calves");
        select(midlet.get_ExerciseList(), "<Add New>");
        midlet.get_AddNewExercise().setString("");
        // Ok on an empty exercise name leaves the Calves list with only its two built-in entries
        // and <Add New>.
        press(midlet.get_okCommand6(), midlet.get_AddNewExercise());
        assertEquals("Seated Calf Raises |Standing Heel Raises |<Add New>", joined(midlet.get_ExerciseList()));
    }

    @Test
    public void emptyRepetitionsAreAskedForAndNotSaved() throws Exception {
        start();
        openRoutine("Routine 1");
        addExercise("Chest", "Dumbbell Flyes ");
        select(midlet.get_ExerciseRoute(), "Dumbbell Flyes ");
        midlet.get_EnterWeight().setString("20");
        press(midlet.get_okCommand17(), midlet.get_EnterWeight());
        // The weight was given but the repetitions box is blank, so Ok brings up the alert instead
        // of saving set 1.
        press(midlet.get_okCommand18(), midlet.get_EnterRep());
        assertEquals("Please enter repetitions. ", ((Alert) current()).getString());
        assertSame(midlet.get_EnterRep(), afterAlert());

        // Once repetitions are given, set 1 is saved and the form opens for set 2.
        midlet.get_EnterRep().setString("12");
        press(midlet.get_okCommand18(), midlet.get_EnterRep());
        midlet.get_textRepetitions().setString("");
        press(midlet.get_SaveCommand(), midlet.get_LogEntry());
        assertEquals("Please enter repetitions. ", ((Alert) current()).getString());
        assertSame(midlet.get_LogEntry(), afterAlert());
        // The label still reads Set 2, so the blank save on the form did not count as a set.
        assertEquals("Set 2 Weight", midlet.get_textWeight().getLabel());
    }
}
