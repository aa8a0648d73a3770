/*
 * Plain field holder for a parsed response, with no behaviour of its own.
 */
package app.device.identity.store.model;

import java.util.Map;

public class ParsedResponse {
  public String requestId;
  public String statusCode;
  public String errorMessage;
  public String payload;
  public String resultText;
  public Map<String, String> resultMap;
  public String token;
}
