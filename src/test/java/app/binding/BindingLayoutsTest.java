/*
 * Inflates every layout that the generated DataBinderMapperImpl maps to a binding and checks that
 * each binding's View fields and ReloadBinding fields are filled in. A layout counts as mapped
 * when the mapper's id for the key "layout/<name>_0" equals its R.layout id. Other layouts are
 * skipped, and exactly 34 must match.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrozo.meelu.DataBinderMapperImpl;
import com.milu.avatar.ai.creator.android.cn.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyMappedLayoutInflatesIntoItsBindingWithAllViews() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int mapped = 0;
        // Reading the R.layout fields by reflection covers every layout without a hand-kept list.
        for (Field layout : R.layout.class.getFields()) {
            int id = layout.getInt(null);
            if (mapper.getLayoutId("layout/" + layout.getName() + "_0") != id) {
                continue;
            }
            mapped++;
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(inflater.getContext()), false);
            assertNotNull(layout.getName(), binding);
            // Walks from the generated class up to ViewDataBinding, so fields declared on
            // intermediate binding classes are checked too; a null field fails with
            // "<layout>.<field>".
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (View.class.isAssignableFrom(field.getType()) || field.getType() == ReloadBinding.class) {
                        field.setAccessible(true);
                        assertNotNull(layout.getName() + "." + field.getName(), field.get(binding));
                    }
                }
            }
            assertTrue(binding.getRoot().getTag() == null);
        }
        assertEquals(34, mapped);
    }
}
