package sdk.clean.model;

/**
 * 扫描发现的项目类型（由 app.clean.scan.FileType 实现）
 */
public interface JunkType {
}
