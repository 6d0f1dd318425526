package com.fentano.user.activity.login;

import android.app.Activity;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fentano.user.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.Map;

import javax.imageio.ImageIO;


import stubserver.StartApp;
import stubserver.StubServer;

/** A user's steps on the account and picker screens, and the stub server each of their tests runs against. */
public final class Steps {

    private Steps() {
    }

    /** A stub server per test, the app pointed at it. */
    public static class Server extends StubServer {

        @Override
        protected void before() throws IOException {
            forgetFileProviderPaths();
            super.before();
        }

        @Override
        protected void after() {
            super.after();
            forgetFileProviderPaths();
        }

        /** FileProvider keeps the folders of the first test it served, while each test has folders of its own. */
        private static void forgetFileProviderPaths() {
            try {
                Field paths = FileProvider.class.getDeclaredField("sCache");
                paths.setAccessible(true);
                ((Map<?, ?>) paths.get(null)).clear();
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }

        /** The code the server last sent to the mobile for a verification type, as the SMS would carry it. */
        public String code(String type, String mobile) {
            return db.getAsJsonObject("codes").get(type + ":" + mobile).getAsString();
        }

        /** The server's user of a mobile. */
        public JsonObject user(String mobile) {
            for (JsonElement user : db.getAsJsonArray("users")) {
                if (mobile.equals(user.getAsJsonObject().get("mobile").getAsString())) {
                    return user.getAsJsonObject();
                }
            }
            return null;
        }
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps the view and lets the requests it makes be answered. */
    public static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        StartApp.run(10);
    }

    /** Types the code into the six boxes of the verification screen. */
    public static void enterCode(Activity screen, String code) {
        ViewGroup boxes = (ViewGroup) screen.findViewById(R.id.verification_code);
        for (int i = 0; i < boxes.getChildCount(); i++) {
            View child = boxes.getChildAt(i);
            if (child instanceof EditText) {
                ((EditText) child).setText(code);
            }
        }
        StartApp.run(10);
    }

    public static boolean shows(Activity screen, String text) {
        return StartApp.describe(screen).contains(text);
    }

    /** Writes a square picture where a camera or crop app would put it. */
    public static void picture(File file) {
        try {
            ImageIO.write(new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB), "jpg", file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
