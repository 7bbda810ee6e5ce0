/*
 * Supplies a ViewPager with test-question pages built once in the constructor: one
 * PlanTestFragment per bean, or per wrong bean only. Pages are served from the fragments list
 * instead of being recreated, so destroyItem, getItemPosition and instantiateItem each check
 * fragments against that list. The two setters push a flag to every listed page after
 * construction.
 */
package app.test.planpager;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belraren.bean.gsonbean.AnserCardGsonBean;
import com.belraren.main.study.test.PlanTestFragment;

import app.net.OnAnswerListener;
import app.share.AudioPlayerOverlay;
import app.util.LogUtil;

import java.util.ArrayList;

public class PlanTestPagerAdapter extends FragmentStatePagerAdapter {
    public ArrayList<PlanTestFragment> fragments = new ArrayList<>();
    /**
     * Kept for the direct fragment transactions in destroyItem and instantiateItem.
     */
    public FragmentManager fragmentManager;

    public PlanTestPagerAdapter(FragmentManager fm, ArrayList<AnserCardGsonBean.DataBean> lists, boolean wrongOnly, OnAnswerListener listener, AudioPlayerOverlay player) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments.clear();
        for (int i = 0; i < lists.size(); i++) {
            // Wrong-only pages keep their original question numbers. For example, with five beans
            // where the 2nd and 4th are wrong, two pages get progress 2 and 4, get no total, and
            // always show the answer.
            if (wrongOnly) { // 只需要错题
                if (!lists.get(i).isRight()) {
                    PlanTestFragment fragment = new PlanTestFragment();
                    fragment.setDataListener(listener);
                    Bundle bundle = new Bundle();
                    bundle.putString("progress", String.valueOf(i + 1));// 当前题号
                    bundle.putSerializable("testBean", lists.get(i));
                    fragment.setArguments(bundle);
                    fragment.setShowAnswer(true);
                    fragment.setPlayer(player);
                    fragments.add(fragment);
                }
            } else { // 全部试题
                PlanTestFragment fragment = new PlanTestFragment();
                fragment.setDataListener(listener);
                Bundle bundle = new Bundle();
                bundle.putString("total", String.valueOf(lists.size()));// 试题总数
                bundle.putString("progress", String.valueOf(i + 1));// 当前题号
                bundle.putSerializable("testBean", lists.get(i));
                // In full mode, the answer is shown only for beans flagged by isJx.
                if (lists.get(i).isJx()) { // 解析模式
                    fragment.setShowAnswer(true);
                }
                fragment.setArguments(bundle);
                fragment.setPlayer(player);
                fragments.add(fragment);
            }
        }
        LogUtil.logInfo("lists_frag个数" + fragments.size());

    }

    public boolean showAnalysis = false;

    /**
     * Affects only fragments already in the list, forwarding the flag to setShowAnswer on each.
     */
    public void setShowAnalysis(boolean analysis) {
        showAnalysis = analysis;
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) != null) {
                fragments.get(i).setShowAnswer(showAnalysis);
            }
        }
    }

    public boolean showAnswer = false;

    /**
     * Forwards the flag to each listed fragment's setPreparing.
     */
    public void setShowAnswer(boolean answer) {
        showAnswer = answer;
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) != null) {
                fragments.get(i).setPreparing(showAnswer);
            }
        }
    }


    @Override
    public PlanTestFragment getItem(int i) {
        // Returns the prebuilt fragment rather than creating a new one, so the index must be below
        // getCount.
        return fragments.get(i);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // A fragment that is no longer in the list is removed at once with a synchronous commit
        // instead of being handed to the base class.
        Fragment instance = (Fragment) object;
        if (fragments.contains(instance)) {
            super.destroyItem(container, position, instance);
        } else {
            fragmentManager.beginTransaction().remove(instance).commitNowAllowingStateLoss();
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }


    @Override
    public int getItemPosition(Object object) {
        // 判断此fragment是否还存在fragments中，存在则返回此Item的position，不存在返回 POSITION_NONE
        if (((Fragment)object).isAdded() && fragments.contains((PlanTestFragment)object)) {
            // A detached or unlisted fragment reports POSITION_NONE, so the pager drops that page
            // on notifyDataSetChanged.
            return fragments.indexOf(object);
        } else {
            return POSITION_NONE;
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The base class may return a fragment it already holds. If that is not the listed one,
        // the listed fragment is added to the container synchronously and returned instead.
        PlanTestFragment fragment = (PlanTestFragment) super.instantiateItem(container, position);
        PlanTestFragment fragment1 = fragments.get(position);
        if (fragment == fragment1) {
            return fragment;
        } else {
            fragmentManager.beginTransaction().add(container.getId(), fragment1).commitNowAllowingStateLoss();
            return fragment1;
        }
    }

    @Override
    public Parcelable saveState() {
        // Returning null means the adapter saves no page state for the pager to restore.
        return null;
    }
}
