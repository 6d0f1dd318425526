/*
 * Logs in, opens the feedback screen and taps its two rows; the first must start the message form
 * and the second the contact page.
 */
package com.fentano.user.activity.me;

import static org.junit.Assert.assertEquals;

import com.fentano.user.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StartApp;

/** M9: the feedback entry leads to the message form and to contact us. */
@RunWith(RobolectricTestRunner.class)
public class MeFeedbackActivityTest extends MeTestBase {

    @Test
    public void theTwoRowsOpenTheMessageFormAndContactUs() {
        login("13800000001");
        MeFeedbackActivity screen = open(MeFeedbackActivity.class);
        screen.findViewById(R.id.feedback_rl_message).performClick();
        assertEquals(MessageFeedbackActivity.class.getName(), started().getComponent().getClassName());
        StartApp.run(1);
        screen.findViewById(R.id.feedback_rl_contact).performClick();
        // started() is read right after each tap, so each check sees the screen that this tap
        // started.
        assertEquals(ContractActivity.class.getName(), started().getComponent().getClassName());
    }
}
