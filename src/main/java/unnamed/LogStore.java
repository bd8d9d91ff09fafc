package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordComparator;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordFilter;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

public final class LogStore implements RecordFilter, RecordComparator {

	private RecordStore recordStore;

	private String key;

	/**
	 * Creates a LogStore from a RecordStore
	 * @param storeName
	 */
	public LogStore(String storeName) {
		// Open RS
		try {
			recordStore = RecordStore.openRecordStore(storeName, true);
		} catch (RecordStoreException ex) {
			System.out.println(ex + " at LogDB LogDB class");
		}
	}

	public final void closeStore() throws RecordStoreNotOpenException,
	RecordStoreException {
		try {
			recordStore.closeRecordStore();
		} catch (RecordStoreException re) {
			System.out.println(re + " at close LogDB class");
		}
	}

	/**
	 * Add a LogEntry to the database
	 * @param logEntry
	 */
	public final synchronized void addLog(LogEntry logEntry) {
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		final DataOutputStream dos = new DataOutputStream(baos);
		try {
			// Writes in the same order that LogEntry(byte[]) reads; a null field makes writeUTF
			// throw, and the record is then not written.
			dos.writeUTF(logEntry.id);
			dos.writeUTF(logEntry.day);
			dos.writeUTF(logEntry.exercise);
			dos.writeUTF(logEntry.setNumber);
			dos.writeUTF(logEntry.weight);
			dos.writeUTF(logEntry.reps);
			dos.writeUTF(logEntry.note);
			dos.writeUTF(logEntry.routine);
			dos.writeLong(logEntry.timestamp);
			dos.writeUTF(logEntry.improvement);
			dos.writeUTF(logEntry.workoutNote);
		} catch (IOException ex) {
			System.out.println(ex);
			return;
		}
		final byte[] data = baos.toByteArray();
		try {
			recordStore.addRecord(data, 0, data.length);
		} catch (RecordStoreException re) {
			System.out.println(re);
			re.printStackTrace();
		}
	}

	/**
	 * Updates an existent LogEntry
	 * @param logEntry
	 */
	public final synchronized void updateLog(LogEntry logEntry) {
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		final DataOutputStream dos = new DataOutputStream(baos);
		try {
			dos.writeUTF(logEntry.id);
			dos.writeUTF(logEntry.day);
			dos.writeUTF(logEntry.exercise);
			dos.writeUTF(logEntry.setNumber);
			dos.writeUTF(logEntry.weight);
			dos.writeUTF(logEntry.reps);
			dos.writeUTF(logEntry.note);
			dos.writeUTF(logEntry.routine);
			dos.writeLong(logEntry.timestamp);
			dos.writeUTF(logEntry.improvement);
			dos.writeUTF(logEntry.workoutNote);
		} catch (IOException ex) {
			System.out.println(ex);
			return;
		}
		final byte[] data = baos.toByteArray();
		try {
			// logEntry.id must be the RMS record id as a decimal string; any other value throws
			// NumberFormatException, which is not caught here.
			recordStore.setRecord((Integer.parseInt(logEntry.id)), data, 0,
					data.length);
		} catch (RecordStoreException re) {
			System.out.println(re);
		}
	}

	/**
	 * Enumerates all records in this LogStore
	 */
	public final synchronized RecordEnumeration enumerateAll()
	throws RecordStoreNotOpenException {
		return recordStore.enumerateRecords(null, this, false);

	}

	/**
	 * Enumerates the LogStore with all matching records
	 * @param key_
	 */
	public final synchronized RecordEnumeration enumerateByKey(String key_)
	throws RecordStoreNotOpenException {
		// Stored for matches; synchronized so a concurrent call cannot change the key during
		// enumeration.
		key = key_;
		return recordStore.enumerateRecords(this, this, false);
	}

	public final boolean matches(final byte[] data_) {
		LogEntry row = null;
		try {
			row = new LogEntry(data_);
		} catch (Exception ex) {
			System.out.println(ex);
		}
		if (row != null && row.exercise.equals(key)) {
			return true;
		}
		return false;
	}

	/**
	 * Sorts by descending numeric id, so newest entries come first when ids follow insertion
	 * order.
	 */
	public final int compare(byte[] rec1, byte[] rec2) {
		LogEntry row1 = null;
		LogEntry row2 = null;
		int int1 = 0;
		int int2 = 0;
		try {
			row1 = new LogEntry(rec1);
			row2 = new LogEntry(rec2);
			int1 = Integer.parseInt(row1.id);
			int2 = Integer.parseInt(row2.id);
		} catch (Exception ex) {
			System.out.println(ex);
		}
		if (int1 < int2) {
			return RecordComparator.FOLLOWS;
		} else if (int1 > int2) {
			return RecordComparator.PRECEDES;
		} else {
			return RecordComparator.EQUIVALENT;
		}
	}

	/**
	 * Returns the next id. If some records were deleted the next id may not be
	 * (last assigned id + 1)
	 */
	public final int nextRecordId() {
		int id = -1;
		try {
			id = recordStore.getNextRecordID();
		} catch (Exception e) {
			System.out.println(e);
			e.printStackTrace();
		}
		return id;
	}

	/**
	 * Returns the last entry added to the LogStore
	 */
	public final LogEntry getLastEntry() {
		LogEntry row = null;
		int lastEntry = 0;
		try {
			// The record below the next id is only the last one added if it was not deleted;
			// otherwise an exception is caught and null is returned.
			lastEntry = recordStore.getNextRecordID();
			row = new LogEntry(recordStore.getRecord(lastEntry - 1));
		} catch (Exception e) {
			System.out.println(e);
		}
		return row;
	}
}
