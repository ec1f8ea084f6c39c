/*
 * Chooses which binding class to construct for an inflated layout, keyed by the layout's resource
 * id. Each case passes the component and root view to that binding's constructor, which looks up
 * the views by id. Layout ids without a case fall through to null. A layout added to the app
 * therefore needs a case here, or inflating it with data binding yields no binding.
 */
package androidx.databinding;

import android.view.View;

import app.ui.binding.CollectionBinding;
import app.ui.binding.HeadBinding;
import app.ui.binding.HeadMoreBinding;
import app.ui.binding.HeadPreviewBinding;
import app.ui.binding.HomeItemBinding;
import app.ui.binding.HomeTabBinding;
import app.ui.binding.HotMattBinding;
import app.ui.binding.MattBinding;
import app.ui.binding.MattFragmentBinding;
import app.ui.binding.PreviewBinding;
import app.ui.binding.SelPicBinding;
import app.ui.binding.SettingBinding;
import app.ui.binding.ShotBinding;
import app.ui.binding.ShotResultBinding;

import com.kuku.romatic.R;

/**
 * The app's layout to binding map, as a data-binding build generates it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Only activity and fragment layouts have cases; the item layouts used by the adapters get
        // null.
        switch (layoutId) {
            case R.layout.activity_collection:
                return new CollectionBinding(component, view);
            case R.layout.activity_head_more:
                return new HeadMoreBinding(component, view);
            case R.layout.activity_head_preview:
                return new HeadPreviewBinding(component, view);
            // Class names do not always follow layout names: activity_home builds HomeTabBinding,
            // and activity_select_pictrue builds SelPicBinding.
            case R.layout.activity_home:
                return new HomeTabBinding(component, view);
            case R.layout.activity_home_item:
                return new HomeItemBinding(component, view);
            case R.layout.activity_hot_matt:
                return new HotMattBinding(component, view);
            case R.layout.activity_matt:
                return new MattBinding(component, view);
            case R.layout.activity_preview:
                return new PreviewBinding(component, view);
            case R.layout.activity_select_pictrue:
                return new SelPicBinding(component, view);
            case R.layout.activity_setting:
                return new SettingBinding(component, view);
            case R.layout.activity_shot:
                return new ShotBinding(component, view);
            case R.layout.activity_shot_result:
                return new ShotResultBinding(component, view);
            case R.layout.fragment_head:
                return new HeadBinding(component, view);
            case R.layout.fragment_matt:
                return new MattFragmentBinding(component, view);
        }
        return null;
    }
}
