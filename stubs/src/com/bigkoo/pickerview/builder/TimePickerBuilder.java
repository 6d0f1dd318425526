// Stand-in for Android-PickerView (not served by any registry): builds a date picker by handing on to the platform's android.app.DatePickerDialog.
package com.bigkoo.pickerview.builder;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * The platform dialog picks year, month and day. Title, button texts and colours, background,
 * initial date, range and outside-cancel are applied; wheel-only looks (content text size,
 * cyclic wheels, labels, centre label, dialog mode) have no counterpart there and are accepted only.
 * Time-of-day columns switched off by setType are zero in the reported date; otherwise the time of
 * the initial date is kept.
 */
public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private boolean[] type = {true, true, true, false, false, false};
    private CharSequence cancelText;
    private CharSequence submitText;
    private CharSequence titleText;
    private int titleSizeSp;
    private boolean outSideCancelable = true;
    private Integer titleColor;
    private Integer submitColor;
    private Integer cancelColor;
    private Integer titleBgColor;
    private Integer bgColor;
    private Calendar date;
    private Calendar startDate;
    private Calendar endDate;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Which of year, month, day, hours, minutes, seconds are picked. */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setCancelText(String text) {
        cancelText = text;
        return this;
    }

    public TimePickerBuilder setSubmitText(String text) {
        submitText = text;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int size) {
        // no counterpart in the platform dialog
        return this;
    }

    public TimePickerBuilder setTitleSize(int size) {
        titleSizeSp = size;
        return this;
    }

    public TimePickerBuilder setTitleText(String text) {
        titleText = text;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        outSideCancelable = cancelable;
        return this;
    }

    public TimePickerBuilder isCyclic(boolean cyclic) {
        // no counterpart in the platform dialog
        return this;
    }

    public TimePickerBuilder setTitleColor(int color) {
        titleColor = color;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        submitColor = color;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        cancelColor = color;
        return this;
    }

    public TimePickerBuilder setTitleBgColor(int color) {
        titleBgColor = color;
        return this;
    }

    public TimePickerBuilder setBgColor(int color) {
        bgColor = color;
        return this;
    }

    /** The date shown first. */
    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    /** The first and last dates that can be picked (either may be null). */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        // the platform dialog shows its own localised labels
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean centerLabel) {
        // no counterpart in the platform dialog
        return this;
    }

    public TimePickerBuilder isDialog(boolean dialog) {
        // always shown as the platform's dialog
        return this;
    }

    public TimePickerView build() {
        final Calendar initial = (Calendar) (date != null ? date : Calendar.getInstance()).clone();
        DatePickerDialog.OnDateSetListener onSet = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = (Calendar) initial.clone();
                picked.set(year, month, dayOfMonth);
                int[] timeFields = {Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
                for (int i = 0; i < timeFields.length; i++) {
                    if (type == null || type.length <= 3 + i || !type[3 + i]) {
                        picked.set(timeFields[i], 0);
                    }
                }
                picked.set(Calendar.MILLISECOND, 0);
                if (listener != null) {
                    listener.onTimeSelect(picked.getTime(), view);
                }
            }
        };
        final DatePickerDialog dialog = new DatePickerDialog(context, onSet,
                initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
        DatePicker picker = dialog.getDatePicker();
        if (startDate != null) {
            picker.setMinDate(startDate.getTimeInMillis());
        }
        if (endDate != null) {
            picker.setMaxDate(endDate.getTimeInMillis());
        }
        if (bgColor != null) {
            picker.setBackgroundColor(bgColor);
        }
        if (titleText != null) {
            TextView title = new TextView(context);
            title.setText(titleText);
            title.setGravity(Gravity.CENTER);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    context.getResources().getDisplayMetrics());
            title.setPadding(pad, pad, pad, pad);
            if (titleSizeSp > 0) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSizeSp);
            }
            title.setTextColor(titleColor != null ? titleColor : Color.BLACK);
            if (titleBgColor != null) {
                title.setBackgroundColor(titleBgColor);
            }
            dialog.setCustomTitle(title);
        }
        // The dialog itself handles its buttons: positive reports the date, negative cancels.
        if (submitText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, submitText, dialog);
        }
        if (cancelText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancelText, dialog);
        }
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                tint(dialog.getButton(DialogInterface.BUTTON_POSITIVE), submitColor);
                tint(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), cancelColor);
            }
        });
        return new TimePickerView(dialog);
    }

    private static void tint(Button button, Integer color) {
        if (button != null && color != null) {
            button.setTextColor(color);
        }
    }
}
