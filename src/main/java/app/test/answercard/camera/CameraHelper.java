package app.test.answercard.camera;

/**
 * 拍照搜题页的相机辅助；页面持有一个，其余的相机操作由页面和 CameraPreview 自己完成
 */
public class CameraHelper {
}
