/*
 * Persists Routine objects in an RMS record store and lists them through enumerations that this
 * class both filters and sorts. A record holds an int id, a UTF name, an int exercise count and
 * that many UTF exercise strings, the order the Routine byte constructor reads. The name field is
 * shared state: enumerateByName stores it and matches reads it while the enumeration is built, so
 * the filter sees whichever name was set last. The no-argument constructor leaves the store null,
 * so the methods that use the store need the named constructor.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.rms.RecordComparator;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordFilter;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

public final class RoutineStore implements RecordFilter, RecordComparator {

	private RecordStore recordStore;

	private String name;

	/** Creates an empty RoutineStore */
	public RoutineStore() {
	}

	/**
	 * Creates a RoutineStore from a RecordStore
	 * @param storeName
	 */
	public RoutineStore(String storeName) {
		try {
			// Passing true creates the store when none of that name exists; on failure the field
			// stays null and only a message is printed.
			recordStore = RecordStore.openRecordStore(storeName, true);
		} catch (RecordStoreException ex) {
			System.out.println(ex);
			ex.printStackTrace();
		}
	}

	/**
	 * Returns the next record id, or -1 if it cannot be read.
	 */
	public final int nextRecordId() {
		int id = -1;
		try {
			id = recordStore.getNextRecordID();
		} catch (Exception ex) {
			System.out.println(ex + " at routinedb getnextid...");
		}
		return id;
	}

	/**
	 * Closes the record store and delete it if the records counter is 0
	 * @throws RecordStoreNotOpenException
	 * @throws RecordStoreException
	 */
	public final void closeAndDeleteIfEmpty()
	throws RecordStoreNotOpenException,RecordStoreException {
		// The name is read before closing because the store must be open for getName, and deletion
		// takes the name.
		if(recordStore.getNumRecords() == 0 ) {
			String name = recordStore.getName();
			recordStore.closeRecordStore();
			RecordStore.deleteRecordStore(name);
		}
		else {
			recordStore.closeRecordStore();
		}
	}

	/**
	 * Add a new Routine to the RoutineStore
	 * @param routine
	 */
	public final synchronized void addRoutine(Routine routine) {
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		final DataOutputStream dos = new DataOutputStream(baos);
		try {
			dos.writeInt(routine.id);
			dos.writeUTF(routine.name);
			dos.writeInt(routine.exerciseCount);
			final Vector vector = routine.exercises;
			// Writes exerciseCount elements rather than the Vector's size, so the count must not
			// exceed the size or elementAt throws; a smaller count stores only the first elements.
			for (int i = 0; i < routine.exerciseCount; i++) {
				dos.writeUTF(vector.elementAt(i).toString());
			}
		} catch (IOException ex) {
			System.out.println(ex);
			ex.printStackTrace();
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
	 * Updates an existent Routine
	 * @param routine
	 */
	public final synchronized void updateRoutine(Routine routine) {
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		final DataOutputStream dos = new DataOutputStream(baos);
		try {
			dos.writeInt(routine.id);
			dos.writeUTF(routine.name);
			dos.writeInt(routine.exerciseCount);
			final Vector vector = routine.exercises;
			for (int i = 0; i < routine.exerciseCount; i++) {
				dos.writeUTF(vector.elementAt(i).toString());
			}
		} catch (IOException ex) {
			System.out.println(ex);
			ex.printStackTrace();
		}
		final byte[] data = baos.toByteArray();
		try {
			// routine.id is used as the RMS record id, so it must equal the id the record was
			// added under, such as the value nextRecordId returned just before addRoutine.
			recordStore.setRecord(routine.id, data, 0, data.length);
		} catch (RecordStoreException re) {
			System.out.println(re);
			re.printStackTrace();
		}
	}

	/**
	 * Enumerates all the records in this RecordStore
	 */
	public final synchronized RecordEnumeration enumerateAll()
	throws RecordStoreNotOpenException {
		// A null filter lists every record, passing this as comparator orders them by compare, and
		// false means the enumeration does not follow later changes to the store.
		return recordStore.enumerateRecords(null, this, false);

	}

	/**
	 * Enumerates all matching records in this RecordStore
	 * @param name_
	 */
	public final synchronized RecordEnumeration enumerateByName(String name_)
	throws RecordStoreNotOpenException {
		name = name_;
		return recordStore.enumerateRecords(this, this, false);
	}

	public final int compare(byte[] rec1, byte[] rec2) {
		Routine row1 = null;
		Routine row2 = null;
		int id1 = 0;
		int id2 = 0;
		try {
			row1 = new Routine(rec1);
			row2 = new Routine(rec2);
			id1 = row1.id;
			id2 = row2.id;
		} catch (Exception ex) {
			System.out.println(ex);
			ex.printStackTrace();
		}
		// Higher ids come first: for ids 3 and 7, rec1 follows rec2, so 7 is listed before 3. If
		// either record fails to parse, both ids stay 0 and the pair compares as equivalent.
		if (id1 < id2) {
			return RecordComparator.FOLLOWS;
		} else if (id1 > id2) {
			return RecordComparator.PRECEDES;
		} else {
			return RecordComparator.EQUIVALENT;
		}
	}

	public final boolean matches(final byte[] data) {
		Routine row = null;
		try {
			row = new Routine(data);
		} catch (Exception ex) {
			System.out.println(ex);
			ex.printStackTrace();
		}
		// The comparison is exact and case-sensitive, so a name set to null never matches.
		if (row.name.equals(name)) {
			return true;
		}
		return false;
	}

}
