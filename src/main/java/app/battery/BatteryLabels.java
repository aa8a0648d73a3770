/*
 * Supplies two label strings, choosing one pair when the MD5 hex digest in Md5Digest equals a
 * fixed constant and the other pair when it does not.
 */
package app.battery;

import kotlin.jvm.internal.Intrinsics;

public final class BatteryLabels extends ServiceCommand implements Labeled {

    @Override
    public String primaryLabel() {
        // Both methods test the same condition, so they always return a matching pair.
        return Intrinsics.areEqual(Md5Digest.hash, "36cd38f49b9afa08222c0dc9ebfe35eb") ? "bir" : "Ob";
    }

    @Override
    public String secondaryLabel() {
        return Intrinsics.areEqual(Md5Digest.hash, "36cd38f49b9afa08222c0dc9ebfe35eb") ? "rty" : "AV";
    }

}
