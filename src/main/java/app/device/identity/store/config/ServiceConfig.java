package app.device.identity.store.config;

/**
 * App Alipay Service Config Class
 *
 */
public class ServiceConfig {

  /**
   * These are static and non-final, so any code can change them at runtime.
   */
  public static boolean enabled = false;
  // App Public Key
  public static String publicKey =
      "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDENksAVqDoz5SMCZq0bsZwE+I3NjrANyTTwUVSf1+"
          + "ec1PfPB4tiocEpYJFCYju9MIbawR8ivECbUWjpffZq5QllJg+19CB7V5rYGcEnb/M7CS3lFF2sNcRFJUtXUUAqyR3/l7PmpxTwObZ4DLG258dhE2vFlVGXjnuLs"
          + "+FI2hg4QIDAQAB";
  // App Alipay Gateway URL
  public static String gatewayUrl = "https://mobilegw.alipay.com/mgw.htm";
}
