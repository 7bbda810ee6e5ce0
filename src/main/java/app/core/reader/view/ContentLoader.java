package app.core.reader.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.util.Xml;

import com.belraren.base.BaseApplication;
import com.belraren.bean.epub.LineBean;
import com.belraren.bean.epub.PageBean;
import com.belraren.bean.epub.TableBean;
import com.belraren.bean.epub.TxtChar;

import app.epub.book.FontSizeConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 文本测量程序：把一章 XHTML 排成若干页。每页是若干行（LineBean），文字行带每个字的位置（TxtChar），
 * 坐标以页面左上角为原点，y 为基线；图片行和表格行占一块高度，内容分别是图片文件路径和表格 JSON。
 * 字号取自 BaseApplication.imHelper，与 EpubPageView 绘制时一致。
 */
public class ContentLoader {
    public Context context;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int width;
    public int height;

    // 正在排的页
    public List<PageBean> pages;
    public List<LineBean> lines;
    public float y;

    public ContentLoader(Context context) {
        this.context = context;
    }

    public void setViewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * 排版一章
     *
     * @param chapterFile 章节 XHTML 文件，图片路径相对于它所在的目录
     * @param anchors     收集本章带 id 的元素所在的页（从 0 起，相对本章）
     * @return 本章各页，pageNumber 从 0 起
     */
    public List<PageBean> split(File chapterFile, Map<String, Integer> anchors) throws IOException, XmlPullParserException {
        FontSizeConfig sizes = BaseApplication.imHelper != null ? BaseApplication.imHelper : new FontSizeConfig(context);
        pages = new ArrayList<>();
        newPage();
        XmlPullParser parser = Xml.newPullParser();
        try {
            parser.setFeature("http://xmlpull.org/v1/doc/features.html#relaxed", true);
        } catch (XmlPullParserException ignored) {
        }
        try (InputStream in = new FileInputStream(chapterFile)) {
            parser.setInput(in, null);
            StringBuilder text = new StringBuilder();
            String block = "p", blockClass = "", link = null;
            TableBean table = null;
            boolean inBody = false;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                String tag = parser.getName() == null ? "" : parser.getName().toLowerCase();
                if (event == XmlPullParser.START_TAG) {
                    String id = parser.getAttributeValue(null, "id");
                    if (id != null && anchors != null && !anchors.containsKey(id)) {
                        anchors.put(id, pages.size() - 1);
                    }
                    if (tag.equals("body")) {
                        inBody = true;
                    } else if (tag.equals("table")) {
                        flush(text, block, blockClass, link, sizes);
                        table = new TableBean();
                        table.setTrs(new ArrayList<>());
                    } else if (table != null && tag.equals("tr")) {
                        TableBean.Tr tr = new TableBean.Tr();
                        tr.setTds(new ArrayList<>());
                        table.getTrs().add(tr);
                    } else if (table != null && (tag.equals("td") || tag.equals("th")) && !table.getTrs().isEmpty()) {
                        TableBean.Tr.Td td = new TableBean.Tr.Td();
                        td.setContent("");
                        td.setColSpan(number(parser.getAttributeValue(null, "colspan")));
                        td.setRowSpan(number(parser.getAttributeValue(null, "rowspan")));
                        table.getTrs().get(table.getTrs().size() - 1).getTds().add(td);
                    } else if (tag.equals("img") || tag.equals("image")) {
                        String src = parser.getAttributeValue(null, "src");
                        if (src == null) {
                            src = parser.getAttributeValue("http://www.w3.org/1999/xlink", "href");
                        }
                        if (src == null) {
                            src = parser.getAttributeValue(null, "xlink:href");
                        }
                        if (src != null) {
                            flush(text, block, blockClass, link, sizes);
                            String imgClass = parser.getAttributeValue(null, "class");
                            addImage(new File(chapterFile.getParentFile(), src).getPath(), imgClass == null ? "" : imgClass);
                        }
                    } else if (tag.equals("br")) {
                        flush(text, block, blockClass, link, sizes);
                    } else if (tag.equals("a") && text.toString().trim().isEmpty()) {
                        link = parser.getAttributeValue(null, "href");
                    } else if (isBlock(tag)) {
                        flush(text, block, blockClass, link, sizes);
                        block = tag;
                        String cls = parser.getAttributeValue(null, "class");
                        blockClass = cls == null ? "" : cls;
                    }
                } else if (event == XmlPullParser.TEXT && inBody) {
                    if (table != null) {
                        List<TableBean.Tr.Td> tds = table.getTrs().isEmpty() ? null : table.getTrs().get(table.getTrs().size() - 1).getTds();
                        if (tds != null && !tds.isEmpty()) {
                            TableBean.Tr.Td td = tds.get(tds.size() - 1);
                            td.setContent((td.getContent() + parser.getText()).replaceAll("\\s+", " ").replaceAll("^ ", ""));
                        }
                    } else {
                        text.append(parser.getText());
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if (tag.equals("table") && table != null) {
                        addTable(table, sizes);
                        table = null;
                    } else if (isBlock(tag)) {
                        flush(text, block, blockClass, link, sizes);
                        block = "p";
                        blockClass = "";
                        link = null;
                    }
                }
                event = parser.next();
            }
            flush(text, block, blockClass, link, sizes);
        }
        if (lines.isEmpty() && pages.size() > 1) {
            pages.remove(pages.size() - 1);
        }
        return pages;
    }

