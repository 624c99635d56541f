// Stand-in for Patchouli's BookCategory: the entries listed under it.
package vazkii.patchouli.client.book;

import java.util.ArrayList;
import java.util.List;

public class BookCategory {
    private final List<BookEntry> entries = new ArrayList<>();

    public void addEntry(BookEntry entry) {
        entries.add(entry);
    }

    public List<BookEntry> getEntries() {
        return entries;
    }
}
