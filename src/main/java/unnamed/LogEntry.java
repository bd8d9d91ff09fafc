/*
 * Holds one workout log row as public string fields plus a long timestamp, filled either field by
 * field through populate or parsed from a record byte array. The byte constructor reads eight UTF
 * strings, then the long, then two optional trailing strings, so the bytes must have been written
 * in that same order.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;

public final class LogEntry {
    public String id;

    public String day;

    public String exercise;

    public String setNumber;

    public String weight;

    public String reps;

    public String note;

    public String routine;

    public long timestamp;

    public String improvement;

    public String workoutNote;

    /**
     * Creates an empty entry
     */
    public LogEntry() {
    }

    /**
     * Reads an entry from a byte array
     * @param rec_
     * @throws IOException
     */
    public LogEntry(final byte[] rec_) throws IOException {
        final ByteArrayInputStream bais = new ByteArrayInputStream(rec_);
        final DataInputStream dis = new DataInputStream(bais);
        // Each readUTF expects a two-byte length prefix; a record that ends before the timestamp
        // throws EOFException out of the constructor.
        id = dis.readUTF();
        day = dis.readUTF();
        exercise = dis.readUTF();
        setNumber = dis.readUTF();
        weight = dis.readUTF();
        reps = dis.readUTF();
        note = dis.readUTF();
        routine = dis.readUTF();
        timestamp = dis.readLong();
        // Records without trailing improvement or workoutNote fields still parse, with those
        // fields read as empty strings.
        try {
            improvement = dis.readUTF();
        } catch (EOFException eof) {
            improvement = "";
        }
        try {
            workoutNote = dis.readUTF();
        } catch (EOFException eof) {
            workoutNote = "";
        }
        dis.close();
    }

    /**
     * Assigns every field with no checks, so a null argument is stored as null.
     */
    public final void populate(String id_, String day_, String exercise_,
        String setNumber_, String weight_, String reps_, String note_,
        String routine_, long t, String improvement_, String workoutNote_) {
        id = id_;
        day = day_;
        exercise = exercise_;
        setNumber = setNumber_;
        weight = weight_;
        reps = reps_;
        note = note_;
        routine = routine_;
        timestamp = t;
        improvement = improvement_;
        workoutNote = workoutNote_;
    }
}
