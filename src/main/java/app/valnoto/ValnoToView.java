/*
 * Builds a prize-game overlay inflated into the activity's content root, hidden until start or
 * show makes it visible. start slides a bag view in; once the slide ends, handler messages shrink
 * the bag and then swap in a mini view, and each tickCountdown call lowers a 20-step countdown
 * whose end closes the round as a win. The lucky-user list is drawn by an adapter that shares the
 * luckyBeans list, so filling that list and notifying refreshes it. While isLogin is true, answer,
 * result, winner-list and claim actions are passed to ValnoToCallback.prizeClick with type codes
 * instead of opening the local panels.
 */
package app.valnoto;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.belraren.bean.gsonbean.LuckyBean;

import app.adapter.ListBaseAdapter;
import app.shell.BaseActivity;
import app.ui.binding.ValnoToBinding;
import app.util.DisplayUtils;
import app.util.TimeUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ValnoToView {
    /**
     * Set by start; luckyEnd returns at once while it is false and clears it only on the local
     * path, not when forwarding.
     */
    public boolean isStarted;
    /**
     * Set only by checkAnswer and reset to false by start.
     */
    public boolean answerIsRight;
    public boolean isLogin;
    /**
     * Steps left in the round, set to 20 by start and formatted by TimeUtil.formatMinSec on each
     * tick.
     */
    public int countdown;
    public ListBaseAdapter<LuckyBean> luckyAdapter;
    public final BaseActivity activity;
    public final ValnoToCallback callbacks;
    public final FrameLayout root;
    public final View valnoToContent;
    public final ValnoToBinding binding;
    /**
     * Horizontal offset for parking the bag off screen; the 96 set in the constructor is replaced
     * by the dp-to-pixel value once the handler exists.
     */
    public int moveDistance;
    /**
     * Text captured from the input by confirm; checkAnswer compares later answers against it.
     */
    public String answer;
    public final ArrayList<LuckyBean> luckyBeans;
    public final Handler handler;

    public ValnoToView(BaseActivity activity, ValnoToCallback callbacks) {
        this.activity = activity;
        this.callbacks = callbacks;
        root = activity.findViewById(android.R.id.content);
        valnoToContent = LayoutInflater.from(activity).inflate(2131558610, null);
        binding = ValnoToBinding.bind(valnoToContent);
        moveDistance = 96;
        answer = "";
        luckyBeans = new ArrayList<>();
        // Message 1 shrinks and fades the bag over 2000 ms, and message 2 swaps in the mini view.
        // Both are sent after the slide-in, at 3000 and 3600 ms, so the big bag is hidden 600 ms
        // into its shrink.
        handler = new Handler(message -> {
            int what = message.what;
            if (what != 1) {
                if (what == 2) {
                    binding.valnoToMini.setVisibility(View.VISIBLE);
                    binding.valnoTo.setVisibility(View.GONE);
                }
            } else {
                // shrink the bag, then reset it off screen for the next round
                binding.valnoTo.animate().setDuration(2000L).scaleX(0.1F).scaleY(0.1F).alpha(0.0F)
                        .withEndAction(() -> {
                            binding.valnoTo.setScaleX(1.0F);
                            binding.valnoTo.setScaleY(1.0F);
                            binding.valnoTo.setAlpha(1.0F);
                            // Resets the bag to full size and moves it moveDistance to the left,
                            // so the next start's slide to translation 0 enters from there; the
                            // field is read when the animation ends, so the converted pixel value
                            // is used.
                            binding.valnoTo.setTranslationX(-(float) moveDistance);
                        }).start();
            }
            return false;
        });
        // Binds the adapter before initView and before the overlay is attached.
        handleAdapter();
        binding.valnoTo.setPivotX(10.0F);
        binding.valnoTo.setPivotY(20.0F);
        moveDistance = DisplayUtils.dpToPx(activity, 96.0F);
        initView();
        // The overlay is added hidden on top of the activity's content and stays there; show and
        // start only toggle its visibility.
        valnoToContent.setVisibility(View.GONE);
        root.addView(valnoToContent);
    }

    public final void setLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public final void setLuckyAdapter(ListBaseAdapter<LuckyBean> luckyAdapter) {
        this.luckyAdapter = luckyAdapter;
    }

    public final void show() {
        valnoToContent.setVisibility(View.VISIBLE);
    }

    public final void showAnswer() {
        if (isLogin) {
            // Type 3 carries "true" or "false".
            callbacks.prizeClick(3, String.valueOf(answerIsRight));
            return;
        }
        if (answerIsRight) {
            binding.resultMask.setVisibility(View.VISIBLE);
            binding.answerRightLayout.setVisibility(View.VISIBLE);
        } else {
            binding.resultMask.setVisibility(View.GONE);
            binding.answerWrongLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void showLuckyUsers() {
        if (isLogin) {
            callbacks.prizeClick(4, "");
            return;
        }
        binding.winLayout.setVisibility(View.GONE);
        binding.loseLayout.setVisibility(View.GONE);
        binding.luckyUsersLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Called with isWin true by tickCountdown when the countdown reaches 0; the list is refilled
     * and the adapter notified before the isLogin check, so both paths see seven entries.
     */
    public final void luckyEnd(boolean isWin) {
        if (!isStarted) {
            return;
        }
        // placeholder entries for the lucky user list
        luckyBeans.clear();
        luckyBeans.add(new LuckyBean());
        luckyBeans.add(new LuckyBean());
        luckyBeans.add(new LuckyBean());
        luckyBeans.add(new LuckyBean());
        luckyBeans.add(new LuckyBean());
        luckyBeans.add(new LuckyBean());
        luckyBeans.add(new LuckyBean());
        BaseAdapter adapter = getLuckyAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (isLogin) {
            // Type 2 carries "true" or "false"; isStarted stays true here, so a later call would
            // run again.
            callbacks.prizeClick(2, String.valueOf(isWin));
            return;
        }
        isStarted = false;
        binding.resultMask.setVisibility(View.VISIBLE);
        if (isWin) {
            binding.winLayout.setVisibility(View.VISIBLE);
        } else {
            binding.loseLayout.setVisibility(View.VISIBLE);
        }
        binding.answerRightLayout.setVisibility(View.GONE);
        binding.answerWrongLayout.setVisibility(View.GONE);
    }

    /**
     * Resets the round state and the countdown; the handler messages are queued only after the
     * 1000 ms slide to translation 0 has finished.
     */
    public final void start() {
        isStarted = true;
        show();
        answerIsRight = false;
        binding.valnoTo.setVisibility(View.VISIBLE);
        binding.valnoToMini.setVisibility(View.GONE);
        binding.answerWrongLayout.setVisibility(View.GONE);
        countdown = 20;
        binding.valnoTo.animate().setDuration(1000L).translationX(0.0F).withEndAction(() -> {
            handler.sendEmptyMessageDelayed(1, 3000L);
            handler.sendEmptyMessageDelayed(2, 3600L);
        }).start();
    }

    /**
     * Each call lowers the countdown by one and writes the same text to all three labels; e.g. at
     * 1 it becomes 0, shows the formatted 0, hides the mini view and ends the round as a win. At 0
     * it does nothing.
     */
    public final void tickCountdown() {
        int countdown = this.countdown;
        if (countdown > 0) {
            countdown--;
            this.countdown = countdown;
            String time = TimeUtil.formatMinSec(countdown);
            binding.bagCountdown.setText(time);
            binding.miniCountdown.setText(time);
            binding.panelCountdown.setText(time);
            if (this.countdown == 0) {
                binding.valnoToMini.setVisibility(View.GONE);
                luckyEnd(true);
            }
        }
    }

    public final void confirm() {
        // Stores the input as the answer, closes every panel, then sends type 1 with that text.
        answer = binding.answerInput.getText().toString();
        hideLucky();
        callbacks.prizeClick(1, answer);
    }

    public final void initView() {
        binding.valnoToMini.setOnClickListener(view -> showAnswer());
        binding.valnoTo.setOnClickListener(view -> showAnswer());
        // The claim button sends type 5 when logged in; otherwise it replaces the win panel with
        // the claim panel.
        binding.claimButton.setOnClickListener(view -> {
            if (isLogin) {
                callbacks.prizeClick(5, "");
            } else {
                binding.winLayout.setVisibility(View.GONE);
                binding.claimLayout.setVisibility(View.VISIBLE);
            }
        });
        binding.winWinnersButton.setOnClickListener(view -> showLuckyUsers());
        binding.loseWinnersButton.setOnClickListener(view -> showLuckyUsers());
        binding.closeResultButton.setOnClickListener(view -> hideLucky());
        binding.closeClaimButton.setOnClickListener(view -> hideLucky());
        binding.closeAnswerButton.setOnClickListener(view -> hideLucky());
        binding.confirmButton.setOnClickListener(view -> confirm());
    }

    public final void checkAnswer(String userAnswer) {
        // Null-aware equality; a mismatch leaves answerIsRight as it was rather than setting it
        // false.
        if (Intrinsics.areEqual(userAnswer, answer)) {
            answerIsRight = true;
        }
    }

    public final ListBaseAdapter<LuckyBean> getLuckyAdapter() {
        return luckyAdapter;
    }

    public final int getCountdown() {
        return countdown;
    }

    /**
     * Hides every result panel and the mask, but not the bag, the mini view or the overlay itself.
     */
    public final void hideLucky() {
        binding.resultMask.setVisibility(View.GONE);
        binding.winLayout.setVisibility(View.GONE);
        binding.loseLayout.setVisibility(View.GONE);
        binding.answerWrongLayout.setVisibility(View.GONE);
        binding.answerRightLayout.setVisibility(View.GONE);
        binding.claimLayout.setVisibility(View.GONE);
        binding.luckyUsersLayout.setVisibility(View.GONE);
    }

    public final void handleAdapter() {
        ArrayList<LuckyBean> luckyBeans = this.luckyBeans;
        // The adapter holds the same list that luckyEnd refills, which is why notifyDataSetChanged
        // there updates this ListView.
        setLuckyAdapter(new MyAdapter(luckyBeans));
        binding.luckyUsersList.setAdapter(getLuckyAdapter());
    }

    /**
     * Every row shows an empty image URL and the fixed label "幸运用户", whatever the LuckyBean holds.
     */
    public static final class MyAdapter extends ListBaseAdapter<LuckyBean> {

        public MyAdapter(ArrayList<LuckyBean> luckyBeans) {
            super(luckyBeans, 2131558920);
        }

        @Override
        public void bindView(ListBaseAdapter.ViewHolder holder, LuckyBean luckyBean) {
            holder.setImageUrl(2131362913, "");
            holder.setText(2131364413, "幸运用户");
        }
    }

    /**
     * Type codes sent by ValnoToView: 1 confirmed answer text, 2 round end "true"/"false", 3
     * answer state "true"/"false", 4 winner list with "", 5 claim with "".
     */
    public interface ValnoToCallback {

        void prizeClick(int type, String json);
    }
}
