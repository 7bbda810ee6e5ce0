/*
 * Collects eleven String fields for a login request: nine capitalized ones such as AppVersion,
 * DeviceModel, STime and SystemVersion, plus openid and unionid. There is no constructor, so every
 * field starts null until its setter runs. Getters and setters only copy values, with no format
 * checks, so STime and the version fields hold whatever text the caller sets.
 */
package com.belraren.bean.json;

public class WxLoginJson {

    private String AppVersion;
    private String ConnectionType;
    private String DeviceId;
    private String DeviceModel;
    private String Operators;
    private String STime;
    private String Source;
    private String SystemType;
    private String SystemVersion;
    /**
     * openid and unionid are the only lowercase fields; their setters, like setSTime, need this
     * because the parameter name matches the field exactly, while the other setters assign
     * directly since the parameter's first letter differs.
     */
    private String openid;
    private String unionid;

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

    public String getOpenid() {
        return openid;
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

    public String getUnionid() {
        return unionid;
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

    public void setOpenid(String openid) {
        this.openid = openid;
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

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
