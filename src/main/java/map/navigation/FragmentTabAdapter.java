/*
 * Supplies a ViewPager's pages from a list of Fragment objects that the caller owns and shares by
 * reference, so the caller can edit that list and then call notifyDataSetChanged.
 */
package map.navigation;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class FragmentTabAdapter extends FragmentPagerAdapter {


    public ArrayList<Fragment> fragments;

    public FragmentTabAdapter(@NonNull FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    //用于更新Fragment
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and re-add every page on each notifyDataSetChanged.
        return POSITION_NONE;
    }

    //用于更新Fragment
    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter tags fragments by this id, so a new instance at the same position
        // gets a fresh tag.
        return fragments.get(position).hashCode();
    }
}
