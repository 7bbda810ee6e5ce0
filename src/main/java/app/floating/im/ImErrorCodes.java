package app.floating.im;

/**
 * Readable text for the IM error codes a live room can meet while signing in, joining and sending.
 * Unknown codes give an empty string, so the caller falls back to the raw code.
 */
public class ImErrorCodes {

    public static String getErrorMessage(int code) {
        switch (code) {
            case 6013:
                return "聊天服务未初始化";
            case 6014:
                return "聊天账号未登录";
            case 6017:
                return "聊天账号信息有误";
            case 10007:
                return "您不在该直播间群聊中";
            case 70001:
                return "聊天签名已过期";
            default:
                return "";
        }
    }
}
