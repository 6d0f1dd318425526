// Stand-in for Android-PickerView (not served by any registry): the built picker, a platform date dialog shown on demand.
package com.bigkoo.pickerview.view;

import android.app.Dialog;

public class TimePickerView {
    private final Dialog dialog;

    /** Made by TimePickerBuilder.build() around the configured platform dialog. */
    public TimePickerView(Dialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
