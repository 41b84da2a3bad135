/*
 * Click listener that holds a SettingsFrag3 instance, a String array, an int, two SimpleDateFormat
 * objects and a TextView array given to its constructor, and on each click passes them in that
 * order, with the clicked view last, to the fragment's
 * _lambda$onCreateView$17$com_pelteria_app_huge80sclock_Settings_SettingsFrag3 method.
 */
package com.pelteria.app.huge80sclock.Settings;

import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;

public final /* synthetic */ class SettingsFrag3$$ExternalSyntheticLambda33 implements View.OnClickListener {
    public final /* synthetic */ SettingsFrag3 f$0;
    public final /* synthetic */ String[] f$1;
    public final /* synthetic */ int f$2;
    public final /* synthetic */ SimpleDateFormat f$3;
    public final /* synthetic */ SimpleDateFormat f$4;
    public final /* synthetic */ TextView[] f$5;

    /**
     * The two arrays are stored by reference, so element changes made after construction are seen
     * by the handler when a click arrives.
     */
    public /* synthetic */ SettingsFrag3$$ExternalSyntheticLambda33(SettingsFrag3 settingsFrag3, String[] strArr, int i, SimpleDateFormat simpleDateFormat, SimpleDateFormat simpleDateFormat2, TextView[] textViewArr) {
        this.f$0 = settingsFrag3;
        this.f$1 = strArr;
        this.f$2 = i;
        this.f$3 = simpleDateFormat;
        this.f$4 = simpleDateFormat2;
        this.f$5 = textViewArr;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.f$0._lambda$onCreateView$17$com_pelteria_app_huge80sclock_Settings_SettingsFrag3(this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, view);
    }
}
