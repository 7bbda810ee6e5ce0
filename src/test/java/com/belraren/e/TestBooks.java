package com.belraren.e;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** A small two-chapter epub, written where the e-book list keeps downloaded books. */
final class TestBooks {
    static final String PARAGRAPH = "休克是机体有效循环血容量减少、组织灌注不足所引起的临床综合征，早期识别和及时补液是救治的关键。";

    static File writeEpub(File file) throws IOException {
        return writeEpub(file, "ch2.xhtml", "第二章 补液");
    }

    /** The second chapter under the file name and the contents label (NCX text) given. */
    static File writeEpub(File file, String chapter2, String label2) throws IOException {
        file.getParentFile().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            put(zip, "mimetype", "application/epub+zip");
            put(zip, "META-INF/container.xml", "<?xml version=\"1.0\"?><container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\">"
                    + "<rootfiles><rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>");
            put(zip, "OEBPS/content.opf", "<?xml version=\"1.0\"?><package xmlns=\"http://www.idpf.org/2007/opf\" version=\"2.0\"><manifest>"
                    + "<item id=\"ncx\" href=\"toc.ncx\" media-type=\"application/x-dtbncx+xml\"/>"
                    + "<item id=\"c1\" href=\"ch1.xhtml\" media-type=\"application/xhtml+xml\"/>"
                    + "<item id=\"c2\" href=\"" + chapter2 + "\" media-type=\"application/xhtml+xml\"/>"
                    + "</manifest><spine toc=\"ncx\"><itemref idref=\"c1\"/><itemref idref=\"c2\"/></spine></package>");
            put(zip, "OEBPS/toc.ncx", "<?xml version=\"1.0\"?><ncx xmlns=\"http://www.daisy.org/z3986/2005/ncx/\"><navMap>"
                    + "<navPoint id=\"n1\"><navLabel><text>第一章 休克</text></navLabel><content src=\"ch1.xhtml\"/></navPoint>"
                    + "<navPoint id=\"n2\"><navLabel><text>" + label2 + "</text></navLabel><content src=\"" + chapter2 + "\"/></navPoint>"
                    + "</navMap></ncx>");
            put(zip, "OEBPS/ch1.xhtml", chapter("第一章 休克", 12));
            put(zip, "OEBPS/" + chapter2, chapter("第二章 补液", 3));
        }
        return file;
    }

    private static String chapter(String title, int paragraphs) {
        StringBuilder body = new StringBuilder("<h1>" + title + "</h1>");
        for (int i = 1; i <= paragraphs; i++) {
            body.append("<p>").append(i).append("．").append(PARAGRAPH).append("</p>");
        }
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>" + title
                + "</title></head><body>" + body + "</body></html>";
    }

    private static void put(ZipOutputStream zip, String name, String text) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(text.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }
}
