/*
 * Backs a ViewPager with a fixed list of fragment instances, copied from the constructor's list
 * into the public fragments field. getItemPosition reports a fragment's list index only while it
 * is added and still listed, and POSITION_NONE otherwise, so after notifyDataSetChanged the pager
 * destroys and re-creates those pages. destroyItem then removes unlisted fragments directly, and
 * instantiateItem adds the listed fragment whenever the one the superclass returns differs from
 * it. saveState returns null, so no page state is saved.
 */
package app.comment.edit;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

public class FragmentListPagerAdapter extends FragmentStatePagerAdapter {
    public final FragmentManager fragmentManager;
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    public FragmentListPagerAdapter(FragmentManager fm, ArrayList<Fragment> list) {

        super(fm);
        this.fragmentManager = fm;
        fragments.clear();
        fragments.addAll(list);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // Listed fragments go through the superclass; any other fragment is removed at once with a
        // synchronous commit.
        if (fragments.contains(fragment)) {
            super.destroyItem(container, position, object);
        } else {
            // 不在列表中的可删除
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commitNowAllowingStateLoss();
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public int getItemPosition(Object object) {
        if (((Fragment) object).isAdded() && fragments.contains(object)) {
            return fragments.indexOf(object);
        } else {
            return POSITION_NONE; // 目的是重新调用instantiateItem
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        Fragment newFragment = fragments.get(position);

        // The superclass may return a different cached fragment for this position; in that case
        // the listed instance is added to the pager container and returned instead.
        if (fragment == newFragment) {
            return fragment;
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(container.getId(), newFragment);
        transaction.commitNowAllowingStateLoss();
        return newFragment;
    }

}
