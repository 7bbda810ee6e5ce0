package app.epub.book;

import android.content.Context;

import app.util.DisplayUtils;

/**
 * 不同类型TextView的字体大小配置的实体类
 *
 */
public class FontSizeConfig {
    /**
     * 长度单位是SP
     */
    public int titleSize = 22;
    /**
     * These base values are in SP before the offset is added. For example, bodySize 28 with offset
     * 0 becomes spToPx(28).
     */
    public int bodySize = 28;
    /**
     * 大尺寸字体
     */
    public int largeSize = 40;
    public int subtitleSize = 22;
    public int captionSize = 21;
    public int footnoteSize = 20;
    public int hintSize = 19;
    public int labelSize = 18;
    public int tagSize = 17;
    /**
     * 边距
     */
    public int marginSize = 10;
    /**
     * 菜单和目录的字号
     */
    public int menuSize = 18;
    /**
     * 按钮字体大小
     */
    public int buttonSize = 18;
    /**
     * 列表
     */
    public int listSize = 18;
    /**
     * 章节
     */
    public int chapterSize = 18;
    /**
     * 小字体
     */
    public int smallSize = 12;
    /**
     * 最大的宽度
     */
    public int maxWidth = 200;

    /**
     * This is added to every base size in the getters below. 0 leaves each size unchanged. A
     * negative value shrinks every size by the same amount.
     */
    public int sizeOffset = 0;

    /**
     * 字体大小偏移量，单位是DP
     *
     * @param sizeOffset 偏移量
     */
    public void setSizeOffset(int sizeOffset) {
        // The stored value is the argument as given; the getters convert it together with the
        // base size, so it does not depend on the screen density here.
        this.sizeOffset = sizeOffset;
    }


    public Context context;
    /**
     * Every getter reads context, so this must be the Context used for density.
     */
    public FontSizeConfig(Context context) {
        this.context = context;
    }

    /**
     * 行距，与边距同大
     */
    public int getLineSpacing() {
        return DisplayUtils.spToPx(context, marginSize + sizeOffset);
    }

    public int getBodySize() {
        return DisplayUtils.spToPx(context, bodySize + sizeOffset);
    }

    public int getTitleSize() {
        return DisplayUtils.spToPx(context, titleSize + sizeOffset);
    }

    public int getSmallSize() {
        return DisplayUtils.spToPx(context, smallSize + sizeOffset);
    }
    public int getSubtitleSize() {
        return DisplayUtils.spToPx(context, subtitleSize + sizeOffset);
    }
    public int getCaptionSize() {
        return DisplayUtils.spToPx(context, captionSize + sizeOffset);
    }
    public int getFootnoteSize() {
        return DisplayUtils.spToPx(context, footnoteSize + sizeOffset);
    }
    public int getHintSize() {
        return DisplayUtils.spToPx(context, hintSize + sizeOffset);
    }
    public int getLabelSize() {
        return DisplayUtils.spToPx(context, labelSize + sizeOffset);
    }
    public int getTagSize() {
        return DisplayUtils.spToPx(context, tagSize + sizeOffset);
    }

    public int getMenuSize() {
        return DisplayUtils.spToPx(context, menuSize + sizeOffset);
    }

    public int getListSize() {
        return DisplayUtils.spToPx(context, listSize + sizeOffset);
    }

    public int getChapterSize() {
        return DisplayUtils.spToPx(context, chapterSize + sizeOffset);
    }

    public int getButtonSize() {
        return DisplayUtils.spToPx(context, buttonSize + sizeOffset);
    }
}
