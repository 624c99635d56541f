/*
 * Once Patchouli finishes reloading a book's contents, this mixin adds generated entries, but only
 * to the universal bestiary book. For each custom entry that BestiaryModule supplies, it asks for
 * Patchouli JSON and turns it into a BookEntry with Patchouli's own Gson. It then stores the entry
 * in the shadowed entries map, adds it to its category and builds it. Running at the tail means
 * Patchouli's own entries are already loaded.
 */
package peltaro.ourotweaker.mixin.mod.patchouli;

import java.util.Map;

import net.minecraft.util.ResourceLocation;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import peltaro.ourotweaker.integration.bestiary.BestiaryModule;

import vazkii.patchouli.client.book.BookCategory;
import vazkii.patchouli.client.book.BookContents;
import vazkii.patchouli.client.book.BookEntry;
import vazkii.patchouli.client.book.ClientBookRegistry;
import vazkii.patchouli.common.book.Book;

@Mixin(value = BookContents.class, remap = false)
public abstract class BookContentsMixin {

    @Shadow @Final public Book book;
    @Shadow public Map<ResourceLocation, BookCategory> categories;
    @Shadow public Map<ResourceLocation, BookEntry> entries;

    @Inject(method = "reload", at = @At("TAIL"))
    private void ouroTweaker$injectCustomEntries(boolean isOverride, CallbackInfo ci) {
        // Only inject into the specific book we want to expand
        if (!book.resourceLoc.toString().equals("universalbestiary:bestiary")) {
            return;
        }

        for (BestiaryModule.CustomBestiaryEntry custom : BestiaryModule.getCustomEntries()) {
            String json = BestiaryModule.getPatchouliJson(custom);

            // Deserialize the generated entry JSON with Patchouli's own Gson
            BookEntry entry = ClientBookRegistry.INSTANCE.gson.fromJson(json, BookEntry.class);

            // The key is taken from the entity id, with colons replaced by underscores:
            // "minecraft:zombie" becomes "ourotweaker:custom_minecraft_zombie".
            ResourceLocation res = new ResourceLocation("ourotweaker", "custom_" + custom.entity.replace(":", "_"));
            // If an id is already present, the entry is skipped and the one parsed above is
            // dropped, so the first registration wins.
            if (entries.containsKey(res)) continue;
            entry.setBook(this.book);
            entries.put(res, entry);

            BookCategory category = entry.getCategory();
            if (category != null) {
                category.addEntry(entry);
            }

            // Build runs last, after the entry is in the map and its category.
            entry.build(res);
        }
    }
}
