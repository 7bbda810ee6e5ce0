package app.ui.codec;

import java.io.IOException;

/**
 * Raised to signal that no more data is left to decode.
 */
public
class EndOfDataException extends IOException {

	/**
	 * decodeBuffer catches this to end its line loop normally.
	 */
	public EndOfDataException () {
		super();
	}
}
