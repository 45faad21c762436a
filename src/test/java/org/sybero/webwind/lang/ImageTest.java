/*
 * Checks that Image.imageSaveAs decodes a stream, scales it to fit a box while keeping its shape,
 * and writes it. It writes PNG only for a .png name in any case and JPEG for any other name. Input
 * that is no image fails before a file is written.
 */
package org.sybero.webwind.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImageTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Builds a PNG in memory of the given size, all of its pixels transparent.
	 */
	private static InputStream png(int width, int height) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB), "png", out);
		return new ByteArrayInputStream(out.toByteArray());
	}

	/** The format the file is written in, told by its first byte, and its size. */
	private static String saved(File file) throws IOException {
		String format;
		try (FileInputStream in = new FileInputStream(file)) {
			// PNG files begin with the byte 0x89, and anything else is taken as JPEG, the only
			// other format these tests expect.
			format = in.read() == 0x89 ? "png" : "jpeg";
		}
		BufferedImage image = ImageIO.read(file);
		return format + " " + image.getWidth() + "x" + image.getHeight();
	}

	@Test
	public void savesAThumbnailWithinTheBounds() throws IOException {
		File thumb = new File(tmp.getRoot(), "thumbs/a.PNG");
		// 1000x500 into a 200x200 box scales by the tighter ratio, 200/1000 = 0.2, giving 200x100.
		// The upper-case .PNG still gives PNG, and the missing "thumbs" folder is made.
		Image.imageSaveAs(png(1000, 500), thumb.getPath(), 200, 200);
		assertEquals("png 200x100", saved(thumb));
	}

	@Test
	public void keepsASmallerImageAndWritesJpegForOtherNames() throws IOException {
		File thumb = new File(tmp.getRoot(), "b.jpg");
		// 150x80 already fits the box, so it keeps its size.
		Image.imageSaveAs(png(150, 80), thumb.getPath(), 200, 200);
		assertEquals("jpeg 150x80", saved(thumb));
		File copy = new File(tmp.getRoot(), "copies/c.gif");
		// Without a box the size stays, and a .gif name is still written as JPEG.
		Image.imageSaveAs(png(300, 20), copy.getPath());
		assertEquals("jpeg 300x20", saved(copy));
	}

	@Test
	public void refusesTextThatIsNoImage() {
		File thumb = new File(tmp.getRoot(), "d.jpg");
		try {
			Image.imageSaveAs(new ByteArrayInputStream("no image".getBytes()), thumb.getPath(), 200, 200);
			fail();
		} catch (IOException e) {
			// The failure comes before anything is written, so no file is left behind.
			assertFalse(thumb.exists());
		}
	}
}
