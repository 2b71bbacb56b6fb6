/*
 * Zips files and directory trees and extracts ZIP archives, recoding names between GB2312 and
 * ISO-8859-1. zipFiles, zipFilesWithComment and zipPath write archives through the recursive
 * helpers addFileToZip or addToZip. unzip and unzipMatching extract entries after entryFileInside
 * checks that each target stays under the destination directory. The name helpers read entries
 * from a separately opened ZipFile.
 */
package com.elroza.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class ZipUtils {
	/**
	 * 1,048,576 bytes, used both as the buffered stream size and as the length of each copy array.
	 */
	private static final int BUFFER_SIZE = 1024 * 1024; // 缓存区大小

	/**
	 * Each file or directory in the collection lands at the archive root with an empty base path.
	 */
	public static void zipFiles(Collection<File> resFileList, File zipFile) throws IOException {
		List<String> result = new LinkedList<String>();

		ZipOutputStream zos;

		zos = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile), BUFFER_SIZE));

		for (File recordFile : resFileList) {
			addFileToZip(recordFile, zos, "");
		}

		zos.close();
	}
	public static void zipFilesWithComment(Collection<File> resFileList, File zipFile,String  comment) throws IOException {
		ZipOutputStream zos;

		zos = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile), BUFFER_SIZE));

		for (File recordFile : resFileList) {
			addFileToZip(recordFile, zos, "");
		}
		// setComment must come before close, because the archive comment is written with the
		// central directory when the stream finishes.
		zos.setComment(comment);
		zos.close();
	}

	/**
	 * 解压缩一个文件
	 * 
	 * @param zipFile
	 *            压缩文件
	 * @param folderPath
	 *            解压缩的目标目录
	 * @throws ZipException
	 *             压缩格式有误时抛出
	 * @throws IOException
	 *             IO错误时抛出
	 */
	public static void unzip(File zipFile, String folderPath) throws ZipException, IOException {
		File desDir = new File(folderPath);
		if (!desDir.exists()) {
			desDir.mkdirs();
		}
		ZipFile zf = new ZipFile(zipFile);
		// The base path is recoded the same way as each entry path below, so entryFileInside
		// compares two strings built alike.
		String basePath = new String((folderPath + File.separator).getBytes("8859_1"), "GB2312");
		for (Enumeration<?> entries = zf.entries(); entries.hasMoreElements();) {
			ZipEntry entry = ((ZipEntry) entries.nextElement());
			String str = folderPath + File.separator + entry.getName();
			str = new String(str.getBytes("8859_1"), "GB2312");
			File desFile = entryFileInside(basePath, str);
			// Directory entries are only created, so no stream is opened for them.
			if (entry.isDirectory()) {
				desFile.mkdirs();
				continue;
			}
			InputStream in = zf.getInputStream(entry);
			if (!desFile.exists()) {
				File fileParentDir = desFile.getParentFile();
				if (!fileParentDir.exists()) {
					desFile.getParentFile().mkdirs();
				}
				desFile.createNewFile();
			}
			// An existing file is overwritten, as FileOutputStream truncates it.
			OutputStream out = new FileOutputStream(desFile);
			byte buffer[] = new byte[BUFFER_SIZE];
			int realLength;
			// read returns -1 at the end of the entry, which also fails the > 0 test.
			while ((realLength = in.read(buffer)) > 0) {
				out.write(buffer, 0, realLength);
			}
			in.close();
			out.close();
		}
	}

	/**
	 * 从压缩文件中提取我们想要的文件
	 */
	public static ArrayList<File> unzipMatching(File zipFile, String folderPath, String CERT_FILE_TYPE)
			throws ZipException, IOException {
		// Only entries whose name contains CERT_FILE_TYPE anywhere, not just as a suffix, are
		// extracted; for example ".cer" matches "a.cer.bak".
		ArrayList<File> fileList = new ArrayList<File>();

		File desDir = new File(folderPath);
		if (!desDir.exists()) {
			desDir.mkdir();
		}
		ZipFile zf = new ZipFile(zipFile);
		String basePath = new String((folderPath + File.separator).getBytes("8859_1"), "GB2312");
		for (Enumeration<?> entries = zf.entries(); entries.hasMoreElements();) {
			ZipEntry entry = ((ZipEntry) entries.nextElement());
			if (!entry.getName().contains(CERT_FILE_TYPE)) {
				continue;
			}

			String str = folderPath + File.separator + entry.getName();
			str = new String(str.getBytes("8859_1"), "GB2312");
			File desFile = entryFileInside(basePath, str);
			InputStream in = zf.getInputStream(entry);
			if (!desFile.exists()) {
				File fileParentDir = desFile.getParentFile();
				if (!fileParentDir.exists()) {
					desFile.getParentFile().mkdirs();
				}
				desFile.createNewFile();
			}
			OutputStream out = new FileOutputStream(desFile);
			byte buffer[] = new byte[BUFFER_SIZE];
			int realLength;
			while ((realLength = in.read(buffer)) > 0) {
				out.write(buffer, 0, realLength);
			}
			in.close();
			out.close();
			fileList.add(desFile);
		}
		return fileList;
	}

	private static File entryFileInside(String base, String path) throws IOException {
		// Canonical paths resolve ".." and symbolic links, so "base/../x" is judged by where it
		// really points.
		String baseDir = new File(base).getCanonicalPath();
		File file = new File(path);
		String filePath = file.getCanonicalPath();
		// The trailing separator keeps a sibling such as "/data/outdir2" from passing for base
		// "/data/outdir".
		String prefix = baseDir.endsWith(File.separator) ? baseDir : baseDir + File.separator;
		// The base itself is accepted, as an entry named "" or "." resolves to it.
		if (!filePath.equals(baseDir) && !filePath.startsWith(prefix)) {
			throw new ZipException("Entry is outside of the target directory: " + path);
		}
		return file;
	}

	// 查看压缩文件中所有资源
	public static ArrayList<String> listEntryNames(File zipFile) throws ZipException, IOException {
		ArrayList<String> fileNameList = new ArrayList<String>();
		Enumeration<?> e = getZipEntries(zipFile);
		while (e.hasMoreElements()) {
			ZipEntry ze = (ZipEntry) e.nextElement();
			// getEntryName has recoded from GB2312 to ISO-8859-1, and this recodes its result back.
			String entryName = new String(getEntryName(ze).getBytes("8859_1"), "GB2312"); // 文件名
			fileNameList.add(entryName);
		}
		return fileNameList;
	}

	public static Enumeration<?> getZipEntries(File zipFile) throws ZipException, IOException {
		// Opens a new ZipFile on every call; the returned enumeration reads from it.
		return new ZipFile(zipFile).entries();
	}

	public static String getEntryComment(ZipEntry e) throws UnsupportedEncodingException {
		// A null comment is returned as null rather than recoded.
		if (e.getComment() == null) {
			return null;
		}
		// GB2312 bytes are read back as ISO-8859-1, the inverse of the recoding in unzip and
		// listEntryNames.
		String entryComment = new String(e.getComment().getBytes("GB2312"), // 文件comment
				"8859_1");
		return entryComment;
	}

	public static String getEntryName(ZipEntry ze) throws UnsupportedEncodingException {
		// Recodes like getEntryComment; ISO-8859-1 maps each byte to one char, so the result's
		// length equals the name's GB2312 byte length.
		String relPath = new String(ze.getName().getBytes("GB2312"), "8859_1"); // 文件名
		return relPath;
	}

	/**
	 * Adds a single file to a zip-output-stream
	 * 
	 * @param toAdd
	 * @param zos
	 * @param basePath
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	private static void addFileToZip(File toAdd, ZipOutputStream zos, String basePath) throws FileNotFoundException,
			IOException {

		// The path in the ZIP file must not start with a slash
		// Only the new name is recoded; basePath holds parent segments recoded at their own level.
		String pathInZip = new StringBuilder(basePath).append((basePath.trim().length() == 0) ? "" : File.separator)
				.append(new String(toAdd.getName().getBytes("8859_1"), "GB2312")).toString();

		// If it is a directory, add all files into the zip file
		if (toAdd.isDirectory()) {
			// The recursion passes this directory's zip path as the base, so "d" + separator +
			// "sub" is built level by level; empty directories add no entry.
			for (File f : toAdd.listFiles()) {
				addFileToZip(f, zos, pathInZip);
			}
		} else {

			byte[] buf = new byte[BUFFER_SIZE];
			BufferedInputStream bis = new BufferedInputStream(new FileInputStream(toAdd), BUFFER_SIZE);
			// Directories get no entry of their own; only files appear, under names that imply
			// their folders.
			ZipEntry ze = new ZipEntry(pathInZip);
			zos.putNextEntry(ze);
			int len;
			while ((len = (bis.read(buf))) != -1) {
				zos.write(buf, 0, len);

			}
			bis.close();
			zos.flush();
			// Close the entry before the next file is added
			zos.closeEntry();

		}
	}

	/**
	 * 压缩路径下的所有文件
	 * 
	 * @param sourcePath
	 *            准备压缩的目录
	 * @param targetPath
	 *            压缩后的zip文件路径
	 */
	public static void zipPath(String sourcePath, String targetPath) throws IOException {
		// IOExceptions are printed and thrown on, so a failed call does not return normally.
		ZipOutputStream targetzipfile = null;

		try {
			File zipfile = new File(targetPath);
			File sourcefileToZip = new File(sourcePath);
			targetzipfile = new ZipOutputStream(new FileOutputStream(zipfile));
			// A single file goes in under its own name; for a directory its children go in at the
			// root, so the directory's own name is in no path.
			if (sourcefileToZip.isFile()) {
				addToZip(targetzipfile, sourcefileToZip, "");
			} else {
				File[] fileArray = sourcefileToZip.listFiles();
				// For example, /d holding a.txt and s/b.txt gives entries "a.txt" and "s/b.txt".
				for (int j = 0; j < fileArray.length; j++) {
					addToZip(targetzipfile, fileArray[j], "");
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		} finally {
			if (targetzipfile != null) {
				try {
					// Closing writes the central directory, so the archive is complete only after
					// this succeeds.
					targetzipfile.close();
				} catch (IOException ioe) {
					ioe.printStackTrace();
					throw ioe;
				}

			}
		}
	}

	/**
	 * 添加目录下的文件到ZIP文件中
	 * 
	 * @param targetzipfile
	 *            压缩文件对象
	 * @param sourcefileToZip
	 *            准备压缩的文件或目录
	 * @param parentPath
	 *            父目录的相对路径,该路径的目录下的文件将被压缩
	 */
	private static void addToZip(ZipOutputStream targetzipfile, File sourcefileToZip, String parentPath)
			throws IOException {
		FileInputStream fis = null;
		try {
			// A failure on one file is printed and thrown on, so zipPath fails as a whole.
			if (sourcefileToZip.isDirectory()) {
				File[] fileArray = sourcefileToZip.listFiles();
				for (int i = 0; i < fileArray.length; i++) {
					// Entry names use '/', the ZIP format's separator, and each level appends its
					// own name: "s/" then "s/b.txt".
					addToZip(targetzipfile, fileArray[i], parentPath + sourcefileToZip.getName() + "/");
				}
			} else {
				byte[] buffer = new byte[4096];
				fis = new FileInputStream(sourcefileToZip);
				// parentPath plus the file name is used as the entry name as is, with no charset
				// recoding.
				targetzipfile.putNextEntry(new ZipEntry(parentPath + sourcefileToZip.getName()));
				int length;
				while ((length = fis.read(buffer)) != -1) {
					targetzipfile.write(buffer, 0, length);
				}
				targetzipfile.closeEntry();
			}
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException ioe) {
					// A close failure here is only printed, so it doesn't replace an exception
					// from the copy.
					ioe.printStackTrace();
				}

			}
		}
	}
}
