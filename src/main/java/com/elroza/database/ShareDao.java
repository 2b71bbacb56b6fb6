/*
 * Stores shares and their content sections in SQLite and reads them back. insertShare writes one
 * share row and, through insertContent, one content row per section, and tags all of them with a
 * fresh UUID that it also keeps in the share's content_id. getShares reads every share row and
 * runs getContents on that id for each one. replaceShare clears both tables before inserting, so
 * only the new share remains. Every method uses the one writable database opened in the
 * constructor, which must stay open until close.
 */
package com.elroza.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elroza.model.ContentSection;
import com.elroza.model.KeyValue;
import com.elroza.model.ShareItem;
import com.elroza.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Share rows live in TABLE_SHARE and their items in TABLE_CONTENT, joined by the share's
 * content_id matching each item's elroza_id.
 */
public class ShareDao {

    private DatabaseHelper helper;
    private SQLiteDatabase database;

    public ShareDao(Context context) {
        this.helper = new DatabaseHelper(context);
        // Opening the database writable here runs DatabaseHelper's onCreate or onUpgrade when the
        // file is new or at an older version.
        this.database = helper.getWritableDatabase();
    }

    public void insertShare(ShareItem share) {
        database.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            // Values that StringUtil.isNotEmpty rejects are written as empty text.
            values.put("title", StringUtil.isNotEmpty(share.getTitle()) ? share.getTitle() : "");
            values.put("cover", StringUtil.isNotEmpty(share.getCover()) ? share.getCover() : "");
            // getTips and getSections must not return null, because isEmpty is called on them
            // directly.
            if(!share.getTips().isEmpty()) {
                StringBuilder tagKV = new StringBuilder();
                // Only the values are stored, each followed by ';', so tips a and b become "a;b;".
                // Keys are dropped, and a value that contains ';' reads back as several tips.
                for(KeyValue kv: share.getTips()) {
                    tagKV.append(kv.getValue()).append(";");
                }
                values.put("tag", tagKV.toString() );
            }

            if(!share.getSections().isEmpty()) {
                // Every item of this share gets the same id, new for each share, which the share
                // row also stores so getContents can find them again.
                String content_id = UUID.randomUUID().toString();

                for(ContentSection content: share.getSections()) {

                    // insertContent's transaction nests inside this one, so the content rows
                    // commit or roll back together with the share row.
                    insertContent(content, content_id);
                }
                // With no sections, content_id stays unset, and getShares later passes null to
                // getContents, which yields an empty list.
                values.put("content_id", content_id);
            }
            database.insert(DatabaseHelper.TABLE_SHARE, "id", values);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void insertContent(ContentSection content, String content_id) {
        database.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("type", StringUtil.isNotEmpty(content.getType()) ? content.getType() : "");
            values.put("content", StringUtil.isNotEmpty(content.getContent()) ? content.getContent() : "");
            values.put("title", StringUtil.isNotEmpty(content.getTitle()) ? content.getTitle() : "");
            values.put("id", StringUtil.isNotEmpty(content.getId()) ? content.getId() : "");
            values.put("comment_num", StringUtil.isNotEmpty(content.getCommentNum()) ? content.getCommentNum() : "");
            values.put("like_num", StringUtil.isNotEmpty(content.getLikeNum()) ? content.getLikeNum() : "");
            values.put("brand_title", StringUtil.isNotEmpty(content.getBrand()) ? content.getBrand() : "");
            values.put("classify_title", StringUtil.isNotEmpty(content.getClassifyTitle()) ? content.getClassifyTitle() : "");
            values.put("countries", StringUtil.isNotEmpty(content.getCountries()) ? content.getCountries() : "");

            // This must be the same value stored on the share row, or getContents will never find
            // this row.
            values.put("elroza_id", content_id);

            database.insert(DatabaseHelper.TABLE_CONTENT, "elroza_id", values);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void clearAll() {
        // Deletes every row but keeps both tables, unlike DatabaseHelper.onUpgrade, which drops
        // them.
        database.execSQL("delete from "+DatabaseHelper.TABLE_SHARE+";");
        database.execSQL("delete from "+DatabaseHelper.TABLE_CONTENT+";");
    }

    public void dropShoppingCartTable() {
        database.execSQL("drop table ShoppingCartTable;");
    }

    /**
     * Either way the share table ends up holding only this share, because a non-empty table is
     * cleared first.
     */
    public void replaceShare(ShareItem share) {
        List<ShareItem> shares = getShares();
        if(shares == null || shares.isEmpty()) {
            insertShare(share);
        } else {
            clearAll();
            insertShare(share);
        }
    }

    public List<ShareItem> getShares() {
        ArrayList<ShareItem> shares = new ArrayList<>();
        Cursor cursor = queryShares();
        while (cursor.moveToNext()) {
            ShareItem share = new ShareItem();
            share.setTitle(cursor.getString(cursor.getColumnIndex("title")));
            share.setCover(cursor.getString(cursor.getColumnIndex("cover")));

            String tagStr = cursor.getString(cursor.getColumnIndex("tag"));
            if(tagStr != null) {
                // split drops trailing empty strings, so "a;b;" gives two tips, a and b, with no
                // key set.
                String[] tagKv = tagStr.split(";");
                if(tagKv != null && tagKv.length != 0) {
                    for(String kv: tagKv) {
                        KeyValue keyValue = new KeyValue();
                        keyValue.setValue(kv);
                        share.getTips().add(keyValue);
                    }
                }
            }

            // This runs one extra query per share, and a null content_id reads back as an empty
            // section list.
            share.setSections(getContents(cursor.getString(cursor.getColumnIndex("content_id"))));
            shares.add(share);
        }
        cursor.close();
        return shares;
    }

    public List<ContentSection> getContents(String content_id) {
        ArrayList<ContentSection> contents = new ArrayList<>();
        Cursor cursor = queryContents(content_id);
        while (cursor.moveToNext()) {
            ContentSection content = new ContentSection();
            content.setContent(cursor.getString(cursor.getColumnIndex("content")));
            content.setType(cursor.getString(cursor.getColumnIndex("type")));
            content.setTitle(cursor.getString(cursor.getColumnIndex("title")));
            content.setId(cursor.getString(cursor.getColumnIndex("id")));
            content.setCommentNum(cursor.getString(cursor.getColumnIndex("comment_num")));
            content.setLikeNum(cursor.getString(cursor.getColumnIndex("like_num")));
            content.setBrand(cursor.getString(cursor.getColumnIndex("brand_title")));
            content.setClassifyTitle(cursor.getString(cursor.getColumnIndex("classify_title")));
            content.setCountries(cursor.getString(cursor.getColumnIndex("countries")));

            contents.add(content);
        }
        cursor.close();
        return contents;
    }

    /**
     * for getting latest share
     */
    public ShareItem getLatestShare() {
        // Returns the last share in queryShares order, or null when there are none; right after
        // replaceShare this is the only share.
        List<ShareItem> shares = getShares();
        if(shares != null && !shares.isEmpty()) {
            if(shares.size() == 0) {
                return shares.get(0);
            }
            return shares.get(shares.size()-1);
        }
        return null;
    }
    /**
     * The caller must close the returned cursor; getContents and getShares do so after reading.
     */
    public Cursor queryContents(String content_id) {
        if (content_id == null) {
            // a null bind argument is rejected; "= null" matches no row
            Cursor cursor = database.rawQuery("SELECT * FROM elroza_content where elroza_id = null", null);
            return cursor;
        }
        Cursor cursor = database.rawQuery("SELECT * FROM elroza_content where elroza_id = ?", new String[]{content_id});
        return cursor;
    }

    public Cursor queryShares() {
        Cursor cursor = database.rawQuery("SELECT * FROM elroza_share", null);
        return cursor;
    }

    /**
     * After this call the instance cannot be used again, because the constructor is the only place
     * the database is opened.
     */
    public void close() {
        database.close();
    }

}
