/*
 * Reflects over each listed id table and asks the app's Resources for the entry name, type and
 * package of every static int constant. Each failure message names the class and field and gives
 * the value in hex. Tables missing from the classpath are skipped, and the final count keeps the
 * test from passing when too few constants were found.
 */
package com.lanrano.aiimsjammu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every constant of the numeric id tables (res/values/public.xml pins them) names a resource of
 * its own name and type. The LayoutIds tables are checked with the layouts.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    /** Table class and the resource type of its constants; a table not in the build is skipped. */
    private static final String[][] TABLES = {
            {"com.example.aiims_rx_creation.ViewIds", "id"},
            {"com.example.aiims_rx_creation.StringIds", "string"},
            {"com.example.aiims_rx_creation.DrawableRes", "drawable"},
            {"com.example.aiims_rx_creation.ColorRes", "color"},
            {"com.example.aiims_rx_creation.DimenRes", "dimen"},
            {"com.example.aiims_rx_creation.MenuIds", "menu"},
            {"com.example.aiims_rx_creation.RawResourceIds", "raw"},
            {"com.example.imeddeskchatbot.ViewIds", "id"},
            {"com.example.imeddeskchatbot.StyleIds", "style"},
            {"com.example.imeddeskchatbot.Colors", "color"},
            {"com.example.imeddeskchatbot.Drawables", "drawable"},
            {"com.norrodor.sovary.qrscanner.ViewIds", "id"},
            {"com.norrodor.sovary.qrscanner.StringIds", "string"},
            {"com.norrodor.sovary.qrscanner.DrawableIds", "drawable"},
            {"com.norrodor.sovary.qrscanner.MenuIds", "menu"},
            {"com.norrodor.sovary.qrscanner.RawIds", "raw"},
            {"com.minomex.DrawableResources", "drawable"},
    };

    @Test
    public void everyPinnedConstantNamesItsResource() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (String[] table : TABLES) {
            Class<?> type;
            try {
                // Only a missing class is skipped; a table that loads but holds a wrong constant
                // still fails the test.
                type = Class.forName(table[0]);
            } catch (ClassNotFoundException notInBuild) {
                continue;
            }
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() != int.class || !Modifier.isStatic(field.getModifiers())) continue;
                int value = field.getInt(null);
                String where = table[0] + "." + field.getName() + " = 0x" + Integer.toHexString(value);
                // In R a style Theme.X is spelled Theme_X.
                assertEquals(where, field.getName(), resources.getResourceEntryName(value).replace('.', '_'));
                assertEquals(where, table[1], resources.getResourceTypeName(value));
                // Every constant must resolve in the app's own package, not a library's or the
                // platform's.
                assertEquals(where, "com.lanrano.aiimsjammu", resources.getResourcePackageName(value));
                checked++;
            }
        }
        // More than 700 constants must be checked across all tables together.
        assertTrue("tables checked: " + checked, checked > 700);
    }
}
