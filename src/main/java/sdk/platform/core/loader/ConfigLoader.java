/*
 * Holds nothing but a marker interface for config load tasks.
 */
package sdk.platform.core.loader;

public final class ConfigLoader {

    private ConfigLoader() {
    }

    /** 配置加载任务（ConfigRegistry 持有的类型） */
    public interface RequestTask {
    }
}
