// Stand-in for Antique Atlas's item registrar: the atlas item, whose stack damage is the atlas id.
package hunternif.mc.atlas;

import net.minecraft.item.Item;

public class RegistrarAntiqueAtlas {
    public static final Item ATLAS = new Item();
}
