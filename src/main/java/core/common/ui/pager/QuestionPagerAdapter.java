package core.common.ui.pager;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belraren.bean.gsonbean.AnserCardGsonBean;
import com.belraren.live.livedemo.LTestFragment;

import app.core.callback.AnswerCallback;

import java.util.ArrayList;

/**
 * One page per question of an answer card (only the ones answered wrong in the wrong-question
 * mode). A page knows its question's place in the card; in analysis or review mode it shows the
 * analysis.
 */
public class QuestionPagerAdapter extends FragmentStatePagerAdapter {
    public final AnserCardGsonBean answerCard;
    public final boolean wrongOnly;
    public final AnswerCallback callback;
    public final ArrayList<Integer> indexes = new ArrayList<>();
    public final SparseArray<LTestFragment> pages = new SparseArray<>();
    public boolean analysisMode;
    public boolean reviewMode;

    public QuestionPagerAdapter(FragmentManager manager, AnserCardGsonBean answerCard, boolean wrongOnly, AnswerCallback callback) {
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.answerCard = answerCard;
        this.wrongOnly = wrongOnly;
        this.callback = callback;
        collect();
    }

    public final void collect() {
        indexes.clear();
        if (answerCard == null || answerCard.getData() == null) {
            return;
        }
        for (int i = 0; i < answerCard.getData().size(); i++) {
            if (!wrongOnly || !answerCard.getData().get(i).isRight()) {
                indexes.add(i);
            }
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        int index = indexes.get(position);
        LTestFragment fragment = new LTestFragment();
        Bundle arguments = new Bundle();
        arguments.putString("progress", String.valueOf(index + 1));
        arguments.putSerializable("testBean", answerCard.getData().get(index));
        fragment.setArguments(arguments);
        fragment.setCallback(callback);
        fragment.setAnalysisVisible(analysisMode || reviewMode);
        return fragment;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LTestFragment fragment = (LTestFragment) super.instantiateItem(container, position);
        pages.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        pages.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        callback.onQuestionViewed(indexes.get(position));
    }

    @Override
    public int getCount() {
        return indexes.size();
    }

    @Override
    public void notifyDataSetChanged() {
        collect();
        super.notifyDataSetChanged();
    }

    public void setAnalysisMode(boolean analysisMode) {
        this.analysisMode = analysisMode;
        showAnalysis();
    }

    /** Reviewing a finished test shows each answer with its analysis. */
    public void setReviewMode(boolean reviewMode) {
        this.reviewMode = reviewMode;
        showAnalysis();
    }

    public final void showAnalysis() {
        for (int i = 0; i < pages.size(); i++) {
            pages.valueAt(i).setAnalysisVisible(analysisMode || reviewMode);
        }
    }
}
