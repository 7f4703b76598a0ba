/*
 * Checks under Robolectric that the generated R constants and the packaged resource table agree
 * both ways. Every constant must equal what a name lookup returns, and every id found by walking
 * the table must have a matching constant and must load. Layouts and menus load through
 * ScreensTest's inflate helpers.
 */
package com.callanix.dragonballzviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceNumbersTest {
    @Test
    public void everyConstantIsThePackagedNumberOfItsName() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // The "type/entry" form lets getIdentifier resolve the name with a null type
                // argument. An unknown name returns 0 and fails the assert.
                String name = type.getSimpleName() + "/" + field.getName();
                assertEquals(name, field.getInt(null), app.getResources().getIdentifier(name, null, app.getPackageName()));
            }
        }
    }

    @Test
    public void everyPackagedResourceHasItsConstantAndLoads() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // Ids are built as 0x7f, then the type in bits 16 to 23, then an entry counting up from 0.
        // For example, type 2 and entry 3 give 0x7f020003.
        for (int type = 1; type < 0x20; type++) {
            for (int id = 0x7f000000 | type << 16; ; id++) {
                String typeName;
                try {
                    typeName = res.getResourceTypeName(id);
                } catch (Resources.NotFoundException end) {
                    break;
                }
                // getField throws when no constant has this name, which fails the test.
                Field field = Class.forName(R.class.getName() + "$" + typeName).getField(res.getResourceEntryName(id));
                assertEquals(field.toString(), id, field.getInt(null));
                if (typeName.equals("string")) {
                    assertNotNull(res.getString(id));
                } else if (typeName.equals("drawable")) {
                    assertNotNull(res.getDrawable(id, null));
                } else if (typeName.equals("layout")) {
                    assertNotNull(ScreensTest.inflate(id));
                } else if (typeName.equals("menu")) {
                    assertTrue(ScreensTest.inflateMenu(id).size() > 0);
                }
            }
        }
    }
}
