/*
 * Two-button confirmation dialog whose message, button texts and click callbacks can be set before
 * or after it is shown. Setters store the values in fields and call showTexts, which writes to the
 * views only once onCreate has inflated dialog_self_2 and found them; onCreate calls it again to
 * apply anything set earlier.
 */
package com.fentano.user.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.fentano.user.R;

/**
 * 两个按钮的确认框：一条提示语，"yes" 按钮和 "see"（另一个）按钮，文字与回调由调用方给出。
 */
public class Self_2Dialog extends Dialog {

    private TextView messageText;
    private TextView yesButton;
    private TextView seeButton;

    private String message;
    private String yesText;
    private String seeText;
    private onYesOnclickListener yesOnclickListener;
    private onSeeOnclickListener seeOnclickListener;

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onSeeOnclickListener {
        void onSeeClick();
    }

    /**
     * @param cancelable 是否可用返回键或点击外部关闭
     */
    public Self_2Dialog(Context context, boolean cancelable) {
        super(context);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_self_2);
        messageText = findViewById(R.id.dialog_self_2_message);
        yesButton = findViewById(R.id.dialog_self_2_yes);
        seeButton = findViewById(R.id.dialog_self_2_see);
        // Neither button dismisses the dialog here; the listener has to do so if the dialog should
        // close.
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after onCreate still takes
                // effect; with none set the click does nothing.
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        seeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (seeOnclickListener != null) {
                    seeOnclickListener.onSeeClick();
                }
            }
        });
        showTexts();
    }

    public void setMessage(String message) {
        this.message = message;
        showTexts();
    }

    public void setYesOnclickListener(String text, onYesOnclickListener listener) {
        this.yesText = text;
        this.yesOnclickListener = listener;
        showTexts();
    }

    public void setSeeOnclickListener(String text, onSeeOnclickListener listener) {
        this.seeText = text;
        this.seeOnclickListener = listener;
        showTexts();
    }

    /**
     * 视图在 onCreate 之后才存在，之前设置的文字在那时补上。
     */
    private void showTexts() {
        if (messageText == null) {
            return;
        }
        // A null value leaves the text from the layout in place.
        if (message != null) {
            messageText.setText(message);
        }
        if (yesText != null) {
            yesButton.setText(yesText);
        }
        if (seeText != null) {
            seeButton.setText(seeText);
        }
    }
}
