package com.raldevan.utilities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class TestUtil {

	// The current date and time in the given SimpleDateFormat pattern
	public static String getCurrentDateAndTime(String pattern) {
		// Uses the default time zone and locale. A bad pattern throws IllegalArgumentException.
		return new SimpleDateFormat(pattern).format(new Date());
	}

	// Zips srcFolder with its subfolders; entries are named from srcFolder's own name down
	public static void zipFolder(String srcFolder, String destZipFile) throws IOException {
		File folder = new File(srcFolder);
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(destZipFile));
		try {
			addToZip(zip, folder, folder.getName());
		} finally {
			zip.close();
		}
	}

	private static void addToZip(ZipOutputStream zip, File file, String entryName) throws IOException {
		if (file.isDirectory()) {
			for (File child : file.listFiles()) {
				// Entries always use '/', whatever the platform. For example, "out" holding
				// run1/a.html gives "out/run1/a.html". An empty folder adds no entry.
				addToZip(zip, child, entryName + "/" + child.getName());
			}
		} else {
			zip.putNextEntry(new ZipEntry(entryName));
			Files.copy(file.toPath(), zip);
			zip.closeEntry();
		}
	}
}
