/*
 * Computes, once when the class loads, the MD5 digest of a fixed string's default-charset bytes
 * and stores it in hash as hex text. If MD5 is unavailable, the error is printed and hash keeps
 * its initial value.
 */
package app.battery;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Digest {

  public static final String hash;

  static {
    byte[] source = "source".getBytes();
    String result = "";
    byte[] resultByte = null;

    if (source != null && source.length > 0) {
      try {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(source);
        resultByte = md5.digest();
      } catch (NoSuchAlgorithmException e) {
        e.printStackTrace();
      }
    }

    if (resultByte != null && resultByte.length > 0) {
      // Each byte needs two hex characters, so a 16-byte MD5 digest gives 32 characters.
      char[] hexChars = new char[resultByte.length << 1];

      for (int i = 0, ix = 0, len = resultByte.length; i < len; i++) {
        // High nibble first; masking with 0xf after the shift discards sign extension, so byte
        // 0xA3 yields DIGITS[10] and then DIGITS[3].
        hexChars[ix++] = HexDigits.DIGITS[(resultByte[i] >> 4) & 0xf];
        hexChars[ix++] = HexDigits.DIGITS[resultByte[i] & 0xf];
      }

      result = new String(hexChars);
    }

    hash = result;
  }

}
