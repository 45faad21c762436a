/*
 * Static file-system utilities for reading, writing, copying, deleting and measuring files on
 * java.io.File paths. The read, write and copy methods report failure by logging and returning
 * null or false instead of throwing. Each of them closes its streams in a finally block. Directory
 * size and deletion walk the tree recursively.
 */
package org.sybero.webwind.helper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>文件操作辅助类.</p>
 */
public class FileHelper {
	private static final Logger logger=LoggerFactory.getLogger(FileHelper.class);
	/**
	 * Appended after every line, including the last, by the one-argument read.
	 */
	private static final String LINE_SEPARATOR="\r\n";
	/**
     * <p>校验文件是否已经存在.</p>
     * @param file 文件路径.
     * @return 文件存在true 文件不存在false.
     */
	public static boolean isExist(String file){
		File f=new File(file);
		if(f!=null&&f.exists())return true;
		else return false;		
	}
    /**
     * <p>计算文件或文件夹大小.</p>
     * @param file 要计算大小的文件或文件夹
     * @param child 是否递归计算子目录
     * @return 文件或文件夹大小
     */
	public static long getTotalSize( File file,boolean child) {
		// Example: a directory holding files of 10 and 20 bytes and a subfolder holding 5 bytes
		// gives 35 when child is true and 30 when false, since with child false nested directories
		// are skipped entirely. A missing path counts as 0, as does a directory that listFiles
		// cannot read.
		if(file==null||!file.exists()) return 0;
		long totalSize=0L;
		if(file.isFile()){
			return file.length();
		}else if(file.isDirectory()){
			File[] files=file.listFiles();
			if(files==null) return 0;
			for(int i=0;i<files.length;i++){
				if(files[i].isFile()){
					totalSize+=files[i].length();
				}else if(files[i].isDirectory()){
					if(child){
					totalSize+=getTotalSize(files[i],true);
					}
				}
				
			}
			return totalSize;
		}else{
			return 0;
		}		
		
	}
	
