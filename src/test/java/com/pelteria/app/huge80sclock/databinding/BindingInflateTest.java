/*
 * Inflates two of the app's layouts under Robolectric and checks that each generated binding hands
 * back the very views its layout holds: one through view binding's static inflate, one through
 * DataBindingUtil.
 */
package com.pelteria.app.huge80sclock.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;

import com.pelteria.app.huge80sclock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {
    /**
     * Wraps the application in AppTheme so both layouts are inflated under the app's theme rather
     * than the bare application context.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void viewBindingFindsTheFlipClockOfItsLayout() {
        ActivityMainBinding binding = ActivityMainBinding.inflate(inflater);
        // assertSame rather than equals: the binding's field must be the same object the root
        // finds by id.
        assertSame(binding.timeFlipH, binding.getRoot().findViewById(R.id.timeFlipH));
    }

    @Test
    public void dataBindingLayoutBindsThroughTheAppsMapper() {
        // A null parent with attachToParent false leaves the root detached, so getRoot() is the
        // inflated layout itself.
        ActivityClockSetupBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_clock_setup, null, false);
        View root = binding.getRoot();
        assertSame(binding.cvGetStarted, root.findViewById(R.id.cv_get_started));
        assertNotNull(binding.rbDefaultTheme);
    }
}
