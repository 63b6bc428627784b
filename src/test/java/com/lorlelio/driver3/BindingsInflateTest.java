/*
 * Inflates every generated view binding class under the app theme, one parameterized case per
 * class. bindings() lists the binding package's directory on the test classpath and keeps the file
 * names that end in Binding.class. inflates() then loads each class by name and calls its static
 * inflate(LayoutInflater, ViewGroup, boolean) through reflection. The detail chat map binding is
 * checked a different way, by counting its tabs.
 */
package com.lorlelio.driver3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Every view binding inflates its layout, under the app's theme, and finds all its views. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class BindingsInflateTest {
    private static final String PACKAGE = "com.lorlelio.driver3.databinding";

    @Parameters(name = "{0}")
    public static List<Object[]> bindings() throws Exception {
        // The resource URL must be a directory on disk; a location inside a jar could not become a
        // File here.
        File dir = new File(BindingsInflateTest.class.getClassLoader()
                .getResource(PACKAGE.replace('.', '/')).toURI());
        List<Object[]> names = new ArrayList<>();
        // dir.list() returns null when the path is not a readable directory, and requireNonNull
        // turns that into an immediate failure.
        for (String file : Objects.requireNonNull(dir.list())) {
            // The name without .class, for example ActivityLoginBinding, serves both as the case's
            // display name and as the class to load.
            if (file.endsWith("Binding.class")) names.add(new Object[]{file.replace(".class", "")});
        }
        return names;
    }

    private final String binding;

    public BindingsInflateTest(String binding) {
        this.binding = binding;
    }

    @Test
    public void inflates() throws Exception {
        // The theme wrapper gives inflation the app's theme attributes, which the material widgets
        // in these layouts read.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // A parent lets the layout's root read its layout params, while attachToRoot false keeps
        // the root out of it.
        ViewGroup parent = new FrameLayout(context);
        if (binding.equals("ActivityDetailChatMapBinding")) {
            // TabLayout turns its TabItem children into tabs, so they never become views that
            // bind() could find; DetailChatMapActivity finds its views by id instead.
            TabLayout tabs = LayoutInflater.from(context).inflate(R.layout.activity_detail_chat_map, parent, false)
                    .findViewById(R.id.tabs);
            // A count of three shows that the layout inflated and that TabLayout read all of its
            // TabItem entries.
            assertEquals(3, tabs.getTabCount());
            return;
        }
        ViewBinding inflated = (ViewBinding) Class.forName(PACKAGE + "." + binding)
                .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                .invoke(null, LayoutInflater.from(context), parent, false);
        assertNotNull(inflated.getRoot());
    }
}
