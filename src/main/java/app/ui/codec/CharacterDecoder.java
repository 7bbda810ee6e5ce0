package app.ui.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;

/**
 * This class defines the decoding half of character encoders. Subclasses
 * set the number of bytes per atom (bytesPerAtom()) and the number
 * of bytes per line (bytesPerLine()), and may override
 * the decodeBufferPrefix(), decodeBufferSuffix(), decodeLinePrefix(),
 * decodeLineSuffix(), and decodeAtom() methods.
 */
public
abstract class CharacterDecoder {
	/** Return the number of bytes handled by one decodeAtom() call.
	  */
	public abstract int bytesPerAtom();

	/** Return the number of bytes to be read per line.
	  */
	public abstract int bytesPerLine();

	/**
	 * Decode the beginning of the output buffer. Typically used
	 * to initialize a byte array or write a header.
	 */
	public void decodeBufferPrefix(PushbackInputStream pb, OutputStream o) throws IOException {}

	/**
	 * Decode the end of the output buffer. Typically used to
	 * clean up or write a trailer.
	 */
	public void decodeBufferSuffix(PushbackInputStream pb, OutputStream o) throws IOException {}

	/**
	 * Decode the beginning of a line.
	 * Return is the number of bytes to be read for
	 * the current line. The default version assumes bytesPerLine()
	 * bytes per line.
	 */
	public int decodeLinePrefix(PushbackInputStream aStream, OutputStream o) throws IOException {
		return (bytesPerLine());
	}

	/** Decode the end of a line. Typically used to read a CR/LF or a
	  * sequence of pad characters.
	  */
	public void decodeLineSuffix(PushbackInputStream aStream, OutputStream o) throws IOException {}

	/**
	 * This method does the actual work of decoding pushbackStream into
	 * bytes in outStream. It reads from the pushbackStream line-by-line,
	 * calling decodeLinePrefix(), decodeAtom(), and decodeLineSuffix()
	 * as appropriate to produce each line in the output bytes, until
	 * an EndOfDataException is thrown.
	 */
	public void decodeBuffer(InputStream aStream, OutputStream o) throws IOException {
		int i;
		int totalBytes = 0;
		// Lets prefix, suffix and atom methods read ahead and push bytes back; the default
		// pushback buffer holds one byte.
		PushbackInputStream pushbackStream = new PushbackInputStream(aStream);
		decodeBufferPrefix(pushbackStream, o);

		// Only EndOfDataException ends the loop; any other IOException propagates and
		// decodeBufferSuffix is never called.
		while (true) {
			int length;

			try {
				length = decodeLinePrefix(pushbackStream, o);
				// Strict < leaves the line's last atom for the check below. With 4 bytes per atom
				// and length 10, atoms run at 0 and 4, and the last gets 2 bytes. With length 8,
				// the loop stops at i = 4 and a full atom follows.
				for (i = 0; (i + bytesPerAtom()) < length; i += bytesPerAtom()) {
					decodeAtom(pushbackStream, o, bytesPerAtom());
					totalBytes += bytesPerAtom();
				}

				if ((i + bytesPerAtom()) == length) {
					decodeAtom(pushbackStream, o, bytesPerAtom());
					totalBytes += bytesPerAtom();
				} else {
					// Short last atom; with length 0 this calls decodeAtom with 0 bytes.
					decodeAtom(pushbackStream, o, length - i);
					totalBytes += (length - i);
				}
				decodeLineSuffix(pushbackStream, o);
			} catch (EndOfDataException theException) {
				break;
			}
		}
		decodeBufferSuffix(pushbackStream, o);
	}

	/**
	 * This method runs decodeBuffer on the input string and returns the
	 * decoded bytes in a new byte array.
	 */
	public byte[] decodeString(String instr) throws IOException {
		byte inbuf[] = new byte[instr.length()];
		// This String.getBytes overload keeps only the low 8 bits of each char, so characters
		// above U+00FF are altered.
		instr.getBytes(0, instr.length(), inbuf, 0);
		ByteArrayInputStream inStream = new ByteArrayInputStream(inbuf);
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		decodeBuffer(inStream, outStream);
		return outStream.toByteArray();
	}

	/**
	 * Decode the bytes in inStream and put the results
	 * into outStream, reading one atom's worth of characters.
	 */
	public abstract void decodeAtom(PushbackInputStream inStream, OutputStream o, int l) throws IOException;

	/**
	 * Read bytes from an input stream. If the end of file is reached
	 * before any byte is read, return -1; otherwise return the
	 * number of bytes read. This function blocks like read.
	 */
	public int readBytes(InputStream inStream, byte buffer[], int offset, int len) throws IOException {
		int i, c;

		// Reads one byte at a time. A short count means end of input after some data; -1 only when
		// nothing was read.
		for (i = 0; i < len; i++) {
			c = inStream.read();

			if (c == -1) {
				return (i == 0) ? -1 : i;
			}
			buffer[i+offset] = (byte) c;
		}
		return (len);
	}
}
