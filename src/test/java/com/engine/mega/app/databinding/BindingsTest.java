/*
 * Checks every view binding class in the app's databinding source folder against its own layout
 * resource, using reflection under Robolectric. For each source file it loads the class by name,
 * inflates it through its static inflate(LayoutInflater), and derives the layout name from the
 * class name. It then inflates that layout on its own and compares the root class and every public
 * instance field's view by id and class. A second test removes a required view from an inflated
 * layout and checks the message bind throws.
 */
package com.engine.mega.app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import com.engine.mega.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Objects;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    /**
     * Inflates with AppTheme applied; both tests share this one inflater.
     */
    private final LayoutInflater inflater =
            LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void everyBindingInflatesItsOwnLayoutAndHoldsItsViews() throws Exception {
        // The path is relative to the working directory, so the test expects to run from the
        // module folder; if the folder is absent, listFiles returns null and the next line throws
        // NullPointerException.
        File[] sources = new File("src/main/java/com/engine/mega/app/databinding").listFiles();
        assertFalse(sources.length == 0);
        for (File source : sources) {
            // The file name without ".java" is the simple class name, e.g.
            // ActivityApp2appBinding.java gives ActivityApp2appBinding.
            String name = source.getName().replace(".java", "");
            Class<?> type = Class.forName(getClass().getPackage().getName() + "." + name);
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            View root = binding.getRoot();
            // the layout named after the class, inflated on its own, has the same views
            String layout = name.replace("Binding", "").replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
            // If no R.layout field has the derived name, getField throws NoSuchFieldException and
            // the test fails.
            View own = inflater.inflate(R.layout.class.getField(layout).getInt(null), null, false);
            assertEquals(name, own.getClass(), root.getClass());
            // getFields returns only public fields; the static ones are skipped below.
            for (Field field : type.getFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                // The failure message names the class and field, e.g.
                // ActivityApp2appBinding.login.
                Object value = Objects.requireNonNull(field.get(binding), name + "." + field.getName());
                // A field for an included layout holds a nested binding, so its root view is
                // compared instead.
                View view = value instanceof ViewBinding ? ((ViewBinding) value).getRoot() : (View) value;
                // The field that holds the root itself is skipped, since its class was already
                // compared above.
                if (view != root) {
                    // Finding the very same instance under the root by id shows the binding holds
                    // views from its own tree.
                    assertSame(name + "." + field.getName(), view, root.findViewById(view.getId()));
                    assertEquals(name + "." + field.getName(), own.findViewById(view.getId()).getClass(), view.getClass());
                }
            }
        }
    }

    @Test
    public void bindNamesTheMissingRequiredView() {
        // Inflates a fresh, detached copy of the layout so that removing a view affects only this
        // tree.
        View root = inflater.inflate(R.layout.activity_app2app, null, false);
        View login = root.findViewById(R.id.login);
        ((ViewGroup) login.getParent()).removeView(login);
        NullPointerException e = assertThrows(NullPointerException.class, () -> ActivityApp2appBinding.bind(root));
        // The message carries the full resource name of the missing id.
        assertEquals("Missing required view with ID: com.engine.mega.app:id/login", e.getMessage());
        // An intact layout binds and fills login, so the earlier failure came only from the
        // removed view.
        assertNotNull(ActivityApp2appBinding.bind(inflater.inflate(R.layout.activity_app2app, null, false)).login);
    }
}
