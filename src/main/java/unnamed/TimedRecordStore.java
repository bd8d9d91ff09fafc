package unnamed;

import javax.microedition.rms.RecordComparator;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordFilter;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

/**
 * RecordStore of LogEntries that can be enumerated by timestamp,
 * ordered by record id.
 */

public final class TimedRecordStore implements RecordFilter, RecordComparator {
	private RecordStore recordStore;

	private long since;

	/**
	 * Opens the named RecordStore, creating it if needed.
	 * @param storeName
	 */
	public TimedRecordStore(String storeName)  {
		// Open RS
		try {
			recordStore = RecordStore.openRecordStore(storeName, true);
		}
		catch (RecordStoreException ex) {
			System.out.println(ex);
			ex.printStackTrace();
		}
	}

	/**
	 * Closes the record store and delete it if the records counter is 0
	 * @throws RecordStoreNotOpenException
	 * @throws RecordStoreException
	 */
	public final void closeAndDeleteIfEmpty()
	throws RecordStoreNotOpenException,RecordStoreException {
		// The store must be closed before deleteRecordStore, which fails on a store that is still
		// open.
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
	 * Enumerates the RecordStore. Only records with timestamp greather than
	 * <code>since_</code> are returned by the enumeration.
	 * @param since_
	 */
	public final synchronized RecordEnumeration enumerateSince(long since_)
	throws RecordStoreNotOpenException {
		// The filter reads this field during enumeration, so calls are synchronized to stop
		// another thread replacing it meanwhile.
		since = since_;
		return recordStore.enumerateRecords(this, this, false);
	}

	public final boolean matches(final byte[] data_) {
		LogEntry row = null;
		try {
			row = new LogEntry(data_);
		} catch (Exception ex) {
			System.out.println(ex);
			ex.printStackTrace();
		}
		// A record that could not be parsed leaves row null and does not match.
		if (row != null && row.timestamp > since)
			return true;
		return false;
	}
	/**
	 * Orders records by ascending numeric id; an id that fails to parse counts as 0.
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
			ex.printStackTrace();
		}
		if (int1 > int2) {
			return RecordComparator.FOLLOWS;
		} else if (int1 < int2) {
			return RecordComparator.PRECEDES;
		} else {
			return RecordComparator.EQUIVALENT;
		}
	}

}
