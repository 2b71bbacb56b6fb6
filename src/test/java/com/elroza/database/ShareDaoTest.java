/*
 * Checks ShareDao's local storage of share drafts, including their tips and content sections,
 * using a database opened on the test application. One test saves the same draft twice with
 * replaceShare and reads it back whole. The other inserts two shares and checks that their
 * sections stay apart.
 */
package com.elroza.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.elroza.model.ContentSection;
import com.elroza.model.KeyValue;
import com.elroza.model.ShareItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareDaoTest {

    @Test
    public void draftIsKeptOnceAndReadBackWhole() {
        ShareDao dao = new ShareDao(RuntimeEnvironment.getApplication());
        // An empty store gives null, not an empty share.
        assertNull(dao.getLatestShare());

        ShareItem draft = new ShareItem();
        draft.setTitle("Soup");
        KeyValue tag = new KeyValue();
        tag.setValue("easy");
        draft.getTips().add(tag);
        ContentSection text = new ContentSection();
        text.setType("1");
        text.setContent("Boil the water.");
        draft.getSections().add(text);
        dao.replaceShare(draft);
        draft.setTitle("Soup for two");
        // The second replace overwrites rather than adds: one share remains, and it carries the
        // new title.
        dao.replaceShare(draft);

        assertEquals(1, dao.getShares().size());
        ShareItem saved = dao.getLatestShare();
        assertEquals("Soup for two", saved.getTitle());
        // A cover that was never set comes back as "", not null.
        assertEquals("", saved.getCover());
        assertEquals("easy", saved.getTips().get(0).getValue());
        assertEquals(1, saved.getSections().size());
        assertEquals("Boil the water.", saved.getSections().get(0).getContent());
        dao.close();
    }

    @Test
    public void eachShareReadsBackOnlyItsOwnItems() {
        ShareDao dao = new ShareDao(RuntimeEnvironment.getApplication());
        for (String step : new String[] {"Boil.", "Fry."}) {
            ShareItem share = new ShareItem();
            ContentSection text = new ContentSection();
            text.setContent(step);
            share.getSections().add(text);
            dao.insertShare(share);
        }
        // Each of the two shares holds only its own single section, and the other share's sections
        // are not mixed in.
        assertEquals(1, dao.getShares().get(0).getSections().size());
        // The latest share is the last one inserted.
        assertEquals("Fry.", dao.getLatestShare().getSections().get(0).getContent());
        assertEquals(1, dao.getLatestShare().getSections().size());
        dao.close();
    }
}
