/*
 * Holds a service response's string fields and derives status values from them.
 */
package app.device.identity.store.model;

import app.device.identity.store.helper.FeatureGate;

public class ApiResponse extends ResponseBase {

  public String requestId;

  public String statusCode;

  public String payload;

  public String resultData;

  public String timestamp;

  public String signature;

  public String extra;

  public String token;

  public String extraInfo = "";

  /**
   * Returns 1 or 2 on success, depending on the feature gate for token; otherwise returns 3 only
   * when errorMessage is exactly APPKEY_ERROR, and 2 in every other case.
   */
  public int resolveStatus() {
    if (this.success) {
      return FeatureGate.isEnabled(token) ? 2 : 1;
    } else {
      return "APPKEY_ERROR".equals(this.errorMessage) ? 3 : 2;
    }
  }

  public boolean isSuccess() {
    return "1".equals(this.statusCode);
  }

  public String getResultData() {
    return resultData == null ? "0" : resultData;
  }
}
