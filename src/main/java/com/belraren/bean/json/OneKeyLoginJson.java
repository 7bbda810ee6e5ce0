/*
 * Gathers device, system and app details together with an access token, a source, a type, a type
 * id and an STime value. Every field except TypeId is a String, so even version numbers and the
 * time travel as unparsed text. Setters store values as given, and no field has any default beyond
 * null or 0.
 */
package com.belraren.bean.json;

public class OneKeyLoginJson {
    /**
     * DeviceId : 0
     * DeviceModel : 0
     * Operators : 0
     * ConnectionType : 0
     * SystemType : 0
     * SystemVersion : 0
     * AppVersion : 0
     * AccessToken : 0
     * Source : 0
     * Type : 0
     * TypeId : 0
     * STime : 0
     */

    private String DeviceId;
    private String DeviceModel;
    private String Operators;
    private String ConnectionType;
    private String SystemType;
    private String SystemVersion;
    private String AppVersion;
    /**
     * getAccessToken returns the token exactly as stored, with nothing masked or transformed.
     */
    private String AccessToken;
    private String Source;
    /**
     * Type is a String while TypeId is an int; they are separate fields, and this class never
     * keeps them in step.
     */
    private String Type;
    private int TypeId;
    /**
     * STime is a String, so callers must format any time value themselves before calling setSTime.
     */
    private String STime;

    public String getAccessToken() {
        return AccessToken;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public String getConnectionType() {
        return ConnectionType;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public String getDeviceModel() {
        return DeviceModel;
    }

    public String getOperators() {
        return Operators;
    }

    public String getSTime() {
        return STime;
    }

    public String getSource() {
        return Source;
    }

    public String getSystemType() {
        return SystemType;
    }

    public String getSystemVersion() {
        return SystemVersion;
    }

    public String getType() {
        return Type;
    }

    public int getTypeId() {
        return TypeId;
    }

    public void setAccessToken(String accessToken) {
        AccessToken = accessToken;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    public void setConnectionType(String connectionType) {
        ConnectionType = connectionType;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public void setDeviceModel(String deviceModel) {
        DeviceModel = deviceModel;
    }

    public void setOperators(String operators) {
        Operators = operators;
    }

    public void setSTime(String STime) {
        this.STime = STime;
    }

    public void setSource(String source) {
        Source = source;
    }

    public void setSystemType(String systemType) {
        SystemType = systemType;
    }

    public void setSystemVersion(String systemVersion) {
        SystemVersion = systemVersion;
    }

    public void setType(String type) {
        Type = type;
    }

    public void setTypeId(int typeId) {
        TypeId = typeId;
    }
}
