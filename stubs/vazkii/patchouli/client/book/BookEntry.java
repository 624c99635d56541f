// Stand-in for Patchouli's BookEntry: locked until the client player has made its advancement.
package vazkii.patchouli.client.book;

import net.minecraft.util.ResourceLocation;

import vazkii.patchouli.client.base.ClientAdvancements;
import vazkii.patchouli.common.book.Book;

public class BookEntry {
    String category;
    String advancement;
    transient boolean locked;
    transient Book book;

    public void setBook(Book book) {
        this.book = book;
    }

    public BookCategory getCategory() {
        return book.contents.categories.get(new ResourceLocation(category));
    }

    /** Builds the entry's pages (not kept by the stand-in) and its lock. */
    public void build(ResourceLocation resource) {
        updateLockStatus();
    }

    public void updateLockStatus() {
        locked = advancement != null && !ClientAdvancements.hasDone(advancement);
    }

    public boolean isLocked() {
        return locked;
    }
}
