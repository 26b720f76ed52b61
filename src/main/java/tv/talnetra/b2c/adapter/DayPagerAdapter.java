package tv.talnetra.b2c.adapter;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import tv.talnetra.b2c.fragment.schedule.DayOfWeekFragment;

/**
 * The day pages of ScheduleFragment: each pair is a tab title and that day's fragment.
 */
public final class DayPagerAdapter extends FragmentStatePagerAdapter {
    private List<Pair<String, DayOfWeekFragment>> days = new ArrayList<>();

    public DayPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    /**
     * Replaces every page; getItemPosition makes the pager drop the fragments of the old days.
     */
    public void setDays(List<Pair<String, DayOfWeekFragment>> days) {
        this.days = days;
        notifyDataSetChanged();
    }

    /**
     * Null until the days are set.
     */
    public DayOfWeekFragment getDayFragment(int position) {
        return position < days.size() ? days.get(position).second : null;
    }

    public List<DayOfWeekFragment> getDayFragments() {
        List<DayOfWeekFragment> fragments = new ArrayList<>();
        for (Pair<String, DayOfWeekFragment> day : days) {
            fragments.add(day.second);
        }
        return fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return days.get(position).second;
    }

    @Override
    public int getCount() {
        return days.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return days.get(position).first;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
