package app.clean.scan;

public enum ScanType {
    UNKNOW(0),//未知
    ALL(1),//全部扫描
    FAST_SCAN(1 << 1),//快速扫描
    DEEP_CLEAN(1 << 2),//深度清理
    WECHAT(1 << 3),//微信
    QQ(1 << 4),//QQ
    WHATSAPP(1 << 5),//WhatsApp
    DUPLICATE_FILE(1 << 6),//重复文件
    IMAGE(1 << 7),//图片
    BIG_FILE(1 << 8),//大文件
    RESIDUAL(1 << 9),//残留
    APK(1 << 10),//应用安装包
    VIDEO(1 << 11),//视频
    AUDIO(1 << 12),//音频
    DOWNLOAD(1 << 13),//下载
    DOCUMENT(1 << 14),//文档
    FACEBOOK(1 << 15),//Facebook
    SDCARD_INDEX_SCAN(1 << 16),//SD卡索引扫描
    LINE(1 << 17),//line
    KAKAO_TALK(1 << 18),//KAKAO
    TELEGRAM(1 << 19),//Telegram
    VIBER(1 << 20),//Viber
    TIKTOK(1 << 21),//TIKTOK
    YOUTUBE(1 << 22),//YOUTUBE
    ;
    public final int flag;
    ScanType(int flag){
        this.flag=flag;
    }
    public int getValue(){
        return flag;
    }

}
