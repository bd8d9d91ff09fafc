package unnamed;

import javax.microedition.rms.RecordComparator;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordFilter;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

/**
 * Responsible for viewing LogEntries by date and key.
 * Never use this class to save log entries.
 */
public final class LogViewer implements RecordFilter, RecordComparator {

	private RecordStore recordStore;

	private String filter;

	public LogViewer(String storeName) {
		try {
			recordStore = RecordStore.openRecordStore(storeName, true);
		} catch (RecordStoreException ex) {
			System.out.println(ex + " at viewLog class open");
			ex.printStackTrace();
		}
	}

	public final void close() throws RecordStoreNotOpenException,
	RecordStoreException {
		recordStore.closeRecordStore();
	}

	public final synchronized RecordEnumeration enumerateByFilter(String filter_)
	throws RecordStoreNotOpenException {
		filter = filter_;
		return recordStore.enumerateRecords(this, this, false);
	}

	/**
	 * Filter records by day and routine (key)
	 */
	public final boolean matches(final byte[] data) {
		LogEntry row = null;
		try {
			row = new LogEntry(data);
		} catch (Exception ex) {
			System.out.println(ex);
			ex.printStackTrace();
		}
		// The filter is split into day and routine at its third space, as in
		// "Sat Dec 12 Routine 1", giving "Sat Dec 12" and "Routine 1".
		String day = extractPrefix(filter);
		String key = extractSuffix(filter);
		if (row != null && row.day.equals(day) && row.routine.equals(key)) {
			return true;
		}
		return false;
	}

	// Text before the third space
	private static String extractPrefix(final String str_) {
		int spaces = 0;
		int idSpace = 0;
		// A later space does not move idSpace, so only the third space is used as the split point.
		for (int i = 0; i < str_.length(); i++)
			if (str_.charAt(i) == ' ')
				if (++spaces == 3)
					idSpace = i;

		return str_.substring(0, idSpace);
	}

	// Text after the third space
	private static String extractSuffix(final String str_) {
		int spaces = 0;
		int idSpace = 0;
		for (int i = 0; i < str_.length(); i++)
			if (str_.charAt(i) == ' ')
				if (++spaces == 3)
					idSpace = i;

		return str_.substring(idSpace + 1);
	}

	public final void deleteRecord(int recordId_) {
		try {
			recordStore.deleteRecord(recordId_);
		} catch (Exception e) {
			System.out.println(e);
			e.printStackTrace();
		}
	}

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

		// Sorts by descending numeric id; ids that cannot be parsed count as 0.
		if (int1 < int2) {
			return RecordComparator.FOLLOWS;
		} else if (int1 > int2) {
			return RecordComparator.PRECEDES;
		} else {
			return RecordComparator.EQUIVALENT;
		}
	}

}
