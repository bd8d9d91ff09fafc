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
		// Compares exactly, case-sensitive; a null key never matches a non-null exercise.
		if (row.exercise.equals(key)) {
			return true;
		}
		return false;
	}

	/**
	 * Sorts by weight (read with decimals) descending, then reps ascending, then id ascending; a
	 * field that fails to parse counts as 0, as do all fields after it.
	 */
	public final int compare(byte[] rec1, byte[] rec2) {
		LogEntry row1 = null;
		LogEntry row2 = null;

		int int1 = 0;
		int int2 = 0;
		float weight1 = 0;
		float weight2 = 0;
		int reps1 = 0;
		int reps2 = 0;

		try {
			row1 = new LogEntry(rec1);
			row2 = new LogEntry(rec2);

			int1 = Integer.parseInt(row1.id);
			int2 = Integer.parseInt(row2.id);
			weight1 = Float.parseFloat(row1.weight);
			weight2 = Float.parseFloat(row2.weight);
			reps1 = Integer.parseInt(row1.reps);
			reps2 = Integer.parseInt(row2.reps);
		} catch (Exception ex) {
			System.out.println(ex);
			ex.printStackTrace();
		}

		// A larger weight precedes, so for weights 5 and 2 the record with 5 comes first.
		if (weight1 < weight2) {
			return RecordComparator.FOLLOWS;
		} else if (weight1 > weight2) {
			return RecordComparator.PRECEDES;
		} else {
			if (reps1 > reps2) {
				return RecordComparator.FOLLOWS;
			} else if (reps1 < reps2) {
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
