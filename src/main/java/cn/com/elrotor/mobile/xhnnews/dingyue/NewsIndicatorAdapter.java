/*
 * Feeds a ViewPager one fragment per element of dataList, each made through the
 * INewsListFragmentService that VocServiceLoader finds. FragmentStatePagerAdapter drives the
 * pages' life. instantiateItem and destroyItem record and drop each live fragment in pages, keyed
 * by position, so getFragment can return one the pager currently holds.
 */
package cn.com.elrotor.mobile.xhnnews.dingyue;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list_base;
import cn.com.elrotor.mobile.common.router.newslist.INewsListFragmentService;

/**
 * The news tab's pages: one per column of dataList, each the column's news list
 * (INewsListFragmentService), titled with the column's title; title names the tab they are in.
 */
@SuppressWarnings("deprecation")
public class NewsIndicatorAdapter<T extends Dingyue_list_base> extends FragmentStatePagerAdapter {
    /**
     * Count and titles are read from this list each time. After changing it, the pager needs
     * notifyDataSetChanged to see the change.
     */
    public final ArrayList<T> dataList;
    private final String title;
    private final SparseArray<Fragment> pages = new SparseArray<>();

    public NewsIndicatorAdapter(Context context, FragmentManager fm, ArrayList<T> dataList, String title) {
        super(fm);
        this.dataList = dataList;
        this.title = title;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return dataList.get(position).getTitle();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        T column = dataList.get(position);
        // Only the column's title, type and classId and the adapter's title vary between pages;
        // the other arguments are the same for all.
        return VocServiceLoader.INSTANCE.load(INewsListFragmentService.class).newNewsListFragment(
                column.getTitle(), column.type, title, 0, column.getClassId(), true, false, 1, false, null, null);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // super may hand back a fragment restored from saved state rather than one from getItem;
        // either way it is recorded.
        Object page = super.instantiateItem(container, position);
        pages.put(position, (Fragment) page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        pages.remove(position);
        super.destroyItem(container, position, object);
    }

    /** The page at position while it is made, else null. */
    public Fragment getFragment(ViewPager viewPager, int position) {
        return pages.get(position);
    }
}
