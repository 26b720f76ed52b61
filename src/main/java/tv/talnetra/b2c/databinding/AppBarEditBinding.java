/*
 * Holds the three views of the collection-name form as final fields, set once by a subclass
 * constructor. It binds no variables itself.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_create_collection that CreateCollectionActivity reads: the name field, its
 * label and the save button.
 */
public abstract class AppBarEditBinding extends ViewDataBinding {
    public final Button actionButton;
    public final EditText editCollectionName;
    public final TextView textCollectionName;

    /**
     * The three views have different types, so a mixed-up argument order fails to compile.
     * localFieldCount goes straight to ViewDataBinding.
     */
    protected AppBarEditBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button actionButton, EditText editCollectionName, TextView textCollectionName) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.editCollectionName = editCollectionName;
        this.textCollectionName = textCollectionName;
    }
}
