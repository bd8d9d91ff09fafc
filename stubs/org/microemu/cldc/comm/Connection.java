/*
 * Stand-in for the phone's serial port: MicroEmulator has no "comm:" protocol, and
 * Connector.open("comm:...") finds this class by its name. The bytes written to its output stream
 * are added to the file named by the system property "comm.capture" (default
 * ~/.microemulator/cable.txt), which stands for the PC at the cable's other end; nothing comes
 * back from it.
 */
package org.microemu.cldc.comm;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.CommConnection;

import org.microemu.microedition.io.ConnectionImplementation;

public class Connection implements CommConnection, ConnectionImplementation {
	private int baudRate = 9600;

	public javax.microedition.io.Connection openConnection(String name, int mode, boolean timeouts) {
		return this;
	}

	public int getBaudRate() {
		return baudRate;
	}

	/** Returns the baud rate before this call. */
	public int setBaudRate(int baudRate_) {
		int previous = baudRate;
		baudRate = baudRate_;
		return previous;
	}

	public OutputStream openOutputStream() throws IOException {
		String capture = System.getProperty("comm.capture",
				System.getProperty("user.home") + File.separator + ".microemulator" + File.separator + "cable.txt");
		return new FileOutputStream(capture, true);
	}

	public DataOutputStream openDataOutputStream() throws IOException {
		return new DataOutputStream(openOutputStream());
	}

	public InputStream openInputStream() {
		return new ByteArrayInputStream(new byte[0]);
	}

	public DataInputStream openDataInputStream() {
		return new DataInputStream(openInputStream());
	}

	/**
	 * Does nothing in this stub, so streams still open afterwards; a closed CommConnection throws
	 * IOException on I/O.
	 */
	public void close() {
	}
}
