package app.shell;

import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.network.NetworkChecker;
import app.util.StatusBarUtil;

/**
 * Base of the app's screens. onCreate runs the hooks in this order:
 * <ol>
 * <li>layout: loadParams, initLayout, initContentView, setContentLayout, initParams (a screen sets
 * its content view in one of them);</li>
 * <li>the status bar the flags ask for;</li>
 * <li>initView, then initData, initExtra and initListener, which read the views set up before.</li>
 * </ol>
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Set before super.onCreate or in a layout hook. statusBarTint: white bar with dark icons;
     * immersive: transparent bar with the content drawn under it.
     */
    public boolean statusBarTint;
    public boolean immersive;
    /**
     * The screen colours the bar itself (customStatusBar) or wants no base styling
     * (applyBaseStyle false): the flags above are then left alone.
     */
    public boolean customStatusBar;
    public boolean applyBaseStyle = true;

    private View.OnClickListener refreshListener;
    private View errorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadParams();
        initLayout();
        initContentView();
        setContentLayout();
        initParams();
        if (applyBaseStyle && !customStatusBar) {
            if (immersive) {
                StatusBarUtil.setTransparent(this);
            } else if (statusBarTint) {
                StatusBarUtil.setStatusBar(this);
            }
        }
        initView();
        initData();
        initExtra();
        initListener();
        if (refreshListener != null && !NetworkChecker.isConnected(this)) {
            showError();
        }
    }

    public void loadParams() {
    }

    public void initLayout() {
    }

    public void initContentView() {
    }

    public void setContentLayout() {
    }

    public void initParams() {
    }

    public void initView() {
    }

    public void initData() {
    }

    public void initExtra() {
    }

    public void initListener() {
    }

    /**
     * titleId/title: a TextView of the layout and its text (0 for none). onRefresh runs when the
     * network error page, shown when the screen opens offline, is tapped.
     */
    public void setTitleBar(int titleId, String title, View.OnClickListener onRefresh) {
        if (titleId != 0) {
            ((TextView) findViewById(titleId)).setText(title);
        }
        refreshListener = onRefresh;
    }

    /**
     * Takes the network error page away again.
     */
    public void showContent() {
        if (errorView != null) {
            ((ViewGroup) errorView.getParent()).removeView(errorView);
            errorView = null;
        }
    }

    private void showError() {
        TextView error = new TextView(this);
        error.setText("网络异常，点击刷新");
        error.setGravity(Gravity.CENTER);
        error.setTextColor(Color.DKGRAY);
        error.setBackgroundColor(Color.WHITE);
        error.setOnClickListener(refreshListener);
        errorView = error;
        addContentView(error, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The gray flag of the app config: true draws the whole window in grey.
     */
    public void setHookContent(boolean gray) {
        if (gray) {
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
            getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
    }
}
