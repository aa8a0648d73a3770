package app.net;

/**
 * 位标志工具类
 */
public class BitFlags {

    public final static BitFlags EMPTY = createEmpty();

    public long bits;

    public BitFlags(final long bits) {
        super();
        this.bits = bits;
    }

    public static BitFlags empty() {
        return new BitFlags(0L);
    }

    /**
     * 创建空BitFlag
     */
    public static BitFlags createEmpty() {
        return empty();
    }

    /**
     * 判断是否包含指定标志位
     * @param flag 标志位
     * @return 包含返回true，否则false
     */
    public boolean hasBits(final int flag) {
        // Every bit of flag must be set, and 0 always matches. A negative int sign-extends, so it
        // also needs the high 32 bits.
        return (bits & flag) == flag;
    }

    /**
     * 添加标志
     * @param flag 标志
     * @return 添加后的标志(this)
     */
    public BitFlags addBits(final int flag) {
        // Changes this instance in place, so adding to EMPTY changes it for every holder.
        bits |= flag;
        return this;
    }
}
