package unnamed;

import javax.microedition.lcdui.TextBox;

/**
 * Helper to tell the user each step of a transfer.
 * Always use this class so that every transfer box reads the same way.
 */
public final class StatusDisplay {
	/** Usage restricted */
	private StatusDisplay() {
	}

	/**
	 * Adds the message as a new line at the end of the box's text; when the box is full, its
	 * oldest text gives way.
	 * @param message_
	 * @param box_
	 */
	public static void show(String message_, TextBox box_) {
		String text = box_.getString() + message_ + "\n";
		// Keeps only the last getMaxSize characters, so setString never overflows; with a maximum
		// of 10 and 14 characters of text, the last 10 stay.
		box_.setString(text.substring(Math.max(0, text.length() - box_.getMaxSize())));
	}
}
