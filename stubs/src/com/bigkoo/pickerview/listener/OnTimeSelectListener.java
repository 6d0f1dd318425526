// Stand-in for Android-PickerView (not served by any registry): callback with the date the user confirmed.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** {@code date} is the confirmed choice; {@code v} is the picker view it was made in. */
    void onTimeSelect(Date date, View v);
}
