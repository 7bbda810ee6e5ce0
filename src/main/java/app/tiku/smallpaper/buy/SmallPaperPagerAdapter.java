/*
 * Pages through a fixed list of SmallPaperFragment instances copied at construction, telling each
 * fragment its 1-based page number when it is placed. getItemPosition reports POSITION_NONE for
 * fragments not in the list or not added, so the pager drops them when the data set changes.
 * destroyItem removes such stray fragments directly rather than through the base class. Returning
 * null from saveState disables the base class's saved fragment states.
 */
package app.tiku.smallpaper.buy;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belraren.main.tiku.tksmallpaper.SmallPaperFragment;

import java.util.ArrayList;
import java.util.List;

public class SmallPaperPagerAdapter extends FragmentStatePagerAdapter {

    private List<SmallPaperFragment> fragments = new ArrayList<>();
    private FragmentManager fragmentManager;

    public SmallPaperPagerAdapter(@NonNull FragmentManager fm, List<SmallPaperFragment> fragments) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments.clear();
        this.fragments.addAll(fragments);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        Fragment fragment = (Fragment) object;
        // A fragment that is in the list but not yet added still counts as POSITION_NONE.
        // Otherwise its list index is its page.
        if ((fragment.isAdded()) && (this.fragments.contains(object))) {
            return this.fragments.indexOf(object);
        } else {
            return POSITION_NONE;
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        if (!this.fragments.contains(fragment)) { //区分出自定义和默认方式添加的Fragment
            // commitNowAllowingStateLoss removes it synchronously and does not throw if the
            // activity state was already saved.
            fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        } else {
            super.destroyItem(container, position, object);
        }
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The base class may hand back a fragment the FragmentManager restored. If that is not the
        // very list instance for this position, the list's instance is added to the container and
        // returned instead. Pages are reported 1-based, so position 0 gives page 1.
        Object object = super.instantiateItem(container, position);
        SmallPaperFragment fragment = (SmallPaperFragment) object;
        SmallPaperFragment newFragment = this.fragments.get(position);
        if (fragment == newFragment) {
            fragment.setCurrentPage(position+1);
            return fragment;
        } else {
            fragmentManager.beginTransaction().add(container.getId(), newFragment).commitNowAllowingStateLoss();
            newFragment.setCurrentPage(position+1);
            return newFragment;
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Parcelable saveState() {
        // With no state saved, the base class has nothing to restore, and pages are rebuilt from
        // the list.
        return null;
    }
}
