package tv.talnetra.b2c.adapter;

import java.util.ArrayList;
import java.util.List;

import androidx.e.a.d_2;
import androidx.e.a.i;
import androidx.e.a.m;

public final class TabPagerAdapter extends m {
    /**
     * These are parallel lists: the title at index i belongs to the fragment at index i.
     */
    private final List<d_2> fragments;
    private final List<String> titles;

    public TabPagerAdapter(i manager) {
        super(manager);

        fragments = new ArrayList<>();
        titles = new ArrayList<>();
    }

    @Override
    public d_2 a(int position) {
        return fragments.get(position);
    }

    /**
     * Adding both in one call keeps the two lists the same length.
     */
    public void addFragment(d_2 fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public int b() {
        return fragments.size();
    }

    @Override
    public CharSequence c(int position) {
        return titles.get(position);
    }
}