	 /**
     * <p>计算文件或文件夹大小.</p>
     * @param path 要计算大小的文件或文件夹路径
     * @param child 是否递归计算子目录
     * @return 文件或文件夹大小
     */
	public static long getTotalSize(String path, boolean child) {
		File file=new File(path);
		return getTotalSize(file,child);
		
	}
	
	
	/**
     * <p>计算文件或文件夹大小,递归计算子目录.</p>
     * @param path 要计算大小的文件或文件夹路径
     * @return 文件或文件夹大小
     */
	public static long getTotalSize(String path) {
		return getTotalSize(path,true);
				
	}
	/**
	 * 删除文件或文件夹
	 * @param file
	 */
	public static void delete(File file){
		// Depth-first: children are removed before their directory, because File.delete refuses a
		// directory that still has entries.
		if(file==null||!file.exists()) return;
		if(file.isFile())file.delete();
		else if(file.isDirectory()){
			File[] childs=file.listFiles();
			for(int i=0;childs!=null&&i<childs.length;i++){
				delete(childs[i]);
			}
			file.delete();
		}
	}
	/**
	 * 删除文件或文件夹
	 * @param file
	 */
	public static void delete(String file){
		File f=new File(file);
		delete(f);
	}
	public static StringBuffer read(String file){
		return read(file,LINE_SEPARATOR);
		
	}
	public static void mkdir(String dirs){
		new File(dirs).mkdirs();
	}
	/**
	 * 从文件中读取文件内容
	 * @param file
	 * @param lineSeparator
	 * @return
	 */
	public static StringBuffer read(String file,String lineSeparator){
		// Decodes with the platform default charset and rebuilds the text with lineSeparator after
		// each line, so lines "a" and "b" read with "\n" give "a\nb\n" whatever line endings the
		// file used. On an IOException, including a missing file, the result is null rather than
		// partial text.
		StringBuffer sb=new StringBuffer();
		BufferedReader br=null;
		try {		   
		    br = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
		    String line = null;
		    for(;;){
		      line = br.readLine();
		      if(line != null){
		      	sb.append(line);
		      	sb.append(lineSeparator);
		      }
		      else break;
		    }
		    return sb;
		  } catch(IOException ioe){
			logger.warn("read("+file+","+lineSeparator+"):IOException-->"+ioe.getMessage());
		    return null;
		  } finally{
			try{
			 if(br!=null)br.close();
			}
			catch(IOException ioe){
				logger.warn("close("+file+"):IOException-->"+ioe.getMessage());
			}
		  }
	}
	/**
	 * <p> 读取文件内容 .</p>
	 * A missing or unreadable file gives null, as read does.
	 */
	static public byte[] read_file( File file ){
		ByteArrayOutputStream out=new ByteArrayOutputStream();
		FileInputStream stream=null;
		try {
			stream=new FileInputStream(file);
			// Copies in 1 KB chunks until read reports -1, so the whole file ends up in memory.
			byte[] buf=new byte[1024];
			int readed=-1;
			for(;;){
				readed = stream.read(buf);
				if(readed>0)out.write(buf,0,readed);
				if(readed==-1)break;
			}
		} catch (FileNotFoundException e) {
			logger.warn("ReadFile="+file.getAbsolutePath()+" FileNotFoundException.",e);
			return null;
		}catch (IOException e) {
			logger.warn("ReadFile="+file.getAbsolutePath()+" IOException.",e);
			return null;
		} finally{
			try{
			 if(stream!=null)stream.close();
			}
			catch(IOException e){
				logger.warn("ReadFile="+file.getAbsolutePath()+" close IOException.",e);
			}
		}
		return out.toByteArray();
	}
	/**
	 * 将内容写入一个文件中.
	 * @param file
	 * @param content
	 * @return
	 */
	public static boolean write(String file,String content){		
		// Creates missing parent directories first, then replaces any existing file with content
		// in the platform default charset. Returns false only when opening, writing or flushing
		// fails.
		BufferedWriter writer=null;
		try{
			File f=new File(file);
			if(f.getParentFile()!=null&&!f.getParentFile().exists()){
				f.getParentFile().mkdirs();
			}
			writer=new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file)));
			writer.write(content);
			writer.flush();
			
		} catch(IOException ioe){
			logger.error("write("+file+"):IOException-->"+ioe.getMessage());
		   return false;
		} finally{
			try{
			 if(writer!=null)writer.close();
			}
            catch(IOException ioe){
            	logger.error("close("+file+"):IOException-->"+ioe.getMessage());
            }
		}
		
		return true;		
	}
	
	
	/**
	 * 取得文件扩展名.
	 * @param fileName
	 * @return 文件扩展名
	 */
	public static String getExtendName(String fileName){
		return getExtendName(fileName,null);
	}	
	/**
	 * 取得文件扩展名.
	 * @param fileName
	 * @param defaultValue 默认值
	 * @return 文件扩展名
	 */
	public static String getExtendName(String fileName,String defaultValue){		
		// Returns the part after the last dot: "a.tar.gz" gives "gz" and ".bashrc" gives "bashrc".
		// "readme" and "file." give defaultValue, since split drops the trailing empty piece. A
		// null name gives null even when a default is passed.
		if(fileName==null) return null;
		String[] names=fileName.split("\\.");
		if(names==null||names.length<=1)return defaultValue;
		else return names[names.length-1];
	}
	/**
	 * 将一个文件拷贝到另外一个路径文件下面
	 * @param s
	 * @param d
	 * @return
	 */
	public static boolean copyFile(String s,String d){
		InputStream in=null;
		FileOutputStream out=null;
		try{
		     // Reads the entire source into one array sized by its length and writes it in a
		     // single call. Parent directories of the destination are created, and an existing
		     // destination is overwritten.
		     File sf=new File(s);
		     File df=new File(d);
		     if(df.getParentFile()!=null&&!df.getParentFile().exists()){
		    	 df.getParentFile().mkdirs();
		     }
		     df.createNewFile();
		     out =new FileOutputStream(df);
		     byte[] buff=new byte[(int)sf.length()];
		       in =new FileInputStream(sf);
		       new java.io.DataInputStream(in).readFully(buff);
		       out.write(buff);
		      
		   }catch(IOException ioe){
			   logger.error("copyFile("+s+","+d+"):"+ioe.getMessage());
			   return false;
		   }finally{
			   try{
			   if(in!=null)in.close();
			   if(out!=null)out.close();
				}
	            catch(IOException ioe){
	            	logger.error("copyFile("+s+","+d+"):"+ioe.getMessage());
	                
	            } 
		   }

		   return true;
	}

}
