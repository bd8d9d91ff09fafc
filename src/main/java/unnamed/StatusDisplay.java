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
	 * Adds the message as a new line at the end of the box's text.
	 * @param message_
	 * @param box_
	 */
	public static void show(String message_, TextBox box_) {
		box_.insert(message_ + "\n", box_.size());
	}
}
