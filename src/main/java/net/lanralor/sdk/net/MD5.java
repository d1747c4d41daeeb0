/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the digest as 32 uppercase hex characters.
 * Each signed byte is first shifted into 0..255, so -1 becomes 255 and is written ff, then FF.
 */
package net.lanralor.sdk.net;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {
    
    public static String toMD5(String pwd)
    {
        StringBuffer sb = new StringBuffer();
        try {
            MessageDigest md=MessageDigest.getInstance("MD5");
            
            try {
                md.update(pwd.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            byte[] digest=md.digest();
            
            for (int i=0;i<digest.length;i++) {
                int d=digest[i];
                if (d<0) {
                    d=256+d;
                }
                // Pads values below 16 so each byte always yields two digits: 10 becomes 0a.
                if (d<16)
                    sb.append("0");             
                sb.append(Integer.toHexString(d));
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        
        return sb.toString().toUpperCase();
    }
}
