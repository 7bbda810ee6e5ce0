/*
 * Declares an interface with no methods, so implementing it requires nothing.
 */
package app.reader;

public interface ReaderCallback {
}
