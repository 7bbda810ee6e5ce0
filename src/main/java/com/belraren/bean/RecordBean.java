/*
 * Plain record of two string ids, vid and wid, and two ints, fid and fidIndex, with getters and
 * setters and no checks.
 */
package com.belraren.bean;

public class RecordBean {

        private String   vid;
        private String   wid;
        /**
         * Until set, fid and fidIndex read 0 and vid and wid read null, so a stored 0 cannot be
         * told apart from an unset value.
         */
        private int      fid;
        private int      fidIndex;

        public int getFid() {
                return fid;
        }

        public int getFidIndex() {
                return fidIndex;
        }

        public String getVid() {
                return vid;
        }

        public String getWid() {
                return wid;
        }

        public void setFid(int fid) {
                this.fid = fid;
        }

        public void setFidIndex(int fidIndex) {
                this.fidIndex = fidIndex;
        }

        public void setVid(String vid) {
                this.vid = vid;
        }

        public void setWid(String wid) {
                this.wid = wid;
        }
}
