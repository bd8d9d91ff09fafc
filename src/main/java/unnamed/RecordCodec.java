package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Helper to encode and decode records made of an id and two Strings.
 * Always use this class to make sure that all RecordStores
 * will use the same codec.
 */
public final class RecordCodec {
	/** Usage restricted */
	private RecordCodec() {
	}

	/**
	 * Converts the three strings to a byte array.
	 * @param id_
	 * @param field1_
	 * @param field2_
	 */
	public static byte[] encodeRecord(String id_, String field1_, String field2_) {
		final ByteArrayOutputStream byteOutput = new ByteArrayOutputStream();
		final DataOutputStream dataOutput = new DataOutputStream(byteOutput);
		try {
			// Each string is written with a two-byte length prefix; a null field makes the write
			// throw, and the returned array then holds only the fields written before it.
			dataOutput.writeUTF(id_);
			dataOutput.writeUTF(field1_);
			dataOutput.writeUTF(field2_);
		} catch (IOException ex) {
			System.out.println(ex);
			ex.printStackTrace();
		}
		return byteOutput.toByteArray();
	}

	/**
	 * Returns null when the record is too short or cannot be decoded, because exceptions are
	 * caught without logging.
	 */
	public static String decodeSecondField(byte[] rec_){
		final ByteArrayInputStream byteInput = new ByteArrayInputStream(rec_);
		final DataInputStream dataInput = new DataInputStream(byteInput);
		String str = null;
		try {
			dataInput.readUTF();
			str = dataInput.readUTF();
			dataInput.close();
		} catch (Exception ex) {
		}
		return str;
	}

	/**
	 * Returns null on any decode failure; callers that parse the result must expect null.
	 */
	public static String decodeFirstField(byte[] rec_){
		final ByteArrayInputStream byteInput = new ByteArrayInputStream(rec_);
		final DataInputStream dataInput = new DataInputStream(byteInput);
		String str = null;
		try {
			str = dataInput.readUTF();
			dataInput.close();
		} catch (Exception ex) {
		}
		return str;
	}

	/**
	 * Skips the first two length-prefixed strings to reach the third; returns null if any read
	 * fails.
	 */
	public static String decodeThirdField(byte[] rec_){
		final ByteArrayInputStream byteInput = new ByteArrayInputStream(rec_);
		final DataInputStream dataInput = new DataInputStream(byteInput);
		String str = null;
		try {
			dataInput.readUTF();
			dataInput.readUTF();
			str = dataInput.readUTF();
			dataInput.close();
		} catch (Exception ex) {
		}
		return str;
	}
}
