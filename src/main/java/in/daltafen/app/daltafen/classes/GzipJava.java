/*
 * Converts strings to and from gzip data carried in a String: compress gzips the UTF-8 bytes, and
 * decompress reverses that. Both return null or empty input as is.
 */
package in.daltafen.app.daltafen.classes;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipJava {

    //convert string to gzip
    public static String compress(String bigData) throws Exception {
        if(bigData == null || bigData.length() == 0) {
            return bigData;
        }
        System.out.println("String length : " + bigData.length());
        ByteArrayOutputStream byteStream=new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(byteStream);
        gzip.write(bigData.getBytes("UTF-8"));
        gzip.close();
        // ISO-8859-1 maps each byte value 0 to 255 to exactly one char, so the compressed bytes
        // survive as a String and decompress recovers them exactly with the same charset.
        String outStr = byteStream.toString("ISO-8859-1");
        System.out.println("Output String length : " + outStr.length());
        return outStr;
    }

    //gzip to string
    public static String decompress(String bigData) throws Exception{
        if(bigData == null || bigData.length() == 0) {
            return bigData;
        }
        System.out.println("Input String length : " + bigData.length());
        GZIPInputStream gis = new GZIPInputStream(
                                           new ByteArrayInputStream(bigData.getBytes("ISO-8859-1")));
        BufferedReader bf = new BufferedReader(new InputStreamReader(gis,"UTF-8"));
        String outStr = "";
        char[] chars = new char[1024];
        int read;
        // Reads up to 1024 chars at a time until read returns -1, appending each chunk to the
        // result.
        while ((read=bf.read(chars))!=-1) {
            outStr += new String(chars, 0, read);
        }
        System.out.println("Output String lenght : " + outStr.length());
        return outStr;
    }
}
