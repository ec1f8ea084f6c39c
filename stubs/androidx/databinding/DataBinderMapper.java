/*
 * Stand-in for androidx.databinding.DataBinderMapper (data-binding runtime, not served here):
 * turns an inflated layout into its binding class.
 */
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
