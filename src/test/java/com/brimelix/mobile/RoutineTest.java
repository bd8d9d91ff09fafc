/*
 * Drives the routine editor through one scenario: a fourth routine is added and filled with
 * exercises, an item is inserted before the first and another deleted, then the routine is renamed
 * and emptied. Each step is checked by comparing the list's entries, joined with "|", against the
 * expected order, so the fixed "<Add Item>" and "<Rename>" entries must stay last. Reopening the
 * routine from the routine list checks that the edits outlast the screen they were made on.
 */
package com.brimelix.mobile;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.List;

import org.junit.Test;

/** Routines. */
public class RoutineTest extends PhoneTest {
    @Test
    public void addFillRenameAndEmptyARoutine() throws Exception {
        start();
        select(midlet.get_Main(), "<New WorkOut>");
        assertEquals("Routine 1|Routine 2|Routine 3|<Setting>", joined(midlet.get_RoutineList()));
        press(midlet.get_addRoutineCommand10(), midlet.get_RoutineList());
        assertEquals("Routine 1|Routine 2|Routine 3|Routine 4|<Setting>", joined(midlet.get_RoutineList()));

        select(midlet.get_RoutineList(), "Routine 4");
        List route = midlet.get_ExerciseRoute();
        assertEquals("Routine 4", route.getTitle());
        addExercise("Back", "Pull-Ups ");
        addExercise("Abs", "Floor Crunches ");
        // With index 0 selected, InsertItemCommand places the chosen exercise ahead of Pull-Ups,
        // as the assertion after it shows.
        route.setSelectedIndex(0, true);
        press(midlet.get_InsertItemCommand(), route);
        select(midlet.get_MuscleGroup(), "Biceps");
        select(midlet.get_ExerciseList(), "Barbell Curls ");
        assertEquals("Barbell Curls |Pull-Ups |Floor Crunches |<Add Item>|<Rename>", joined(route));

        // After the insert, index 1 is Pull-Ups, so deleting it leaves Barbell Curls then Floor
        // Crunches.
        route.setSelectedIndex(1, true);
        press(midlet.get_deleteRoutineItemCommand(), route);
        assertEquals("Barbell Curls |Floor Crunches |<Add Item>|<Rename>", joined(route));

        select(route, "<Rename>");
        midlet.get_Rename().setString("Arms");
        press(midlet.get_okCommand5(), midlet.get_Rename());
        // The renamed routine keeps its fourth place in the list.
        assertEquals("Routine 1|Routine 2|Routine 3|Arms|<Setting>", joined(midlet.get_RoutineList()));
        select(midlet.get_RoutineList(), "Arms");
        assertEquals("Barbell Curls |Floor Crunches |<Add Item>|<Rename>", joined(route));

        // Clearing first shows the EraseAllRoutineItem screen, and only its ok command empties the
        // routine.
        press(midlet.get_ClearItemCommand(), route);
        press(midlet.get_okCommand7(), midlet.get_EraseAllRoutineItem());
        assertEquals("<Add Item>|<Rename>", joined(route));
        addExercise("Abs", "Floor Crunches ");
        // Index 1 is now "<Add Item>", and the unchanged list after the delete shows that the
        // fixed entries can't be deleted.
        route.setSelectedIndex(1, true);
        press(midlet.get_deleteRoutineItemCommand(), route);
        assertEquals("Floor Crunches |<Add Item>|<Rename>", joined(route));
        select(midlet.get_RoutineList(), "Arms");
        assertEquals("Floor Crunches |<Add Item>|<Rename>", joined(route));
    }
}
