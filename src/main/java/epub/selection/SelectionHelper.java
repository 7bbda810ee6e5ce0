/*
 * Turns reader selections and marks on an EPUB page into plain text. Selections arrive as line
 * segments, each naming a line of pageBean.getContents() and a rectangle; characters are picked by
 * comparing their left and right edges with that rectangle. noteText and redText instead grow a
 * run outward from one character, backward and then forward, while neighbouring characters carry
 * the same note or red key, crossing line boundaries by recursion. Both write into the shared
 * buffer, which they reset first.
 */
package epub.selection;

import android.content.ClipboardManager;
import android.content.Context;

import com.belraren.bean.epub.PageBean;
import com.belraren.bean.epub.TxtChar;
import com.belraren.book.epub.view.EpubPageView;

import java.util.ArrayList;

public class SelectionHelper {
    public Context context;
    /**
     * Collects the text for noteText and redText; it is replaced at the start of each, so its
     * content holds only until the next call.
     */
    public StringBuilder buffer = new StringBuilder();
    public ClipboardManager clipboard;

    public SelectionHelper(Context context) {
        this.context = context;
        clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public final String selectedText(EpubPageView.LineSegment selectionInfo, PageBean pageBean) {
        String ss = "";
        int startIndex = -1, endIndex = -1;
        // startIndex is the first character whose left edge is at or past the rectangle's left;
        // endIndex is one past the first whose right edge reaches its right, capped at the content
        // length. With lefts 0, 10, 20, 30, rights 10, 20, 30, 40 and a rectangle from 10 to 30,
        // start is 1 and end is 3, giving the second and third characters.
        for (int iy = 0; iy < pageBean.getContents().get(selectionInfo.getIndex()).getChars().size(); iy++) {
            TxtChar charr = pageBean.getContents().get(selectionInfo.getIndex()).getChars().get(iy);
            if (startIndex == -1 && charr.getLeft() >= selectionInfo.getRect().left)
                startIndex = iy;
            if (charr.getRight() >= selectionInfo.getRect().right) {
                endIndex = iy + 1;
                if (endIndex > pageBean.getContents().get(selectionInfo.getIndex()).getContent().length())
                    endIndex = pageBean.getContents().get(selectionInfo.getIndex()).getContent().length();
                break;
            }
        }
        ss = pageBean.getContents().get(selectionInfo.getIndex()).getContent().substring(startIndex, endIndex);
        return ss;
    }

    /**
     * The run includes the character at pos: prependNote takes pos and everything before it,
     * appendNote starts at pos + 1, so no character is taken twice.
     */
    public String noteText(PageBean pageBean, int line, int pos, String noteKey) {
        buffer = new StringBuilder();
        prependNote(pageBean, line, pos, noteKey);
        appendNote(pageBean, line, pos, noteKey);
        return buffer.toString();
    }

    public final void prependNote(PageBean pageBean, int line, int pos, String noteKey) {
        if (pageBean.getContents().get(line).getChars() != null) {
            // -2 means start from the last character; the recursive calls pass it when stepping
            // into the previous line.
            if (pos == -2)
                pos = pageBean.getContents().get(line).getChars().size() - 1;
            // Keys are compared as strings, so a character with a null note key matches only a
            // noteKey of "null".
            for (int i = pos; i >= 0 && ("" + pageBean.getContents().get(line).getChars().get(i).getNoteKey()).equals(noteKey); i--) {
                buffer.insert(0, pageBean.getContents().get(line).getChars().get(i).getChar());
                // Matching down to the start of a line continues into the previous line; since
                // inserts go to the front, its characters land before this line's.
                if (i == 0 && line > 0)
                    prependNote(pageBean, line - 1, -2, noteKey);
            }
        } else {
            // A line with no characters does not end the run; the search passes over it.
            if (line > 0) {
                prependNote(pageBean, line - 1, -2, noteKey);
            }
        }
    }

    public final void appendNote(PageBean pageBean, int line, int pos, String noteKey) {
        if (pageBean.getContents().get(line).getChars() != null) {
            // pos at the last character leaves nothing on this line, so the search moves to the
            // next line with -1, which makes its loop start at index 0.
            if (pos == pageBean.getContents().get(line).getChars().size() - 1) {
                if (line < pageBean.getContents().size() - 1) {
                    appendNote(pageBean, line + 1, -1, noteKey);
                }
                return;
            }
            for (int i = pos + 1; i < pageBean.getContents().get(line).getChars().size() && ("" + pageBean.getContents().get(line).getChars().get(i).getNoteKey()).equals(noteKey); i++) {
                buffer.append(pageBean.getContents().get(line).getChars().get(i).getChar());
                // Matching through the end of the line carries on into the next one.
                if (i == pageBean.getContents().get(line).getChars().size() - 1 && line < pageBean.getContents().size() - 1)
                    appendNote(pageBean, line + 1, -1, noteKey);
            }
        } else {
            // Lines without characters are stepped over going forward too.
            if (line < pageBean.getContents().size() - 1) {
                appendNote(pageBean, line + 1, -1, noteKey);
            }
        }
    }

    /**
     * Same backward walk as prependNote, but matching each character's red key against noteKey.
     */
    public final void prependRed(PageBean pageBean, int line, int pos, String noteKey) {
        if (pageBean.getContents().get(line).getChars() != null) {
            if (pos == -2)
                pos = pageBean.getContents().get(line).getChars().size() - 1;
            for (int i = pos; i >= 0 && ("" + pageBean.getContents().get(line).getChars().get(i).getRedKey()).equals(noteKey); i--) {
                buffer.insert(0, pageBean.getContents().get(line).getChars().get(i).getChar());
                if (i == 0 && line > 0)
                    prependRed(pageBean, line - 1, -2, noteKey);
            }
        } else {
            if (line > 0) {
                prependRed(pageBean, line - 1, -2, noteKey);
            }
        }
    }

    /**
     * Like noteText, but groups characters by red key through prependRed and appendRed.
     */
    public String redText(PageBean pageBean, int line, int pos, String noteKey) {
        buffer = new StringBuilder();
        prependRed(pageBean, line, pos, noteKey);
        appendRed(pageBean, line, pos, noteKey);
        return buffer.toString();
    }

    /**
     * Mirror of appendNote for red keys, with the same -1 start and line skipping.
     */
    public final void appendRed(PageBean pageBean, int line, int pos, String noteKey) {
        if (pageBean.getContents().get(line).getChars() != null) {
            if (pos == pageBean.getContents().get(line).getChars().size() - 1) {
                if (line < pageBean.getContents().size() - 1) {
                    appendRed(pageBean, line + 1, -1, noteKey);
                }
                return;
            }
            for (int i = pos + 1; i < pageBean.getContents().get(line).getChars().size() && ("" + pageBean.getContents().get(line).getChars().get(i).getRedKey()).equals(noteKey); i++) {
                buffer.append(pageBean.getContents().get(line).getChars().get(i).getChar());
                if (i == pageBean.getContents().get(line).getChars().size() - 1 && line < pageBean.getContents().size() - 1)
                    appendRed(pageBean, line + 1, -1, noteKey);
            }
        } else {
            if (line < pageBean.getContents().size() - 1) {
                appendRed(pageBean, line + 1, -1, noteKey);
            }
        }
    }

    public String joinSelection(ArrayList<EpubPageView.LineSegment> selectionInfos, PageBean pageBean) {
        // One segment is cut by its rectangle alone; with more, only the first and last lines are
        // cut, and the lines between are taken whole.
        if (selectionInfos.size() == 1)
            return selectedText(selectionInfos.get(0), pageBean);
        else {
            String s = "";
            for (int i = 0; i < selectionInfos.size(); i++) {
                if (i == 0) {
                    s += selectedText(selectionInfos.get(0), pageBean);
                } else if (i == selectionInfos.size() - 1) {
                    s += selectedText(selectionInfos.get(i), pageBean);
                } else {
                    // Middle lines with no characters add nothing.
                    if (pageBean.getContents().get(selectionInfos.get(i).getIndex()).getChars() != null)
                        s += pageBean.getContents().get(selectionInfos.get(i).getIndex()).getContent();
                }
            }
            return s;

        }
    }

    public String findNoteKey(ArrayList<EpubPageView.LineSegment> selects, PageBean pageBean) {
        // Checks segments in list order and returns the note key of the first note character found
        // inside one, or null when there is none.
        for (int i = 0; i < selects.size(); i++) {
            EpubPageView.LineSegment select = selects.get(i);
            if (pageBean.getContents().get(select.getIndex()).getChars() == null)
                continue;
            for (int h = 0; h < pageBean.getContents().get(select.getIndex()).getChars().size(); h++) {
                TxtChar charr = pageBean.getContents().get(select.getIndex()).getChars().get(h);
                // Unlike selectedText, a character counts here only when both of its edges lie
                // within the rectangle.
                if (charr.getLeft() >= select.getRect().left && charr.getRight() <= select.getRect().right) {
                    if (charr.isNote()) {
                        return charr.getNoteKey();
                    }
                }
            }
        }
        return null;
    }
}
