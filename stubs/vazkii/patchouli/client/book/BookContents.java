// Stand-in for Patchouli's BookContents: a book's categories and entries, made anew on each reload.
package vazkii.patchouli.client.book;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

import vazkii.patchouli.common.book.Book;

public class BookContents {
    public final Book book;
    public Map<ResourceLocation, BookCategory> categories = new HashMap<>();
    public Map<ResourceLocation, BookEntry> entries = new HashMap<>();

    public BookContents(Book book) {
        this.book = book;
        book.contents = this;
    }

    /** Rebuilds the book's categories; its own entries come from its files, which the stand-in books have none of. */
    public void reload(boolean isOverride) {
        categories.clear();
        entries.clear();
        for (ResourceLocation id : book.categoryIds) {
            categories.put(id, new BookCategory());
        }
    }
}
