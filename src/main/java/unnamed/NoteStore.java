package unnamed;

import javax.microedition.rms.RecordComparator;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordFilter;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

/**
 * A NoteStore is a RecordStore that holds pairs of String values,
 * each saved together with its record id.
 */
public final class NoteStore implements RecordFilter, RecordComparator {
	private RecordStore recordStore;

	private String key;

	/**
	 * Retrieve a NoteStore.
	 * @param storeName
	 */
	public NoteStore(String storeName)  {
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
		if(recordStore.getNumRecords() == 0 ) {
			String name = recordStore.getName();
			recordStore.closeRecordStore();
			RecordStore.deleteRecordStore(name);
		}
		else {
			recordStore.closeRecordStore();
		}
	}

	public final synchronized void addRecord(String key_,String value_) {
		// Add a new record to the RecordStore
		String recordId = null;
		try {
			// Records need an id... Do your best
			recordId = Integer.toString(recordStore.getNextRecordID());
		}
		catch (RecordStoreException ex) {
			System.out.println(ex);
			ex.printStackTrace();
		}
		// Save it together with its id
		final byte[] data = RecordCodec.encodeRecord(recordId,key_,value_);
		try {
			recordStore.addRecord(data,0,data.length);
		}
		catch (RecordStoreException re) {
			System.out.println(re);
			re.printStackTrace();
		}
	}

	/**
	 * Enumerates the RecordStore with a filter. Only records with
	 * <code>key_</code> as key are returned by the enumeration.
	 * @param key_
	 */
	public final synchronized RecordEnumeration enumerateByKey(String key_)
	throws RecordStoreNotOpenException {
		// Synchronized so matches sees this key for the whole enumeration.
		key = key_;
		return recordStore.enumerateRecords(this, this, false);
	}

	public final boolean matches(final byte[] data) {
		// Returns null for an unreadable record, which makes the equals call below throw
		// NullPointerException.
		String recordKey = RecordCodec.decodeSecondField(data);

		if(recordKey.equals(key) ) {
			return true;
		}

		return false;
	}

	/**
	 * Sorts by descending stored id; the first field holds the record id as a decimal string.
	 */
	public final int compare(byte[] rec1, byte[] rec2) {
		String id1 = null;
		String id2 = null;
		int int1 = 0;
		int int2 = 0;
		try {
			id1 = RecordCodec.decodeFirstField(rec1);
			id2 = RecordCodec.decodeFirstField(rec2);
			int1 = Integer.parseInt(id1);
			int2 = Integer.parseInt(id2);
		}
		catch (Exception ex) {
			System.out.println(ex);
			ex.printStackTrace();
		}

		if(int1 < int2) {
			return RecordComparator.FOLLOWS;
		}
		else if (int1 > int2){
			return RecordComparator.PRECEDES;
		}
		else {
			return RecordComparator.EQUIVALENT;
		}

	}
}
