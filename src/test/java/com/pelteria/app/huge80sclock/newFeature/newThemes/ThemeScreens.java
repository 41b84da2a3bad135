/*
 * Helpers shared by the theme tests that run the main looper until a condition holds, then hand
 * back list rows, titles or the next started intent. waitFor is the base: categories, row and
 * nextStarted each pass it a condition, and title, theme and pick reach their views through row. A
 * view that never appears therefore fails the test through an assertion rather than a null.
 */
package com.pelteria.app.huge80sclock.newFeature.newThemes;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.pelteria.app.huge80sclock.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Shared steps of the theme tests: waiting for background work and reaching rows of the lists. */
final class ThemeScreens {
    private ThemeScreens() {
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds, each moving the paused looper clock on by 20 ms and sleeping 20 ms of
        // real time, which gives background threads about five seconds before the final check.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // The condition is checked once more, so one that turned true in the last round still
        // passes.
        assertTrue(done.getAsBoolean());
    }

    /** Waits for the theme screen to show count categories. */
    static RecyclerView categories(NewThemeActivity screen, int count) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.new_theme_rv);
        // The adapter is null until the screen has its data, so it is checked before counting; any
        // other count keeps waiting until the limit.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    static View row(RecyclerView list, int position) throws InterruptedException {
        waitFor(() -> {
            // Scrolling sits inside the condition so it repeats each round, because a row has no
            // view holder until the list lays it out after the looper runs.
            list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        // Looked up again after the wait, which has already asserted that the holder exists.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String title(RecyclerView categories, int position) throws InterruptedException {
        return ((TextView) row(categories, position).findViewById(R.id.category_name)).getText().toString();
    }

    /** The theme at position in the category at category. */
    static View theme(RecyclerView categories, int category, int position) throws InterruptedException {
        // The category row is laid out first, then the theme row inside that row's own themes_rv.
        return row(row(categories, category).findViewById(R.id.themes_rv), position);
    }

    /** In the clock maker: opens the tab and picks the item at position of its list. */
    static void pick(CreateClockActivity maker, int tab, int list, int position) throws InterruptedException {
        maker.findViewById(tab).performClick();
        // tab and list are resource ids, not positions; only position indexes into the list.
        row(maker.findViewById(list), position).performClick();
    }

    static int backgroundColor(View view) {
        // The background is cast, so a view whose background is not a plain ColorDrawable throws
        // ClassCastException.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    static Intent nextStarted() throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        // peek leaves the intent queued; getNextStartedActivity then removes it, so each call
        // consumes one started activity.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }
}
