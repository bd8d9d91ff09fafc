/*
 * Stand-in for the phone's record store (MIDP 2.0 javax.microedition.rms.RecordStore).
 * MicroEmulator's own class closes a store at its first close, though it was opened several
 * times, and its enumerations do not step backwards from the last record; this class comes
 * before MicroEmulator's jar on the class path and replaces it, with the members this app calls.
 * Each store is a folder under the system property "recordstore.dir" (default
 * ~/.microemulator/recordstore): one file a record, named by its id, and a file "next" holding
 * the id the next record gets.
 */
package javax.microedition.rms;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Hashtable;
import java.util.Vector;

public class RecordStore {
	/** Open stores by folder path */
	private static final Hashtable openStores = new Hashtable();

	private final String name;

	private final File folder;

	/** Record data by Integer id */
	private final Hashtable records = new Hashtable();

	private int nextId;

	private int openCount;

	private RecordStore(String name_, File folder_) throws RecordStoreException {
		name = name_;
		folder = folder_;
		try {
			nextId = Integer.parseInt(new String(readFile(new File(folder, "next"))).trim());
			String[] files = folder.list();
			for (int i = 0; i < files.length; i++) {
				if (!files[i].equals("next")) {
					records.put(Integer.valueOf(files[i]), readFile(new File(folder, files[i])));
				}
			}
		} catch (Exception ex) {
			throw new RecordStoreException(name + ": " + ex);
		}
	}

	private static File folderOf(String name_) {
		String base = System.getProperty("recordstore.dir",
				System.getProperty("user.home") + File.separator + ".microemulator" + File.separator + "recordstore");
		return new File(base, name_);
	}

	private static byte[] readFile(File file) throws IOException {
		byte[] data = new byte[(int) file.length()];
		InputStream in = new FileInputStream(file);
		try {
			for (int n = 0; n < data.length;) {
				n += in.read(data, n, data.length - n);
			}
		} finally {
			in.close();
		}
		return data;
	}

	private static void writeFile(File file, byte[] data) throws RecordStoreException {
		try {
			OutputStream out = new FileOutputStream(file);
			try {
				out.write(data);
			} finally {
				out.close();
			}
		} catch (IOException ex) {
			throw new RecordStoreException(file + ": " + ex);
		}
	}

	public static RecordStore openRecordStore(String name_, boolean create) throws RecordStoreException {
		synchronized (openStores) {
			File folder_ = folderOf(name_);
			RecordStore store = (RecordStore) openStores.get(folder_.getAbsolutePath());
			if (store == null) {
				if (!folder_.isDirectory()) {
					if (!create) {
						throw new RecordStoreNotFoundException(name_);
					}
					folder_.mkdirs();
					writeFile(new File(folder_, "next"), "1".getBytes());
				}
				store = new RecordStore(name_, folder_);
				openStores.put(folder_.getAbsolutePath(), store);
			}
			store.openCount++;
			return store;
		}
	}

	public static void deleteRecordStore(String name_) throws RecordStoreException {
		synchronized (openStores) {
			File folder_ = folderOf(name_);
			if (openStores.containsKey(folder_.getAbsolutePath())) {
				throw new RecordStoreException(name_ + " is open");
			}
			if (!folder_.isDirectory()) {
				throw new RecordStoreNotFoundException(name_);
			}
			String[] files = folder_.list();
			for (int i = 0; i < files.length; i++) {
				new File(folder_, files[i]).delete();
			}
			folder_.delete();
		}
	}

	/** The store closes after as many closes as opens. */
	public void closeRecordStore() throws RecordStoreException {
		synchronized (openStores) {
			checkOpen();
			if (--openCount == 0) {
				openStores.remove(folder.getAbsolutePath());
			}
		}
	}

	private void checkOpen() throws RecordStoreNotOpenException {
		if (openCount == 0) {
			throw new RecordStoreNotOpenException(name);
		}
	}

	public String getName() throws RecordStoreNotOpenException {
		checkOpen();
		return name;
	}

	public synchronized int getNumRecords() throws RecordStoreNotOpenException {
		checkOpen();
		return records.size();
	}

	public synchronized int getNextRecordID() throws RecordStoreException {
		checkOpen();
		return nextId;
	}

