/*
 * Inflates every R.layout entry that has a matching XML file in the module's layout folder, under
 * a Material Components theme, and collects failures rather than stopping at the first. A second
 * test walks three LayoutIds classes by reflection and checks each static int against the resource
 * table's name and type and against R.layout itself.
 */
package com.lanrano.aiimsjammu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every layout of the app (a file in src/main/res/layout) inflates, and every numeric LayoutIds
 * constant names the layout of its own name.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /**
     * A relative path, so the tests depend on the working directory being the module root;
     * R.layout entries with no file here are skipped.
     */
    private static final File LAYOUT_DIR = new File("src/main/res/layout");

    private Context themed() {
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_DarkActionBar);
    }

    @Test
    public void everyAppLayoutInflates() throws Exception {
        Context context = themed();
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            if (!new File(LAYOUT_DIR, name + ".xml").isFile()) {
                continue;
            }
            try {
                // A fresh FrameLayout as parent supplies layout params while attachToRoot false
                // leaves the view unattached.
                View view = inflater.inflate(field.getInt(null), new FrameLayout(context), false);
                assertNotNull(name, view);
                inflated++;
            } catch (RuntimeException e) {
                failures.add(name + ": " + e);
            }
        }
        assertEquals("layouts that do not inflate: " + failures, 0, failures.size());
        // The count must equal the folder's entry count, so a file in the folder that inflated
        // nothing, or is not a layout, fails here.
        assertEquals(LAYOUT_DIR.list().length, inflated);
    }

    @Test
    public void layoutIdTablesResolveToTheirNames() throws Exception {
        Context context = themed();
        int checked = 0;
        for (Class<?> table : new Class<?>[] {com.example.aiims_rx_creation.LayoutIds.class,
                com.example.imeddeskchatbot.LayoutIds.class,
                com.norrodor.sovary.qrscanner.LayoutIds.class}) {
            for (Field field : table.getDeclaredFields()) {
                // Only static int fields count; any other member of a table is ignored.
                if (!Modifier.isStatic(field.getModifiers()) || field.getType() != int.class) {
                    continue;
                }
                int id = field.getInt(null);
                assertEquals(table.getName() + "." + field.getName(), field.getName(),
                        context.getResources().getResourceEntryName(id));
                assertEquals("layout", context.getResources().getResourceTypeName(id));
                // The constant must equal the app's own R.layout value, not just name some layout
                // of that name.
                assertEquals(id, R.layout.class.getField(field.getName()).getInt(null));
                checked++;
            }
        }
        // Requiring at least 100 constants keeps empty or unreadable tables from passing
        // unnoticed.
        assertTrue(checked >= 100);
    }
}
