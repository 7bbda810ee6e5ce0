/*
 * Checked I/O exception that carries only a message string.
 */
package app.ui.codec;

import java.io.IOException;

public
class EncodingException extends IOException {

	public EncodingException (String s) {
		super(s);
	}
}