	public synchronized int addRecord(byte[] data, int offset, int numBytes) throws RecordStoreException {
		checkOpen();
		int id = nextId;
		putRecord(id, data, offset, numBytes);
		nextId++;
		writeFile(new File(folder, "next"), Integer.toString(nextId).getBytes());
		return id;
	}

	public synchronized void setRecord(int recordId, byte[] data, int offset, int numBytes) throws RecordStoreException {
		getRecord(recordId);
		putRecord(recordId, data, offset, numBytes);
	}

	private void putRecord(int recordId, byte[] data, int offset, int numBytes) throws RecordStoreException {
		// Null data with numBytes 0 throws NullPointerException here, unlike MIDP, which takes
		// null as an empty record.
		byte[] copy = new byte[numBytes];
		System.arraycopy(data, offset, copy, 0, numBytes);
		writeFile(new File(folder, Integer.toString(recordId)), copy);
		records.put(Integer.valueOf(recordId), copy);
	}

	/** Returns a copy of the record. */
	public synchronized byte[] getRecord(int recordId) throws RecordStoreException {
		checkOpen();
		byte[] data = (byte[]) records.get(Integer.valueOf(recordId));
		if (data == null) {
			throw new InvalidRecordIDException(name + ": " + recordId);
		}
		byte[] copy = new byte[data.length];
		System.arraycopy(data, 0, copy, 0, data.length);
		return copy;
	}

	public synchronized void deleteRecord(int recordId) throws RecordStoreException {
		getRecord(recordId);
		records.remove(Integer.valueOf(recordId));
		new File(folder, Integer.toString(recordId)).delete();
	}

	/**
	 * Enumerates the records the filter matches, in the comparator's order (record id order
	 * without one); keepUpdated is not followed.
	 */
	public synchronized RecordEnumeration enumerateRecords(RecordFilter filter, RecordComparator comparator,
			boolean keepUpdated) throws RecordStoreNotOpenException {
		checkOpen();
		Vector ids = new Vector();
		for (int id = 1; id < nextId; id++) {
			byte[] data = (byte[]) records.get(Integer.valueOf(id));
			if (data == null || (filter != null && !filter.matches(data))) {
				continue;
			}
			int at = ids.size();
			while (comparator != null && at > 0 && comparator.compare(data,
					(byte[]) records.get(ids.elementAt(at - 1))) == RecordComparator.PRECEDES) {
				at--;
			}
			ids.insertElementAt(Integer.valueOf(id), at);
		}
		return new Enumeration(ids);
	}

	/** A fixed list of ids and the position of the record last returned (-1: none yet). */
	private final class Enumeration implements RecordEnumeration {
		private final Vector ids;

		private int index = -1;

		Enumeration(Vector ids_) {
			ids = ids_;
		}

		public int numRecords() {
			return ids.size();
		}

		public boolean hasNextElement() {
			return index < ids.size() - 1;
		}

		public boolean hasPreviousElement() {
			return index == -1 ? ids.size() > 0 : index > 0;
		}

		public int nextRecordId() throws InvalidRecordIDException {
			if (!hasNextElement()) {
				throw new InvalidRecordIDException();
			}
			return ((Integer) ids.elementAt(++index)).intValue();
		}

		public int previousRecordId() throws InvalidRecordIDException {
			if (!hasPreviousElement()) {
				throw new InvalidRecordIDException();
			}
			index = index == -1 ? ids.size() - 1 : index - 1;
			return ((Integer) ids.elementAt(index)).intValue();
		}

		public byte[] nextRecord() throws RecordStoreException {
			return getRecord(nextRecordId());
		}

		public byte[] previousRecord() throws RecordStoreException {
			return getRecord(previousRecordId());
		}

		public void reset() {
			index = -1;
		}

		/**
		 * Keeps the old id list in this stub; in MIDP, rebuild picks up records added or deleted
		 * since.
		 */
		public void rebuild() {
		}

		public void keepUpdated(boolean keepUpdated) {
		}

		/**
		 * Always false in this stub, even after keepUpdated(true); MIDP reports what was set.
		 */
		public boolean isKeptUpdated() {
			return false;
		}

		/**
		 * Leaves the enumeration usable here; in MIDP, later calls throw IllegalStateException.
		 */
		public void destroy() {
		}
	}
}
