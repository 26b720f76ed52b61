/*
 * Base type exposing a schedule entry's live indicator, name and time views as final fields, set
 * once by a subclass constructor from mapped slots; it binds no data, so callers fill the texts
 * and change the indicator themselves.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Time and name of a schedule entry, with its live indicator.
 */
public abstract class ProgramTimeBinding extends ViewDataBinding {
    public final LinearLayout liveIndicator;

    public final TextView programName;

    public final TextView programTime;

    protected ProgramTimeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout liveIndicator
        , TextView programName
        , TextView programTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.liveIndicator = liveIndicator;
        this.programName = programName;
        this.programTime = programTime;
    }
}
