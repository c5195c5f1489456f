package com.galreria.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resource step: the project's layouts inflate and its ids keep the first commit's values. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void pinnedResourcesResolve() {
        Context context = RuntimeEnvironment.getApplication();
        // the splash layout and its ad container are named in the code only by number
        View splash = View.inflate(context, 2131427504, null);
        assertNotNull((FrameLayout) splash.findViewById(2131231384));
        assertEquals(0x7f07038a, com.galreria.umeng.R.drawable.seek_bar_thumb);
        assertNotNull(context.getDrawable(0x7f07038a));
        assertEquals("Photo", context.getString(0x7f0d001c));
        // the editor's undo shows, and looks different while disabled
        Drawable undo = ((ImageView) View.inflate(context, com.galreria.umeng.R.layout.doodle_edit_window, null).findViewById(com.galreria.umeng.R.id.step_back_button)).getDrawable();
        undo.setState(new int[]{android.R.attr.state_enabled});
        Drawable enabled = undo.getCurrent();
        undo.setState(new int[0]);
        assertNotEquals(enabled, undo.getCurrent());
    }
}