    public static boolean isBlock(String tag) {
        return tag.equals("p") || tag.equals("div") || tag.equals("li") || tag.equals("blockquote")
                || tag.equals("h1") || tag.equals("h2") || tag.equals("h3") || tag.equals("h4")
                || tag.equals("h5") || tag.equals("h6") || tag.equals("pre") || tag.equals("dt") || tag.equals("dd");
    }

    public static int number(String value) {
        try {
            return value == null ? 1 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    public final void newPage() {
        PageBean page = new PageBean();
        lines = new ArrayList<>();
        page.setContents(lines);
        page.setPageContent("");
        page.setPageNumber(pages.size());
        pages.add(page);
        y = 0;
    }

    /**
     * 排一段文字：标题加粗放大、居中，正文首行缩进两个字
     */
    public final void flush(StringBuilder text, String tag, String tagClass, String link, FontSizeConfig sizes) {
        String content = text.toString().replaceAll("\\s+", " ").trim();
        text.setLength(0);
        if (content.isEmpty()) {
            return;
        }
        boolean heading = tag.startsWith("h");
        int size = heading ? sizes.getTitleSize() : sizes.getBodySize();
        paint.setTextSize(size);
        paint.setFakeBoldText(heading);
        Paint.FontMetrics fm = paint.getFontMetrics();
        int lineHeight = (int) Math.ceil(fm.descent - fm.ascent);
        int gap = lineHeight / 2;
        boolean isLink = link != null && link.startsWith("http");
        float[] widths = new float[content.length()];
        paint.getTextWidths(content, widths);
        int start = 0;
        while (start < content.length()) {
            float x = (start == 0 && !heading) ? widths[0] * 2 : 0;
            int end = start;
            while (end < content.length() && (end == start || x + widths[end] <= width)) {
                x += widths[end];
                end++;
            }
            if (y + lineHeight > height) {
                newPage();
            }
            y += lineHeight;
            LineBean line = new LineBean();
            List<TxtChar> chars = new ArrayList<>();
            float left = (start == 0 && !heading) ? widths[0] * 2 : 0;
            for (int i = start; i < end; i++) {
                TxtChar ch = new TxtChar(String.valueOf(content.charAt(i)));
                ch.setLeft(left);
                ch.setRight(left + widths[i]);
                ch.setTop(y + fm.ascent);
                ch.setBottom(y + fm.descent);
                left += widths[i];
                chars.add(ch);
            }
            line.setChars(chars);
            line.setContent(content.substring(start, end));
            line.setX(chars.get(0).getLeft());
            line.setY(y);
            line.setLineHeight(lineHeight);
            line.setTextSize(size);
            line.setGravity(heading ? 1 : 0);
            line.setTagName(isLink ? "a" : tag);
            line.setTagClass(isLink ? link : tagClass);
            line.setEnd(end == content.length());
            addLine(line);
            start = end;
        }
        y += gap;
        paint.setFakeBoldText(false);
    }

    public final void addLine(LineBean line) {
        lines.add(line);
        PageBean page = pages.get(pages.size() - 1);
        if (line.getChars() != null) {
            page.setPageContent(page.getPageContent() + line.getContent());
        }
    }

    /**
     * 图片按原始宽高缩放到页面宽度以内，放不下时另起一页；比整页还高的缩到一页高
     */
    public final void addImage(String path, String tagClass) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        double w = Math.max(options.outWidth, 1), h = Math.max(options.outHeight, 1);
        if (w > width) {
            h = h * width / w;
            w = width;
        }
        if (h > height) {
            h = height;
        }
        if (y + h > height && !lines.isEmpty()) {
            newPage();
        }
        LineBean line = new LineBean();
        line.setTagName("img");
        line.setTagClass(tagClass);
        line.setContent(path);
        line.setX((float) ((width - w) / 2));
        line.setY(y);
        line.setLineHeight((int) h);
        addLine(line);
        y += h;
    }

    /**
     * 表格整块放在一页，高度按行数估算
     */
    public final void addTable(TableBean table, FontSizeConfig sizes) {
        int max = 1;
        for (TableBean.Tr tr : table.getTrs()) {
            max = Math.max(max, tr.getTds().size());
            for (TableBean.Tr.Td td : tr.getTds()) {
                td.setContent(td.getContent().trim());
            }
        }
        table.setMax(max);
        paint.setTextSize(sizes.getBodySize());
        float rowHeight = paint.getFontSpacing() * 2;
        float h = Math.min(table.getTrs().size() * rowHeight, height);
        if (y + h > height && !lines.isEmpty()) {
            newPage();
        }
        LineBean line = new LineBean();
        line.setTagName("table");
        line.setTagClass("");
        line.setContent(BaseApplication.getGson().toJson(table));
        line.setY(y);
        line.setLineHeight((int) h);
        addLine(line);
        y += h;
    }
}
