/*
 * Checks ZipUtils against real files in a TemporaryFolder that JUnit deletes after each test. It
 * zips a folder holding a nested folder and a non-ASCII file name and unzips it back, and checks
 * that explicit directory entries become folders. It also expects an IOException when the
 * archive's folder does not exist, and a ZipException for an entry whose path leaves the target
 * folder.
 */
package com.elroza.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZipUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static void write(File file, String text) throws Exception {
        // mkdirs creates nested parents such as sub/ so the write below has a folder to write
        // into.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void folderIsZippedAndUnzippedBack() throws Exception {
        File source = tmp.newFolder("crop");
        write(new File(source, "封面.jpg"), "cover");
        write(new File(source, "sub/section.jpg"), "section");
        File zip = new File(tmp.getRoot(), "test.zip");

        ZipUtils.zipPath(source.getPath(), zip.getPath());
        // Names are relative to the zipped folder, use '/' and include no directory entries, so
        // exactly two names come back.
        List<String> names = ZipUtils.listEntryNames(zip);
        // Sorting removes any dependence on the order zipPath adds files. "sub/section.jpg" sorts
        // first because 's' has a lower char value than the CJK characters.
        Collections.sort(names);
        assertEquals(Arrays.asList("sub/section.jpg", "封面.jpg"), names);
        // zipPath sets no entry comment, so the first entry's comment is null.
        assertNull(ZipUtils.getEntryComment((ZipEntry) ZipUtils.getZipEntries(zip).nextElement()));

        File out = tmp.newFolder("out");
        ZipUtils.unzip(zip, out.getPath());
        assertEquals("section", new String(Files.readAllBytes(new File(out, "sub/section.jpg").toPath()),
                StandardCharsets.UTF_8));
    }

    @Test
    public void directoryEntriesBecomeFolders() throws Exception {
        File zip = new File(tmp.getRoot(), "dirs.zip");
        ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zip));
        // The explicit "sub/" entry must become a folder, not a file, or the next entry could not
        // be written beneath it.
        zos.putNextEntry(new ZipEntry("sub/"));
        zos.putNextEntry(new ZipEntry("sub/a.txt"));
        zos.write('x');
        zos.close();
        File out = tmp.newFolder("out");
        ZipUtils.unzip(zip, out.getPath());
        assertEquals("x", new String(Files.readAllBytes(new File(out, "sub/a.txt").toPath()), StandardCharsets.UTF_8));
    }

    @Test(expected = IOException.class)
    public void archiveThatCannotBeWrittenFails() throws Exception {
        File source = tmp.newFolder("crop");
        write(new File(source, "cover.jpg"), "cover");
        // The parent folder "missing" is never created, so opening the archive for writing fails.
        ZipUtils.zipPath(source.getPath(), new File(tmp.getRoot(), "missing/test.zip").getPath());
    }

    @Test(expected = ZipException.class)
    public void entryLeavingTheTargetFolderIsRefused() throws Exception {
        File zip = new File(tmp.getRoot(), "evil.zip");
        ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zip));
        // "../" would resolve one level above the target folder.
        zos.putNextEntry(new ZipEntry("../evil.txt"));
        zos.write('x');
        zos.closeEntry();
        zos.close();
        ZipUtils.unzip(zip, tmp.newFolder("target").getPath());
    }
}
