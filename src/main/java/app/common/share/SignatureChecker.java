package app.common.share;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;

import java.security.MessageDigest;

/**
 * Checks that the installed app is signed with the certificate whose SHA-1 fingerprint
 * ("AA:BB:...") it is given. A build signed with any other certificate, or none, fails.
 */
public class SignatureChecker {

    private final Activity activity;
    private final String expectedSha1;

    public SignatureChecker(Activity activity, String expectedSha1) {
        this.activity = activity;
        this.expectedSha1 = expectedSha1;
    }

    public boolean isSignatureValid() {
        try {
            for (Signature signature : signatures()) {
                if (expectedSha1.equalsIgnoreCase(sha1(signature.toByteArray()))) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The app is not the genuine build: says so and closes the screen on "退出".
     */
    public void handleFailure() {
        new AlertDialog.Builder(activity)
                .setTitle("安装包校验失败")
                .setMessage("当前应用不是官方版本，请从官方渠道下载安装。")
                .setCancelable(false)
                .setPositiveButton("退出", (dialog, which) -> activity.finish())
                .show();
    }

    private Signature[] signatures() throws PackageManager.NameNotFoundException {
        PackageManager pm = activity.getPackageManager();
        String name = activity.getPackageName();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            PackageInfo info = pm.getPackageInfo(name, PackageManager.GET_SIGNING_CERTIFICATES);
            if (info.signingInfo != null) {
                return info.signingInfo.getApkContentsSigners();
            }
        }
        PackageInfo info = pm.getPackageInfo(name, PackageManager.GET_SIGNATURES);
        return info.signatures == null ? new Signature[0] : info.signatures;
    }

    private static String sha1(byte[] cert) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(cert);
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            if (sb.length() > 0) {
                sb.append(':');
            }
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }
}
