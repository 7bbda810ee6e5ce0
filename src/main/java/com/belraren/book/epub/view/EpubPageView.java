/*
 * Draws one laid-out e-book page onto a canvas and turns touches on it into page turns, footnote,
 * link and image callbacks, and a text selection used for underlines and notes. setContentPage
 * stores a PageBean and builds a LineSegment hit rectangle for each line; table lines are parsed
 * into a SmartTable and handed to the handler. dispatchDraw paints every LineBean by its tag and
 * rebuilds the image, footnote and link tap regions, then paints the selection with its two drag
 * handles. Touches pass from onTouchEvent to a GestureDetector whose callbacks test those regions,
 * start a selection on long press and move a handle on scroll. The selection list and the note and
 * red flags stored on the page's TxtChar objects are state shared with the external click
 * listeners and the marking methods. setDbHelper and setVpg must be called before note taps and
 * touch releases, because noteMap and vpg are used without null checks.
 */
package com.belraren.book.epub.view;

import android.annotation.TargetApi;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.format.selected.BaseSelectFormat;
import com.bin.david.form.data.table.ArrayTableData;
import com.bin.david.form.data.table.FormTableData;
import com.belraren.base.BaseApplication;
import com.belraren.bean.epub.Form;
import com.belraren.bean.epub.LineBean;
import com.belraren.bean.epub.NoteBean;
import com.belraren.bean.epub.PageBean;
import com.belraren.bean.epub.PageEntity;
import com.belraren.bean.epub.TableBean;
import com.belraren.bean.epub.TxtChar;
import com.google.gson.Gson;
import com.sobot.chat.R;

import app.core.reader.view.CancelClickListener;
import app.core.reader.view.CancelEditClickListener;
import app.core.reader.view.ConfirmClickListener;
import app.core.reader.view.ContentLoader;
import app.core.reader.view.CopyClickListener;
import app.core.reader.view.EditClickListener;
import app.core.reader.view.LineClickListener;
import app.core.reader.view.PageHandlerCallback;
import app.core.reader.view.SearchClickListener;
import app.core.reader.view.TableDataFormat;
import app.core.reader.view.WriteClickListener;
import app.share.DatabaseHelper;
import app.util.DisplayUtils;
import app.util.LogUtil;

import lib.store.BookmarkMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom content is drawn before super.dispatchDraw, so any child views of this RelativeLayout
 * appear on top of the page; the view is also its own gesture listener.
 */
public class EpubPageView extends RelativeLayout implements GestureDetector.OnGestureListener {
    //内容笔画
    public Paint paint;
    //选择框笔画
    public Paint selectionPaint;
    //红线笔画
    public Paint redLinePaint;
    //注释笔画
    public Paint notePaint;
    //设置文本颜色
    public int textColor = Color.BLACK;
    //tp、qt样式文本颜色
    public int tagColor = Color.GRAY;
    // 当前页内容
    public PageBean contentPage;
    //文本测量程序
    public ContentLoader pageHelper;
    //文本尺寸
    public int textSize = 18;
    //脚注尺寸
    public int footnoteTextSize = 12;
    /**
     * Starts out in dp and is converted to pixels once in init, as is footnoteTextOffset; the
     * circle drawn behind each footnote marker uses this radius.
     */
    public int footnoteRadius = 9;
    public int footnoteTextOffset = 2;
    /**
     * Overwritten in init from the reader settings, as are textSize and footnoteTextSize.
     */
    public int lineSpacing = 30;

    /**
     * Stays null until setOnContentClickListener is called; every callback site checks for null
     * first, so a tap with no listener falls through to the next check instead.
     */
    public ContentClickListener listener = null;
    public GestureDetector gestureDetector = null;
    /**
     * Static, so it is shared by every instance and ends up holding the textSize read by whichever
     * instance ran init last; getTextHeight reads it.
     */
    public static int defaultTextSize = 30;

    /**
     * All four paddings hold dp values until init replaces each of them with its pixel value.
     */
    public int paddingLeft = 3;
    public int paddingRight = 17;
    public int paddingTop = 33;
    public int paddingBottom = 33;

    /**
     * setNightStyle copies this into textColor, which setPaintStyle then applies to every text
     * line.
     */
    public static final int nightTextColor = Color.parseColor("#7b8094");

    /**
     * Callbacks for taps on the page, used by onSingleTapUp for images, footnotes, links, the left
     * and right thirds and the middle of the page.
     */
    public interface ContentClickListener {
        //点击页面左侧，向前翻页
        void onPagePrev();

        //点击页面右侧，向后翻页
        void onPageNext();

        //点击了注脚
        void onFootnoteClick(String key, String type, Rect rect);

        //点击超链
        void onLinkClick(String link);

        //点击图片区域
        void onNoteClick(String content);

        void onImageTap(Bitmap bigImage);

        //点击空白处
        void onPageTapped(PageBean page);

        NoteBean onNoteResolved(NoteBean note);
    }

    //屏幕宽度
    public int screenWidth;
    /**
     * Used only in init, to read the display metrics for the screen width and height.
     */
    public WindowManager manager;
    /**
     * Chooses between the two footnote circle colours in dispatchDraw.
     */
    public boolean nightMode = false;
    public int defaultLineGap = 30;
    public Context context;
    public DatabaseHelper dbHelper;
    /**
     * Both maps are assigned in setDbHelper; noteMap maps a note key to a NoteBean in JSON form
     * and is read by lookupUserNote.
     */
    public BookmarkMap<String, String> redLineMap;
    public BookmarkMap<String, String> noteMap;
    public PageEntity entity;
    public boolean noteEditing = false;
    /**
     * The key written onto characters by applySelectionStyle and markNote; handleNoteTap sets it
     * to the tapped note, and applySelectionRange switches it to an existing key when a new mark
     * overlaps an older one.
     */
    public String currentNoteKey = "";
    /**
     * Built once in createDialogs and reused: handleNoteTap fills its text views and shows it.
     */
    public AlertDialog noteDialog;
    public TextView noteText;
    public EditText noteEdit;
    public TextView noteTitle;
    public AlertDialog editDialog;
    public EditText editText;
    /**
     * Decoded once in init; their sizes place handleRects around the selection in dispatchDraw and
     * offset the drag targets in onScroll.
     */
    public Bitmap leftHandle;
    public Bitmap rightHandle;
    /**
     * Index 0 is the handle at the selection start and index 1 the handle at its end; both are
     * recalculated on every draw while a selection exists and otherwise keep their last values.
     */
    public Rect[] handleRects = {new Rect(0, 0, 0, 0), new Rect(0, 0, 0, 0)};
    /**
     * Anchor corner of the grabbed handle, recorded in onDown: the corner that touches the
     * selection edge.
     */
    public Point point = new Point();
    /**
     * 0 means no handle is held, 1 the start handle and 2 the end handle; onScroll moves the edge
     * chosen here, and onTouchEvent clears it on release.
     */
    public int dragSide = 0;
    /**
     * False while the toolbar acts on a new selection (showUnderlinePopup) and true when it was
     * opened on an existing underline (showCancelPopup).
     */
    public boolean isRed = false;
    /**
     * Line and character position of the underlined character the cancel popup was opened on;
     * applySelectionRange also writes them when it meets an older note.
     */
    public int selectedLine = 0;
    public int selectedChar = 0;
    /**
     * Red key of the underline under the popup; markNoteBackward, markNoteForward and the
     * extendRed methods only touch characters that carry exactly this key.
     */
    public String currentRedKey = "";
    public boolean boldText = false;
    public ClipboardManager clipboard;
    public PopupWindow pw;
    public TextView tv_copy;
    public TextView write;
    public TextView line;
    public TextView search;
    public static final int footnoteColor = Color.parseColor("#F7971C");
    public static final int nightFootnoteColor = Color.parseColor("#956141");
    /**
     * The parent pager: onScroll stops it from intercepting touches while a handle is dragged, and
     * onTouchEvent allows interception again on every ACTION_UP.
     */
    public ViewPager vpg;
    public View v_top;
    public View v_bottom;
    /**
     * Screen width minus twenty times the left padding in pixels, e.g. 1080 px wide with a 3 dp
     * padding at density 3 (9 px) gives 1080 - 180 = 900.
     */
    public int textWidth;
    public int thirdScreenHeight;

    /**
     * Both are set to -1 by clearSelection.
     */
    public float touchX;
    public float touchY;

