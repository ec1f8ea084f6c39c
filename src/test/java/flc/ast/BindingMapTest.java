/*
 * Inflates every listed layout through data binding and uses reflection to check the generated
 * binding. Each public non-static View field must point at a distinct, id-bearing descendant of
 * the root. byName adds a name check wherever an R.id entry shares the field's name.
 */
package flc.ast;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import org.robolectric.RuntimeEnvironment;

import com.kuku.romatic.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every layout with a binding inflates through the map, and each field holds its own view. */
@RunWith(RobolectricTestRunner.class)
public class BindingMapTest {

    /**
     * Only layouts listed here are checked; a layout missing from this list goes untested.
     */
    private static final int[] LAYOUTS = {
            R.layout.activity_collection, R.layout.activity_head_more, R.layout.activity_head_preview,
            R.layout.activity_home, R.layout.activity_home_item, R.layout.activity_hot_matt,
            R.layout.activity_matt, R.layout.activity_preview, R.layout.activity_select_pictrue,
            R.layout.activity_setting, R.layout.activity_shot, R.layout.activity_shot_result,
            R.layout.fragment_head, R.layout.fragment_matt};

    @Test
    public void eachLayoutBindsItsViews() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        for (int layout : LAYOUTS) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, null, false);
            assertNotNull(binding);
            View root = binding.getRoot();
            // The generated binding must have tagged its root with itself.
            assertSame(binding, root.getTag());
            Set<View> seen = new HashSet<>();
            for (Field field : binding.getClass().getFields()) {
                if (!View.class.isAssignableFrom(field.getType()) || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                View view = (View) field.get(binding);
                String what = binding.getClass().getSimpleName() + "." + field.getName();
                assertNotNull(what, view);
                // HashSet.add returns false on a repeat, so two fields that share one view fail
                // here.
                assertTrue(what, seen.add(view));
                assertTrue(what, view != root && view.getId() != View.NO_ID);
                // Finding the id from this root proves the view belongs to this inflation.
                assertSame(what, view, root.findViewById(view.getId()));
                View named = byName(root, field.getName());
                assertTrue(what, named == null || named == view);
            }
            // Each layout must expose at least three view fields.
            assertTrue(binding.getClass().getSimpleName(), seen.size() > 2);
        }
    }

    /** The view whose id has the field's name, when this layout has one. */
    private static View byName(View root, String name) throws IllegalAccessException {
        try {
            // R.id fields are static, so getInt takes null. A field whose name matches no id
            // throws NoSuchFieldException, and the name check is then skipped.
            return root.findViewById(R.id.class.getField(name).getInt(null));
        } catch (NoSuchFieldException readUnderAnotherName) {
            return null;
        }
    }
}
