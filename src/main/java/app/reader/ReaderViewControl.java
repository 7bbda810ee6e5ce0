/*
 * Declares setters for note and red-line visibility, font size, theme and page index, plus reset.
 */
package app.reader;

public interface ReaderViewControl {
    void setNoteVisible(boolean visible);

    void setRedLineVisible(boolean visible);

    void setFontSize(int size);

    void setTheme(int theme);

    void reset();

    void setPageIndex(int index);
}
