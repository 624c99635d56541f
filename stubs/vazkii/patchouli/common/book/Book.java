// Stand-in for Patchouli's Book: its id, its categories' ids and its loaded contents.
package vazkii.patchouli.common.book;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;

import vazkii.patchouli.client.book.BookContents;

public class Book {
    public final ResourceLocation resourceLoc;
    public final List<ResourceLocation> categoryIds = new ArrayList<>();
    public BookContents contents;

    public Book(ResourceLocation resourceLoc, String... categoryIds) {
        this.resourceLoc = resourceLoc;
        for (String id : categoryIds) {
            this.categoryIds.add(new ResourceLocation(id));
        }
    }
}
