package app.ui.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

/**
 * This class defines the encoding half of character encoders.
 * Subclasses set the number of bytes per atom (bytesPerAtom()) and the
 * number of bytes per line (bytesPerLine()).
 * The encodeBufferPrefix, encodeBufferSuffix, encodeLinePrefix,
 * encodeLineSuffix, and encodeAtom methods may be overridden to
 * get the desired output.  A print stream is available
 * to encoders for printing characters.
 *
 */
public abstract class BlockEncoder {

	/**
	 * Set only by encodeBufferPrefix; an override that skips super leaves it null, and
	 * encodeLineSuffix then throws.
	 */
	public PrintStream pStream;

	/** Encode bytes into a String. */
	public String encodeToString(byte[] data) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		ByteArrayInputStream input = new ByteArrayInputStream(data);
		try {
			encodeBuffer(input, output);
			// ISO-8859-1 maps every byte to exactly one char, so no output byte is lost in the
			// conversion.
			return output.toString("8859_1");
		} catch (Exception e) {
			// Any failure, including one from a subclass, is rethrown as an unchecked Error.
			throw new Error("CharacterEncoder.encode internal error");
		}
	}

	/**
	 * Encode the bytes read from <i>aStream</i> and write the encoded
	 * result to the OutputStream <i>o</i>.
	 */
	public void encodeBuffer(InputStream aStream, OutputStream o) throws IOException {
		int i;
		byte[] tmpBuffer = new byte[bytesPerLine()];
		encodeBufferPrefix(o);
		while (true) {
			int numBytes = readBytes(aStream, tmpBuffer);
			// Input ran out exactly at a line boundary. Empty input writes only the buffer prefix
			// and suffix.
			if (numBytes == 0) {
				break;
			}
			encodeLinePrefix(o, numBytes);
			i = 0;
			while (i < numBytes) {
				// The last atom may be short: with 3 bytes per atom and 10 bytes, atoms start at
				// 0, 3 and 6, and the one at 9 carries 1 byte.
				if ((i + bytesPerAtom()) <= numBytes) {
					encodeAtom(o, tmpBuffer, i, bytesPerAtom());
				} else {
					encodeAtom(o, tmpBuffer, i, (numBytes) - i);
				}
				i = i + bytesPerAtom();
			}

			// A short line means end of input and gets no line suffix. A full line always gets
			// one, even if it turns out to be the last.
			if (numBytes < bytesPerLine()) {
				break;
			} else {
				encodeLineSuffix(o);
			}
		}
		encodeBufferSuffix(o);
	}

	/**
	 * Return the number of bytes that should be encoded together
	 * to form an atom on output.
	 */
	public abstract int bytesPerAtom();

	/**
	 * Return the number of bytes that should be translated per
	 * line. At the end of each full line, encodeLineSuffix() is called.
	 */
	public abstract int bytesPerLine();

	/**
	 * Encode the prefix, that which comes before the atoms.
	 */
	public void encodeBufferPrefix(OutputStream o) throws IOException {
		pStream = new PrintStream(o);
	}

	/**
	 * Encode the suffix, that which comes after all of the bytes.
	 */
	public void encodeBufferSuffix(OutputStream o) throws IOException {}

	/**
	 * Encode the prefix that starts every output line.
	 * @param o the output stream to send the result to.
	 * @param length the number of bytes to be encoded on this line.
	 */
	public void encodeLinePrefix(OutputStream o, int length)
			throws IOException {
	}

	/**
	 * Encode the suffix that ends every output line.  By default
	 * this method just prints a line separator.
	 * @param aStream the output stream to send the result to.
	 */
	public void encodeLineSuffix(OutputStream aStream) throws IOException {
		pStream.println();
	}

	/**
	 * Encode one "atom" of information into characters. The
	 * bytes provided must be bytesPerAtom() in number unless
	 * it is the last atom of the line which may not have as
	 * many bytes.
	 */
	public abstract void encodeAtom(OutputStream o, byte[] buffer, int start, int length) throws IOException;

	/**
	 * Helper routine for encodeBuffer. Read as many bytes as possible
	 * up to the maximum size of the input buffer from the input stream.
	 */
	public int readBytes(InputStream aStream, byte[] tmpBuffer) throws IOException {
		// Blocks like read until the buffer is full or end of input; returns 0 only when nothing
		// is left.
		for (int i = 0; i < tmpBuffer.length; i++) {
			int read = aStream.read();
			if (read == -1) {
				return i;
			}
			tmpBuffer[i] = (byte) read;
		}
		return tmpBuffer.length;
	}
}
