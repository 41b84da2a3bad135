/*
 * Drives the language picker end to end: it opens the picker on its first-launch path, taps the
 * row at position 2, proceeds, and checks that the onboarding screen started next shows its button
 * text in the chosen language.
 */
package com.pelteria.app.huge80sclock.newFeature;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.newFeature.onBoarding.OnBoardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelectLanguageTest {

    @Test
    public void chosenLanguageChangesTheStringsOfTheNextScreen() {
        Application app = RuntimeEnvironment.getApplication();
        SelectLanguageActivity select = Robolectric.buildActivity(SelectLanguageActivity.class,
                new Intent(app, SelectLanguageActivity.class).putExtra("fromSetting", false)).setup().get();
        // Rows are only bound after the main looper runs, so without idling the view holder at
        // position 2 could be null.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder german = ((RecyclerView) select.findViewById(R.id.language_rv)).findViewHolderForAdapterPosition(2);
        assertEquals(app.getString(R.string.ger), ((TextView) german.itemView.findViewById(R.id.language)).getText().toString());
        german.itemView.performClick();
        select.findViewById(R.id.proceed_button).performClick();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
        OnBoardingActivity onboarding = Robolectric.buildActivity(OnBoardingActivity.class, next).setup().get();
        // "Weiter" is the German button text, so the language chosen on the previous screen
        // reached this activity's resources.
        assertEquals("Weiter", ((TextView) onboarding.findViewById(R.id.tvButtonOnBoardingAction)).getText().toString());
    }
}
