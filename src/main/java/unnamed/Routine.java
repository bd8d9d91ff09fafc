package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/** Models a routine as a list of exercises (Strings). */
public final class Routine {
	// Data
	public String name;

	public int exerciseCount;

	public Vector exercises;

	public int id;

	/** Creates an empty Routine */
	public Routine() {
	}

	/**
	 * Reads a Routine from a byte array
	 * @param rec
	 * @throws IOException
	 */
	public Routine(final byte[] rec) throws IOException {
		final ByteArrayInputStream byteInput = new ByteArrayInputStream(rec);
		final DataInputStream dataInput = new DataInputStream(byteInput);
		// Fields are read in the order RoutineStore writes them: id, name, count, then that many
		// exercise strings.
		id = dataInput.readInt();
		name = dataInput.readUTF();
		exerciseCount = dataInput.readInt();
		exercises = new Vector();
		// A negative count adds no exercises; a count larger than the data present throws
		// EOFException.
		for (int i = 0; i < exerciseCount; i++) {
			exercises.addElement(dataInput.readUTF());
		}
		dataInput.close();
	}

	/**
	 * Populates all members
	 * @param id_
	 * @param name_
	 * @param exerciseCount_
	 * @param exercises_
	 */
	public final void populate(int id_, String name_, int exerciseCount_,
			Vector exercises_) {
		id = id_;
		name = name_;
		exerciseCount = exerciseCount_;
		// Keeps the caller's vector rather than a copy, so later changes to it show in this
		// routine.
		exercises = exercises_;
	}
}
