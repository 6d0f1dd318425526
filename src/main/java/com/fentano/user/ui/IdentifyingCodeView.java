/*
 * Shows a six-digit code as a row of bordered boxes while a transparent EditText laid over the row
 * takes the actual input. The text watcher copies each character of the EditText into its box on
 * every change and calls the listener when the text reaches CODE_LENGTH characters. getTextContent
 * and clearAllText both work through the EditText, so the boxes follow its text.
 */
package com.fentano.user.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 验证码输入框：一排 6 个方格显示输入的数字（输入由盖在上面的透明 EditText 接收），填满时回调 InputCompleteListener
 */
public class IdentifyingCodeView extends RelativeLayout {

    /**
     * Sets the box count, the EditText length filter and the length that triggers the listener.
     */
    public static final int CODE_LENGTH = 6;

    public interface InputCompleteListener {
        void inputComplete();
    }

    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private final EditText editText;
    private InputCompleteListener listener;

    public IdentifyingCodeView(Context context) {
        this(context, null);
    }

    public IdentifyingCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // Boxes are square at 44dp; with 8dp gaps between them the row spans 6*44 + 5*8 = 304dp.
        int size = dp(44);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            box.setTextColor(Color.parseColor("#222222"));
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke(dp(1), Color.parseColor("#BBBBBB"));
            border.setCornerRadius(dp(4));
            box.setBackgroundDrawable(border);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = i == 0 ? 0 : dp(8);
            row.addView(box, lp);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Added after the row, so it sits on top and receives the taps; its text and cursor are
        // hidden so only the boxes show digits.
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Caps input at six characters, so the completion check never sees a longer text.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.setTextColor(Color.TRANSPARENT);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        LayoutParams editLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size);
        addView(editText, editLp);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every box is rewritten on each change, so deleting a digit clears the box it
                // occupied; e.g. text "123" fills boxes 0-2 and empties 3-5.
                for (int i = 0; i < CODE_LENGTH; i++) {
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                // Fires on every edit that leaves exactly six characters, so deleting one digit
                // and typing another calls it again.
                if (s.length() == CODE_LENGTH && listener != null) {
                    listener.inputComplete();
                }
            }
        });
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        this.listener = listener;
    }

    /**
     * @return 已输入的验证码
     */
    public String getTextContent() {
        return editText.getText().toString();
    }

    public void clearAllText() {
        // Goes through the watcher, which empties all boxes.
        editText.setText("");
    }

    private int dp(int value) {
        // The cast truncates towards zero, e.g. 1dp at density 2.75 gives 2 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
