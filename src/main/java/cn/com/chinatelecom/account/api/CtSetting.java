package cn.com.chinatelecom.account.api;

/** Request settings: the connect and read timeouts of an auth request. */
public class CtSetting {
    /**
     * Both timeouts are in milliseconds, as HttpURLConnection takes them; each defaults to 3000.
     */
    public int connectTimeout = 3000;
    public int readTimeout = 3000;

    public CtSetting() {
    }

    public CtSetting(int connectTimeout, int readTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }
}
