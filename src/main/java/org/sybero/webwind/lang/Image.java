/*
 * Decodes an image from a stream with ImageIO and writes it to a file, creating parent
 * directories. The output is PNG when the name ends in .png (any case) and JPEG otherwise. One
 * method shrinks images larger than a bounding box while keeping the aspect ratio; the other
 * re-encodes at full size. The caller keeps ownership of the input stream, which is not closed
 * here.
 */
package org.sybero.webwind.lang;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Image {

	static public void imageSaveAs(InputStream in, String thumbnailFileName, int thumbnailMaxWidth, int thumbnailMaxHeight) throws IOException{
		String file_format="jpg";
		if(thumbnailFileName.toLowerCase().endsWith(".png")){
			file_format="png";
		}
		File parent=new File(thumbnailFileName).getParentFile();
		if(parent!=null)parent.mkdirs();
		// Read before the output file is made; a stream ImageIO can't read gives an IOException.
		BufferedImage bufferedImage=javax.imageio.ImageIO.read(in);
		if(bufferedImage==null)throw new IOException("Not a readable image");
		FileOutputStream thumbnailFile = new FileOutputStream(thumbnailFileName);
		try{
		// Scales by the larger of the two ratios so both sides fit: 1600x1200 into 400x400 gives
		// ratios 3 and 4, so 4 is used and the result is 400x300. Images already within the box
		// take the else branch unscaled.
		if(bufferedImage.getHeight()>thumbnailMaxHeight||bufferedImage.getWidth()>thumbnailMaxWidth){
			double heightRatio =(double)bufferedImage.getHeight() / thumbnailMaxHeight;
			double widthRatio =(double)bufferedImage.getWidth()/thumbnailMaxWidth;
			double ratio;
			if (heightRatio > widthRatio) ratio = heightRatio;
			else ratio = widthRatio;

			int height = (int) (bufferedImage.getHeight()/ratio);
			int width = (int) (bufferedImage.getWidth()/ratio);

			java.awt.Image thumbnailImg = bufferedImage.getScaledInstance(width,height,java.awt.Image.SCALE_SMOOTH);
			// The scaled copy is TYPE_INT_RGB, so transparency is dropped even when writing PNG.
			BufferedImage thumbnailImage = new BufferedImage(width,height,BufferedImage.TYPE_INT_RGB);
			thumbnailImage.getGraphics().drawImage(thumbnailImg,0,0,null);
			javax.imageio.ImageIO.write(thumbnailImage,file_format,thumbnailFile);
		}else{
			javax.imageio.ImageIO.write(opaque(bufferedImage,file_format),file_format,thumbnailFile);
		}
		}finally{
			thumbnailFile.close();
		}
		
	}
	static public void imageSaveAs(InputStream in, String new_file) throws IOException{
		String file_format="jpg";
		if(new_file.toLowerCase().endsWith(".png")){
			file_format="png";
		}
		File parent=new File(new_file).getParentFile();
		if(parent!=null)parent.mkdirs();
		BufferedImage bufferedImage=javax.imageio.ImageIO.read(in);
		if(bufferedImage==null)throw new IOException("Not a readable image");
		FileOutputStream out = new FileOutputStream(new_file);
		try{
			javax.imageio.ImageIO.write(opaque(bufferedImage,file_format),file_format,out);
		}finally{
			out.close();
		}
		
	}
	/**
	 * JPEG holds no alpha, so such an image is drawn onto an RGB one first, as a thumbnail is.
	 */
	private static BufferedImage opaque(BufferedImage image, String file_format){
		// Only JPEG output with an alpha channel is converted; PNG and opaque images pass through
		// as the same object.
		if(!"jpg".equals(file_format)||!image.getColorModel().hasAlpha())return image;
		BufferedImage rgb=new BufferedImage(image.getWidth(),image.getHeight(),BufferedImage.TYPE_INT_RGB);
		rgb.getGraphics().drawImage(image,0,0,null);
		return rgb;
	}
}
