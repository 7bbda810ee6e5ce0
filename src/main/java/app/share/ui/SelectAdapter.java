package app.share.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Text selection on a chat bubble. A long press selects the whole text, shows two handles that
 * move the selection's ends and a menu whose items report to the listener: 复制 setTitle(text),
 * 追问 setButton(text, 0), 引用 setButton(text, 1), 分享 hide(), 朗读 dismiss(). show() is called
 * each time a selection opens. With auto hide, a tap on the text closes the selection.
 */
public class SelectAdapter {
    public final TextView textView;
    public final int selectedColor;
    public final float handleSize;
    public final int handleColor;
    public boolean autoHide;
    public DialogControl listener;
    public int start;
    public int end;
    public BackgroundColorSpan span;
    public PopupWindow menu;
    public final HandleView startHandle;
    public final HandleView endHandle;

    public SelectAdapter(Builder builder) {
        textView = builder.textView;
        selectedColor = builder.selectedColor;
        handleSize = builder.handleSize;
        handleColor = builder.handleColor;
        startHandle = new HandleView(textView.getContext(), true);
        endHandle = new HandleView(textView.getContext(), false);
        textView.setOnLongClickListener(v -> {
            select(0, textView.getText().length());
            return true;
        });
        textView.setOnClickListener(v -> {
            if (autoHide && span != null) {
                hideMenu();
                resetSelection();
            }
        });
    }

    public void setAutoHide(boolean autoHide) {
        this.autoHide = autoHide;
    }

    public void setSelectListener(DialogControl listener) {
        this.listener = listener;
    }

    public String getSelectedText() {
        return textView.getText().subSequence(start, end).toString();
    }

    /**
     * Marks start..end of the text, places the handles and the menu, and tells the listener.
     */
    public void select(int from, int to) {
        if (to <= from) {
            return;
        }
        CharSequence text = textView.getText();
        Spannable spannable;
        if (text instanceof Spannable) {
            spannable = (Spannable) text;
        } else {
            spannable = new SpannableString(text);
            textView.setText(spannable, TextView.BufferType.SPANNABLE);
            spannable = (Spannable) textView.getText();
        }
        boolean opening = span == null;
        if (span != null) {
            spannable.removeSpan(span);
        }
        start = from;
        end = to;
        span = new BackgroundColorSpan(selectedColor);
        spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        startHandle.showAt(start);
        endHandle.showAt(end);
        showMenu();
        if (opening && listener != null) {
            listener.show();
        }
    }

    public void resetSelection() {
        if (span != null && textView.getText() instanceof Spannable) {
            ((Spannable) textView.getText()).removeSpan(span);
        }
        span = null;
        startHandle.dismiss();
        endHandle.dismiss();
    }

    public void hideMenu() {
        if (menu != null) {
            menu.dismiss();
        }
    }

    public void showMenu() {
        if (menu == null) {
            Context context = textView.getContext();
            LinearLayout bar = new LinearLayout(context);
            bar.setBackgroundColor(0xEE333333);
            addItem(bar, "复制", () -> listener.setTitle(getSelectedText()));
            addItem(bar, "追问", () -> listener.setButton(getSelectedText(), 0));
            addItem(bar, "引用", () -> listener.setButton(getSelectedText(), 1));
            addItem(bar, "分享", () -> listener.hide());
            addItem(bar, "朗读", () -> listener.dismiss());
            menu = new PopupWindow(bar, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int[] loc = new int[2];
        textView.getLocationInWindow(loc);
        int y = Math.max(0, loc[1] + lineTop(start) - 2 * (int) handleSize - textView.getLineHeight());
        if (menu.isShowing()) {
            menu.update(loc[0], y, -1, -1);
        } else {
            menu.showAtLocation(textView, Gravity.NO_GRAVITY, loc[0], y);
        }
    }

    public void addItem(LinearLayout bar, String title, Runnable action) {
        TextView item = new TextView(bar.getContext());
        item.setText(title);
        item.setTextColor(Color.WHITE);
        int pad = (int) (handleSize / 2);
        item.setPadding(pad * 2, pad, pad * 2, pad);
        item.setOnClickListener(v -> {
            if (listener != null) {
                action.run();
            }
            hideMenu();
            resetSelection();
        });
        bar.addView(item);
    }

    public int lineTop(int offset) {
        Layout layout = textView.getLayout();
        return layout == null ? 0 : layout.getLineTop(layout.getLineForOffset(offset)) + textView.getTotalPaddingTop();
    }

    /**
     * Round handle under one end of the selection; dragging it moves that end to the character
     * under the finger.
     */
    public class HandleView extends View {
        public final boolean isStart;
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final PopupWindow window;

        public HandleView(Context context, boolean isStart) {
            super(context);
            this.isStart = isStart;
            paint.setColor(handleColor);
            window = new PopupWindow(this, (int) handleSize, (int) handleSize);
        }

        public void showAt(int offset) {
            Layout layout = textView.getLayout();
            if (layout == null) {
                return;
            }
            int[] loc = new int[2];
            textView.getLocationInWindow(loc);
            int line = layout.getLineForOffset(offset);
            int x = loc[0] + textView.getTotalPaddingLeft() + (int) layout.getPrimaryHorizontal(offset) - (int) handleSize / 2;
            int y = loc[1] + textView.getTotalPaddingTop() + layout.getLineBottom(line);
            if (window.isShowing()) {
                window.update(x, y, -1, -1);
            } else {
                window.showAtLocation(textView, Gravity.NO_GRAVITY, x, y);
            }
        }

        public void dismiss() {
            window.dismiss();
        }

        @Override
        public void onDraw(Canvas canvas) {
            float r = getWidth() / 2f;
            canvas.drawCircle(r, r, r, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                int[] loc = new int[2];
                textView.getLocationOnScreen(loc);
                int offset = textView.getOffsetForPosition(event.getRawX() - loc[0], event.getRawY() - loc[1] - handleSize);
                if (isStart && offset < end) {
                    select(offset, end);
                } else if (!isStart && offset > start) {
                    select(start, offset);
                }
            }
            return true;
        }
    }

    public static class Builder {
        public final TextView textView;
        public int selectedColor = 0xFFAFE1F4;
        public float handleSize = 20f;
        public int handleColor = 0xFF0D7AFF;

        public Builder(TextView textView) {
            this.textView = textView;
        }

        public Builder setSelectedColor(int color) {
            selectedColor = color;
            return this;
        }

        public Builder setHandleSize(float size) {
            handleSize = size;
            return this;
        }

        public Builder setHandleColor(int color) {
            handleColor = color;
            return this;
        }

        public SelectAdapter build() {
            return new SelectAdapter(this);
        }
    }
}
