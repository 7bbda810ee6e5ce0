package app.epub;

import com.belraren.bean.epub.BookDirEntity;

import app.epub.book.NcxHandler;

import java.util.ArrayList;

import lib.store.BookmarkMap;

/**
 * 解析图书详情里的目录（NCX 的 navMap），只取目录名和层级
 */
public class NavMapParser extends NcxHandler {

    public NavMapParser() {
        super(new ArrayList<>(), new BookmarkMap<>());
    }

    public ArrayList<BookDirEntity> getEntries() {
        return getDirEntries();
    }
}
