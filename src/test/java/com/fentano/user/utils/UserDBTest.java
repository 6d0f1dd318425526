/*
 * Exercises UserDB on the Robolectric application through its three tables. One test stores a
 * user, edits it, reads it back and deletes it. One writes two messages parsed from JSON and reads
 * back a single conversation. One adds chat members for two owners, then changes and removes one
 * by its contact id.
 */
package com.fentano.user.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fentano.user.bean.MessageBean;
import com.fentano.user.bean.SystemMessageBean;
import com.fentano.user.bean.User;
import com.google.gson.Gson;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** S4: the local store over BaseDB's three tables. */
@RunWith(RobolectricTestRunner.class)
public class UserDBTest {

    /**
     * JUnit builds a new test-class instance for each test method, so every test gets its own
     * UserDB on the Robolectric application context.
     */
    private final UserDB db = new UserDB(RuntimeEnvironment.getApplication());

    @Test
    public void keepsTheCurrentUserUntilDeleted() {
        User user = new User();
        user.setUser_id("7");
        user.setTrue_name("张三");
        user.setToken("t7");
        assertTrue(db.insertUser(user));
        assertTrue(db.updateUserInfo("李四", "2", "13900000000", "7"));

        User stored = db.getUser();
        assertEquals("李四", stored.getTrue_name());
        assertEquals("13900000000", stored.getMobile());
        // The token was set only at insert, so this checks that updateUserInfo leaves it alone
        // while changing the name and mobile.
        assertEquals("t7", stored.getToken());

        assertTrue(db.deleteUser("7"));
        assertNull(db.getUser());
    }

    @Test
    public void readsBackOneConversationWithItsNumbers() {
        Gson gson = new Gson();
        // Gson parses leniently here, so unquoted keys and single-quoted strings are accepted.
        db.insertMessage(gson.fromJson("{otheruid:'2',myuid:'7',msgid:'m1',timestamp:1500,to:2,from:7,filesize:0,msgType:1,content:'你好'}", MessageBean.class));
        // This message goes to contact "3" and has no content, so the query for contact "2" and
        // owner "7" must leave it out, giving one row.
        db.insertMessage(gson.fromJson("{otheruid:'3',myuid:'7',msgid:'m2',timestamp:1600,to:3,from:7,filesize:0,msgType:1}", MessageBean.class));

        List<MessageBean> messages = db.getMessageBean("2", "7");
        assertEquals(1, messages.size());
        assertEquals("你好", messages.get(0).getContent());
        assertEquals(1500, messages.get(0).getTimestamp());
        assertEquals(7, messages.get(0).getFrom());
    }

    @Test
    public void listsContactsPerUserAndChangesThemByContact() {
        db.insertChatMember(member("7", "2", "王律师"));
        db.insertChatMember(member("8", "3", "赵律师"));
        // The two members belong to owners "7" and "8", so only one is listed for "7".
        assertEquals(1, db.getChatMembers("7").size());

        SystemMessageBean changed = member("7", "2", "王律师");
        changed.setContent("好的");
        assertTrue(db.updateChatMember(changed));
        assertEquals("好的", db.getChatMember("2", "7").getContent());

        // Deletion takes only the contact id. The other owner's member, with contact "3", must
        // survive.
        assertTrue(db.deleteChatMember("2"));
        assertNull(db.getChatMember("2", "7"));
        assertEquals(1, db.getChatMembers("8").size());
    }

    private static SystemMessageBean member(String myuid, String otherid, String name) {
        SystemMessageBean member = new SystemMessageBean();
        member.setMyuid(myuid);
        member.setOtherid(otherid);
        member.setSubject(name);
        member.setContent("在吗");
        member.setCreate_time("1500");
        member.setType("1");
        return member;
    }
}
