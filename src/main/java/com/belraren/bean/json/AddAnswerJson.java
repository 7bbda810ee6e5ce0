/*
 * Carries an answer post: an int TypeId, a Title, plain Content, ContentHtml, and a list of
 * picture entries. Each entry, a nested PicsBean, pairs a Pic string with a Tag string. Accessors
 * read and write the fields directly, with no validation.
 */
package com.belraren.bean.json;

import java.util.List;

public class AddAnswerJson {
    /**
     * TypeId : 0
     * Title : 0
     * Content : 0
     * ContentHtml : 0
     * Pics : [{"Pic":"0","Tag":"0"}]
     */

    private int TypeId;
    private String Title;
    private String Content;
    private String ContentHtml;
    /**
     * Null until setPics is called; getPics hands back this same list object, so edits made by a
     * caller show up in the bean.
     */
    private List<PicsBean> Pics;

    public String getContent() {
        return Content;
    }

    public String getContentHtml() {
        return ContentHtml;
    }

    public List<PicsBean> getPics() {
        return Pics;
    }

    public String getTitle() {
        return Title;
    }

    public int getTypeId() {
        return TypeId;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setContentHtml(String contentHtml) {
        ContentHtml = contentHtml;
    }

    public void setPics(List<PicsBean> pics) {
        Pics = pics;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setTypeId(int typeId) {
        TypeId = typeId;
    }

    /**
     * One element of Pics; because it is static, it can be built without an enclosing
     * AddAnswerJson instance.
     */
    public static class PicsBean {
        /**
         * Pic : 0
         * Tag : 0
         */

        private String Pic;
        private String Tag;

        public String getPic() {
            return Pic;
        }

        public String getTag() {
            return Tag;
        }

        public void setPic(String pic) {
            Pic = pic;
        }

        public void setTag(String tag) {
            Tag = tag;
        }
    }
}
