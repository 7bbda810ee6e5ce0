/*
 * Models a response that lists media entries: an envelope with Code, Ext, Message and Total around
 * a List of DataBean records, each describing one stream with its play URL, format, bitrate, size,
 * dimensions, encryption fields and status texts. Most values are kept as Strings; Encrypt, Height
 * and Width are ints and Size is a long. getDuration alone changes its output, swapping a null or
 * empty Duration for a fixed text value; every other method reads or writes one field.
 */
package com.belraren.bean.gsonbean;

import android.text.TextUtils;

import java.util.List;

public class DLANGsonBean {

    private String Code;
    private String Ext;
    private String Message;
    private int Total;
    /**
     * Entries stay in the order of the list passed to setData; nothing here sorts or filters them.
     */
    private List<DataBean> Data;

    public String getCode() {
        return Code;
    }

    public List<DataBean> getData() {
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

    public void setData(List<DataBean> Data) {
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

        /**
         * Bitrate, Fps and Duration are kept as text, so numeric use needs parsing by the caller,
         * and parsing can fail on non-numeric input.
         */
        private String Bitrate;
        private String Complexity;
        private String CreationTime;
        private String Definition;
        private String Duration;
        /**
         * Encrypt is a plain int that reads 0 until set; its meaning is not interpreted in this
         * class.
         */
        private int Encrypt;
        private String EncryptType;
        private String Format;
        private String Fps;
        private int Height;
        private String JobId;
        private String ModificationTime;
        private String NarrowBandType;
        private String Plaintext;
        private String PlayURL;
        private String PreprocessStatus;
        private String Rand;
        /**
         * Size is a long, so values beyond the int range are kept exactly.
         */
        private long Size;
        private String Specification;
        private String Status;
        private String StreamType;
        private String WatermarkId;
        /**
         * Height and Width are ints that read 0 until set, so code dividing by them must handle
         * zero.
         */
        private int Width;

        public String getBitrate() {
            return Bitrate;
        }

        public String getComplexity() {
            return Complexity;
        }

        public String getCreationTime() {
            return CreationTime;
        }

        public String getDefinition() {
            return Definition;
        }

        /**
         * TextUtils.isEmpty is true for both null and a zero-length string, so either case returns
         * "10000"; a string holding only a space is not empty and is returned unchanged.
         */
        public String getDuration() {
            // falls back to a default duration when none is provided
            return TextUtils.isEmpty(Duration)?"10000":Duration;
        }

        public int getEncrypt() {
            return Encrypt;
        }

        public String getEncryptType() {
            return EncryptType;
        }

        public String getFormat() {
            return Format;
        }

        public String getFps() {
            return Fps;
        }

        public int getHeight() {
            return Height;
        }

        public String getJobId() {
            return JobId;
        }

        public String getModificationTime() {
            return ModificationTime;
        }

        public String getNarrowBandType() {
            return NarrowBandType;
        }

        public String getPlaintext() {
            return Plaintext;
        }

        public String getPlayURL() {
            return PlayURL;
        }

        public String getPreprocessStatus() {
            return PreprocessStatus;
        }

        public String getRand() {
            return Rand;
        }

        public long getSize() {
            return Size;
        }

        public String getSpecification() {
            return Specification;
        }

        public String getStatus() {
            return Status;
        }

        public String getStreamType() {
            return StreamType;
        }

        public String getWatermarkId() {
            return WatermarkId;
        }

        public int getWidth() {
            return Width;
        }

        public void setBitrate(String Bitrate) {
            this.Bitrate = Bitrate;
        }

        public void setComplexity(String Complexity) {
            this.Complexity = Complexity;
        }

        public void setCreationTime(String CreationTime) {
            this.CreationTime = CreationTime;
        }

        public void setDefinition(String Definition) {
            this.Definition = Definition;
        }

        /**
         * Stores the value as given; the fallback applies only when it is read, so setDuration("")
         * still makes getDuration return "10000".
         */
        public void setDuration(String Duration) {
            this.Duration = Duration;
        }

        public void setEncrypt(int Encrypt) {
            this.Encrypt = Encrypt;
        }

        public void setEncryptType(String EncryptType) {
            this.EncryptType = EncryptType;
        }

        public void setFormat(String Format) {
            this.Format = Format;
        }

        public void setFps(String Fps) {
            this.Fps = Fps;
        }

        public void setHeight(int Height) {
            this.Height = Height;
        }

        public void setJobId(String JobId) {
            this.JobId = JobId;
        }

        public void setModificationTime(String ModificationTime) {
            this.ModificationTime = ModificationTime;
        }

        public void setNarrowBandType(String NarrowBandType) {
            this.NarrowBandType = NarrowBandType;
        }

        public void setPlaintext(String Plaintext) {
            this.Plaintext = Plaintext;
        }

        public void setPlayURL(String PlayURL) {
            this.PlayURL = PlayURL;
        }

        public void setPreprocessStatus(String PreprocessStatus) {
            this.PreprocessStatus = PreprocessStatus;
        }

        public void setRand(String Rand) {
            this.Rand = Rand;
        }

        public void setSize(long Size) {
            this.Size = Size;
        }

        public void setSpecification(String Specification) {
            this.Specification = Specification;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public void setStreamType(String StreamType) {
            this.StreamType = StreamType;
        }

        public void setWatermarkId(String WatermarkId) {
            this.WatermarkId = WatermarkId;
        }

        public void setWidth(int Width) {
            this.Width = Width;
        }
    }
}
