/*
 * Click listener that keeps the SettingsFrag2 instance, two TextViews, a DateFormat and a Date
 * given to its constructor, and on each click forwards them, with the clicked view last, to that
 * fragment's _lambda$onResume$53$com_pelteria_app_huge80sclock_Settings_SettingsFrag2 method.
 */
package com.pelteria.app.huge80sclock.Settings;

import android.view.View;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.Date;

public final /* synthetic */ class SettingsFrag2$$ExternalSyntheticLambda70 implements View.OnClickListener {
    public final /* synthetic */ SettingsFrag2 f$0;
    public final /* synthetic */ TextView f$1;
    public final /* synthetic */ DateFormat f$2;
    public final /* synthetic */ Date f$3;
    public final /* synthetic */ TextView f$4;

    /**
     * Arguments are kept in order, so the first TextView reaches the handler before the DateFormat
     * and the second after the Date.
     */
    public /* synthetic */ SettingsFrag2$$ExternalSyntheticLambda70(SettingsFrag2 settingsFrag2, TextView textView, DateFormat dateFormat, Date date, TextView textView2) {
        this.f$0 = settingsFrag2;
        this.f$1 = textView;
        this.f$2 = dateFormat;
        this.f$3 = date;
        this.f$4 = textView2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.f$0._lambda$onResume$53$com_pelteria_app_huge80sclock_Settings_SettingsFrag2(this.f$1, this.f$2, this.f$3, this.f$4, view);
    }
}