    /**
     * True from startSelection or setTurnPage until clearSelection; while it is set, taps only
     * clear the selection and a scroll that does not hold a handle cancels it.
     */
    public boolean selecting = false;
    /**
     * 图片区域（用于点击检测）
     */
    public List<ImageRegion> imageRegions = new ArrayList<>();

    /**
     * 注脚区域（用于点击检测）
     */
    public List<FootnoteRegion> footnoteRegions = new ArrayList<>();

    /**
     * 链接区域（用于点击检测）
     */
    public List<LinkRegion> linkRegions = new ArrayList<>();

    /**
     * Tap area of a block image from the last draw; noteText holds the line content passed to
     * onNoteClick, and tagClass lets taps on cover and singlepage images be ignored.
     */
    public static class ImageRegion {
        public Rect rect;
        public String tagClass = "";
        public String noteText = "";

        public void setNoteText(String noteText) {
            this.noteText = noteText;
        }

        public Rect getRect() {
            return rect;
        }

        public String getTagClass() {
            return tagClass;
        }

        public String getNoteText() {
            return noteText;
        }

        public void setRect(Rect rect) {
            this.rect = rect;
        }

        public void setTagClass(String tagClass) {
            this.tagClass = tagClass;
        }
    }

    /**
     * Tap area of a footnote marker; the key is the line's tag class, which begins with
     * xsl-footnote-link.
     */
    public static class FootnoteRegion {
        public Rect rect;
        public String key;

        public String getKey() {
            return key;
        }

        public Rect getRect() {
            return rect;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setRect(Rect rect) {
            this.rect = rect;
        }
    }

    /**
     * Tap area of a hyperlink; the url is the line's tag class, which begins with http.
     */
    public static class LinkRegion {
        public Rect rect;
        public String url;

        public Rect getRect() {
            return rect;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setRect(Rect rect) {
            this.rect = rect;
        }
    }

    /**
     * 根据图片原始宽高与显示范围计算缩放后的宽高
     *
     * @param bitmap
     * @return 返回宽度与高度
     */
    public final double[] computeImageSize(Bitmap bitmap, float y) {
        // Returns {width, height}; a null bitmap leaves both at 0.
        double[] dd = {0, 0};
        if (bitmap != null) {
            double w = bitmap.getWidth();
            double h = bitmap.getHeight();
            // Taken before any enlargement; since the 1.2 factor scales both sides alike, later w
            // = h * ratio and h = w / ratio keep the image's proportions.
            double ratio = w / h;
            // Landscape case, e.g. a 1080 px wide view and a 400x300 image: 400 is under 1080 /
            // 1.8 = 600, so it grows to 480x360, which fits and is returned; only an image wider
            // than the view is fitted to the width, and then to the available height if it is
            // still taller than the whole view.
            if ((w / h) > 1) {//宽大于高
                if (w < getDisplayW() / 1.8) {//放大1.2
                    w *= 1.2;
                    h *= 1.2;
                }
                if (w > getDisplayW()) {//图片宽超出面板则缩放图片的宽适应面板
                    w = getDisplayW();
                    h = w / ratio;
                    if (h > getHeight()) {//缩放后的高度超过了面板高度，则根据高缩放
                        h = getAvailableHeight(y);
                        w = h * ratio;
                    }
                }
            } else {//高大于等于宽
                // Portrait or square case, e.g. a 1080x1920 view, y = 100 and a 600x2000 image:
                // 600 is not under 600 so no enlargement, 2000 exceeds 1920 - 100 - 66 = 1754, so
                // h becomes 1754 and w = 1754 * 0.3 = 526.2, which fits the width.
                if (w < getDisplayW() / 1.8) {//放大1.2
                    w *= 1.2;
                    h *= 1.2;
                }
                if (h > getAvailableHeight(y)) {
                    h = getAvailableHeight(y);
                    w = h * ratio;
                    if (w > getDisplayW()) {
                        w = getDisplayW();
                        h = w / ratio;
                    }
                } else if (w > getDisplayW()) {
                    w = getDisplayW();
                    h = w / ratio;
                }
            }
            dd[0] = w;
            dd[1] = h;
        }
        return dd;
    }

    /**
     * The view's current width, which is 0 until the view has been laid out.
     */
    private int getDisplayW() {
        return getWidth();
    }

    /**
     * Space below an image whose top is at y, less a fixed 66 px margin; e.g. 1920 - 100 - 66 =
     * 1754. The result is negative when y lies within 66 px of the bottom.
     */
    public final int getAvailableHeight(float y) {
        return (int) (getHeight() - y - 66);
    }

    /**
     * Messages are handled by a PageHandlerCallback that holds this view; createTable posts what =
     * 1 with the table's LineBean.
     */
    public Handler handler = new Handler(new PageHandlerCallback(this));


    /**
     * Rectangle for one rendered line, or for part of a line inside a selection; index is the
     * line's position in the page contents, which the selection code uses to reach its TxtChars.
     * text is null for lines without characters.
     */
    public static class LineSegment {
        public Rect rect;
        public float y;
        public int index;
        public String text;

        /**
         * Only text grows; the rect and y keep the values of the first line drawn at this y.
         */
        public void appendText(String text, Paint paint) {
            this.text += text;
        }

        public int getIndex() {
            return index;
        }

