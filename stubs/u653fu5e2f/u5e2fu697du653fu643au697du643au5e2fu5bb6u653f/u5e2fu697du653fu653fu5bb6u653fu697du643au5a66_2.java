// Stand-in for a collection helper under a renamed package (kotlin-stdlib's, renamed): it hands on
// to kotlin-stdlib.
package u653fu5e2f.u5e2fu697du653fu643au697du643au5e2fu5bb6u653f;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class u5e2fu697du653fu653fu5bb6u653fu697du643au5a66_2 {

    private u5e2fu697du653fu653fu5bb6u653fu697du643au5a66_2() {
    }

    /** The last element of a non-empty list. */
    public static <T> T 帯携(List<? extends T> list) {
        return CollectionsKt.last(list);
    }
}
