/*
 * Keeps a fixed table of exercises sorted by muscle group and passes the whole table to
 * RecordStoreWriter.writeRecords under the store name "myExercise" when registerExercises is
 * called.
 */
package unnamed;

/**
 * Holds only static members, so callers use it without creating an instance.
 */
public final class ExerciseRegistry
{
	// Flat list of (muscle group, exercise name) pairs
	private static final String[] exerciseTable = {
		"Chest",
		"Barbell Bench Presses ",
		"Chest",
		"Barbell Incline Presses ",
		"Chest",
		"Dumbbell Bench Presses ",
		"Chest",
		"Dumbbell Incline Presses ",
		"Chest",
		"Dumbbell Flyes ",
		"Chest",
		"Cable Crossovers ",
		"Back",
		"Pull-Ups ",
		"Back",
		"Wide-Grip Lat Pulldowns ",
		"Back",
		"One-Arm Dumbbell Rows ",
		"Back",
		"Seated Cable Rows ",
		"Back",
		"Back Extensions ",
		"Back",
		"Straight Arm Pulldowns ",
		"Shoulders",
		"Dumbbell Shoulder Presses ",
		"Shoulders",
		"Barbell Shoulder Presses ",
		"Shoulders",
		"Front Raises ",
		"Shoulders",
		"Lateral Raises ",
		"Shoulders",
		"Upright Barbell Rows ",
		"Biceps",
		"Alternate Dumbbell Curls ",
		"Biceps",
		"Barbell Curls ",
		"Biceps",
		"Preacher Curls ",
		"Biceps",
		"Concentration Curls ",
		"Biceps",
		"Cable Curls ",
		"Biceps",
		"Hammer Curls ",
		"Triceps",
		"Seated Triceps Presses ",
		"Triceps",
		"Lying Triceps Presses ",
		"Triceps",
		"Triceps Kickbacks ",
		"Triceps",
		"Triceps Pushdowns ",
		"Triceps",
		"Cable Extensions ",
		"Triceps",
		"Bench Dips ",
		"Quadriceps",
		"Barbell Squats ",
		"Quadriceps",
		"Leg Presses ",
		"Quadriceps",
		"Leg Extensions ",
		"Hamstrings",
		"Dumbbell Lunges ",
		"Hamstrings",
		"Straight-Leg Deadlifts ",
		"Hamstrings",
		"Lying Leg Curls ",
		"Calves",
		"Seated Calf Raises ",
		"Calves",
		"Standing Heel Raises ",
		"Abs",
		"Floor Crunches ",
		"Abs",
		"Oblique Floor Crunches ",
		"Abs",
		"Decline Crunches ",
		"Abs",
		"Decline Oblique ",
		"Abs",
		"Hanging Knee Raises ",
		"Abs",
		"Reverse Crunches ",
		"Abs",
		"Cable Crunches ",
		"Abs",
		"Cable Oblique Crunches "
	};

	/**
	 * Changes no state of its own, so each call hands over the same table again.
	 */
	public static void registerExercises() {
		// The array itself is passed, so its order must hold: even indexes are groups and odd
		// indexes are names, giving 90 strings and 45 pairs; index 0 "Chest" pairs with index 1
		// "Barbell Bench Presses ".
		RecordStoreWriter.writeRecords("myExercise", exerciseTable);
	}
}
