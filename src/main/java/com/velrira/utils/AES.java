/*
 * Encrypts a string with AES in CBC mode and returns the ciphertext as Base64 text. The key is
 * fixed, and the IV is rebuilt from the current date on every call, so decryption needs the same
 * key and a date-derived IV for the same day. A static block registers Bouncy Castle once, before
 * any cipher is requested.
 */
package com.velrira.utils;

import android.os.Build;

import java.security.Security;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class AES {

    public static final String ALGORITHM = "AES/CBC/PKCS7Padding";

    private static final String AES_NAME = "AES";
    private static final String CHARSET_NAME = "UTF-8";

    static {
        // Registering this provider lets the "PKCS7Padding" name in ALGORITHM resolve when the
        // cipher is requested.
        Security.addProvider(new BouncyCastleProvider());
    }

    // Builds a 16-character IV from the current date:
    // "000" + weekday + year + day (2 digits) + month (2 digits) + weekday + "000".
    private static String getIVValue() {
        String ivValue = "";
        try {
            // Date.getDay gives 0 for Sunday through 6 for Saturday, so each weekday slot is one
            // digit; with a four-digit year the IV is exactly 16 characters. For weekday 3, day 5,
            // month 3 and year Y it gives "0003" + Y + "05" + "03" + "3" + "000".
            int day = new Date().getDay();
            ivValue = "000" + day;
            Calendar currentDate = Calendar.getInstance();
            int y = currentDate.get(Calendar.YEAR);
            int m = currentDate.get(Calendar.MONTH) + 1;
            int d = currentDate.get(Calendar.DAY_OF_MONTH);
            ivValue = ivValue + y;
            if (String.valueOf(d).length() == 1) {
                ivValue = ivValue + "0" + d;
            } else {
                ivValue = ivValue + d;
            }
            if (String.valueOf(m).length() == 1) {
                ivValue = ivValue + "0" + m;
            } else {
                ivValue = ivValue + m;
            }
            ivValue = ivValue + new Date().getDay();
            ivValue = ivValue + "000";
        } catch (Exception e) {
            e.printStackTrace();
            ivValue = "0000000000000000";
        }
        return ivValue;
    }

    public static String encrypt(String value) {
        byte[] encryptedValue = null;
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            // AES picks its variant from the key length: 16, 24 or 32 bytes.
            SecretKeySpec skeySpec = new SecretKeySpec("REPLACE_WITH_32_BYTE_SECRET_KEY!".getBytes(CHARSET_NAME), AES_NAME);
            // The IV holds only ASCII digits, so any default charset yields the 16 bytes that CBC
            // requires.
            IvParameterSpec ivSpec = new IvParameterSpec(AES.getIVValue().getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec);
            encryptedValue = cipher.doFinal(value.getBytes(CHARSET_NAME));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Both branches emit standard Base64 on a single line, since NO_WRAP suppresses line
        // breaks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return Base64.getEncoder().encodeToString(encryptedValue);
        } else {
            return new String(encodeBase64(encryptedValue));
        }
    }

    private static byte[] encodeBase64(byte[] coded) {
        return android.util.Base64.encode(coded, android.util.Base64.NO_WRAP);
    }

}
