/*
 * SQLiteOpenHelper for the fentano_user.db file at schema version 1; onCreate makes the user, chat
 * message and chat member tables, all with text columns and no keys, so duplicate rows are
 * accepted.
 */
package com.fentano.user.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地数据库：当前用户、聊天记录、聊天联系人三张表（UserDB 读写）
 */
public class BaseDB extends SQLiteOpenHelper {

    public BaseDB(Context context) {
        super(context, "fentano_user.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not exist yet, so existing databases keep the
        // tables as they were first created.
        db.execSQL("create table fentano_fentano_user(user_id text,user_type text,true_name text,avatar text,email text,"
                + "mobile text,sex text,status text,province text,city text,section text,token text)");
        db.execSQL("create table find_lawyer_user_chat(otheruid text,myuid text,msgid text,timestamp text,touid text,"
                + "fromuid text,mtype text,content text,filesize text,filename text,url text,msgType text,userAvatar text)");
        db.execSQL("create table find_lawyer_user_chat_member(myuid text,otherid text,othername text,userAvatar text,"
                + "lastmsg text,timestamp text,type text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
