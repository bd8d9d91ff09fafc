package unnamed;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Helper to save Strings in pairs to a RecordStore.
 * Always use this class to make sure that all RecordStores
 * will use the same codec.
 */

public final class RecordStoreWriter {
	/** Usage restricted */
	private RecordStoreWriter() {
	}

	/**
	 * Reads data_ as key, value pairs; each pair becomes one record holding its next record id,
	 * the key and the value.
	 */
	public static boolean writeRecords(String storeName, String[] data_) {
		RecordStore recordStore = null;
		boolean recordsSaved = true;
		int i = 0;

		// Open store
		try {
			recordStore = RecordStore.openRecordStore(storeName, true);
		}
		catch (RecordStoreException ex) {
			return false;
		}

		// Save all Strings
		for (; i < data_.length;) {
			// Records need an id... Do your best
			String id;
			try {
				id = Integer.toString(recordStore.getNextRecordID());
			} catch (Exception ex1) {
				// A null id is passed on to encodeRecord, whose writeUTF call will then fail.
				id = null;
				System.out.println(ex1);
				ex1.printStackTrace();
			}

			// Retrieve Strings from the array
			String key = data_[i++];
			String value = data_[i++];

			// Save it together with its id
			final byte[] data = RecordCodec.encodeRecord(id, key, value);
			try {
				recordStore.addRecord(data, 0, data.length);
			} catch (RecordStoreException ex2) {
				recordsSaved = false;
				// Stops at the first failed add; records already added stay in the store.
				break;
			}
		}

		// Close data
		try {
			// Runs after a failed add as well, so the store is still closed when false is
			// returned.
			recordStore.closeRecordStore();
		} catch (RecordStoreException re) {
			System.out.println(re);
			re.printStackTrace();
		}
		return recordsSaved;
	}
}
