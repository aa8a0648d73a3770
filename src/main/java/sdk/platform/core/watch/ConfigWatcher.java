package sdk.platform.core.watch;

/** 配置变化的观察者（ConfigRegistry 持有的类型） */
public interface ConfigWatcher {
}
