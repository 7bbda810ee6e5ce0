/*
 * Maps a JSON response for Gson. The envelope has capitalized Code, Message, Ext, Data and Total.
 * Data's page_list holds pages, each page has a subject_list, and each subject holds content
 * positions and recognized words with their positions. Only the envelope fields carry
 * @SerializedName; every nested field takes its JSON key from the Java field name as written.
 * Nothing is validated, so an absent key leaves null for objects and lists, false for booleans and
 * 0 for ints.
 */
package com.belraren.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AnalyzeQuestionGson {

    /**
     * Gson reads the key from the annotation, so the Java name can change without affecting
     * parsing. The annotation text must match the JSON key exactly, including the capital letter.
     */
    @SerializedName("Code")
    private String code;
    @SerializedName("Message")
    private String message;
    /**
     * Declared as Object, so Gson fills it with its generic tree types: maps for objects, lists
     * for arrays, Double for numbers, plus String and Boolean.
     */
    @SerializedName("Ext")
    private Object ext;
    @SerializedName("Data")
    private DataDTO data;
    /**
     * Primitive int, so a missing Total reads as 0, not null.
     */
    @SerializedName("Total")
    private int total;

    /**
     * Code is kept as a String, so checks compare text such as "200" rather than a number.
     */
    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getExt() {
        return ext;
    }

    public DataDTO getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setExt(Object ext) {
        this.ext = ext;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Payload of the response: img_url and algo_version are plain strings, and page_list holds the
     * per-page results.
     */
    public static class DataDTO {

        private String img_url;
        private String algo_version;
        private List<PageListDTO> page_list;

        public String getImg_url() {
            return img_url;
        }

        public String getAlgo_version() {
            return algo_version;
        }

        public List<PageListDTO> getPage_list() {
            return page_list;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public void setAlgo_version(String algo_version) {
            this.algo_version = algo_version;
        }

        public void setPage_list(List<PageListDTO> page_list) {
            this.page_list = page_list;
        }

        public static class PageListDTO {

            private int doc_index;
            private int angle;
            private int height;
            private int orgWidth;
            private int width;
            private int orgHeight;
            private int page_id;
            private List<SubjectListDTO> subject_list;

            public int getDoc_index() {
                return doc_index;
            }

            public int getAngle() {
                return angle;
            }

            public int getHeight() {
                return height;
            }

            public int getOrgWidth() {
                return orgWidth;
            }

            public int getWidth() {
                return width;
            }

            public int getOrgHeight() {
                return orgHeight;
            }

            public int getPage_id() {
                return page_id;
            }

            public List<SubjectListDTO> getSubject_list() {
                return subject_list;
            }

            public void setDoc_index(int doc_index) {
                this.doc_index = doc_index;
            }

            public void setAngle(int angle) {
                this.angle = angle;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public void setOrgWidth(int orgWidth) {
                this.orgWidth = orgWidth;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            public void setOrgHeight(int orgHeight) {
                this.orgHeight = orgHeight;
            }

            public void setPage_id(int page_id) {
                this.page_id = page_id;
            }

            public void setSubject_list(List<SubjectListDTO> subject_list) {
                this.subject_list = subject_list;
            }

            /**
             * One item within a page: its text, two flags, an untyped ids list and two position
             * lists.
             */
            public static class SubjectListDTO {

                private String text;
                private boolean is_multipage;
                /**
                 * The field is named isChange, so Gson uses the key "isChange". The accessors
                 * isChange() and setChange are not consulted by Gson, which works on fields.
                 */
                private boolean isChange;
                /**
                 * A wildcard list, so Gson fills it with generic types and numeric ids arrive as
                 * Double: a JSON 7 becomes 7.0.
                 */
                private List<?> ids;
                private List<ContentListInfoDTO> content_list_info;
                private List<PrismWordsInfoDTO> prism_wordsInfo;

                public String getText() {
                    return text;
                }

                public boolean isIs_multipage() {
                    return is_multipage;
                }

                public boolean isChange() {
                    return isChange;
                }

                public List<?> getIds() {
                    return ids;
                }

                public List<ContentListInfoDTO> getContent_list_info() {
                    return content_list_info;
                }

                public List<PrismWordsInfoDTO> getPrism_wordsInfo() {
                    return prism_wordsInfo;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public void setIs_multipage(boolean is_multipage) {
                    this.is_multipage = is_multipage;
                }

                public void setChange(boolean change) {
                    isChange = change;
                }

                public void setIds(List<?> ids) {
                    this.ids = ids;
                }

                public void setContent_list_info(List<ContentListInfoDTO> content_list_info) {
                    this.content_list_info = content_list_info;
                }

                public void setPrism_wordsInfo(List<PrismWordsInfoDTO> prism_wordsInfo) {
                    this.prism_wordsInfo = prism_wordsInfo;
                }

                /**
                 * Positions tied to a document index. pos uses its own PosDTO type, which is
                 * separate from the one in PrismWordsInfoDTO.
                 */
                public static class ContentListInfoDTO {

                    private int doc_index;
                    private List<PosDTO> pos;

                    public int getDoc_index() {
                        return doc_index;
                    }

                    public List<PosDTO> getPos() {
                        return pos;
                    }

                    public void setDoc_index(int doc_index) {
                        this.doc_index = doc_index;
                    }

                    public void setPos(List<PosDTO> pos) {
                        this.pos = pos;
                    }

                    /**
                     * The only PosDTO here whose sole constructor takes arguments. Gson can still
                     * create it without calling a constructor and then sets x and y from the JSON.
                     */
                    public static class PosDTO {
                        private int y;
                        private int x;

                        /**
                         * Takes x first although y is declared first: new PosDTO(3, 5) gives
                         * getX() 3 and getY() 5.
                         */
                        public PosDTO(int x, int y) {
                            this.x = x;
                            this.y = y;
                        }

                        public int getY() {
                            return y;
                        }

                        public int getX() {
                            return x;
                        }

                        public void setY(int y) {
                            this.y = y;
                        }

                        public void setX(int x) {
                            this.x = x;
                        }
                    }
                }

                /**
                 * A recognized word with an int recClassify and the points in pos.
                 */
                public static class PrismWordsInfoDTO {

                    private int recClassify;
                    private String word;
                    private List<PosDTO> pos;

                    public int getRecClassify() {
                        return recClassify;
                    }

                    public String getWord() {
                        return word;
                    }

                    public List<PosDTO> getPos() {
                        return pos;
                    }

                    public void setRecClassify(int recClassify) {
                        this.recClassify = recClassify;
                    }

                    public void setWord(String word) {
                        this.word = word;
                    }

                    public void setPos(List<PosDTO> pos) {
                        this.pos = pos;
                    }

                    /**
                     * Same fields as ContentListInfoDTO.PosDTO, but a distinct class with only the
                     * default constructor. The two PosDTO types cannot be assigned to each other.
                     */
                    public static class PosDTO {

                        private int y;
                        private int x;

                        public int getY() {
                            return y;
                        }

                        public int getX() {
                            return x;
                        }

                        public void setY(int y) {
                            this.y = y;
                        }

                        public void setX(int x) {
                            this.x = x;
                        }
                    }
                }
            }
        }
    }
}
