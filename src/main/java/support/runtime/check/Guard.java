/*
 * Argument checks that fail fast with a NullPointerException naming the parameter. Name "ctx"
 * gives a message ending in ": ctx".
 */
package support.runtime.check;

/**
 * 参数校验
 */
public final class Guard {

    private Guard() {
    }

    /**
     * 参数为空时抛出 NullPointerException，并写明参数名
     */
    public static void notNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