        public Rect getRect() {
            return rect;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setY(float y) {
            this.y = y;
        }

        public String getText() {
            return text;
        }

        public float getY() {
            return y;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setRect(Rect rect) {
            this.rect = rect;
        }
    }

    /**
     * 内容行元素区域列表
     */
    public List<LineSegment> lines = new ArrayList<>();

    /**
     * Cleared by clearSelection.
     */
    public List<LineSegment> selectedLines = new ArrayList<>();

    public List<LineSegment> lineCache = new ArrayList<>();
    /**
     * Top of the rect and right edge of the last character of the most recent text line passed to
     * addLine.
     */
    public int selectionTop;
    public int selectionRight;
    /**
     * Ordered top to bottom: the first segment's top-left places the start handle, the last
     * segment's bottom-right places the end handle, and each segment's index selects the line
     * whose characters are marked.
     */
    public ArrayList<LineSegment> selection = new ArrayList<>();

    /**
     * All three constructors reach init through the three-argument one.
     */
    public EpubPageView(Context context) {
        this(context, null);
    }

    public EpubPageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EpubPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 加载某页
     *
     * @param contentPage
     */
    public void setContentPage(PageBean contentPage) {
        // getContents must not be null here; segments are appended to lines, which is not cleared
        // at this point, and postInvalidate redraws from any thread.
        this.contentPage = contentPage;
        for (int i = 0; i < this.contentPage.getContents().size(); i++) {
            addLine(this.contentPage.getContents().get(i));
        }
        postInvalidate();
    }

    /**
     * A text line whose y equals the last segment's y is merged into that segment rather than
     * getting its own.
     */
    public final void addLine(final LineBean line) {
        if (!lines.isEmpty() && lines.get(lines.size() - 1).getY() == line.getY() && line.getChars() != null) {
            lines.get(lines.size() - 1).appendText(line.getContent(), paint);
        } else {
            LineSegment segment = new LineSegment();
            Rect rect = new Rect();
            // Lines without characters, such as images and tables, still get a segment, but its
            // rect stays empty and Rect.contains never matches an empty rect, so taps and
            // selections pass over them.
            if (line.getChars() != null && line.getChars().size() > 0) {
                int last = line.getChars().size() - 1;
                // E.g. a baseline at y = 200 with a line height of 50 gives top 200 - 40 = 160 and
                // bottom 210, running from the line's x to the right edge of its last character.
                rect.set((int) line.getX(), (int) line.getY() - (int) (line.getLineHeight() * 0.8), (int) line.getChars().get(last).getRight(), (int) line.getY() + 10);
                segment.setText(line.getContent());
                int s = line.getChars().size();
                TxtChar temp = line.getChars().get(s - 1);
                selectionTop = rect.top;
                selectionRight = (int) temp.getRight();
            } else if (TextUtils.equals(line.getTagName(), "table")) {
                //输出表格
                createTable(line);
            }
            segment.setRect(rect);
            segment.setY(line.getY());
            lines.add(segment);

        }
    }

    /**
     * Order matters: dialogs and toolbar views must exist before any tap, and every dp field is
     * read before it is overwritten with pixels, so init runs once per instance; a second call
     * would convert pixel values again.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public final void init(Context context) {
        createDialogs(context);
        pageHelper = new ContentLoader(context);
        this.context = context;
        manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        createToolbar();
        leftHandle = BitmapFactory.decodeResource(getResources(), R.mipmap.handle_left);
        rightHandle = BitmapFactory.decodeResource(getResources(), R.mipmap.handle_right);
        textSize = BaseApplication.imHelper.getBodySize();
        footnoteTextSize = BaseApplication.imHelper.getFootnoteSize();
        lineSpacing = BaseApplication.imHelper.getLineSpacing();
        defaultLineGap = DisplayUtils.dpToPx(getContext(), 30);
        footnoteTextOffset = DisplayUtils.dpToPx(getContext(), footnoteTextOffset);
        footnoteRadius = DisplayUtils.dpToPx(getContext(), footnoteRadius);
        paddingLeft = DisplayUtils.dpToPx(getContext(), paddingLeft);
        paddingRight = DisplayUtils.dpToPx(getContext(), paddingRight);
        paddingTop = DisplayUtils.dpToPx(getContext(), paddingTop);
        paddingBottom = DisplayUtils.dpToPx(getContext(), paddingBottom);
        // Uses paddingLeft after its conversion to pixels.
        textWidth = screenWidth - paddingLeft * 20;
        thirdScreenHeight = dm.heightPixels / 3;
        // Writes the shared static, so this instance's body size becomes the size that
        // getTextHeight uses for all instances.
        defaultTextSize = textSize;
        // 创建画笔
        paint = new Paint();
        paint.setColor(textColor);
        paint.setTextSize(defaultTextSize);
        paint.setFakeBoldText(boldText);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setAntiAlias(true);
        // 创建笔刷
        selectionPaint = new Paint();
        // setAlpha after setColor replaces the alpha from the colour string with 120.
        selectionPaint.setColor(Color.parseColor("#4766c1b2"));
        selectionPaint.setAlpha(120);
        // 创建笔刷
        redLinePaint = new Paint();
        redLinePaint.setColor(Color.parseColor("#fa887f"));
        redLinePaint.setStrokeWidth(3);
        redLinePaint.setStyle(Paint.Style.FILL);
        // 创建笔刷
        notePaint = new Paint();
        notePaint.setColor(Color.parseColor("#92d6cb"));
        lineHeight = 40;
        // The one-argument constructor makes this view receive the gesture callbacks.
        gestureDetector = new GestureDetector(this);
        // setLayerType exists only from API 11, the level named in TargetApi, so on older
        // platforms the call throws NoSuchMethodError and the view keeps its default layer.
        try {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        } catch (NoSuchMethodError e) {

        }
    }

    /**
     * Builds the edit dialog, which is not cancelable so only its cancel and confirm buttons close
     * it, and the note dialog, whose title view doubles as the edit button; each button listener
     * is given this view so it can reach the dialogs and the page state.
     */
    public final void createDialogs(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View v = LayoutInflater.from(context).inflate(R.layout.alert_dialog_layout, null);
        TextView cancel = v.findViewById(R.id.tv_epub_content_cancel);
        TextView confirm = v.findViewById(R.id.tv_epub_content_confirm);
        editText = v.findViewById(R.id.et_epub_content_note);
        builder.setView(v);
        editDialog = builder.create();
        editDialog.setCancelable(false);
        cancel.setOnClickListener(new CancelClickListener(this));
        confirm.setOnClickListener(new ConfirmClickListener(this));
        AlertDialog.Builder noteBuilder = new AlertDialog.Builder(context);
        View noteView = LayoutInflater.from(context).inflate(R.layout.note_edit_dialog_layout, null);
        noteTitle = (TextView) noteView.findViewById(R.id.tv_epub_content_cancel);
        TextView noteConfirm = noteView.findViewById(R.id.note_ok);
        noteText = (TextView) noteView.findViewById(R.id.tv_note_text);
        noteEdit = noteView.findViewById(R.id.et_epub_content_note);
        noteBuilder.setView(noteView);
        noteDialog = noteBuilder.create();
        noteTitle.setOnClickListener(new EditClickListener(this));
        noteConfirm.setOnClickListener(new CancelEditClickListener(this));
    }

    /**
     * Parses the line's JSON content into a TableBean, turns each cell into a Form with hard line
     * breaks, configures a SmartTable and posts the line to the handler.
     */
    public final void createTable(LineBean line) {
        table = new SmartTable(context);
        Gson gs = new Gson();
        TableBean sb = gs.fromJson(line.getContent(), TableBean.class);
        Form[][] fm = new Form[sb.getTrs().size()][];
        for (int i = 0; i < sb.getTrs().size(); i++) {
            Form[] temp = new Form[sb.getTrs().get(i).getTds().size()];
            for (int j = 0; j < sb.getTrs().get(i).getTds().size(); j++) {
                TableBean.Tr.Td td = sb.getTrs().get(i).getTds().get(j);
                int colSpan = td.getColSpan();
                String[] ss = (td.getContent()).split("\n");
                // Integer division binds before the addition, so this is colSpan * 20 + (12 /
                // max): one span with max 3 gives 24, with max 1 gives 32, and any max over 12
                // adds 0; a max of 0 throws ArithmeticException.
                int maxLength = colSpan * 20 + 12 / sb.getMax();
                String newString = "";
                for (int k = 0; k < ss.length; k++) {
                    if (ss[k].length() > maxLength) {
                        StringBuffer sbString = new StringBuffer(ss[k]);
                        // Each inserted newline shifts the rest of the text by one, so the step is
                        // maxLength + 1; with maxLength 24 a 60-character line gets breaks at 24
                        // and 49, leaving pieces of 24, 24 and 12.
                        for (int l = maxLength; l < sbString.length(); l += maxLength + 1) {
                            sbString.insert(l, '\n');
                        }
                        ss[k] = new String(sbString);
                    }
                    // Rejoins the pieces with newlines, adding none after the last one.
                    if (k == ss.length - 1) {
                        newString += ss[k];
                    } else {
                        newString += ss[k] + "\n";
                    }
                }
                Form wrappedCell = new Form(td.getColSpan(), td.getRowSpan(), newString);
                // Cells of a one-column table are left-aligned; other cells keep the Form default.
                if (sb.getMax() == 1) {
                    wrappedCell.setAlign(Paint.Align.LEFT);
                }
                temp[j] = wrappedCell;
            }
            fm[i] = temp;
        }
        // Arguments are the table view, a title, the column count taken from max, and the cell
        // grid; the title is hidden by the next config call.
        ArrayTableData arrayByObject = FormTableData.create(table, "表格", sb.getMax(), fm);
        arrayByObject.setFormat(new TableDataFormat(this));
        table.getConfig().setShowTableTitle(false);
        table.getConfig().setHorizontalPadding(5);
        table.getConfig().setCountBackground(new BaseBackgroundFormat(getResources().getColor(R.color.whiteF6))).setShowXSequence(false).setShowYSequence(false);
        table.setTableData(arrayByObject);
        table.setSelectFormat(new BaseSelectFormat());
        table.getTableData().getTableInfo().getTableRect();
        // Passes the table's line to PageHandlerCallback after 100 ms as message 1.
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = line;
        handler.sendMessageDelayed(msg, 100);
    }

    public PageBean getContentPage() {
        return contentPage;
    }

    /**
     * Static and shared by all instances; init sets it to 40.
     */
    public static int lineHeight = 0;


    /**
     * Runs first for every gesture: it closes the toolbar popup and, while a selection exists,
     * records which handle was hit. Returning true keeps the GestureDetector delivering the rest
     * of the gesture.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        if (pw != null) {
            pw.dismiss();
        }
        Rect leftHandleRect = new Rect(handleRects[0].left, handleRects[0].top, handleRects[0].right, handleRects[0].bottom);
        Rect rightHandleRect = new Rect(handleRects[1].left, handleRects[1].top, handleRects[1].right, handleRects[1].bottom);
        if (selection.size() > 0) {

            if (leftHandleRect.contains((int) e.getX(), (int) e.getY())) {
                Log.i("点击区域", "左");
                // The start handle sits above and left of the selection, so its bottom-right
                // corner is the selection's top-left.
                point.x = handleRects[0].right;
                point.y = handleRects[0].bottom;
                dragSide = 1;
            } else if (rightHandleRect.contains((int) e.getX(), (int) e.getY())) {
                Log.i("点击区域", "右");
                // The end handle sits below and right of the selection, so its top-left corner is
                // the selection's bottom-right.
                point.x = handleRects[1].left;
                point.y = handleRects[1].top;
                dragSide = 2;
            }
        }
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    /**
     * Without a selection, a tap is tested in order against images, footnotes, links and marked
     * characters, and only then counts as a page turn or page tap; while selecting, a tap outside
     * both handles clears the selection.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (!selecting) {
            if (contentPage != null && contentPage.getContents() != null) {
                // A single cover or singlepage line anywhere on the page turns off image taps for
                // the whole page.
                boolean isSpecialLayout = false;
                for (LineBean line : contentPage.getContents()) {
                    if (line.getTagClass().equals("cover") || line.getTagClass().equals("singlepage")) {
                        isSpecialLayout = true;
                        break;
                    }
                }

                // 先检测是否点击了图片
                if (!isSpecialLayout) {
                    for (ImageRegion region : imageRegions) {
                        if (region.getRect().contains((int) e.getX(), (int) e.getY())) {
                            // If there is no listener, or the image is a cover or singlepage
                            // image, the loop breaks and the footnote, link and note checks still
                            // run.
                            if (listener != null) {
                                if (TextUtils.isEmpty(region.getTagClass())) {
                                    listener.onNoteClick(region.getNoteText());
                                    return true;
                                } else if (!region.getTagClass().equals("cover") && !region.getTagClass().equals("singlepage")) {
                                    listener.onNoteClick(region.getNoteText());
                                    return true;
                                }
                            }
                            break;
                        }
                    }
                }

                // 其次检测注脚点击
                for (FootnoteRegion region : footnoteRegions) {
                    if (region.getRect().contains((int) e.getX(), (int) e.getY())) {
                        if (listener != null) {
                            // Passes the page's map key together with the footnote's tag-class key
                            // and its rect.
                            listener.onFootnoteClick(contentPage.getMapDBKey(), region.getKey(), region.getRect());
                            return true;
                        }
                        break;
                    }
                }

                // 检测链接点击
                for (LinkRegion region : linkRegions) {
                    if (region.getRect().contains((int) e.getX(), (int) e.getY())) {
                        if (listener != null) {
                            listener.onLinkClick(region.getUrl());
                            return true;
                        }
                        break;
                    }
                }

                // 检测笔记点击
                if (handleNoteTap(e)) {
                    return true;
                }

                // 点击页面区域：左1/3上一页，右1/3下一页，中间回调页面点击
                float touchX = e.getX();
                // Integer division: on a 1080 px wide view, x below 360 goes back, x above 720
                // goes forward, and taps from 360 to 720 go to onPageTapped.
                if (touchX < getWidth() / 3) {
                    if (listener != null) {
                        listener.onPagePrev();
                    }
                } else if (touchX > getWidth() / 3 * 2) {
                    if (listener != null) {
                        listener.onPageNext();
                    }
                } else {
                    if (listener != null) {
                        listener.onPageTapped(contentPage);
                    }
                }
                return true;
            }
        } else {
            if (!handleRects[0].contains((int) e.getX(), (int) e.getY()) && !handleRects[1].contains((int) e.getX(), (int) e.getY())) {
                clearSelection();
            }
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_UP is handled before the detector sees it, since the detector has no release
        // callback for the end of a drag.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            vpg.requestDisallowInterceptTouchEvent(false);
            // 松手时若刚拖动过选择框，弹出划线工具栏
            if (dragSide != 0) {
                if (selection != null && selection.size() > 0 && selecting) {
                    showUnderlinePopup();
                }
            }
            // Cleared so that a later scroll which did not start on a handle does not move the
            // selection.
            dragSide = 0;
        }
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Finds the first segment that contains the touch, then the character on that line with left <
     * x <= right; a note opens the note dialog, an underline opens the cancel popup, and a plain
     * character, a gap or a miss returns false.
     */
    public final boolean handleNoteTap(MotionEvent e) {
        for (int k = 0; k < lines.size(); k++) {
            if (lines.get(k).getRect().contains((int) e.getX(), (int) e.getY())) {
                int s = contentPage.getContents().get(k).getChars().size();
                for (int i = 0; i < s; i++) {
                    TxtChar temp = contentPage.getContents().get(k).getChars().get(i);
                    if (temp.getLeft() < e.getX() && e.getX() <= temp.getRight() && (lines.get(k).getRect().top) < (e.getY()) && lines.get(k).getRect().bottom >= (e.getY())) {
                        if (temp.isNote()) {
                            // Returns null when no note is stored, which leads to the placeholder
                            // text below.
                            final String userNote = lookupUserNote(temp.getNoteKey());
                            currentNoteKey = temp.getNoteKey();
                            noteText.setVisibility(VISIBLE);
                            noteEdit.setVisibility(GONE);
                            noteTitle.setText("编辑");
                            if (userNote != null) {
                                noteText.setText(userNote);
                                noteEdit.setText(userNote);
                            } else {
                                noteText.setText("未知内容");
                                noteEdit.setText("未知内容");
                            }
                            // Puts the cursor after the last character for when the user switches
                            // to editing.
                            noteEdit.setSelection(noteEdit.getText().length());
                            noteDialog.show();
                            return true;
                        } else if (temp.isRed()) {
                            showCancelPopup(k, i, temp);
                            return true;
                        }
                        return false;
                    }
                }
                break;
            }
        }
        return false;
    }

    /**
     * Reads the NoteBean stored as JSON under this key and returns its user text; an empty map, a
     * missing key or an empty string all give null. noteMap must have been set by setDbHelper.
     */
    public final String lookupUserNote(String key) {
        if (!noteMap.isEmpty()) {
            String json = noteMap.get(key);
            if (json != null && !json.isEmpty()) {
                Gson gson = BaseApplication.getGson();
                NoteBean bean = gson.fromJson(json, NoteBean.class);
                return bean.getUserWrite();
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    /**
     * A long press on a note or underline acts as a tap on it; otherwise any old selection is
     * dropped, and since clearSelection resets selecting, a new one always starts here.
     */
    @Override
    public void onLongPress(MotionEvent e) {
        if (handleNoteTap(e)) {
            return;
        }
        clearSelection();
        if (!selecting) {
            startSelection(e);
        }
    }

    /**
     * handleRects keep their last values, but onDown only tests them while selection is non-empty;
     * dragSide is left for onTouchEvent to reset.
     */
    public final void clearSelection() {
        touchX = -1;
        touchY = -1;
        selecting = false;
        selectedLines.clear();
        selection.clear();
        if (pw != null && pw.isShowing()) {
            pw.dismiss();
        }
        postInvalidate();
    }

    /**
     * The SmartTable built by the latest createTable call; each table line replaces it.
     */
    public SmartTable table;

    /**
     * Moves the held handle to a target point derived from the finger, finds the line and
     * character under that point and rebuilds selection around the fixed opposite end. Returns
     * false while dragging; without a handle, a scroll cancels an active selection and is
     * consumed.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (dragSide != 0) {
            if (dragSide == 1) {
                vpg.requestDisallowInterceptTouchEvent(true);//通知ViewPager 在滑动的时候不要拦截事件
                //缩小左边框
                int index = selection.size() - 1;//获取选中的最后一行
                LineSegment temp = selection.get(index);//获得改行LineSegment对象
                int h = temp.getRect().bottom - temp.getRect().top; //通过上下边框计算出改行的高度
                int newY;
                int newX;
                // The start handle hangs above the text, so the target is one handle height below
                // the finger. Within a line height plus a handle height of the end line, x is kept
                // left of the end handle so the start cannot pass the end.
                if (e2.getY() < handleRects[1].top) {//判断是否是在一页内拖动选择框
                    newY = (int) e2.getY() + leftHandle.getHeight();//y坐标在手指位置下面左边图标的高度
                    if (e2.getY() < handleRects[1].top - h - leftHandle.getHeight()) {//判断是否在一页内拖动选择框
                        newX = (int) e2.getX();            //  1.获取x坐标
                    } else {
                        if (e2.getX() < handleRects[1].left) {//判断x坐标
                            newX = (int) e2.getX();            //  1.获取x坐标
                        } else {
                            newX = handleRects[1].left - 10; //  1.获取x坐标
                        }
                    }
                } else {                                 //左边框超出底线范围
                    // Below the end handle, y is pinned inside the last line: with a 40 px handle
                    // and the line bottom at 500, the handle bottom is 540 and y = 540 - 60 = 480.
                    newY = handleRects[1].bottom - (int) ((double) handleRects[1].height() * 1.5);
                    if (e2.getX() < handleRects[1].left) {//判断x坐标
                        newX = (int) e2.getX();            //  1.获取x坐标
                    } else {
                        newX = handleRects[1].left - 10; //  1.获取x坐标
                    }
                    LogUtil.i(newX + "," + newY);
                }

                // The first character whose right edge passes newX becomes the new start: on the
                // end line only the end segment's left moves; otherwise a new first segment runs
                // from that character to the line's right, the middle lines are added and the end
                // segment is reset to its line's left.
                for (int i = 0; i < lines.size(); i++) {
                    final LineSegment line = lines.get(i);
                    if (line.getRect().contains(newX, newY)) {
                        for (int j = 0; j < contentPage.getContents().get(i).getChars().size(); j++) {
                            TxtChar ch = contentPage.getContents().get(i).getChars().get(j);
                            if (ch.getRight() > newX) {
                                if (i == temp.getIndex()) {//判断是否是起始行并执行相应操作
                                    temp.getRect().left = (int) ch.getLeft();
                                    selection.clear();
                                    selection.add(temp);
                                } else {
                                    selection.clear();
                                    for (int k = i; k < temp.getIndex(); k++) {    //1.循环将中间行选中
                                        if (k == i) {

                                            Rect rect = new Rect((int) ch.getLeft(), line.getRect().top, line.getRect().right, line.getRect().bottom);
                                            LineSegment l = new LineSegment();
                                            l.setRect(rect);
                                            l.setIndex(k);
                                            selection.add(l);
                                        } else {
                                            // Middle entries are the objects in lines, not copies,
                                            // so setIndex and any later rect change also affect
                                            // tap testing.
                                            LineSegment l = lines.get(k);
                                            l.setIndex(k);
                                            selection.add(l);
                                        }
                                    }
                                    temp.getRect().left = lines.get(temp.getIndex()).getRect().left;//设置最后一行的rect左边界为起始边距
                                    selection.add(temp);
                                }

                                break;
                            }
                        }

                        break;
                    }
                }

                postInvalidate();
                return false;
            }
            // Mirror of the start-handle drag, keeping the first segment fixed as the start.
            if (dragSide == 2) {
                if (selection.isEmpty()) {
                    return false;
                }
                //缩小右边框
                vpg.requestDisallowInterceptTouchEvent(true);//通知ViewPager 在滑动的时候不要拦截事件
                LineSegment temp = selection.get(0);
                int h = temp.getRect().bottom - temp.getRect().top;
                int newY;
                int newX;
                // The target is one handle height above the finger; within one line height below
                // the start handle, x is kept at least 10 px right of it so the end cannot pass
                // the start.
                if (e2.getY() > handleRects[0].top) {//判断是否是在一页内拖动选择框
                    newY = (int) e2.getY() - leftHandle.getHeight();//y坐标在手指位置上面左边图标的高度
                    if (e2.getY() > handleRects[0].top + h) {
                        newX = (int) e2.getX();            //  1.获取x坐标
                    } else {
                        if (e2.getX() > handleRects[0].right) {//判断x坐标
                            newX = (int) e2.getX();            //  1.获取x坐标
                        } else {
                            newX = handleRects[0].right; //  1.获取x坐标
                            newX = newX + 10;
                        }
                    }
                } else {                                 //左边框超出框线范围
                    // Above the start handle, y is pinned 10 px above that handle's top.
                    newY = handleRects[0].top - 10;
                    if (e2.getX() > handleRects[0].right) {//判断x坐标
                        newX = (int) e2.getX();            //  1.获取x坐标
                    } else {
                        newX = handleRects[0].right; //  1.获取x坐标
                        newX = newX + 10;
                    }
                }

                // The first character whose right edge passes newX becomes the new end: on the
                // start line only the right edge moves; otherwise the start segment is widened to
                // its line's right, the middle lines are added and a new last segment runs from
                // the line's left to that character.
                for (int i = 0; i < lines.size(); i++) {
                    final LineSegment line = lines.get(i);
                    if (line.getRect().contains(newX, newY)) {
                        for (int j = 0; j < contentPage.getContents().get(i).getChars().size(); j++) {
                            TxtChar ch = contentPage.getContents().get(i).getChars().get(j);
                            if (ch.getRight() > newX) {
                                if (i == temp.getIndex()) {
                                    temp.getRect().right = (int) ch.getRight();
                                    selection.clear();
                                    selection.add(temp);
                                } else {
                                    selection.clear();
                                    for (int k = temp.getIndex(); k < i; k++) {    //1.循环将中间行选中
                                        if (k == temp.getIndex()) {
                                            temp.getRect().right = lines.get(temp.getIndex()).getRect().right;//设置首行的rect右边界为该行右边界
                                            selection.add(temp);
                                        } else {
                                            LineSegment l = lines.get(k);
                                            l.setIndex(k);
                                            selection.add(l);
                                        }
                                    }
                                    Rect rect = new Rect(line.getRect().left, line.getRect().top, (int) ch.getRight(), line.getRect().bottom);
                                    LineSegment lastSegment = new LineSegment();
                                    lastSegment.setRect(rect);
                                    lastSegment.setIndex(i);
                                    selection.add(lastSegment);
                                }
                                break;
                            }
                        }

                        break;
                    }
                }

                postInvalidate();

                return false;
            }
            return false;
        } else {
            if (selecting) {
                clearSelection();
                return true;
            } else {
                return false;
            }
        }
    }


    @Override
    public void dispatchDraw(Canvas canvas) {
        // An empty page returns before super.dispatchDraw, so child views are not drawn either.
        if (contentPage == null || contentPage.getContents() == null || contentPage.getContents().isEmpty()) {
            return;
        }
        // 清空图片区域列表
        imageRegions.clear();
        footnoteRegions.clear();
        linkRegions.clear();
        // A page with one line draws it on its own: an image centred, a table skipped, or text
        // with sub, sup or centring handled, and no footnote, link or per-character marks.
        if (contentPage.getContents().size() == 1) {
            LineBean line = contentPage.getContents().get(0);
            if (TextUtils.equals(line.getTagName(), "img")) {
                setPaintStyle(line);
                try {
                    // The image file is decoded and scaled on each draw and recycled right after
                    // drawing; an OutOfMemoryError or any exception leaves it undrawn with no tap
                    // region.
                    Bitmap bitmap = loadScaledBitmap(line);
                    float bitmapTop = line.getY();//图片距离控件顶部
                    //设置图片宽高
                    int left;
                    // E.g. a 1080 px view and a 480 px image give left = 300.
                    if (getWidth() > bitmap.getWidth()) {
                        //如果控件宽大于图片宽度，则保持居中
                        left = (getWidth() - bitmap.getWidth()) / 2;
                    } else {
                        //图片宽超出控件宽度则不做处理
                        left = 0;
                    }
                    //记录该图片点击区域
                    Rect rect = new Rect();
                    rect.set(left, (int) bitmapTop, bitmap.getWidth() + left, (int) bitmapTop + bitmap.getHeight());
                    ImageRegion region = new ImageRegion();
                    region.setRect(rect);
                    region.setNoteText(line.getContent());
                    region.setTagClass(line.getTagClass());
                    imageRegions.add(region);
                    canvas.drawBitmap(bitmap, left, (int) bitmapTop, null);
                    bitmap.recycle();
                } catch (OutOfMemoryError | Exception e) {
                }
            } else if (TextUtils.equals(line.getTagName(), "table")) {
                // 表格不在此处绘制
            } else {
                setPaintStyle(line);
                if (TextUtils.equals(line.getTagName(), "sub")) {
                    // Subscripts are drawn 10 px below the baseline and superscripts 25 px above
                    // it.
                    canvas.drawText(line.getContent(), line.getX(), line.getY() + 10, paint);
                } else if (TextUtils.equals(line.getTagName(), "sup")) {
                    canvas.drawText(line.getContent(), line.getX(), line.getY() - 25, paint);
                } else if (line.getGravity() == 1) {//如果样式是居中
                    float length = paint.measureText(line.getContent());
                    float left = (getWidth() - length) / 2;
                    canvas.drawText(line.getContent(), left, line.getY(), paint);
                } else {
                    canvas.drawText(line.getContent(), line.getX(), line.getY(), paint);
                }

            }
        } else {
            for (int i = 0; i < contentPage.getContents().size(); i++) {
                LineBean line = contentPage.getContents().get(i);
                //画内容文字及图片
                if (TextUtils.equals(line.getTagName(), "img")) {
                    setPaintStyle(line);
                    try {
                        String inline = line.getTagClass();
                        // In-line images are drawn at file size with their bottom on the baseline
                        // and get no tap region.
                        if (inline.equals("in-line")) {
                            //loadInlineBitmap
                            Bitmap bitmap = loadInlineBitmap(line);
                            canvas.drawBitmap(bitmap, line.getX(), line.getY() - bitmap.getHeight(), paint);
                        } else {
                            //loadScaledBitmap
                            Bitmap bitmap = loadScaledBitmap(line);
                            float bitmapTop = line.getY();//图片距离控件顶部
                            //设置图片宽高
                            int left;
                            if (getWidth() > bitmap.getWidth()) {
                                //如果控件宽大于图片宽度，则保持居中
                                left = (getWidth() - bitmap.getWidth()) / 2;
                            } else {
                                //图片宽超出控件宽度则不做处理
                                left = 0;
                            }
                            //记录该图片点击区域
                            Rect rect = new Rect();
                            rect.set(left, (int) bitmapTop, bitmap.getWidth() + left, (int) bitmapTop + bitmap.getHeight());
                            ImageRegion region = new ImageRegion();
                            region.setRect(rect);
                            region.setNoteText(line.getContent());
                            region.setTagClass(line.getTagClass());
                            imageRegions.add(region);
                            canvas.drawBitmap(bitmap, left, (int) bitmapTop, null);
                            bitmap.recycle();
                        }
                    } catch (Exception e) {
                    }
                } else if (TextUtils.equals(line.getTagName(), "sub")) {
                    setPaintStyle(line);
                    canvas.drawText(line.getContent(), line.getX(), line.getY() + 10, paint);
                } else if (TextUtils.equals(line.getTagName(), "table")) {
                    // 表格不在此处绘制
                } else if (TextUtils.equals(line.getTagName(), "sup")) {
                    setPaintStyle(line);
                    canvas.drawText(line.getContent(), line.getX(), line.getY() - 25, paint);
                    //画注脚
                } else if (line.getTagClass().startsWith("xsl-footnote-link")) {
                    // The marker sits 12 px above the baseline; for x = 100 and a 35 px text
                    // height the rect is 75,148 to 150,213.
                    int footnoteY = (int) (line.getY() - 12);//注脚向上偏移12
                    FootnoteRegion region = new FootnoteRegion();
                    region.setKey(line.getTagClass());
                    // getFootnoteRect sets paint to defaultTextSize through getTextHeight, so the
                    // font metrics read below are for that size, before setPaintStyle switches to
                    // the footnote size.
                    Rect rect = getFootnoteRect((int) line.getX(), footnoteY, paint, line.getContent());
                    region.setRect(rect);
                    footnoteRegions.add(region);
                    if (nightMode) {
                        paint.setColor(nightFootnoteColor);
                    } else {
                        paint.setColor(footnoteColor);
                    }
                    canvas.drawCircle(rect.centerX(), rect.centerY() + 2, footnoteRadius, paint);
                    Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
                    // Baseline that centres the text vertically in rect: the top, plus half the
                    // leftover height, minus the ascent stored in fmi.top.
                    int cy = rect.top + ((rect.bottom - rect.top) - fmi.bottom + fmi.top) / 2 - fmi.top;
                    setPaintStyle(line);
                    paint.setTextAlign(Paint.Align.CENTER);
                    // setPaintStyle has made the paint white and footnote-sized for this link, so
                    // the marker is drawn on the filled circle.
                    canvas.drawText("注", rect.centerX(), cy - footnoteTextOffset, paint);
                } else {
                    setPaintStyle(line);
                    //如果是链接，记录点击区域
                    if (line.getTagName().equals("a") && line.getTagClass().startsWith("http")) {
                        LinkRegion linkRegion = new LinkRegion();
                        linkRegion.setUrl(line.getTagClass());
                        // Like the footnote rect, getLinkRect leaves paint at defaultTextSize, and
                        // the link text below is drawn at that size.
                        linkRegion.setRect(getLinkRect(line.getX(), line.getY(), paint, line.getContent()));
                        linkRegions.add(linkRegion);
                    }
                    // Centring shifts the characters and the segment by move so that later taps
                    // and selections line up with what is drawn.
                    if (line.getGravity() == 1) {//如果样式是居中
                        float length = paint.measureText(line.getContent());
                        float left = (getWidth() - length) / 2;
                        // Measured against the first character's current left, so after the first
                        // draw move is 0 and the shift is not repeated.
                        float move = left - line.getChars().get(0).getLeft();
                        lines.get(i).getRect().left = (int) left;
                        lines.get(i).getRect().right += move;
                        for (int t = 0; t < line.getChars().size(); t++) {
                            float l = line.getChars().get(t).getLeft();
                            float r = line.getChars().get(t).getRight();
                            contentPage.getContents().get(i).getChars().get(t).setLeft(l + move);
                            contentPage.getContents().get(i).getChars().get(t).setRight(r + move);
                        }
                        canvas.drawText(line.getContent(), left, line.getY(), paint);
                    } else {
                        int t = line.getChars().size();
                        for (int j = 0; j < t; j++) {
                            if (line.getChars().get(j).isNote()) {
                                canvas.drawRect(line.getChars().get(j).getLeft(), lines.get(i).getRect().top, line.getChars().get(j).getRight(), line.getY() + 10, notePaint);
                            } else if (line.getChars().get(j).isRed()) {
                                canvas.drawLine(line.getChars().get(j).getLeft(), line.getY() + 10, line.getChars().get(j).getRight(), line.getY() + 10, redLinePaint);
                            }
                            canvas.drawText(line.getChars().get(j).getChar(), line.getChars().get(j).getLeft(), line.getY(), paint);
                        }
                    }
                }

            }
        }
        // Handles are placed from the first and last rects on each draw, and onDown and onScroll
        // read these positions.
        if (selection.size() > 0) {
            for (int i = 0; i < selection.size(); i++) {
                Rect rect = selection.get(i).getRect();
                if (i == 0) {
                    handleRects[0].left = rect.left - leftHandle.getWidth();
                    handleRects[0].top = rect.top - leftHandle.getHeight();
                    handleRects[0].right = rect.left;
                    handleRects[0].bottom = rect.top;
                }
                if (i == selection.size() - 1) {
                    handleRects[1].left = rect.right;
                    handleRects[1].top = rect.bottom;
                    handleRects[1].right = handleRects[1].left + rightHandle.getWidth();
                    handleRects[1].bottom = rect.bottom + rightHandle.getHeight();
                }
                canvas.drawRect(rect, selectionPaint);
            }
            canvas.drawBitmap(leftHandle, handleRects[0].left, handleRects[0].top, null);
            canvas.drawBitmap(rightHandle, handleRects[1].left, handleRects[1].top, null);
        }
        super.dispatchDraw(canvas);
    }

    /**
     * The one paint is shared by all lines, so each text line resets bold, alignment, size and
     * colour before its own styles are applied; image lines leave the paint unchanged.
     */
    private void setPaintStyle(LineBean line) {
        if (!TextUtils.equals(line.getTagName(), "img")) {
            paint.setFakeBoldText(false);
            paint.setTextAlign(Paint.Align.LEFT);
            if (line.getTextSize() != 0) {
                paint.setTextSize(line.getTextSize());
            } else {
                paint.setTextSize(textSize);
            }
            paint.setColor(textColor);
            if (!TextUtils.isEmpty(line.getTagClass()) && (line.getTagClass().equals("tp") || line.getTagClass().equals("qt"))) {
                paint.setColor(tagColor);
                if (line.getTagClass().equals("tp")) {
                    // The tp and qt sizes come from the line's own size: for 48 they are 35 and
                    // 42.
                    paint.setTextSize(line.getTextSize() - 13);
                } else {
                    paint.setTextSize(line.getTextSize() - 6);
                }
            }
            if (TextUtils.equals(line.getTagName(), "h1") ||
                    TextUtils.equals(line.getTagName(), "h2") ||
                    TextUtils.equals(line.getTagName(), "h3") ||
                    TextUtils.equals(line.getTagName(), "h4") ||
                    TextUtils.equals(line.getTagName(), "h5") ||
                    TextUtils.equals(line.getTagName(), "h6") ||
                    TextUtils.equals(line.getTagName(), "b")) {
                paint.setFakeBoldText(true);
            }
            if (TextUtils.equals(line.getTagName(), "a")) {
                if (line.getTagClass().startsWith("xsl-footnote-link")) {
                    paint.setColor(Color.WHITE);
                    paint.setTextSize(footnoteTextSize);
                } else if (line.getTagName().equals("a") && line.getTagClass().startsWith("http")) {
                    paint.setColor(Color.BLUE);
                }
            }
        }
    }

    /**
     * 加载行内小图
     *
     * @param line
     * @return
     */
    public final Bitmap loadInlineBitmap(LineBean line) {
        return BitmapFactory.decodeFile(line.getContent());
    }

    /**
     * 加载一张图片
     *
     * @param line      行对象
     * @return 缩放后的图片Bitmap对象
     */
    public final Bitmap loadScaledBitmap(LineBean line) {
        // Decodes at file size, then scales only when computeImageSize gives a different size, to
        // whole pixels after truncation.
        String imageFile = line.getContent();
        //根据高宽缩放
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_4444;
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile);

        double[] size = computeImageSize(bitmap, line.getY());//通过图片尺寸和页面尺寸计算出尺寸因子
        if (bitmap.getWidth() == size[0] && bitmap.getHeight() == size[1]) {
            return bitmap;
        }
        return scaleBitmap(bitmap, (int) size[0], (int) size[1]);
    }

    /**
     * Scale factors are the target over the source per side, e.g. 400x300 to 480x360 gives 1.2 and
     * 1.2; passing true filters the result.
     */
    public static Bitmap scaleBitmap(Bitmap src, int newWidth, int newHeight) {
        int width = src.getWidth();
        int height = src.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(src, 0, 0, width, height, matrix, true);
    }

    public static float measureTextWidth(String text, Paint paint) {
        return paint.measureText(text);
    }

    // 以默认字号计算文本高度（会修改画笔字号）
    public static int getTextHeight(Paint paint) {
        // Always measured at the shared default size, whatever size paint had on entry.
        paint.setTextSize(defaultTextSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    public static Rect getFootnoteRect(int x, int y, Paint paint, String text) {
        Rect rect = new Rect();
        int textHeight = getTextHeight(paint);
        // E.g. x = 100, y = 188 and a 35 px text height give 75,148 to 150,213; the rect does not
        // depend on text.
        rect.set(x - 25, y - textHeight - 5, x + textHeight + 15, y + 25);
        return rect;
    }

    public static Rect getLinkRect(float x, float y, Paint paint, String text) {
        Rect rect = new Rect();
        // The arguments are evaluated left to right, so getTextHeight sets the default size before
        // the width is measured: x = 100, y = 300, a 35 px height and a 200 px width give -100,190
        // to 500,375.
        rect.set((int) (x - 200), (int) (y - getTextHeight(paint) - 75), (int) (x + (int) measureTextWidth(text, paint) + 200), (int) (y + 75));
        return rect;
    }

    /**
     * The popup is 240x50 dp; its four buttons get listeners that hold this view, and v_top or
     * v_bottom is shown depending on whether the popup sits below or above the selection.
     */
    public final void createToolbar() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.t_epub_content_popup, null);
        tv_copy = v.findViewById(R.id.copy);
        write = v.findViewById(R.id.note);
        line = (TextView) v.findViewById(R.id.line);
        search = v.findViewById(R.id.search);
        v_top = v.findViewById(R.id.top);
        v_bottom = v.findViewById(R.id.bottom);
        tv_copy.setOnClickListener(new CopyClickListener(this));
        write.setOnClickListener(new WriteClickListener(this));
        line.setOnClickListener(new LineClickListener(this));
        search.setOnClickListener(new SearchClickListener(this));
        pw = new PopupWindow(v, DisplayUtils.dpToPx(getContext(), 240), DisplayUtils.dpToPx(getContext(), 50));
    }

    public final void showUnderlinePopup() {
        isRed = false;
        line.setText("划线");
        // Centred on the first segment, then clamped: a 100 to 300 px segment with a 720 px popup
        // gives 200 - 360 = -160, which is raised to 15 dp.
        int x = (selection.get(0).getRect().left + selection.get(0).getRect().right) / 2 - (pw.getWidth() / 2);
        int y;

        if (x < DisplayUtils.dpToPx(getContext(), 15f)) {
            x = DisplayUtils.dpToPx(getContext(), 15f);
        }
        if (x > getWidth() - pw.getWidth()) {
            x = getWidth() - pw.getWidth();
        }
        // showAsDropDown measures its offset from this view's bottom edge, so getHeight() is
        // subtracted to turn a top-based y into that frame. Worked through, the comparison puts
        // the popup below the selection only when the selection's top is more than 20dp above the
        // second line's top, which in practice means the first line. Otherwise the popup sits 70dp
        // above the selection top, leaving 20dp under the 50dp-tall popup. A page with a single
        // line also gets the popup below the selection.
        int diffy = selection.get(0).getRect().top - getHeight() - (DisplayUtils.dpToPx(getContext(), 70));
        LogUtil.i("diffy" + diffy);
        if (lines.size() < 2 || diffy < lines.get(1).getRect().top - getHeight() - DisplayUtils.dpToPx(getContext(), 90)) {
            y = selection.get(0).getRect().bottom - getHeight() + 20;
            v_top.setVisibility(VISIBLE);
            v_bottom.setVisibility(GONE);
        } else {
            y = diffy;
            v_top.setVisibility(GONE);
            v_bottom.setVisibility(VISIBLE);
        }
        pw.showAsDropDown(this, x, y);
    }

    /**
     * Records the tapped underline for the listeners and opens the toolbar over it with the cancel
     * label.
     */
    public final void showCancelPopup(int k, int i, TxtChar charAt) {
        isRed = true;
        selectedLine = k;
        selectedChar = i;
        currentRedKey = charAt.getRedKey();
        line.setText("取消线");
        int width = pw.getWidth();
        // Centred on the character, then kept between the first line's left edge and 253 dp from
        // the right.
        int x = (int) ((charAt.getLeft() + charAt.getRight()) / 2 - (width / 2));
        if (x < lines.get(0).getRect().left) {
            x = lines.get(0).getRect().left;
        }
        if (x > getWidth() - DisplayUtils.dpToPx(getContext(), 253)) {
            x = getWidth() - DisplayUtils.dpToPx(getContext(), 253);
        }
        int y = lines.get(k).getRect().top - getHeight() - (DisplayUtils.dpToPx(getContext(), 50));
        // The test reduces to the tapped line's top being above the second line's top, so only a
        // tap on the first line puts the popup 20 px under the line; needs at least two lines.
        if (y < lines.get(1).getRect().top - getHeight() - DisplayUtils.dpToPx(getContext(), 50)) {
            y = lines.get(k).getRect().bottom - getHeight() + 20;
            v_top.setVisibility(VISIBLE);
            v_bottom.setVisibility(GONE);
        } else {
            v_top.setVisibility(GONE);
            v_bottom.setVisibility(VISIBLE);
        }
        pw.showAsDropDown(this, x, y);
    }


    // 设置夜晚模式参数
    public void setNightStyle(boolean night) {
        this.nightMode = night;
        if (night) {
            textColor = nightTextColor;
            tagColor = Color.GRAY;

        } else {
            textColor = Color.BLACK;
            tagColor = Color.GRAY;
        }
    }

    public void setOnContentClickListener(ContentClickListener listener) {
        this.listener = listener;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * With true, starts a one-character selection at the first character of the first line that
     * has text, ready for the end handle to be dragged; false does nothing.
     */
    public void setTurnPage(boolean b) {
        if (b) {
            for (int i = 0; i < lines.size(); i++) {
                if (lines.get(i).getText() != null) {
                    TxtChar temp = contentPage.getContents().get(i).getChars().get(0);
                    Rect rect = new Rect((int) temp.getLeft(), lines.get(i).getRect().top, (int) temp.getRight(), lines.get(i).getRect().bottom);
                    selection.clear();
                    selecting = true;
                    dragSide = 2;
                    LineSegment l = new LineSegment();
                    l.setText(temp.getChar());
                    l.setRect(rect);
                    l.setIndex(i);
                    selection.add(l);
                    postInvalidate();
                    break;
                }
            }

        }
    }

    /**
     * Starts a one-character selection at the first character whose right edge passes the touch; a
     * touch past a line's last character or outside every line selects nothing. dragSide 2 lets
     * the next drag move the end.
     */
    public final void startSelection(MotionEvent e) {
        int x = (int) e.getX();
        int y = (int) e.getY();
        for (int i = 0; i < lines.size(); i++) {
            final LineSegment line = lines.get(i);
            if (line.getRect().contains(x, y)) {
                for (int j = 0; j < contentPage.getContents().get(i).getChars().size(); j++) {
                    TxtChar ch = contentPage.getContents().get(i).getChars().get(j);
                    if (ch.getRight() > x) {
                        //该文本内开始划线
                        Rect rect = new Rect((int) ch.getLeft(), line.getRect().top, (int) ch.getRight(), line.getRect().bottom);
                        selection.clear();
                        selecting = true;
                        dragSide = 2;
                        LineSegment l = new LineSegment();
                        l.setText(ch.getChar());
                        l.setRect(rect);
                        l.setIndex(i);
                        selection.add(l);
                        postInvalidate();
                        break;
                    }
                }
                break;
            }
        }
    }

    /**
     * Writes note or red flags with currentNoteKey onto the selected characters: the first and
     * last segments go through applySelectionRange, and every character of the middle lines is
     * marked.
     */
    public final void applySelectionStyle(boolean isNote, boolean isSingle) {
        if (selection.size() == 1) {
            applySelectionRange(selection.get(0), isNote, isNote, isSingle);
        } else {
            for (int i = 0; i < selection.size(); i++) {
                if (i == 0) {
                    applySelectionRange(selection.get(0), isNote, isNote, isSingle);
                } else if (i == selection.size() - 1) {
                    applySelectionRange(selection.get(i), isNote, false, isSingle);
                } else {
                    if (contentPage.getContents().get(selection.get(i).getIndex()).getChars() != null) {
                        for (int j = 0; j < contentPage.getContents().get(selection.get(i).getIndex()).getChars().size(); j++) {
                            TxtChar txtChar = contentPage.getContents().get(selection.get(i).getIndex()).getChars().get(j);
                            if (isNote) {
                                txtChar.setNote(true);
                                txtChar.setNoteKey(currentNoteKey);
                            } else {
                                txtChar.setRed(true);
                                txtChar.setRedKey(currentNoteKey);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Visits the characters from the first whose left reaches the rect's left up to the first
     * whose right reaches its right; e.g. rights 20, 40, 60, 80 and a rect from 15 to 55 mark the
     * characters starting at 20 and 40.
     */
    public final void applySelectionRange(LineSegment segment, boolean isNote, boolean isLast, boolean isSingle) {
        boolean left = false;
        for (int j = 0; j < contentPage.getContents().get(segment.getIndex()).getChars().size(); j++) {
            final TxtChar ch = contentPage.getContents().get(segment.getIndex()).getChars().get(j);
            if (!left && ch.getLeft() >= segment.getRect().left) {
                left = true;
            }
            if (left) {
                if (isSingle) {
                    if (isNote) {
                        ch.setNoteKey(currentNoteKey);
                        ch.setNote(true);
                    } else {
                        ch.setRedKey(currentNoteKey);
                        ch.setRed(true);
                    }
                } else {
                    if (isNote) {
                        // A character already marked with another key makes the new mark take that
                        // key and repaint the whole selection in single mode, so overlapping marks
                        // merge under the older key.
                        if (ch.isNote()) {
                            if (!currentNoteKey.equals(ch.getNoteKey())) {
                                selectedLine = segment.getIndex();
                                selectedChar = j;
                                currentRedKey = ch.getNoteKey();
                                currentNoteKey = ch.getNoteKey();
                                ch.setNoteFirst(false);
                                applySelectionStyle(true, true);
                                // Returns at once because the recursive call has already marked
                                // the whole selection.
                                return;
                            }
                        } else {
                            ch.setNoteKey(currentNoteKey);
                            ch.setNote(true);
                        }
                    } else {
                        if (ch.isRed()) {
                            if (!currentNoteKey.equals(ch.getRedKey())) {
                                currentNoteKey = ch.getRedKey();
                                applySelectionStyle(false, true);
                                return;
                            }
                        } else {
                            ch.setRedKey(currentNoteKey);
                            ch.setRed(true);
                        }
                    }
                }
            }
            if (ch.getRight() >= segment.getRect().right) {
                return;
            }
        }
    }

    /**
     * Turns the whole underline run around a character into a note: every neighbouring character
     * with currentRedKey gets the note flag and key, across line ends.
     */
    public void markNote(int k, int i, String key) {
        markNoteBackward(k, i, key);
        markNoteForward(k, i, key);

    }

    /**
     * An index of -2 means start at the last character of line k; walks left while characters
     * carry currentRedKey, including i itself, continues into the previous line at index 0, and
     * passes over lines without characters.
     */
    public final void markNoteBackward(int k, int i, String key) {
        if (contentPage.getContents().get(k).getChars() != null) {
            if (i == -2) {
                i = contentPage.getContents().get(k).getChars().size() - 1;
            }
            while (true) {
                if (i >= 0 && contentPage.getContents().get(k).getChars().get(i).getRedKey().equals(currentRedKey)) {
                    TxtChar char1 = contentPage.getContents().get(k).getChars().get(i);
                    char1.setNote(true);
                    char1.setNoteKey(key);
                    if (i == 0 && k > 0) {
                        markNoteBackward(k - 1, -2, key);
                    }
                    i--;
                } else {
                    return;
                }
            }
        } else {
            if (k > 0) {
                markNoteBackward(k - 1, -2, key);
                return;
            }
        }
    }

    /**
     * Starts one character after i, so -1 means from the first character; walks right while
     * currentRedKey matches, moving on to the next line after its last character.
     */
    public final void markNoteForward(int k, int i, String key) {
        if (contentPage.getContents().get(k).getChars() != null) {
            if (i != contentPage.getContents().get(k).getChars().size() - 1) {
                for (int j = i + 1; j < contentPage.getContents().get(k).getChars().size(); j++) {
                    if (contentPage.getContents().get(k).getChars().get(j).getRedKey().equals(currentRedKey)) {
                        TxtChar char1 = contentPage.getContents().get(k).getChars().get(j);
                        char1.setNote(true);
                        char1.setNoteKey(key);
                        if (j == contentPage.getContents().get(k).getChars().size() - 1) {
                            if (k < contentPage.getContents().size() - 1) {
                                markNoteForward(k + 1, -1, key);
                            }
                        }
                    } else {
                        return;
                    }
                }
            } else {
                if (k < contentPage.getContents().size() - 1) {
                    markNoteForward(k + 1, -1, key);
                    return;
                }
            }
        } else {
            if (k < contentPage.getContents().size() - 1) {
                markNoteForward(k + 1, -1, key);
                return;
            }
        }
        return;
    }

    /**
     * Same backward walk as markNoteBackward, but each matching character loses its underline flag
     * and key.
     */
    public final void extendRedBackward(int k, int i) {
        if (contentPage.getContents().get(k).getChars() != null) {
            if (i == -2) {
                i = contentPage.getContents().get(k).getChars().size() - 1;
            }
            while (true) {
                if (i >= 0 && contentPage.getContents().get(k).getChars().get(i).getRedKey().equals(currentRedKey)) {
                    TxtChar char1 = contentPage.getContents().get(k).getChars().get(i);
                    char1.setRed(false);
                    char1.setRedKey("");
                    if (i == 0 && k > 0) {
                        extendRedBackward(k - 1, -2);
                    }
                    i--;
                } else {
                    return;
                }
            }
        } else {
            if (k > 0) {
                extendRedBackward(k - 1, -2);
                return;
            }
        }
    }

    /**
     * Same forward walk as markNoteForward, clearing the underline flag and key from each matching
     * character.
     */
    public final void extendRedForward(int k, int i) {
        if (contentPage.getContents().get(k).getChars() != null) {
            if (i == contentPage.getContents().get(k).getChars().size() - 1) {
                if (k < contentPage.getContents().size() - 1) {
                    extendRedForward(k + 1, -1);
                }
            } else {
                for (int j = i + 1; j < contentPage.getContents().get(k).getChars().size(); j++) {
                    if (contentPage.getContents().get(k).getChars().get(j).getRedKey().equals(currentRedKey)) {
                        TxtChar char1 = contentPage.getContents().get(k).getChars().get(j);
                        char1.setRed(false);
                        char1.setRedKey("");
                        if (j == contentPage.getContents().get(k).getChars().size() - 1) {
                            if (k < contentPage.getContents().size() - 1) {
                                extendRedForward(k + 1, -1);
                            }
                        }
                    } else {
                        return;
                    }
                }
            }
        } else {
            if (k < contentPage.getContents().size() - 1) {
                extendRedForward(k + 1, -1);
                return;
            }
        }
        return;
    }


    /**
     * Must run before any note tap, since lookupUserNote reads noteMap.
     */
    public void setDbHelper(DatabaseHelper dbHelper) {
        this.dbHelper = dbHelper;
        noteMap = dbHelper.compileStatement("note");
        redLineMap = dbHelper.compileStatement("redLine");
    }

    public void setEntity(PageEntity entity) {
        this.entity = entity;
    }

    /**
     * Must be set before the first touch release, since onTouchEvent calls it on every ACTION_UP.
     */
    public void setVpg(ViewPager vpg) {
        this.vpg = vpg;
    }
}
