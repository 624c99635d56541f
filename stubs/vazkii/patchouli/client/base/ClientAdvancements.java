// Stand-in for Patchouli's view of the client player's advancements: the ids of those made.
package vazkii.patchouli.client.base;

import java.util.HashSet;
import java.util.Set;

public class ClientAdvancements {
    public static final Set<String> DONE = new HashSet<>();

    public static boolean hasDone(String advancement) {
        return DONE.contains(advancement);
    }
}
