/*
 * Base binding for a schedule screen holding two views: a RecyclerView of schedule items and a
 * ScrollView used as the empty placeholder. ScheduleBinding passes both once through the
 * constructor.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractScheduleBinding extends androidx.databinding.ViewDataBinding  { 
    public final ScrollView placeholderEmpty;
    public final RecyclerView scheduleItemList;

    /**
     * The placeholder comes first and the list second, which reverses their slot numbers in
     * ScheduleBinding.
     */
    protected AbstractScheduleBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, ScrollView placeholderEmpty, RecyclerView scheduleItemList) {
        super(bindingComponent, view, localFieldCount);
        this.placeholderEmpty = placeholderEmpty;
        this.scheduleItemList = scheduleItemList;  } 
}
