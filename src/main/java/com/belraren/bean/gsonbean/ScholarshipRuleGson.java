/*
 * Holds a response envelope whose single Data record carries product, remark, tip and Wid strings,
 * an integer state, and a list of rule views. The rules form a three-level tree: each rule view
 * names a category and lists rule groups, each group names a category and lists rules, and each
 * rule holds accuracy, bonus, question volume and video watch values as strings plus an integer
 * level. Reading a rule means walking getRuleViews, getCategoryScholarshipRules, then getRules,
 * checking each list for null. Capitalized field names mean a mapper binding by field name expects
 * keys spelled the same.
 */
package com.belraren.bean.gsonbean;

import java.util.List;

public class ScholarshipRuleGson {

    private String Code;
    /**
     * Data is a single object, not a list, and is null when never set.
     */
    private DataBean Data;
    private String Ext;
    private String Message;
    private int Total;

    public String getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public String getExt() {
        return Ext;
    }

    public String getMessage() {
        return Message;
    }

    public int getTotal() {
        return Total;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setExt(String Ext) {
        this.Ext = Ext;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public static class DataBean {

        private String Product;
        private String Remark;
        /**
         * State is a primitive int and reads 0 when never set.
         */
        private int State;
        private String Tip;
        private String Wid;
        /**
         * RuleViews is the top of the rule tree; null and an empty list both mean there are no
         * rules to show, but only null needs a guard before iteration.
         */
        private List<RuleViewsBean> RuleViews;

        public String getProduct() {
            return Product;
        }

        public String getRemark() {
            return Remark;
        }

        public List<RuleViewsBean> getRuleViews() {
            return RuleViews;
        }

        public int getState() {
            return State;
        }

        public String getTip() {
            return Tip;
        }

        public String getWid() {
            return Wid;
        }

        public void setProduct(String Product) {
            this.Product = Product;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setRuleViews(List<RuleViewsBean> RuleViews) {
            this.RuleViews = RuleViews;
        }

        public void setState(int State) {
            this.State = State;
        }

        public void setTip(String Tip) {
            this.Tip = Tip;
        }

        public void setWid(String Wid) {
            this.Wid = Wid;
        }

        /**
         * A rule view groups rule sets under one Category string; its Category is stored
         * independently of the Category values inside its groups, and nothing here checks that
         * they agree.
         */
        public static class RuleViewsBean {

            private String Category;
            private List<CategoryScholarshipRulesBean> CategoryScholarshipRules;

            public String getCategory() {
                return Category;
            }

            public List<CategoryScholarshipRulesBean> getCategoryScholarshipRules() {
                return CategoryScholarshipRules;
            }

            public void setCategory(String Category) {
                this.Category = Category;
            }

            public void setCategoryScholarshipRules(List<CategoryScholarshipRulesBean> CategoryScholarshipRules) {
                this.CategoryScholarshipRules = CategoryScholarshipRules;
            }

            /**
             * A group of rules under its own Category; Rules is the leaf list of the tree.
             */
            public static class CategoryScholarshipRulesBean {

                private String Category;
                private List<RulesBean> Rules;

                public String getCategory() {
                    return Category;
                }

                public List<RulesBean> getRules() {
                    return Rules;
                }

                public void setCategory(String Category) {
                    this.Category = Category;
                }

                public void setRules(List<RulesBean> Rules) {
                    this.Rules = Rules;
                }

                /**
                 * One rule tier; its thresholds and bonus stay as the strings received, so
                 * comparing them numerically means parsing them first, which this class does not
                 * do.
                 */
                public static class RulesBean {

                    private String Accuracy;
                    private String Bonus;
                    private String Category;
                    private String QuestionVolume;
                    private String VideoWatchProgress;
                    private String VideoWatchTime;
                    /**
                     * level is the only lowercase field in the rule; a mapper binding by field
                     * name matches a key spelled level, not Level, and it reads 0 when never set.
                     */
                    private int level;

                    public String getAccuracy() {
                        return Accuracy;
                    }

                    public String getBonus() {
                        return Bonus;
                    }

                    public String getCategory() {
                        return Category;
                    }

                    public int getLevel() {
                        return level;
                    }

                    public String getQuestionVolume() {
                        return QuestionVolume;
                    }

                    public String getVideoWatchProgress() {
                        return VideoWatchProgress;
                    }

                    public String getVideoWatchTime() {
                        return VideoWatchTime;
                    }

                    public void setAccuracy(String Accuracy) {
                        this.Accuracy = Accuracy;
                    }

                    public void setBonus(String Bonus) {
                        this.Bonus = Bonus;
                    }

                    public void setCategory(String Category) {
                        this.Category = Category;
                    }

                    public void setLevel(int level) {
                        this.level = level;
                    }

                    public void setQuestionVolume(String QuestionVolume) {
                        this.QuestionVolume = QuestionVolume;
                    }

                    public void setVideoWatchProgress(String VideoWatchProgress) {
                        this.VideoWatchProgress = VideoWatchProgress;
                    }

                    public void setVideoWatchTime(String VideoWatchTime) {
                        this.VideoWatchTime = VideoWatchTime;
                    }
                }
            }
        }
    }
}
