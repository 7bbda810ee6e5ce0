/*
 * Parses an EPUB NCX table of contents with SAX. startElement tracks navPoint nesting and entry
 * into navMap and text, and characters collects the label. Each content element inside navMap
 * turns the current label and src into a directory entry. The entry is added to the list that
 * getDirEntries returns, stored as JSON in flagMap under its anchor, and used to title the
 * matching chapter. When the document ends, flagMap gets a "flag" key recording whether any
 * navPoint was nested.
 */
package app.epub.book;

import com.belraren.base.BaseApplication;
import com.belraren.bean.epub.BookDirEntity;
import com.belraren.bean.epub.EpubBook;

import app.share.DatabaseHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import lib.store.BookmarkMap;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 使用SAX解析目录结构，获取目录名和对应的跳转链接
 */
public class NcxHandler extends DefaultHandler {

    public DatabaseHelper chapterCallback;
    /**
     * Chapters whose short path matches a content src have their title overwritten in place.
     */
    public List<EpubBook.ChapterEntity> chapters;
    /**
     * Receives one JSON entry per anchor, plus the "flag" key set when the document ends.
     */
    public BookmarkMap<String, String> flagMap;

    // 目录的嵌套，1表示最上层目录
    public int navDepth;
    // 标记是否含有嵌套目录
    public boolean hasNested;
    public ArrayList<BookDirEntity> dirEntries;
    public String currentSrc;
    public String currentText;
    public String currentElement;
    /**
     * 标记是否到了<navMap>标签的内部
     */
    public boolean inNavMap = false;
    /**
     * 标记是否到了<text>标签内部
     */
    public boolean inText = false;

    public NcxHandler(
            List<EpubBook.ChapterEntity> chapters,
            BookmarkMap<String, String> flagMap) {
        this.currentElement = "";
        this.currentSrc = "";
        this.currentText = "";
        this.dirEntries = new ArrayList<>();
        this.navDepth = 0;
        this.hasNested = false;
        this.chapterCallback = chapterCallback;
        this.chapters = chapters;
        this.flagMap = flagMap;
    }

    /**
     * 获取拿到的目录名和跳转链接信息
     *
     * @return 目录名和跳转链接信息列表
     */
    public ArrayList<BookDirEntity> getDirEntries() {
        return this.dirEntries;
    }

    /**
     * 用content标签中src的内容匹配chapters中的short path属性，匹配到时
     * 把标题填充到Chapter对象的属性中
     *
     * @param srcLink 内容的标签
     */
    public final void fillChapterTitle(String title, String srcLink) {
        for (EpubBook.ChapterEntity chapterItem : chapters) {
            try {
                // Plus signs are escaped first because URLDecoder turns a bare + into a space.
                // This way a src of a+b.html decodes to a+b.html and can still match.
                String decodeStr = URLDecoder.decode(srcLink.replace("+", "%2B"), "UTF-8");
                if (decodeStr.equals(chapterItem.chapter_shortPath)) {
                    chapterItem.chapter_Title = title;
                    // Only the first chapter with an equal short path gets the title.
                    break;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                continue;
            }
        }
    }

    @Override
    public void characters(char[] arg0, int arg1, int arg2)
            throws SAXException {
        // Each call appends to currentText, which is reset when <text> opens. Since <text> comes before <content> in a navPoint, the
        // label read last is the one used for the next entry. A navPoint without <text> reuses the
        // previous label.
        if (inNavMap && inText && currentElement.equals("text")) {
            currentText = currentText + new String(arg0, arg1, arg2);
        }
        super.characters(arg0, arg1, arg2);
    }

    @Override
    public void endDocument() throws SAXException {
        if (hasNested) {
            // The value is the string "true" or "false", not a boolean.
            flagMap.put("flag", "true");
        } else {
            flagMap.put("flag", "false");
        }
        super.endDocument();
    }

    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {
        super.endElement(uri, localName, qName);
        if (qName.equals("navPoint")) {
            // Closing a navPoint lowers the depth, so sibling points keep the same level.
            navDepth--;
        }
        if (qName.equals("navMap")) {
            if (inNavMap)
                inNavMap = false;
        }
        if (qName.equals("text")) {
            if (inNavMap)
                inText = false;
        }
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes attributes) throws SAXException {
        currentElement = qName;
        if (qName.equals("navPoint")) {
            navDepth++;
            // 允许存在嵌套的目录
            if (navDepth > 1 && hasNested == false) {
                hasNested = true;
            }
        }
        if (qName.equals("navMap")) {
            inNavMap = true;
        }
        if (qName.equals("text")) {
            currentText = "";
            inText = true;
        }
        // 进入NavMap标签内部，开始抓取TOC中的文本和href属性
        if (inNavMap && qName.equals("content")) {
            currentSrc = attributes.getValue("src");
            try {
                String decodeStr = URLDecoder.decode(currentSrc, "UTF-8");
                // The anchor is everything from the _idParaDest marker to the end of the decoded
                // src. For example, ch1.xhtml#_idParaDest-5 gives _idParaDest-5, and a src without
                // the marker gives an empty anchor.
                int anchorIndex = decodeStr.indexOf("_idParaDest");

                String anchorStr = anchorIndex != -1 ? decodeStr.substring(anchorIndex, decodeStr.length()) : "";
                BookDirEntity entry = new BookDirEntity();
                // The level is the navPoint depth at this point, which is 1 for top-level entries.
                entry.setLevel(navDepth);
                entry.setDirName(currentText);
                entry.setTagName(anchorStr);
                dirEntries.add(entry);

                flagMap.put(anchorStr, BaseApplication.getGson().toJson(entry));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Chapter titling uses the raw src, which fillChapterTitle decodes itself.
            fillChapterTitle(currentText, currentSrc);
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
