/*
 * Base fields: success starts false and errorMessage starts empty, not null.
 */
package app.device.identity.store.model;

public class ResponseBase {
  public boolean success = false;
  public String errorMessage = "";
}
