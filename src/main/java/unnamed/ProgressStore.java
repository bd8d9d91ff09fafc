package unnamed;

import javax.microedition.rms.RecordComparator;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordFilter;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

public final class ProgressStore implements RecordFilter, RecordComparator {
	private RecordStore recordStore;

	private String key;

	public ProgressStore(String storeName) {
		// Open RS
		try {
			recordStore = RecordStore.openRecordStore(storeName, true);
		} catch (RecordStoreException ex) {
			System.out.println(ex + " at ProgressDB ProgressDB class");
			ex.printStackTrace();
		}

	}

	public final void closeStore() throws RecordStoreNotOpenException,
			RecordStoreException {
		try {
			recordStore.closeRecordStore();
		} catch (RecordStoreException re) {
			System.out.println(re + " at close ProgressDB class");
			re.printStackTrace();
		}
	}

	/**
	 * Stores the key for matches; synchronized so another thread's key is not used halfway through
	 * an enumeration.
	 */
	public final synchronized RecordEnumeration enumerateByKey(String key_)
			throws RecordStoreNotOpenException {
		key = key_;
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
		// Compares exactly, case-sensitive; a null key never matches a non-null subject.
		if (row.subject.equals(key)) {
			return true;
		}
		return false;
	}

	/**
	 * Sorts by priority (the weight, read with decimals) descending, then sequence ascending, then
	 * id ascending; a field that fails to parse counts as 0, as do all fields after it.
	 */
	public final int compare(byte[] rec1, byte[] rec2) {
		LogEntry row1 = null;
		LogEntry row2 = null;

		int int1 = 0;
		int int2 = 0;
		float prio1 = 0;
		float prio2 = 0;
		int seq1 = 0;
		int seq2 = 0;

		try {
			row1 = new LogEntry(rec1);
			row2 = new LogEntry(rec2);

			int1 = Integer.parseInt(row1.id);
			int2 = Integer.parseInt(row2.id);
			prio1 = Float.parseFloat(row1.priority);
			prio2 = Float.parseFloat(row2.priority);
			seq1 = Integer.parseInt(row1.sequence);
			seq2 = Integer.parseInt(row2.sequence);
		} catch (Exception ex) {
			System.out.println(ex);
			ex.printStackTrace();
		}

		// A larger priority precedes, so for priorities 5 and 2 the record with 5 comes first.
		if (prio1 < prio2) {
			return RecordComparator.FOLLOWS;
		} else if (prio1 > prio2) {
			return RecordComparator.PRECEDES;
		} else {
			if (seq1 > seq2) {
				return RecordComparator.FOLLOWS;
			} else if (seq1 < seq2) {
				return RecordComparator.PRECEDES;
			} else {

				if (int1 > int2) {
					return RecordComparator.FOLLOWS;
				} else if (int1 < int2) {
					return RecordComparator.PRECEDES;
				} else {
					return RecordComparator.EQUIVALENT;
				}
			}
		}
	}
}
