package sdk.clean.model.scan;

/**
 * 扫描状态信息（由 app.clean.scan.SdkStatus 实现）
 */
public interface StatusInfo {
}
