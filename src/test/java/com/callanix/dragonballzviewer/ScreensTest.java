/*
 * Inflates each layout and menu with the Robolectric application and checks what each screen must
 * hold: button counts, first and last labels, view types, and menu item order. The two static
 * helpers are also used by ResourceNumbersTest to prove that every packaged layout and menu loads.
 */
package com.callanix.dragonballzviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * A null root inflates without a parent, so the result is the layout's own top view.
     */
    static View inflate(int layout) {
        return LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, null);
    }

    /**
     * The PopupMenu only supplies an empty Menu and a MenuInflater bound to the context. Its
     * anchor view is never shown.
     */
    static Menu inflateMenu(int menuRes) {
        Context context = RuntimeEnvironment.getApplication();
        PopupMenu popup = new PopupMenu(context, new View(context));
        popup.getMenuInflater().inflate(menuRes, popup.getMenu());
        return popup.getMenu();
    }

    /**
     * A view that is not a TextView throws ClassCastException, which fails the test.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void eachListShowsItsOwnEpisodesOrMovies() {
        // Each row holds the layout, the expected button count, the first label and the last
        // label. The ranges chain with no gaps: season 2 holds 32 buttons, Episode 36 to 67, so
        // season 3 must start at 68.
        Object[][] lists = {
                {R.layout.season1, 35, "Episode 1", "Episode 35"}, {R.layout.season2, 32, "Episode 36", "Episode 67"},
                {R.layout.season3, 7, "Episode 68", "Episode 74"}, {R.layout.season4, 33, "Episode 75", "Episode 107"},
                {R.layout.season5, 10, "Episode 108", "Episode 117"}, {R.layout.season6, 8, "Episode 118", "Episode 125"},
                {R.layout.season7, 14, "Episode 126", "Episode 139"}, {R.layout.season8, 13, "Episode 140", "Episode 152"},
                {R.layout.season9, 13, "Episode 153", "Episode 165"}, {R.layout.season10, 29, "Episode 166", "Episode 194"},
                {R.layout.season11, 15, "Episode 195", "Episode 209"}, {R.layout.season12, 10, "Episode 210", "Episode 219"},
                {R.layout.season13, 12, "Episode 220", "Episode 231"}, {R.layout.season141, 22, "Episode 232", "Episode 253"},
                {R.layout.season142, 22, "Episode 254", "Episode 275"}, {R.layout.season15, 16, "Episode 276", "Episode 291"},
                {R.layout.movies, 16, "Movie 1", "Movie 16"}};
        for (Object[] list : lists) {
            ViewGroup buttons = inflate((Integer) list[0]).findViewById(R.id.mainLinear);
            int count = (Integer) list[1];
            assertEquals(count, buttons.getChildCount());
            // The first label is found by the button1 id and the last by position count - 1. This
            // checks both the id and the child order.
            assertEquals(list[2], text(buttons.findViewById(R.id.button1)));
            assertEquals(list[3], text(buttons.getChildAt(count - 1)));
        }
    }

    @Test
    public void partsAndViewerHoldTheirViews() {
        View parts = inflate(R.layout.parts);
        ViewGroup partButtons = parts.findViewById(R.id.partsButtonLinear);
        assertEquals("Part 1", text(partButtons.getChildAt(0)));
        assertEquals("Part 2", text(partButtons.getChildAt(1)));
        // The instanceof check only proves that the id exists in the parts layout, because
        // findViewById returns null otherwise.
        assertTrue(parts.findViewById(R.id.mobFoxView) instanceof View);
        assertTrue(parts.findViewById(R.id.summaryText) instanceof TextView);
        for (View screen : new View[] {parts, inflate(R.layout.viewer)}) {
            assertTrue(screen.findViewById(R.id.webview) instanceof WebView);
            assertTrue(screen.findViewById(R.id.progress_bar) instanceof ProgressBar);
        }
    }

    @Test
    public void menusHoldTheirItems() {
        Menu menu = inflateMenu(R.menu.mainmenu);
        assertEquals("Help", menu.findItem(R.id.help_menu).getTitle().toString());
        assertEquals("More", menu.findItem(R.id.more).getTitle().toString());
        menu = inflateMenu(R.menu.viewermenu);
        // Items are compared by position, so the menu must list them in exactly this order.
        int[] ids = {R.id.report_problem, R.id.reload, R.id.reloadlink2, R.id.report, R.id.fixIt, R.id.external};
        String[] titles = {"Report Problem", "Reload", "Reload Link 2", "Report", "Fix It", "External"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(titles[i], menu.getItem(i).getTitle().toString());
            assertEquals(ids[i], menu.getItem(i).getItemId());
        }
    }
}
