package app.common.main.tiku.search;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.View;

import java.util.Collections;

/**
 * Focus marker over the camera preview: a square drawn where the user tapped, white while the
 * camera focuses and green once it has. focusAt also points the camera's focus area there.
 */
public class FocusView extends View {
    private static final int HALF = 60;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float x = -1, y = -1;
    private boolean focusing;

    public FocusView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
    }

    public void setFoucuing(boolean focusing) {
        this.focusing = focusing;
        invalidate();
    }

    /** Hides the marker until the next focusAt. */
    public void reset() {
        x = -1;
        y = -1;
        invalidate();
    }

    /**
     * Maps the view point to the camera's -1000..1000 focus coordinates and starts an auto-focus;
     * the callback reports the end.
     */
    public void focusAt(Camera camera, Camera.AutoFocusCallback callback, float x, float y) {
        this.x = x;
        this.y = y;
        setFoucuing(true);
        int w = Math.max(getWidth(), 1), h = Math.max(getHeight(), 1);
        int cx = (int) (x / w * 2000 - 1000), cy = (int) (y / h * 2000 - 1000);
        Rect area = new Rect(clamp(cx - 100), clamp(cy - 100), clamp(cx + 100), clamp(cy + 100));
        Camera.Parameters params = camera.getParameters();
        if (params.getMaxNumFocusAreas() > 0) {
            params.setFocusAreas(Collections.singletonList(new Camera.Area(area, 1000)));
            camera.setParameters(params);
        }
        camera.cancelAutoFocus();
        camera.autoFocus(callback);
    }

    private static int clamp(int v) {
        return Math.max(-1000, Math.min(1000, v));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (x < 0) {
            return;
        }
        paint.setColor(focusing ? Color.WHITE : Color.GREEN);
        canvas.drawRect(x - HALF, y - HALF, x + HALF, y + HALF, paint);
    }
}
