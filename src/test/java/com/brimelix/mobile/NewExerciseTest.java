/*
 * Adds an exercise to the Calves group and checks that it is placed before <Add New>. After a
 * restart it can be picked in a different routine, so it is stored with the group and not with the
 * routine it was added from.
 */
package com.brimelix.mobile;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.List;

import org.junit.Test;

/** New exercise. */
public class NewExerciseTest extends PhoneTest {
    @Test
    public void anAddedExerciseIsListedInItsGroupFromThenOn() throws Exception {
        start();
        openRoutine("Routine 1");
        select(midlet.get_ExerciseRoute(), "<Add Item>");
        select(midlet.get_MuscleGroup(), "Calves");
        List exercises = midlet.get_ExerciseList();
        assertEquals("Seated Calf Raises |Standing Heel Raises |<Add New>", joined(exercises));
        select(exercises, "<Add New>");
        midlet.get_AddNewExercise().setString("Donkey Calf Raises");
        press(midlet.get_okCommand6(), midlet.get_AddNewExercise());
        assertEquals("Seated Calf Raises |Standing Heel Raises |Donkey Calf Raises|<Add New>", joined(exercises));
        midlet.exitMIDlet();

        start();
        openRoutine("Routine 2");
        addExercise("Calves", "Donkey Calf Raises");
        // The name the user typed has no trailing space, unlike the built-in names, and it is
        // listed exactly as typed.
        assertEquals("Donkey Calf Raises|<Add Item>|<Rename>", joined(midlet.get_ExerciseRoute()));
    }
}
