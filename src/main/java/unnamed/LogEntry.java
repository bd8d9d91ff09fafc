package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;

/**
 * Field order here must match the write order in LogStore, since records are read back
 * positionally.
 */
public final class LogEntry {
    public String id;

    public String day;

    public String subject;

    public String category;

    public String priority;

    public String sequence;

    public String tag;

    public String label;

    public long timestamp;

    public String note;

    public String extra;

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
        id = dis.readUTF();
        day = dis.readUTF();
        subject = dis.readUTF();
        category = dis.readUTF();
        priority = dis.readUTF();
        sequence = dis.readUTF();
        tag = dis.readUTF();
        label = dis.readUTF();
        // Eight bytes written by writeLong; everything before it is length-prefixed UTF.
        timestamp = dis.readLong();
        // Records without trailing note or extra fields still parse, with those fields read as
        // empty strings.
        try {
            note = dis.readUTF();
        } catch (EOFException eof) {
            note = "";
        }
        try {
            extra = dis.readUTF();
        } catch (EOFException eof) {
            extra = "";
        }
        dis.close();
    }

    public final void populate(String id_, String day_, String subject_,
        String category_, String priority_, String sequence_, String tag_,
        String label_, long t, String note_, String extra_) {
        id = id_;
        day = day_;
        subject = subject_;
        category = category_;
        priority = priority_;
        sequence = sequence_;
        tag = tag_;
        label = label_;
        timestamp = t;
        note = note_;
        extra = extra_;
    }
}
