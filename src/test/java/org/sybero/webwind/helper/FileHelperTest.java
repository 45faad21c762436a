/*
 * Checks FileHelper's writing, reading, copying, size and delete calls, and its extension lookup,
 * against a temporary folder. It also checks that a read leaves no handle open on the file.
 */
package org.sybero.webwind.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileHelperTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void readsWritesAndCopiesFiles() throws IOException {
		String file = tmp.getRoot() + "/new/a.txt";
		assertTrue(FileHelper.write(file, "one\ntwo"));
		// write stores the text as given, as read_file's bytes show. read joins lines with "\r\n"
		// after each line, and read with a separator puts it after every line, the last one too.
		assertEquals("one\r\ntwo\r\n", FileHelper.read(file).toString());
		assertEquals("one|two|", FileHelper.read(file, "|").toString());
		assertArrayEquals("one\ntwo".getBytes(), FileHelper.read_file(new File(file)));
		// Counted after all three reads, so any of them leaving its stream open fails here.
		assertEquals(0, openHandles(new File(file)));

		String copy = tmp.getRoot() + "/other/deeper/b.txt";
		// Neither "other" nor "deeper" exists yet, so copyFile must make the missing folders.
		assertTrue(FileHelper.copyFile(file, copy));
		assertEquals("one\r\ntwo\r\n", FileHelper.read(copy).toString());
		// A missing file gives null rather than an exception.
		assertNull(FileHelper.read(tmp.getRoot() + "/missing.txt"));
	}

	/** How many of this process's open files are the given one (Linux). */
	private static long openHandles(File file) throws IOException {
		// The links under /proc/self/fd name real paths, so the file's own path is resolved the
		// same way before comparing.
		Path path = file.toPath().toRealPath();
		try (Stream<Path> fds = Files.list(Paths.get("/proc/self/fd"))) {
			return fds.filter(fd -> {
				try {
					// An entry whose link can't be read counts as no match instead of failing the
					// test.
					return Files.readSymbolicLink(fd).equals(path);
				} catch (IOException e) {
					return false;
				}
			}).count();
		}
	}

	@Test
	public void checksMakesMeasuresAndDeletesFolders() {
		String root = tmp.getRoot() + "/tree";
		assertFalse(FileHelper.isExist(root));
		FileHelper.mkdir(root + "/sub");
		assertTrue(FileHelper.isExist(root + "/sub"));
		FileHelper.write(root + "/a.txt", "12345");
		FileHelper.write(root + "/sub/b.txt", "123");

		assertEquals(5, FileHelper.getTotalSize(root + "/a.txt"));
		// The whole tree counts both files, 5 + 3 = 8. With false, only the top folder's own file
		// counts, 5.
		assertEquals(8, FileHelper.getTotalSize(root));
		assertEquals(5, FileHelper.getTotalSize(root, false));
		FileHelper.delete(root);
		assertFalse(FileHelper.isExist(root));
	}

	@Test
	public void takesTheExtensionWithADefault() {
		// The extension is the text after the last dot. A leading dot still counts, a trailing dot
		// gives the default, and a null name gives null, not the default.
		assertEquals("gz", FileHelper.getExtendName("a.tar.gz"));
		assertEquals("bashrc", FileHelper.getExtendName(".bashrc", "none"));
		assertEquals("none", FileHelper.getExtendName("README", "none"));
		assertEquals("none", FileHelper.getExtendName("name.", "none"));
		assertNull(FileHelper.getExtendName(null, "none"));
	}
}
