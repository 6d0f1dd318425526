/*
 * Stores the signed-in user's profile, chat messages and chat contacts in three SQLite tables
 * reached through a BaseDB helper. Every method gets its own database from that helper and closes
 * it before returning, so callers need no open or close step and one UserDB can serve many calls.
 * Each write runs a single bound statement inside a transaction and reports the outcome as a
 * boolean instead of throwing. Reads map each cursor row onto a User, MessageBean or
 * SystemMessageBean by column name.
 */
package com.fentano.user.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fentano.user.bean.MessageBean;
import com.fentano.user.bean.SystemMessageBean;
import com.fentano.user.bean.User;

import java.util.ArrayList;
import java.util.List;

public class UserDB {

	/**
	 * Source of the readable and writable databases; each method closes the database it got from
	 * here before it returns.
	 */
	public BaseDB baseDB;

	public UserDB(Context context) {
		// The helper is created once per UserDB, while the database itself is opened anew on each
		// call.
		baseDB = new BaseDB(context);
	}

	/**
	 * 取得当前用户的信息
	 * 
	 * @return User
	 */
	public User getUser() {
		// Stays null when the table is empty; with several rows the loop overwrites it, so the
		// last row read is the one returned.
		User u = null;
		SQLiteDatabase db = baseDB.getReadableDatabase();
		Cursor c = db.rawQuery("select user_id,user_type,true_name,avatar,email,mobile,sex,status,province,city,section,token from fentano_fentano_user ",null);
		while (c.moveToNext()) {
			u = new User();
			// getColumnIndex gives -1 for a column the select list lacks, and getString then
			// fails, so these names must stay in step with the query.
			u.setUser_id(c.getString(c.getColumnIndex("user_id")));
			u.setUser_type(c.getString(c.getColumnIndex("user_type")));
			u.setTrue_name(c.getString(c.getColumnIndex("true_name")));
			u.setAvatar(c.getString(c.getColumnIndex("avatar")));
			u.setEmail(c.getString(c.getColumnIndex("email")));
			u.setMobile(c.getString(c.getColumnIndex("mobile")));
			u.setSex(c.getString(c.getColumnIndex("sex")));
			u.setStatus(c.getString(c.getColumnIndex("status")));
			u.setProvince(c.getString(c.getColumnIndex("province")));
			u.setCity(c.getString(c.getColumnIndex("city")));
			u.setSection(c.getString(c.getColumnIndex("section")));
			u.setToken(c.getString(c.getColumnIndex("token")));
		}
		c.close();
		db.close();
		return u;
	}
	
	public boolean insertUser(User u) {
	
		// Becomes true only after the statement ran and the transaction was marked successful; any
		// exception leaves it false.
		boolean isOk = false;
		
		String sql = "insert into fentano_fentano_user(user_id,user_type,true_name,avatar,email,mobile,sex,"
				+ "status,province,city,section,token) values(?,?,?,?,?,?,?,?,?,?,?,?)";
		SQLiteDatabase db = baseDB.getWritableDatabase();
		try {	
			db.beginTransaction();
			// The values must follow the column order in sql. Status is concatenated into a string
			// before binding, e.g. 1 is bound as "1".
			Object objs[] = {u.getUser_id(),u.getUser_type(),u.getTrue_name(),u.getAvatar(),u.getEmail(),u.getMobile(),
					u.getSex(),u.getStatus() + "",u.getProvince(),u.getCity(),u.getSection(),u.getToken()};
			db.execSQL(sql, objs);
			db.setTransactionSuccessful();
			isOk = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// endTransaction commits only if setTransactionSuccessful was reached and rolls the
			// insert back otherwise; the database is closed in either case.
			db.endTransaction();
			db.close();
		}
		return isOk;
	
	}
	
