/*
 * Creates one TestFragment per question up front and serves them to a ViewPager. A single flag for
 * showing the analysis is pushed to every fragment. Each fragment receives the answer listener and
 * arguments holding the total count, its 1-based progress and its question bean.
 */
package app.net;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belraren.bean.gsonbean.AnserCardGsonBean;
import com.belraren.test.TestFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试Pager适配器，管理答题卡页面的数据适配
 */
public class TestPagerAdapter extends FragmentPagerAdapter {
    /**
     * 答题卡页面列表
     */
    public ArrayList<TestFragment> pageFragments;
    
    /**
     * 是否显示解析标识
     */
    public boolean showAnalysis = false;

    /**
     * 构造方法
     */
    public TestPagerAdapter(FragmentManager fragmentManager, List<AnserCardGsonBean.DataBean> questionData, OnAnswerListener answerListener) {
        super(fragmentManager);
        pageFragments = new ArrayList<>();
        for (int i = 0; i < questionData.size(); i++) {
            TestFragment fragment = new TestFragment();
            fragment.setPlayerCallback(answerListener);
            Bundle bundle = new Bundle();
            // Example: with 10 questions, the first page gets total "10" and progress "1", both
            // stored as strings.
            bundle.putString("total", String.valueOf(questionData.size()));
            bundle.putString("progress", String.valueOf(i + 1));
            bundle.putSerializable("testBean", questionData.get(i));
            fragment.setArguments(bundle);
            // showAnalysis is still false here because its initializer runs before this body, so
            // every page starts with the analysis hidden.
            fragment.setAnalysisVisible(showAnalysis);
            pageFragments.add(fragment);
        }
    }

    /**
     * 获取指定位置的Fragment
     */
    @Override
    public TestFragment getItem(int position) {
        TestFragment fragment = pageFragments.get(position);
        // Re-applied on every fetch, so a page requested after setShowAnswer matches the current
        // flag.
        fragment.setAnalysisVisible(showAnalysis);
        return fragment;
    }

    /**
     * 设置是否显示解析
     */
    public void setShowAnswer(boolean showAnswer) {
        showAnalysis = showAnswer;
        for (int x = 0; x < pageFragments.size(); x++) {
            if (pageFragments.get(x) != null) {
                pageFragments.get(x).setAnalysisVisible(showAnalysis);
            }
        }
    }

    /**
     * 获取页面数量
     */
    @Override
    public int getCount() {
        // The count is fixed at the number of questions given at construction. Later changes to
        // that list are not reflected here.
        return pageFragments.size();
    }
}