	public boolean insertMessage(MessageBean m) {
		
		boolean isOk = false;
		
		String sql = "insert into find_lawyer_user_chat(otheruid,myuid,msgid,timestamp,touid,fromuid,mtype,content,"
				+ "filesize,filename,url,msgType,userAvatar) values(?,?,?,?,?,?,?,?,?,?,?,?,?)";
		SQLiteDatabase db = baseDB.getWritableDatabase();
		try {			
			db.beginTransaction();
			// The numeric fields timestamp, to, from, filesize and msgType are bound as strings,
			// e.g. a timestamp of 1500 becomes "1500", and getMessageBean parses them back with
			// Integer.valueOf. The to and from values go into the touid and fromuid columns.
			Object objs[] = {m.getOtheruid(),m.getMyuid(),m.getMsgid(),m.getTimestamp() + "",m.getTo() + "",
					m.getFrom() + "",m.getMtype(),m.getContent(),m.getFilesize() + "",m.getFilename(),
					m.getUrl(),m.getMsgType() + "",m.getUserAvatar()};
			db.execSQL(sql, objs);
			db.setTransactionSuccessful();
			isOk = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
		return isOk;
	
	}
	
	/**
	 * 取得聊天记录
	 * 
	 * @return List
	 */
	public List<MessageBean> getMessageBean(String otherId, String myuid) {
		List<MessageBean> list = new ArrayList<MessageBean>();
		SQLiteDatabase db = baseDB.getReadableDatabase();
		// Only rows matching both the other party and the current user come back, in whatever
		// order SQLite yields them, since the query has no order by.
		Cursor c = db.rawQuery("select * from find_lawyer_user_chat where otheruid=? and myuid=?",new String[] { otherId , myuid });
		while (c.moveToNext()) {
			MessageBean msg = new MessageBean();
			msg.setMsgid(c.getString(c.getColumnIndex("msgid")));
			msg.setOtheruid(c.getString(c.getColumnIndex("otheruid")));
			// Integer.valueOf throws NumberFormatException when the stored text is null or not a
			// whole number, such as "12a", and that ends the whole read.
			msg.setTimestamp(Integer.valueOf(c.getString(c.getColumnIndex("timestamp"))));
			msg.setTo(Integer.valueOf(c.getString(c.getColumnIndex("touid"))));
			msg.setFrom(Integer.valueOf(c.getString(c.getColumnIndex("fromuid"))));
			msg.setMtype(c.getString(c.getColumnIndex("mtype")));
			msg.setContent(c.getString(c.getColumnIndex("content")));
			msg.setFilename(c.getString(c.getColumnIndex("filename")));
			msg.setUrl(c.getString(c.getColumnIndex("url")));
			msg.setUserAvatar(c.getString(c.getColumnIndex("userAvatar")));
			msg.setFilesize(Integer.valueOf(c.getString(c.getColumnIndex("filesize"))));
			msg.setMsgType(Integer.valueOf(c.getString(c.getColumnIndex("msgType"))));
			list.add(msg);
		}
		c.close();
		db.close();
		return list;
	}
	
	/**
	 * 插入一条联系人
	 * @return boolean
	 */
	public boolean insertChatMember(SystemMessageBean b) {
		boolean isOk = false;
		
		String sql = "insert into find_lawyer_user_chat_member(myuid,otherid,othername,userAvatar,lastmsg,timestamp,type)"
				+ " values(?,?,?,?,?,?,?)";
		SQLiteDatabase db = baseDB.getWritableDatabase();
		try {			
			db.beginTransaction();
			// Bean fields map to columns by position: subject to othername, pic to userAvatar,
			// content to lastmsg and create_time to timestamp. getChatMembers and getChatMember
			// map them back the same way.
			Object objs[] = {b.getMyuid(),b.getOtherid(),b.getSubject(),b.getPic(),b.getContent(),b.getCreate_time(),
					b.getType()};
			db.execSQL(sql, objs);
			db.setTransactionSuccessful();
			isOk = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
		return isOk;
	}
	
	/**
	 * 取得当前用户的联系人列表
	 * @return List
	 */
	public List<SystemMessageBean> getChatMembers(String myuid) {
		List<SystemMessageBean> list = new ArrayList<SystemMessageBean>();
		SQLiteDatabase db = baseDB.getReadableDatabase();
		// Gives an empty list, never null, when this user has no contacts.
		Cursor c = db.rawQuery("select * from find_lawyer_user_chat_member where myuid=?",new String[] { myuid });
		while (c.moveToNext()) {
			SystemMessageBean syb = new SystemMessageBean();
			syb.setMyuid(c.getString(c.getColumnIndex("myuid")));
			syb.setOtherid(c.getString(c.getColumnIndex("otherid")));
			syb.setSubject(c.getString(c.getColumnIndex("othername")));
			syb.setPic(c.getString(c.getColumnIndex("userAvatar")));
			syb.setContent(c.getString(c.getColumnIndex("lastmsg")));
			syb.setCreate_time(c.getString(c.getColumnIndex("timestamp")));
			syb.setType(c.getString(c.getColumnIndex("type")));
			list.add(syb);
		}
		c.close();
		db.close();
		return list;
	}
	
	/**
	 * 取得联系人
	 * @return SystemMessageBean
	 */
	public SystemMessageBean getChatMember(String otherid, String myuid) {
		SystemMessageBean syb = null;
		SQLiteDatabase db = baseDB.getReadableDatabase();
		Cursor c = db.rawQuery("select * from find_lawyer_user_chat_member where otherid=? and myuid=?", new String[] {otherid, myuid});
		// A null result means no row matched; if several rows share this otherid and myuid, the
		// last one read is returned.
		while (c.moveToNext()) {
			syb = new SystemMessageBean();
			syb.setMyuid(c.getString(c.getColumnIndex("myuid")));
			syb.setOtherid(c.getString(c.getColumnIndex("otherid")));
			syb.setSubject(c.getString(c.getColumnIndex("othername")));
			syb.setPic(c.getString(c.getColumnIndex("userAvatar")));
			syb.setContent(c.getString(c.getColumnIndex("lastmsg")));
			syb.setCreate_time(c.getString(c.getColumnIndex("timestamp")));
			syb.setType(c.getString(c.getColumnIndex("type")));
		}
		c.close();
		db.close();
		return syb;
	}
	
	/**
	 * 更新一个联系人的信息
	 * @param b
	 */
	public boolean updateChatMember(SystemMessageBean b){

		boolean isOk = false;
		
		String sql = "update find_lawyer_user_chat_member set othername=?,userAvatar=?,lastmsg=?,timestamp=?,type=? "
				+ "where otherid = ? and myuid = ?";
		SQLiteDatabase db = baseDB.getWritableDatabase();
		try {			
			db.beginTransaction();
			// The last two values fill the where clause, so only the row for this otherid and
			// myuid pair changes. When no such row exists, nothing is updated and the method still
			// returns true.
			Object objs[] = {b.getSubject(),b.getPic(),b.getContent(),b.getCreate_time(),b.getType(),b.getOtherid(),b.getMyuid()};
			db.execSQL(sql, objs);
			db.setTransactionSuccessful();
			isOk = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
		return isOk;
	
	}
	
	/**
	 * 删除一个联系人
	 * @param otherid
	 */
	public boolean deleteChatMember(String otherid) {
		
		Boolean ok = false;
		
		// Matches on otherid alone, so the contact is removed under every myuid that stores it.
		String sql = "delete from find_lawyer_user_chat_member where otherid = ?";
		SQLiteDatabase db = baseDB.getWritableDatabase();
		try {
			db.beginTransaction();
			Object objs[] = {otherid};
			db.execSQL(sql, objs);
			db.setTransactionSuccessful();
			ok = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
		return ok;
	
	}
	
	/**
	 * 删除一个用户
	 * @param userId
	 */
	public boolean deleteUser(String userId) {
		
		Boolean ok = false;
		
		// execSQL reports no row count, so this returns true even when no row has this user_id.
		String sql = "delete from fentano_fentano_user where user_id = ?";
		SQLiteDatabase db = baseDB.getWritableDatabase();
		try {
			db.beginTransaction();
			Object objs[] = {userId};
			db.execSQL(sql, objs);
			db.setTransactionSuccessful();
			ok = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
		return ok;
	
	}
	
	/**
	 * 更新一个用户的信息
	 * @param u
	 */
	public boolean updateUser(User u){

		boolean isOk = false;
		
		// With no where clause, every row of the table, including its user_id, is set to these
		// values.
		String sql = "update fentano_fentano_user set user_id=?,user_type=?,true_name=?,avatar=?,email=?,mobile=?,sex=?,"
				+ "status=?,province=?,city=?,section=?,token=?";
		SQLiteDatabase db = baseDB.getWritableDatabase();
		try {			
			db.beginTransaction();	
			Object objs[] = {u.getUser_id(),u.getUser_type(),u.getTrue_name(),u.getAvatar(),u.getEmail(),u.getMobile(),
					u.getSex(),u.getStatus() + "",u.getProvince(),u.getCity(),u.getSection(),u.getToken()};
			db.execSQL(sql, objs);
			db.setTransactionSuccessful();
			isOk = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
		return isOk;
	
	}
	
	/**
	 * 更新用户的信息
	 * @param userName
	 * @param sex
	 * @param phone
	 * @param userId
	 */
	public boolean updateUserInfo(String userName, String sex, String phone, String userId){

		boolean isOk = false;
		
		// Only the row whose user_id matches is changed; a missing user leaves the table as it was
		// and still yields true.
		String sql = "update fentano_fentano_user set true_name=?,sex=?,mobile=? where user_id = ?";
		SQLiteDatabase db = baseDB.getWritableDatabase();
		try {			
			db.beginTransaction();
			Object objs[] = {userName, sex, phone, userId};
			db.execSQL(sql, objs);
			db.setTransactionSuccessful();
			isOk = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
		return isOk;
	
	}
}
